/*
 * Connects SchedulingTimeSelectionFragment's fields to its layout and wires seven click sources to
 * three handlers. The start time label, text and arrow all call onStartTimeClicked; the end time
 * label, text and arrow call onEndTimeClicked; the choose button calls onChooseClicked. Each
 * clickable view is also kept in a private field, so unbind can detach its listener after the
 * target's fields are nulled. A missing view or a wrong type throws during construction, and
 * unbind works only once.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SchedulingTimeSelectionFragment_ViewBinding implements Unbinder {
  private SchedulingTimeSelectionFragment target;

  /**
   * One reference for each clickable view; the two label views have no field on the target, so
   * these references are the only hold on them.
   */
  private View startTimeTextClickView;

  private View startTimeSelectionArrowClickView;

  private View endTimeTextClickView;

  private View endTimeSelectionArrowClickView;

  private View chooseButtonClickView;

  private View startTimeLabelClickView;

  private View endTimeLabelClickView;

  @UiThread
  public SchedulingTimeSelectionFragment_ViewBinding(SchedulingTimeSelectionFragment target,
      View source) {
    this.target = target;

    target.timeSelectionTitle = Utils.findRequiredViewAsType(source, R.id.schedule_time_selection_title, "field 'timeSelectionTitle'", TextView.class);
    target.timeSelectionLabel = Utils.findRequiredViewAsType(source, R.id.schedule_time_selection_label, "field 'timeSelectionLabel'", TextView.class);
    target.timeSelectionLayout = Utils.findRequiredViewAsType(source, R.id.time_selection_layout, "field 'timeSelectionLayout'", RelativeLayout.class);
    // The local view variable is reused for every clickable view, and each one is stored in its
    // own ClickView field before the variable moves on, which unbind relies on.
    View view = Utils.findRequiredView(source, R.id.start_time_text, "field 'startTimeText' and method 'onStartTimeClicked'");
    target.startTimeText = Utils.castView(view, R.id.start_time_text, "field 'startTimeText'", TextView.class);
    startTimeTextClickView = view;
    // The debounced listener drops a click that comes too soon after another debounced click, so a
    // quick double tap reaches onStartTimeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTimeClicked();
      }
    });
    // The arrow shares its handler with the start text, so tapping either has the same effect.
    view = Utils.findRequiredView(source, R.id.start_time_selection_arrow, "field 'startTimeSelectionArrow' and method 'onStartTimeClicked'");
    target.startTimeSelectionArrow = Utils.castView(view, R.id.start_time_selection_arrow, "field 'startTimeSelectionArrow'", ImageView.class);
    startTimeSelectionArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTimeClicked();
      }
    });
    // The start picker, its layout and its tip text are bound without listeners; this class
    // attaches no change handlers to either NumberPicker.
    target.startTimePickerLayout = Utils.findRequiredViewAsType(source, R.id.start_time_picker_layout, "field 'startTimePickerLayout'", LinearLayout.class);
    target.startTimePicker = Utils.findRequiredViewAsType(source, R.id.start_time_picker, "field 'startTimePicker'", NumberPicker.class);
    target.startTimeSelectionTipText = Utils.findRequiredViewAsType(source, R.id.start_time_selection_tip_text, "field 'startTimeSelectionTipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_text, "field 'endTimeText' and method 'onEndTimeClicked'");
    target.endTimeText = Utils.castView(view, R.id.end_time_text, "field 'endTimeText'", TextView.class);
    endTimeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_selection_arrow, "field 'endTimeSelectionArrow' and method 'onEndTimeClicked'");
    target.endTimeSelectionArrow = Utils.castView(view, R.id.end_time_selection_arrow, "field 'endTimeSelectionArrow'", ImageView.class);
    endTimeSelectionArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeClicked();
      }
    });
    target.endTimePickerLayout = Utils.findRequiredViewAsType(source, R.id.end_time_picker_layout, "field 'endTimePickerLayout'", LinearLayout.class);
    target.endTimePicker = Utils.findRequiredViewAsType(source, R.id.end_time_picker, "field 'endTimePicker'", NumberPicker.class);
    target.endTimeSelectionTipText = Utils.findRequiredViewAsType(source, R.id.end_time_selection_tip_text, "field 'endTimeSelectionTipText'", TextView.class);
    target.timePreferencesTitle = Utils.findRequiredViewAsType(source, R.id.time_preferences_title, "field 'timePreferencesTitle'", TextView.class);
    target.timePreferenceLabel = Utils.findRequiredViewAsType(source, R.id.time_preferences_label, "field 'timePreferenceLabel'", TextView.class);
    target.timePreferencesLayout = Utils.findRequiredViewAsType(source, R.id.time_preferences_layout, "field 'timePreferencesLayout'", LinearLayout.class);
    target.timePreferencesRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_preferences_view, "field 'timePreferencesRecyclerView'", RecyclerView.class);
    // chooseButton is cast to ScoopButton, so a layout that puts another view type at
    // choose_time_button fails here.
    view = Utils.findRequiredView(source, R.id.choose_time_button, "field 'chooseButton' and method 'onChooseClicked'");
    target.chooseButton = Utils.castView(view, R.id.choose_time_button, "field 'chooseButton'", ScoopButton.class);
    chooseButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseClicked();
      }
    });
    // The labels are looked up only for their clicks: the description names just the method, and
    // no target field is assigned.
    view = Utils.findRequiredView(source, R.id.start_time_label, "method 'onStartTimeClicked'");
    startTimeLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_label, "method 'onEndTimeClicked'");
    endTimeLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingTimeSelectionFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSelectionTitle = null;
    target.timeSelectionLabel = null;
    target.timeSelectionLayout = null;
    target.startTimeText = null;
    target.startTimeSelectionArrow = null;
    target.startTimePickerLayout = null;
    target.startTimePicker = null;
    target.startTimeSelectionTipText = null;
    target.endTimeText = null;
    target.endTimeSelectionArrow = null;
    target.endTimePickerLayout = null;
    target.endTimePicker = null;
    target.endTimeSelectionTipText = null;
    target.timePreferencesTitle = null;
    target.timePreferenceLabel = null;
    target.timePreferencesLayout = null;
    target.timePreferencesRecyclerView = null;
    target.chooseButton = null;

    // Listeners are removed through the saved references, because the target fields for the texts,
    // arrows and button are already null and the labels never had fields.
    startTimeTextClickView.setOnClickListener(null);
    startTimeTextClickView = null;
    startTimeSelectionArrowClickView.setOnClickListener(null);
    startTimeSelectionArrowClickView = null;
    endTimeTextClickView.setOnClickListener(null);
    endTimeTextClickView = null;
    endTimeSelectionArrowClickView.setOnClickListener(null);
    endTimeSelectionArrowClickView = null;
    chooseButtonClickView.setOnClickListener(null);
    chooseButtonClickView = null;
    startTimeLabelClickView.setOnClickListener(null);
    startTimeLabelClickView = null;
    endTimeLabelClickView.setOnClickListener(null);
    endTimeLabelClickView = null;
  }
}
