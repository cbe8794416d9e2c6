/*
 * Wraps the block intro layout; no child views are exposed, so the binding only gives typed access
 * to the LinearLayout root.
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

public final class ViewBlockIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewBlockIntroBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_block_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockIntroBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are done; the only other failure is ClassCastException when the root is not
    // a LinearLayout.
    return new ViewBlockIntroBinding((LinearLayout) rootView);
  }
}
