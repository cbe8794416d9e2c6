/*
 * Binds the first-ride layout: a frame container and a stepper dots indicator beneath a
 * LinearLayout root. inflate creates the tree and bind finds both views in turn. bind returns a
 * binding holding them, or throws naming the first id not found. Both references are final, so a
 * binding stays tied to one inflated tree.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.StepperDotsLayout;

public final class ActivityFirstRideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StepperDotsLayout stepperDotLayout;

  private ActivityFirstRideBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull StepperDotsLayout stepperDotLayout) {
    this.rootView = rootView;
    this.container = container;
    this.stepperDotLayout = stepperDotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstRideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root lacks parent layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params. The addView below attaches the
    // root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_first_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstRideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The container is checked before the stepper. If both are missing, the message names the
      // container id.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.stepper_dot_layout;
      StepperDotsLayout stepperDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperDotLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityFirstRideBinding((LinearLayout) rootView, container, stepperDotLayout);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
