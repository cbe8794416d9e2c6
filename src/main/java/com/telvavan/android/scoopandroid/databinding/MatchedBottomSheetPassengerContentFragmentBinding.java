/*
 * Wraps the inflated passenger content layout of the matched bottom sheet, whose root is a
 * ScrollView, and exposes its required section views as final fields. Callers get an instance from
 * inflate, which inflates the layout and hands the root to bind, or they call bind directly on a
 * view that already exists. bind looks up each child by id in a fixed order. It either builds the
 * binding from all of them or throws for the first one it cannot find, so a constructed instance
 * never holds a null view.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.CancelCarpoolSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.ConfirmedRideHeaderView;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetContactCarpoolersSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetPassengerRouteInfoView;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetPricingSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedDriverLayout;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedPassengersLayout;
import com.telvavan.android.scoopandroid.secondseating.view.ButtonBanner;

public final class MatchedBottomSheetPassengerContentFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ScrollView, so this is the same object as
   * scrollviewMatchedPassengerContent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CancelCarpoolSection cancelCarpoolSection;

  @NonNull
  public final ConfirmedRideHeaderView confirmedRideHeaderView;

  @NonNull
  public final MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection;

  @NonNull
  public final ButtonBanner healthAndSafetyBanner;

  @NonNull
  public final MatchedDriverLayout matchedDriverLayout;

  @NonNull
  public final MatchedPassengersLayout matchedPassengersLayout;

  @NonNull
  public final MatchedBottomSheetPricingSection pricingView;

  @NonNull
  public final MatchedBottomSheetPassengerRouteInfoView routeInfoView;

  /**
   * Holds the root view itself, not a child: bind takes it from the same cast as rootView, so this
   * field and getRoot() give one object.
   */
  @NonNull
  public final ScrollView scrollviewMatchedPassengerContent;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private MatchedBottomSheetPassengerContentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CancelCarpoolSection cancelCarpoolSection,
      @NonNull ConfirmedRideHeaderView confirmedRideHeaderView,
      @NonNull MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection,
      @NonNull ButtonBanner healthAndSafetyBanner, @NonNull MatchedDriverLayout matchedDriverLayout,
      @NonNull MatchedPassengersLayout matchedPassengersLayout,
      @NonNull MatchedBottomSheetPricingSection pricingView,
      @NonNull MatchedBottomSheetPassengerRouteInfoView routeInfoView,
      @NonNull ScrollView scrollviewMatchedPassengerContent) {
    this.rootView = rootView;
    this.cancelCarpoolSection = cancelCarpoolSection;
    this.confirmedRideHeaderView = confirmedRideHeaderView;
    this.contactCarpoolersSection = contactCarpoolersSection;
    this.healthAndSafetyBanner = healthAndSafetyBanner;
    this.matchedDriverLayout = matchedDriverLayout;
    this.matchedPassengersLayout = matchedPassengersLayout;
    this.pricingView = pricingView;
    this.routeInfoView = routeInfoView;
    this.scrollviewMatchedPassengerContent = scrollviewMatchedPassengerContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedBottomSheetPassengerContentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedBottomSheetPassengerContentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than parent.
    // The parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.matched_bottom_sheet_passenger_content_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the views are already inside parent when it searches them.
    return bind(root);
  }

  @NonNull
  public static MatchedBottomSheetPassengerContentFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first child not
    // found. The checks run top to bottom and stop at the first miss.
    missingId: {
      id = R.id.cancel_carpool_section;
      // findChildViewById searches below rootView and returns null when no view has this id. A
      // view of a different class would fail the implicit cast to the declared type.
      CancelCarpoolSection cancelCarpoolSection = ViewBindings.findChildViewById(rootView, id);
      if (cancelCarpoolSection == null) {
        break missingId;
      }

      id = R.id.confirmed_ride_header_view;
      ConfirmedRideHeaderView confirmedRideHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (confirmedRideHeaderView == null) {
        break missingId;
      }

      id = R.id.contact_carpoolers_section;
      MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection = ViewBindings.findChildViewById(rootView, id);
      if (contactCarpoolersSection == null) {
        break missingId;
      }

      id = R.id.health_and_safety_banner;
      ButtonBanner healthAndSafetyBanner = ViewBindings.findChildViewById(rootView, id);
      if (healthAndSafetyBanner == null) {
        break missingId;
      }

      id = R.id.matched_driver_layout;
      MatchedDriverLayout matchedDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchedDriverLayout == null) {
        break missingId;
      }

      id = R.id.matched_passengers_layout;
      MatchedPassengersLayout matchedPassengersLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchedPassengersLayout == null) {
        break missingId;
      }

      id = R.id.pricing_view;
      MatchedBottomSheetPricingSection pricingView = ViewBindings.findChildViewById(rootView, id);
      if (pricingView == null) {
        break missingId;
      }

      id = R.id.route_info_view;
      MatchedBottomSheetPassengerRouteInfoView routeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (routeInfoView == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, cast once more. A root that is
      // not a ScrollView throws ClassCastException here.
      ScrollView scrollviewMatchedPassengerContent = (ScrollView) rootView;

      // Reached only when all eight child lookups succeeded.
      return new MatchedBottomSheetPassengerContentFragmentBinding((ScrollView) rootView,
              cancelCarpoolSection, confirmedRideHeaderView, contactCarpoolersSection,
              healthAndSafetyBanner, matchedDriverLayout, matchedPassengersLayout, pricingView,
              routeInfoView, scrollviewMatchedPassengerContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name. For example, a missing confirmed_ride_header_view gives a name ending in
    // id/confirmed_ride_header_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
