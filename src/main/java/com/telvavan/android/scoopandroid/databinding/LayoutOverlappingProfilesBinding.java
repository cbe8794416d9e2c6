/*
 * Holds the root LinearLayout of layout_overlapping_profiles and no child views. Callers either
 * inflate the layout, which hands the new view tree to bind, or call bind on a view they already
 * have.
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

public final class LayoutOverlappingProfilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOverlappingProfilesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverlappingProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverlappingProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only supplies layout params; adding happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_overlapping_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverlappingProfilesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutOverlappingProfilesBinding((LinearLayout) rootView);
  }
}
