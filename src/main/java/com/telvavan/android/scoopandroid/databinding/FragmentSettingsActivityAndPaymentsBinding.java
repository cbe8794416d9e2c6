/*
 * Wraps the activity and payments settings layout, whose root is a single FrameLayout that also
 * serves as its content container. bind searches for no children; it only checks the root and
 * casts it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class FragmentSettingsActivityAndPaymentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, so content added to this container goes directly
   * into the root.
   */
  @NonNull
  public final FrameLayout settingsActivityPaymentsContainer;

  private FragmentSettingsActivityAndPaymentsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout settingsActivityPaymentsContainer) {
    this.rootView = rootView;
    this.settingsActivityPaymentsContainer = settingsActivityPaymentsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsActivityAndPaymentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsActivityAndPaymentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_activity_and_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsActivityAndPaymentsBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the child lookups that other bindings use to
    // reject bad input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, this cast throws ClassCastException.
    FrameLayout settingsActivityPaymentsContainer = (FrameLayout) rootView;

    return new FragmentSettingsActivityAndPaymentsBinding((FrameLayout) rootView,
        settingsActivityPaymentsContainer);
  }
}
