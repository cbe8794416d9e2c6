/*
 * Holds typed references to the views of the view_vertical_route layout: a title, two stepper dots
 * and their container, a connecting line, two text labels and a spacer, all under a RelativeLayout
 * root. inflate creates the layout and passes its root to bind. bind resolves all eight children
 * by id and only then builds the binding. A missing child ends in a NullPointerException that
 * names its id. The references are final and fixed at construction.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewVerticalRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView routeAddressesTitle;

  @NonNull
  public final ImageView routeStepperDotOne;

  @NonNull
  public final ImageView routeStepperDotTwo;

  @NonNull
  public final RelativeLayout routeStepperDotsContainer;

  @NonNull
  public final View routeStepperLineOne;

  @NonNull
  public final TextView routeStepperTextOne;

  @NonNull
  public final TextView routeStepperTextTwo;

  @NonNull
  public final View spacerView;

  /**
   * Called only from bind, once all eight views have been found.
   */
  private ViewVerticalRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView routeAddressesTitle, @NonNull ImageView routeStepperDotOne,
      @NonNull ImageView routeStepperDotTwo, @NonNull RelativeLayout routeStepperDotsContainer,
      @NonNull View routeStepperLineOne, @NonNull TextView routeStepperTextOne,
      @NonNull TextView routeStepperTextTwo, @NonNull View spacerView) {
    this.rootView = rootView;
    this.routeAddressesTitle = routeAddressesTitle;
    this.routeStepperDotOne = routeStepperDotOne;
    this.routeStepperDotTwo = routeStepperDotTwo;
    this.routeStepperDotsContainer = routeStepperDotsContainer;
    this.routeStepperLineOne = routeStepperLineOne;
    this.routeStepperTextOne = routeStepperTextOne;
    this.routeStepperTextTwo = routeStepperTextTwo;
    this.spacerView = spacerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not forwarded to LayoutInflater, which keeps the inflated root as the return
   * value. The view is added to parent afterwards, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ViewVerticalRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vertical_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent id in lookup order. Each result is cast to its local variable's
   * type, so a view of the wrong class throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static ViewVerticalRouteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be reported by name.
    int id;
    // Leaving this block by break keeps id on the failed lookup. For example, if the four lookups
    // before route_stepper_line_one succeed and the line is absent, the message names
    // route_stepper_line_one.
    missingId: {
      id = R.id.route_addresses_title;
      TextView routeAddressesTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeAddressesTitle == null) {
        break missingId;
      }

      id = R.id.route_stepper_dot_one;
      ImageView routeStepperDotOne = ViewBindings.findChildViewById(rootView, id);
      if (routeStepperDotOne == null) {
        break missingId;
      }

      id = R.id.route_stepper_dot_two;
      ImageView routeStepperDotTwo = ViewBindings.findChildViewById(rootView, id);
      if (routeStepperDotTwo == null) {
        break missingId;
      }

      id = R.id.route_stepper_dots_container;
      RelativeLayout routeStepperDotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeStepperDotsContainer == null) {
        break missingId;
      }

      id = R.id.route_stepper_line_one;
      View routeStepperLineOne = ViewBindings.findChildViewById(rootView, id);
      if (routeStepperLineOne == null) {
        break missingId;
      }

      id = R.id.route_stepper_text_one;
      TextView routeStepperTextOne = ViewBindings.findChildViewById(rootView, id);
      if (routeStepperTextOne == null) {
        break missingId;
      }

      id = R.id.route_stepper_text_two;
      TextView routeStepperTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (routeStepperTextTwo == null) {
        break missingId;
      }

      id = R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws.
      return new ViewVerticalRouteBinding((RelativeLayout) rootView, routeAddressesTitle,
          routeStepperDotOne, routeStepperDotTwo, routeStepperDotsContainer, routeStepperLineOne,
          routeStepperTextOne, routeStepperTextTwo, spacerView);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
