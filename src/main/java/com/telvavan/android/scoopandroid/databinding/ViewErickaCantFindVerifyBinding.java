/*
 * Wraps the view_ericka_cant_find_verify layout, whose only bound view is its LinearLayout root.
 * bind performs no child lookups, so either inflate overload just inflates, optionally attaches,
 * and casts.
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

public final class ViewErickaCantFindVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewErickaCantFindVerifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErickaCantFindVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErickaCantFindVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the addView below so the method returns the inflated LinearLayout
    // itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ericka_cant_find_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErickaCantFindVerifyBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently, so without this check a null root would be stored and
    // surface only later from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewErickaCantFindVerifyBinding((LinearLayout) rootView);
  }
}
