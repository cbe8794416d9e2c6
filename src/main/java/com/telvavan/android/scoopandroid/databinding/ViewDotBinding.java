/*
 * Wraps the root LinearLayout of the view_dot layout together with its dot_layout child, so
 * callers reach that child without searching. Both inflate overloads lead into bind, which
 * resolves the child once and builds the instance. A missing child fails with a
 * NullPointerException naming the id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotLayout;

  /**
   * Private, so bind is the only way in and every instance holds non-null views.
   */
  private ViewDotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dotLayout) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's root rather than the
    // parent. The parent is still passed so its layout params apply. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after the break it names the view that was not found.
    missingId: {
      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      return new ViewDotBinding((LinearLayout) rootView, dotLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
