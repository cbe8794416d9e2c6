/*
 * Binds the view_cancel_different_time layout, whose root is a LinearLayout and whose child views
 * are not kept as fields. Both inflate overloads end in bind, which only checks and wraps the
 * root, so callers reach the layout solely through getRoot.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class ViewCancelDifferentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCancelDifferentTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelDifferentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelDifferentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters, because attachment is fixed at false and
    // done by the addView below instead; parent must therefore be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_cancel_different_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelDifferentTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCancelDifferentTimeBinding((LinearLayout) rootView);
  }
}
