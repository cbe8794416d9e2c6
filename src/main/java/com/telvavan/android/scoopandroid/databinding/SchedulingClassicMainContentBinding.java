/*
 * Binds the main scheduling content layout: a `RelativeLayout` root and twenty-one children found
 * by id. These include a nested binding for the included scroll indicator layout. `inflate`
 * creates the tree from `R.layout.scheduling_classic_main_content` and passes its root to `bind`,
 * which checks each child in a fixed order. The first missing child stops the process with a
 * `NullPointerException` naming that id. The constructor is private, so a binding exists only once
 * every lookup has succeeded.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view.SuggestionView;
import com.telvavan.android.scoopandroid.scheduling.view.ModeSelectorView;
import com.telvavan.android.scoopandroid.scheduling.view.ScheduleAddressView;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingTimeRangeView;
import com.telvavan.android.scoopandroid.widget.view.PricingView;
import com.telvavan.android.scoopandroid.widget.view.ScoopNestedCallout;

public final class SchedulingClassicMainContentBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; it is the same object as `layoutContent`, since `bind` fills both from
   * the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dividerModeTime;

  /**
   * Not looked up by id: `bind` sets it from the root itself with a cast. A change to the root's
   * type therefore affects this field too.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutMode;

  @NonNull
  public final ModeSelectorView modeLayout;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final ScoopNestedCallout pricingCallout;

  @NonNull
  public final PricingView pricingView;

  @NonNull
  public final ScrollView schedulingMainContentScrollview;

  /**
   * Holds a binding object built by `ScrollIndicatorSuggestionBinding.bind` from the included
   * view, not the view itself. Its children are reached through that object.
   */
  @NonNull
  public final ScrollIndicatorSuggestionBinding schedulingScrollSuggestionIndicator;

  /**
   * This and the next two fields share the `SuggestionView` type and differ only by the id `bind`
   * uses to find them. Swapping ids in the layout would swap which view each field holds, with no
   * error.
   */
  @NonNull
  public final SuggestionView suggestionBanner;

  @NonNull
  public final SuggestionView suggestionMode;

  @NonNull
  public final SuggestionView suggestionTime;

  @NonNull
  public final LinearLayout trCarpoolNotAvailableLayout;

  @NonNull
  public final TextView trCarpoolNotAvailableText;

  @NonNull
  public final SchedulingTimeRangeView trScheduleClassicScheduleLayout;

  @NonNull
  public final TextView trScheduleLeaveText;

  @NonNull
  public final LinearLayout trScheduleNotAvailableLayout;

  @NonNull
  public final TextView trScheduleNotAvailableText;

  @NonNull
  public final ScheduleAddressView trScheduleRoute;

  @NonNull
  public final TextView trScheduleRouteText;

  @NonNull
  public final LinearLayout trScheduleTimeSelectionLayout;

  @NonNull
  public final LinearLayout tripSchedulingLoading;

  /**
   * Private and reached only from `bind`, after every value has been checked non-null. The
   * `rootView` and `layoutContent` arguments are the same object.
   */
  private SchedulingClassicMainContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dividerModeTime, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutMode, @NonNull ModeSelectorView modeLayout,
      @NonNull TextView modeTitle, @NonNull ScoopNestedCallout pricingCallout,
      @NonNull PricingView pricingView, @NonNull ScrollView schedulingMainContentScrollview,
      @NonNull ScrollIndicatorSuggestionBinding schedulingScrollSuggestionIndicator,
      @NonNull SuggestionView suggestionBanner, @NonNull SuggestionView suggestionMode,
      @NonNull SuggestionView suggestionTime,
      @NonNull LinearLayout trCarpoolNotAvailableLayout,
      @NonNull TextView trCarpoolNotAvailableText,
      @NonNull SchedulingTimeRangeView trScheduleClassicScheduleLayout,
      @NonNull TextView trScheduleLeaveText, @NonNull LinearLayout trScheduleNotAvailableLayout,
      @NonNull TextView trScheduleNotAvailableText, @NonNull ScheduleAddressView trScheduleRoute,
      @NonNull TextView trScheduleRouteText,
      @NonNull LinearLayout trScheduleTimeSelectionLayout,
      @NonNull LinearLayout tripSchedulingLoading) {
    this.rootView = rootView;
    this.dividerModeTime = dividerModeTime;
    this.layoutContent = layoutContent;
    this.layoutMode = layoutMode;
    this.modeLayout = modeLayout;
    this.modeTitle = modeTitle;
    this.pricingCallout = pricingCallout;
    this.pricingView = pricingView;
    this.schedulingMainContentScrollview = schedulingMainContentScrollview;
    this.schedulingScrollSuggestionIndicator = schedulingScrollSuggestionIndicator;
    this.suggestionBanner = suggestionBanner;
    this.suggestionMode = suggestionMode;
    this.suggestionTime = suggestionTime;
    this.trCarpoolNotAvailableLayout = trCarpoolNotAvailableLayout;
    this.trCarpoolNotAvailableText = trCarpoolNotAvailableText;
    this.trScheduleClassicScheduleLayout = trScheduleClassicScheduleLayout;
    this.trScheduleLeaveText = trScheduleLeaveText;
    this.trScheduleNotAvailableLayout = trScheduleNotAvailableLayout;
    this.trScheduleNotAvailableText = trScheduleNotAvailableText;
    this.trScheduleRoute = trScheduleRoute;
    this.trScheduleRouteText = trScheduleRouteText;
    this.trScheduleTimeSelectionLayout = trScheduleTimeSelectionLayout;
    this.tripSchedulingLoading = tripSchedulingLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulingClassicMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Without a parent, the root's `layout_` attributes
    // produce no params until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulingClassicMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent only shapes layout
    // params. Attaching is done by hand below, and `attachToParent` true with a null parent throws
    // `NullPointerException` at `addView`.
    View root = inflater.inflate(R.layout.scheduling_classic_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-one lookups in the order shown, plus one cast of the root. If several children are
   * missing, only the earliest one in this order is reported. A view of the wrong class under an
   * id fails with `ClassCastException` at assignment instead of the missing-id message.
   */
  @NonNull
  public static SchedulingClassicMainContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.divider_mode_time;
      RelativeLayout dividerModeTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerModeTime == null) {
        break missingId;
      }

      // `findChildViewById` searches only below the given view, so the root cannot be found by its
      // own id. It is cast directly instead. A root that is not a `RelativeLayout` throws
      // `ClassCastException` here, but only after `divider_mode_time` has been found.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.layout_mode;
      LinearLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      ModeSelectorView modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.mode_title;
      TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      id = R.id.pricing_callout;
      ScoopNestedCallout pricingCallout = ViewBindings.findChildViewById(rootView, id);
      if (pricingCallout == null) {
        break missingId;
      }

      id = R.id.pricing_view;
      PricingView pricingView = ViewBindings.findChildViewById(rootView, id);
      if (pricingView == null) {
        break missingId;
      }

      id = R.id.scheduling_main_content_scrollview;
      ScrollView schedulingMainContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (schedulingMainContentScrollview == null) {
        break missingId;
      }

      id = R.id.scheduling_scroll_suggestion_indicator;
      // Fetched as plain `View` because only its presence is checked here. The next line wraps it
      // in its own binding, so any exception thrown by that call surfaces from it rather than
      // through this block's message.
      View schedulingScrollSuggestionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (schedulingScrollSuggestionIndicator == null) {
        break missingId;
      }
      // Built immediately, before the remaining lookups run. A failure inside it stops binding
      // even if every later child is present.
      ScrollIndicatorSuggestionBinding binding_schedulingScrollSuggestionIndicator = ScrollIndicatorSuggestionBinding.bind(schedulingScrollSuggestionIndicator);

      id = R.id.suggestion_banner;
      SuggestionView suggestionBanner = ViewBindings.findChildViewById(rootView, id);
      if (suggestionBanner == null) {
        break missingId;
      }

      id = R.id.suggestion_mode;
      SuggestionView suggestionMode = ViewBindings.findChildViewById(rootView, id);
      if (suggestionMode == null) {
        break missingId;
      }

      id = R.id.suggestion_time;
      SuggestionView suggestionTime = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTime == null) {
        break missingId;
      }

      id = R.id.tr_carpool_not_available_layout;
      LinearLayout trCarpoolNotAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (trCarpoolNotAvailableLayout == null) {
        break missingId;
      }

      id = R.id.tr_carpool_not_available_text;
      TextView trCarpoolNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (trCarpoolNotAvailableText == null) {
        break missingId;
      }

      id = R.id.tr_schedule_classic_schedule_layout;
      SchedulingTimeRangeView trScheduleClassicScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleClassicScheduleLayout == null) {
        break missingId;
      }

      id = R.id.tr_schedule_leave_text;
      TextView trScheduleLeaveText = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleLeaveText == null) {
        break missingId;
      }

      id = R.id.tr_schedule_not_available_layout;
      LinearLayout trScheduleNotAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleNotAvailableLayout == null) {
        break missingId;
      }

      id = R.id.tr_schedule_not_available_text;
      TextView trScheduleNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleNotAvailableText == null) {
        break missingId;
      }

      id = R.id.tr_schedule_route;
      ScheduleAddressView trScheduleRoute = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleRoute == null) {
        break missingId;
      }

      id = R.id.tr_schedule_route_text;
      TextView trScheduleRouteText = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleRouteText == null) {
        break missingId;
      }

      id = R.id.tr_schedule_time_selection_layout;
      LinearLayout trScheduleTimeSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleTimeSelectionLayout == null) {
        break missingId;
      }

      id = R.id.trip_scheduling_loading;
      LinearLayout tripSchedulingLoading = ViewBindings.findChildViewById(rootView, id);
      if (tripSchedulingLoading == null) {
        break missingId;
      }

      // `rootView` is cast again here, and `layoutContent` is passed alongside it. Both
      // constructor arguments refer to one view, so `getRoot` and `layoutContent` always return
      // the same object.
      return new SchedulingClassicMainContentBinding((RelativeLayout) rootView, dividerModeTime,
          layoutContent, layoutMode, modeLayout, modeTitle, pricingCallout, pricingView,
          schedulingMainContentScrollview, binding_schedulingScrollSuggestionIndicator,
          suggestionBanner, suggestionMode, suggestionTime, trCarpoolNotAvailableLayout,
          trCarpoolNotAvailableText, trScheduleClassicScheduleLayout, trScheduleLeaveText,
          trScheduleNotAvailableLayout, trScheduleNotAvailableText, trScheduleRoute,
          trScheduleRouteText, trScheduleTimeSelectionLayout, tripSchedulingLoading);
    }
    // Example: if only `trip_scheduling_loading` is missing, the twenty earlier lookups and the
    // root cast all succeed. `id` still holds `R.id.trip_scheduling_loading` at the break, so the
    // message ends with its `package:id/trip_scheduling_loading` name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
