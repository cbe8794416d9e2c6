/*
 * Wraps the LinearLayout root of R.layout.glanceview_ericka_modal. No descendants are bound, so
 * bind just rejects null and casts. inflate routes through bind, and both reach the private
 * constructor.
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

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to its
 * views.
 */
public final class GlanceviewErickaModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlanceviewErickaModalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceviewErickaModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceviewErickaModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added to parent next, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.glanceview_ericka_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceviewErickaModalBinding bind(@NonNull View rootView) {
    // Runtime check, since the @NonNull annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new GlanceviewErickaModalBinding((LinearLayout) rootView);
  }
}
