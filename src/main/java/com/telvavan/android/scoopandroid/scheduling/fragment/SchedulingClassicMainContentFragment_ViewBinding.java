/*
 * Connects SchedulingClassicMainContentFragment's fields to the views of its layout and wires one
 * click handler. The constructor resolves each view by id and fails at once if one is missing or
 * has another type. Clicks on the time range layout go to onTimeSelectorClicked. unbind reverses
 * this: it nulls every field, removes the click listener and may run only once for each binding.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view.SuggestionView;
import com.telvavan.android.scoopandroid.scheduling.view.ModeSelectorView;
import com.telvavan.android.scoopandroid.scheduling.view.ScheduleAddressView;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingTimeRangeView;
import com.telvavan.android.scoopandroid.widget.view.PricingView;
import com.telvavan.android.scoopandroid.widget.view.ScoopNestedCallout;

public class SchedulingClassicMainContentFragment_ViewBinding implements Unbinder {
  private SchedulingClassicMainContentFragment target;

  /**
   * A separate reference to the clickable view, needed because unbind nulls target.timeRangeView
   * before it detaches the listener.
   */
  private View timeRangeLayoutClickView;

  @UiThread
  public SchedulingClassicMainContentFragment_ViewBinding(
      SchedulingClassicMainContentFragment target, View source) {
    this.target = target;

    target.requestModeView = Utils.findRequiredViewAsType(source, R.id.mode_layout, "field 'requestModeView'", ModeSelectorView.class);
    target.scheduleAddressView = Utils.findRequiredViewAsType(source, R.id.tr_schedule_route, "field 'scheduleAddressView'", ScheduleAddressView.class);
    target.rangeTitle = Utils.findRequiredViewAsType(source, R.id.tr_schedule_leave_text, "field 'rangeTitle'", TextView.class);
    // Found as a plain View and then cast, because the same view serves both as the timeRangeView
    // field and as the click source; the description string names both uses so an error message
    // points at either.
    View view = Utils.findRequiredView(source, R.id.tr_schedule_classic_schedule_layout, "field 'timeRangeView' and method 'onTimeSelectorClicked'");
    target.timeRangeView = Utils.castView(view, R.id.tr_schedule_classic_schedule_layout, "field 'timeRangeView'", SchedulingTimeRangeView.class);
    timeRangeLayoutClickView = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click too closely,
    // which guards onTimeSelectorClicked against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSelectorClicked();
      }
    });
    // Field names often differ from ids (timeLayout is bound to divider_mode_time, modeLayout to
    // layout_mode), so search by id, not by field name, when editing the layout.
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.divider_mode_time, "field 'timeLayout'", RelativeLayout.class);
    target.notAvailableLayout = Utils.findRequiredViewAsType(source, R.id.tr_schedule_not_available_layout, "field 'notAvailableLayout'", LinearLayout.class);
    target.notAvailableText = Utils.findRequiredViewAsType(source, R.id.tr_schedule_not_available_text, "field 'notAvailableText'", TextView.class);
    target.timeSelectionLayout = Utils.findRequiredViewAsType(source, R.id.tr_schedule_time_selection_layout, "field 'timeSelectionLayout'", LinearLayout.class);
    target.carpoolNotAvailableLayout = Utils.findRequiredViewAsType(source, R.id.tr_carpool_not_available_layout, "field 'carpoolNotAvailableLayout'", LinearLayout.class);
    target.carpoolNotAvailableText = Utils.findRequiredViewAsType(source, R.id.tr_carpool_not_available_text, "field 'carpoolNotAvailableText'", TextView.class);
    target.scrollSuggestionIndicator = Utils.findRequiredViewAsType(source, R.id.scheduling_scroll_suggestion_indicator, "field 'scrollSuggestionIndicator'", CardView.class);
    target.pricingView = Utils.findRequiredViewAsType(source, R.id.pricing_view, "field 'pricingView'", PricingView.class);
    target.scoopFeatureCallout = Utils.findRequiredViewAsType(source, R.id.pricing_callout, "field 'scoopFeatureCallout'", ScoopNestedCallout.class);
    target.modeLayout = Utils.findRequiredViewAsType(source, R.id.layout_mode, "field 'modeLayout'", LinearLayout.class);
    target.modeSuggestionView = Utils.findRequiredViewAsType(source, R.id.suggestion_mode, "field 'modeSuggestionView'", SuggestionView.class);
    target.timeSuggestionView = Utils.findRequiredViewAsType(source, R.id.suggestion_time, "field 'timeSuggestionView'", SuggestionView.class);
    target.bannerSuggestionView = Utils.findRequiredViewAsType(source, R.id.suggestion_banner, "field 'bannerSuggestionView'", SuggestionView.class);
    target.mainContentScrollView = Utils.findRequiredViewAsType(source, R.id.scheduling_main_content_scrollview, "field 'mainContentScrollView'", ScrollView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.trip_scheduling_loading, "field 'loadingView'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingClassicMainContentFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestModeView = null;
    target.scheduleAddressView = null;
    target.rangeTitle = null;
    target.timeRangeView = null;
    target.timeLayout = null;
    target.notAvailableLayout = null;
    target.notAvailableText = null;
    target.timeSelectionLayout = null;
    target.carpoolNotAvailableLayout = null;
    target.carpoolNotAvailableText = null;
    target.scrollSuggestionIndicator = null;
    target.pricingView = null;
    target.scoopFeatureCallout = null;
    target.modeLayout = null;
    target.modeSuggestionView = null;
    target.timeSuggestionView = null;
    target.bannerSuggestionView = null;
    target.mainContentScrollView = null;
    target.loadingView = null;
    target.layoutContent = null;

    // Removing the listener stops the view from calling into a fragment whose fields are now null.
    timeRangeLayoutClickView.setOnClickListener(null);
    timeRangeLayoutClickView = null;
  }
}
