/*
 * Wraps an inflated layout whose root is a RelativeLayout and holds a typed reference to its one
 * required child container. Either inflate overload builds the view tree and hands it to bind.
 * bind checks that the child exists and otherwise fails fast with the missing view's resource
 * name.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentAddressAndShiftCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout onboardingContainer;

  private FragmentAddressAndShiftCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout onboardingContainer) {
    this.rootView = rootView;
    this.onboardingContainer = onboardingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressAndShiftCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressAndShiftCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, while
    // attaching stays under this method's own flag; a parent passed with attachToParent false is
    // never modified.
    View root = inflater.inflate(R.layout.fragment_address_and_shift_collection, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressAndShiftCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.onboarding_container;
      FrameLayout onboardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAddressAndShiftCollectionBinding((RelativeLayout) rootView,
          onboardingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
