/*
 * Gives typed access to the views of the scheduling time selection layout, so callers do not have
 * to look each one up by id. Callers either use an inflate overload, which inflates the layout and
 * then calls bind, or pass an already inflated root straight to bind. bind looks up each required
 * child in a fixed order and builds the object only after every lookup succeeds; a missing view
 * ends the call with an exception that names it. All fields are final and are set once in the
 * private constructor, so a binding keeps pointing at the view tree it was made from.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Holds the root and one reference for each view with an id in the layout; instances can only come
 * from bind, because the constructor is private.
 */
public final class FragmentSchedulingTimeSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it receives
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScoopButton chooseTimeButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final NumberPicker endTimePicker;

  @NonNull
  public final LinearLayout endTimePickerLayout;

  @NonNull
  public final ImageView endTimeSelectionArrow;

  @NonNull
  public final TextView endTimeSelectionTipText;

  @NonNull
  public final TextView endTimeText;

  /**
   * This is the same object as rootView: bind casts the root itself instead of searching for a
   * child, so both fields refer to one ScrollView.
   */
  @NonNull
  public final ScrollView mainContentLayout;

  @NonNull
  public final TextView scheduleTimeSelectionLabel;

  @NonNull
  public final TextView scheduleTimeSelectionTitle;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final NumberPicker startTimePicker;

  @NonNull
  public final LinearLayout startTimePickerLayout;

  @NonNull
  public final ImageView startTimeSelectionArrow;

  @NonNull
  public final TextView startTimeSelectionTipText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView timePreferencesGuaranteeLabel;

  @NonNull
  public final TextView timePreferencesLabel;

  @NonNull
  public final LinearLayout timePreferencesLayout;

  @NonNull
  public final TextView timePreferencesTitle;

  @NonNull
  public final RecyclerView timePreferencesView;

  @NonNull
  public final RelativeLayout timeSelectionLayout;

  /**
   * Private, so every instance goes through the lookups in bind; the constructor only stores
   * references and checks nothing itself.
   */
  private FragmentSchedulingTimeSelectionBinding(@NonNull ScrollView rootView,
      @NonNull ScoopButton chooseTimeButton, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView endTimeLabel, @NonNull NumberPicker endTimePicker,
      @NonNull LinearLayout endTimePickerLayout, @NonNull ImageView endTimeSelectionArrow,
      @NonNull TextView endTimeSelectionTipText, @NonNull TextView endTimeText,
      @NonNull ScrollView mainContentLayout, @NonNull TextView scheduleTimeSelectionLabel,
      @NonNull TextView scheduleTimeSelectionTitle, @NonNull TextView startTimeLabel,
      @NonNull NumberPicker startTimePicker, @NonNull LinearLayout startTimePickerLayout,
      @NonNull ImageView startTimeSelectionArrow, @NonNull TextView startTimeSelectionTipText,
      @NonNull TextView startTimeText, @NonNull TextView timePreferencesGuaranteeLabel,
      @NonNull TextView timePreferencesLabel, @NonNull LinearLayout timePreferencesLayout,
      @NonNull TextView timePreferencesTitle, @NonNull RecyclerView timePreferencesView,
      @NonNull RelativeLayout timeSelectionLayout) {
    this.rootView = rootView;
    this.chooseTimeButton = chooseTimeButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.endTimeLabel = endTimeLabel;
    this.endTimePicker = endTimePicker;
    this.endTimePickerLayout = endTimePickerLayout;
    this.endTimeSelectionArrow = endTimeSelectionArrow;
    this.endTimeSelectionTipText = endTimeSelectionTipText;
    this.endTimeText = endTimeText;
    this.mainContentLayout = mainContentLayout;
    this.scheduleTimeSelectionLabel = scheduleTimeSelectionLabel;
    this.scheduleTimeSelectionTitle = scheduleTimeSelectionTitle;
    this.startTimeLabel = startTimeLabel;
    this.startTimePicker = startTimePicker;
    this.startTimePickerLayout = startTimePickerLayout;
    this.startTimeSelectionArrow = startTimeSelectionArrow;
    this.startTimeSelectionTipText = startTimeSelectionTipText;
    this.startTimeText = startTimeText;
    this.timePreferencesGuaranteeLabel = timePreferencesGuaranteeLabel;
    this.timePreferencesLabel = timePreferencesLabel;
    this.timePreferencesLayout = timePreferencesLayout;
    this.timePreferencesTitle = timePreferencesTitle;
    this.timePreferencesView = timePreferencesView;
    this.timeSelectionLayout = timeSelectionLayout;
  }

  /**
   * Returns the same ScrollView that mainContentLayout holds, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the layout is inflated detached,
    // and the inflater does not apply the root's layout parameters against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here and attachment is done by hand afterwards; with true the
    // inflater would return the parent instead of the inflated layout, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_scheduling_time_selection, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, which must be a ScrollView; each lookup searches beneath that
   * root by id, and the first null result stops the search.
   */
  @NonNull
  public static FragmentSchedulingTimeSelectionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Leaving this labelled block early skips the constructor and falls through to the exception
    // below; a full pass returns from inside the block.
    missingId: {
      // Each id is stored before its lookup, so after a break the variable holds exactly the view
      // that failed; for example, if divider2 is absent, id equals R.id.divider2 when the block
      // exits.
      id = R.id.choose_time_button;
      // The lookup result is assigned to the variable's declared class, so a view that has this id
      // but is of another class fails with ClassCastException here rather than with the
      // missing-view error.
      ScoopButton chooseTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.end_time_label;
      TextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      id = R.id.end_time_picker;
      NumberPicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.end_time_picker_layout;
      LinearLayout endTimePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimePickerLayout == null) {
        break missingId;
      }

      id = R.id.end_time_selection_arrow;
      ImageView endTimeSelectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSelectionArrow == null) {
        break missingId;
      }

      id = R.id.end_time_selection_tip_text;
      TextView endTimeSelectionTipText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSelectionTipText == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up; if the root is not a ScrollView, this cast
      // throws ClassCastException before the remaining lookups run.
      ScrollView mainContentLayout = (ScrollView) rootView;

      id = R.id.schedule_time_selection_label;
      TextView scheduleTimeSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimeSelectionLabel == null) {
        break missingId;
      }

      id = R.id.schedule_time_selection_title;
      TextView scheduleTimeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimeSelectionTitle == null) {
        break missingId;
      }

      id = R.id.start_time_label;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }

      id = R.id.start_time_picker;
      NumberPicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.start_time_picker_layout;
      LinearLayout startTimePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimePickerLayout == null) {
        break missingId;
      }

      id = R.id.start_time_selection_arrow;
      ImageView startTimeSelectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSelectionArrow == null) {
        break missingId;
      }

      id = R.id.start_time_selection_tip_text;
      TextView startTimeSelectionTipText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSelectionTipText == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.time_preferences_guarantee_label;
      TextView timePreferencesGuaranteeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timePreferencesGuaranteeLabel == null) {
        break missingId;
      }

      id = R.id.time_preferences_label;
      TextView timePreferencesLabel = ViewBindings.findChildViewById(rootView, id);
      if (timePreferencesLabel == null) {
        break missingId;
      }

      id = R.id.time_preferences_layout;
      LinearLayout timePreferencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePreferencesLayout == null) {
        break missingId;
      }

      id = R.id.time_preferences_title;
      TextView timePreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (timePreferencesTitle == null) {
        break missingId;
      }

      id = R.id.time_preferences_view;
      RecyclerView timePreferencesView = ViewBindings.findChildViewById(rootView, id);
      if (timePreferencesView == null) {
        break missingId;
      }

      // Last required view; only after this check passes is the binding built.
      id = R.id.time_selection_layout;
      RelativeLayout timeSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull
      // annotations on all fields hold.
      return new FragmentSchedulingTimeSelectionBinding((ScrollView) rootView, chooseTimeButton,
          divider1, divider2, endTimeLabel, endTimePicker, endTimePickerLayout,
          endTimeSelectionArrow, endTimeSelectionTipText, endTimeText, mainContentLayout,
          scheduleTimeSelectionLabel, scheduleTimeSelectionTitle, startTimeLabel, startTimePicker,
          startTimePickerLayout, startTimeSelectionArrow, startTimeSelectionTipText, startTimeText,
          timePreferencesGuaranteeLabel, timePreferencesLabel, timePreferencesLayout,
          timePreferencesTitle, timePreferencesView, timeSelectionLayout);
    }
    // Converts the numeric id of the failed lookup into its resource name, in the form
    // package:type/entry, so the message points at the missing entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller gets either a binding with every
    // field filled or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
