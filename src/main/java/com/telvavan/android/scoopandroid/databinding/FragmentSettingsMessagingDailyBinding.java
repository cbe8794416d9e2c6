/*
 * Binds the fragment_settings_messaging_daily layout to nineteen typed fields: two LinearLayouts
 * and seventeen SwitchMaterial toggles. Monday through Friday each have a day switch plus morning
 * and evening switches, while Saturday and Sunday have only a day switch. inflate produces the
 * view tree, bind resolves every id in alphabetical order of field name and hands the views to the
 * private constructor, and getRoot returns the ScrollView they hang from. bind either returns a
 * binding holding all nineteen references or throws, so callers never see a null field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.R;

/**
 * Uses of this binding class should be kept in-sync with the UI defined by
 * R.layout.fragment_settings_messaging_daily.
 */
public final class FragmentSettingsMessagingDailyBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and handed out through getRoot; every other field is a view
   * found under it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Required LinearLayout; bind fails if the layout has no view with this id, so any layout used
   * with this class must include it along with stmessagingDailyShiftWorkingLayout.
   */
  @NonNull
  public final LinearLayout stmessagingDailyClassicLayout;

  /**
   * Fields run in alphabetical order, which puts each day switch before its evening switch and the
   * evening switch before the morning one; the constructor and bind follow the same order.
   */
  @NonNull
  public final SwitchMaterial stmessagingDailyFriday;

  @NonNull
  public final SwitchMaterial stmessagingDailyFridayEvening;

  @NonNull
  public final SwitchMaterial stmessagingDailyFridayMorning;

  @NonNull
  public final SwitchMaterial stmessagingDailyMonday;

  @NonNull
  public final SwitchMaterial stmessagingDailyMondayEvening;

  @NonNull
  public final SwitchMaterial stmessagingDailyMondayMorning;

  @NonNull
  public final SwitchMaterial stmessagingDailySaturday;

  @NonNull
  public final LinearLayout stmessagingDailyShiftWorkingLayout;

  @NonNull
  public final SwitchMaterial stmessagingDailySunday;

  @NonNull
  public final SwitchMaterial stmessagingDailyThursday;

  @NonNull
  public final SwitchMaterial stmessagingDailyThursdayEvening;

  @NonNull
  public final SwitchMaterial stmessagingDailyThursdayMorning;

  @NonNull
  public final SwitchMaterial stmessagingDailyTuesday;

  @NonNull
  public final SwitchMaterial stmessagingDailyTuesdayEvening;

  @NonNull
  public final SwitchMaterial stmessagingDailyTuesdayMorning;

  @NonNull
  public final SwitchMaterial stmessagingDailyWednesday;

  @NonNull
  public final SwitchMaterial stmessagingDailyWednesdayEvening;

  @NonNull
  public final SwitchMaterial stmessagingDailyWednesdayMorning;

  /**
   * Parameters are positional and seventeen of them share the SwitchMaterial type, so swapping two
   * arguments here or in the call in bind would still compile but store a switch in the wrong
   * field.
   */
  private FragmentSettingsMessagingDailyBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout stmessagingDailyClassicLayout,
      @NonNull SwitchMaterial stmessagingDailyFriday,
      @NonNull SwitchMaterial stmessagingDailyFridayEvening,
      @NonNull SwitchMaterial stmessagingDailyFridayMorning,
      @NonNull SwitchMaterial stmessagingDailyMonday,
      @NonNull SwitchMaterial stmessagingDailyMondayEvening,
      @NonNull SwitchMaterial stmessagingDailyMondayMorning,
      @NonNull SwitchMaterial stmessagingDailySaturday,
      @NonNull LinearLayout stmessagingDailyShiftWorkingLayout,
      @NonNull SwitchMaterial stmessagingDailySunday,
      @NonNull SwitchMaterial stmessagingDailyThursday,
      @NonNull SwitchMaterial stmessagingDailyThursdayEvening,
      @NonNull SwitchMaterial stmessagingDailyThursdayMorning,
      @NonNull SwitchMaterial stmessagingDailyTuesday,
      @NonNull SwitchMaterial stmessagingDailyTuesdayEvening,
      @NonNull SwitchMaterial stmessagingDailyTuesdayMorning,
      @NonNull SwitchMaterial stmessagingDailyWednesday,
      @NonNull SwitchMaterial stmessagingDailyWednesdayEvening,
      @NonNull SwitchMaterial stmessagingDailyWednesdayMorning) {
    this.rootView = rootView;
    this.stmessagingDailyClassicLayout = stmessagingDailyClassicLayout;
    this.stmessagingDailyFriday = stmessagingDailyFriday;
    this.stmessagingDailyFridayEvening = stmessagingDailyFridayEvening;
    this.stmessagingDailyFridayMorning = stmessagingDailyFridayMorning;
    this.stmessagingDailyMonday = stmessagingDailyMonday;
    this.stmessagingDailyMondayEvening = stmessagingDailyMondayEvening;
    this.stmessagingDailyMondayMorning = stmessagingDailyMondayMorning;
    this.stmessagingDailySaturday = stmessagingDailySaturday;
    this.stmessagingDailyShiftWorkingLayout = stmessagingDailyShiftWorkingLayout;
    this.stmessagingDailySunday = stmessagingDailySunday;
    this.stmessagingDailyThursday = stmessagingDailyThursday;
    this.stmessagingDailyThursdayEvening = stmessagingDailyThursdayEvening;
    this.stmessagingDailyThursdayMorning = stmessagingDailyThursdayMorning;
    this.stmessagingDailyTuesday = stmessagingDailyTuesday;
    this.stmessagingDailyTuesdayEvening = stmessagingDailyTuesdayEvening;
    this.stmessagingDailyTuesdayMorning = stmessagingDailyTuesdayMorning;
    this.stmessagingDailyWednesday = stmessagingDailyWednesday;
    this.stmessagingDailyWednesdayEvening = stmessagingDailyWednesdayEvening;
    this.stmessagingDailyWednesdayMorning = stmessagingDailyWednesdayMorning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, typed as ScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMessagingDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML have no container to
    // apply to and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMessagingDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself, which bind needs; parent
    // only supplies layout parameters here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_settings_messaging_daily, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMessagingDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step writes id before its lookup, so breaking out leaves id holding the first missing
    // view; for example, if only stmessaging_daily_monday_evening is absent, the five lookups
    // before it succeed, id stays at that view's id and the rest are skipped.
    missingId: {
      id = R.id.stmessaging_daily_classic_layout;
      // findChildViewById searches the views under rootView; a matching id on a view of another
      // class causes a ClassCastException at this assignment rather than a null.
      LinearLayout stmessagingDailyClassicLayout = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyClassicLayout == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_friday;
      SwitchMaterial stmessagingDailyFriday = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyFriday == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_friday_evening;
      SwitchMaterial stmessagingDailyFridayEvening = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyFridayEvening == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_friday_morning;
      SwitchMaterial stmessagingDailyFridayMorning = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyFridayMorning == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_monday;
      SwitchMaterial stmessagingDailyMonday = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyMonday == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_monday_evening;
      SwitchMaterial stmessagingDailyMondayEvening = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyMondayEvening == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_monday_morning;
      SwitchMaterial stmessagingDailyMondayMorning = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyMondayMorning == null) {
        break missingId;
      }

      // Saturday, like Sunday, has only this day switch; no morning or evening id is looked up for
      // it.
      id = R.id.stmessaging_daily_saturday;
      SwitchMaterial stmessagingDailySaturday = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailySaturday == null) {
        break missingId;
      }

      // This second required LinearLayout sits between Saturday and Sunday only because lookups
      // follow alphabetical field order; the order decides nothing but which missing id is
      // reported first.
      id = R.id.stmessaging_daily_shift_working_layout;
      LinearLayout stmessagingDailyShiftWorkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyShiftWorkingLayout == null) {
        break missingId;
      }

      // Sunday's day switch, looked up after the shift-working layout; as with Saturday there is
      // no morning or evening counterpart.
      id = R.id.stmessaging_daily_sunday;
      SwitchMaterial stmessagingDailySunday = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailySunday == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_thursday;
      SwitchMaterial stmessagingDailyThursday = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyThursday == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_thursday_evening;
      SwitchMaterial stmessagingDailyThursdayEvening = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyThursdayEvening == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_thursday_morning;
      SwitchMaterial stmessagingDailyThursdayMorning = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyThursdayMorning == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_tuesday;
      SwitchMaterial stmessagingDailyTuesday = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyTuesday == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_tuesday_evening;
      SwitchMaterial stmessagingDailyTuesdayEvening = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyTuesdayEvening == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_tuesday_morning;
      SwitchMaterial stmessagingDailyTuesdayMorning = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyTuesdayMorning == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_wednesday;
      SwitchMaterial stmessagingDailyWednesday = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyWednesday == null) {
        break missingId;
      }

      id = R.id.stmessaging_daily_wednesday_evening;
      SwitchMaterial stmessagingDailyWednesdayEvening = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyWednesdayEvening == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all nineteen views were found and the constructor call below
      // cannot receive a null.
      id = R.id.stmessaging_daily_wednesday_morning;
      SwitchMaterial stmessagingDailyWednesdayMorning = ViewBindings.findChildViewById(rootView, id);
      if (stmessagingDailyWednesdayMorning == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ScrollView; binding a view of another type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentSettingsMessagingDailyBinding((ScrollView) rootView,
          stmessagingDailyClassicLayout, stmessagingDailyFriday, stmessagingDailyFridayEvening,
          stmessagingDailyFridayMorning, stmessagingDailyMonday, stmessagingDailyMondayEvening,
          stmessagingDailyMondayMorning, stmessagingDailySaturday,
          stmessagingDailyShiftWorkingLayout, stmessagingDailySunday, stmessagingDailyThursday,
          stmessagingDailyThursdayEvening, stmessagingDailyThursdayMorning,
          stmessagingDailyTuesday, stmessagingDailyTuesdayEvening, stmessagingDailyTuesdayMorning,
          stmessagingDailyWednesday, stmessagingDailyWednesdayEvening,
          stmessagingDailyWednesdayMorning);
    }
    // getResourceName converts the stored numeric id to its full resource name, so the exception
    // message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
