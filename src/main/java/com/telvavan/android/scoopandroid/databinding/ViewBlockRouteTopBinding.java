/*
 * Wraps the route block's top layout, which has no child views referenced by id, so binding only
 * checks that a root was given and casts it to LinearLayout. The inflate overloads build the tree
 * from the layout resource and pass its root to bind, and getRoot returns that root.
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

public final class ViewBlockRouteTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewBlockRouteTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockRouteTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockRouteTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root reaches bind; the parent, if
    // given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.view_block_route_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockRouteTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBlockRouteTopBinding((LinearLayout) rootView);
  }
}
