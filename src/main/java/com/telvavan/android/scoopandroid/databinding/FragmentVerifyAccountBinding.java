/*
 * Wraps the ScrollView root of R.layout.fragment_verify_account. No child views are looked up, so
 * bind only checks for null and casts. inflate and bind both end in the private constructor.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to its
 * views.
 */
public final class FragmentVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentVerifyAccountBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added to parent next,
    // which then must not be null.
    View root = inflater.inflate(R.layout.fragment_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyAccountBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull does not block a null at run time; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ScrollView.
    return new FragmentVerifyAccountBinding((ScrollView) rootView);
  }
}
