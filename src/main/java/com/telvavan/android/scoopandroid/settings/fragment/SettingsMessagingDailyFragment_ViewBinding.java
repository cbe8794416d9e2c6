/*
 * Wires the daily messaging settings screen to its layout. The constructor looks up seventeen
 * SwitchCompat views and two LinearLayouts under a root view and assigns them to fields of the
 * given SettingsMessagingDailyFragment. The ten morning and evening switches for Monday to Friday
 * route clicks to onClickSwitchScoopClassic, and the seven switches for Sunday to Saturday route
 * them to onClickSwitchScoopShiftWorking. unbind undoes all of this exactly once: it nulls every
 * assigned fragment field, then detaches each click listener using the views this object kept for
 * itself.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Binds one fragment instance to one view hierarchy. It is constructed once when the fragment's
 * view is ready, and unbind is called once when that view goes away.
 */
public class SettingsMessagingDailyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays non-null from construction until the first unbind, and unbind
   * uses it as the marker of whether bindings are still live.
   */
  private SettingsMessagingDailyFragment target;

  /**
   * Private copies of each clickable view, one per switch (seventeen in all). unbind nulls the
   * fragment's fields first and then needs these to reach the same views and remove their
   * listeners.
   */
  private View viewMondayMorning;

  private View viewMondayEvening;

  private View viewTuesdayMorning;

  private View viewTuesdayEvening;

  private View viewWednesdayMorning;

  private View viewWednesdayEvening;

  private View viewThursdayMorning;

  private View viewThursdayEvening;

  private View viewFridayMorning;

  private View viewFridayEvening;

  /**
   * The seven single-day switches, Sunday through Saturday, whose clicks go to the shift-working
   * handler rather than the classic one.
   */
  private View viewSunday;

  private View viewMonday;

  private View viewTuesday;

  private View viewWednesday;

  private View viewThursday;

  private View viewFriday;

  private View viewSaturday;

  /**
   * Must run on the UI thread, because it touches views and installs listeners. Any missing view
   * or wrong view type stops binding with an exception at the first failure, so fields bound
   * earlier stay assigned while the rest stay unset.
   */
  @UiThread
  public SettingsMessagingDailyFragment_ViewBinding(final SettingsMessagingDailyFragment target,
      View source) {
    this.target = target;

    // Reused for each lookup in turn; each block below finds a view, stores it on the fragment,
    // keeps a private reference and attaches a listener.
    View view;
    // findRequiredView throws if the id is absent under source. The quoted text names the field
    // and handler so the error message points at what could not be bound.
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_monday_morning, "field 'mondayMorning' and method 'onClickSwitchScoopClassic'");
    // castView checks that the found view really is a SwitchCompat before the assignment, so a
    // layout that uses another widget type fails here rather than at the field.
    target.mondayMorning = Utils.castView(view, R.id.stmessaging_daily_monday_morning, "field 'mondayMorning'", SwitchCompat.class);
    // Kept so unbind can still clear this view's listener after target.mondayMorning has been set
    // to null.
    viewMondayMorning = view;
    // The debouncing listener forwards clicks to doClick and may drop a rapid repeat tap, so the
    // handler is not guaranteed one call per physical touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed as a SwitchCompat, which lets one handler serve all ten
        // classic switches. The handler must tell them apart by identity, for example clickedView
        // == target.tuesdayEvening. The 0 arguments identify the listener parameter and handler
        // parameter positions for castParam's error text.
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    // Same four steps as Monday morning, repeated for the remaining nine classic switches. Each
    // differs only in id, target field and private view field.
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_monday_evening, "field 'mondayEvening' and method 'onClickSwitchScoopClassic'");
    target.mondayEvening = Utils.castView(view, R.id.stmessaging_daily_monday_evening, "field 'mondayEvening'", SwitchCompat.class);
    viewMondayEvening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_tuesday_morning, "field 'tuesdayMorning' and method 'onClickSwitchScoopClassic'");
    target.tuesdayMorning = Utils.castView(view, R.id.stmessaging_daily_tuesday_morning, "field 'tuesdayMorning'", SwitchCompat.class);
    viewTuesdayMorning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_tuesday_evening, "field 'tuesdayEvening' and method 'onClickSwitchScoopClassic'");
    target.tuesdayEvening = Utils.castView(view, R.id.stmessaging_daily_tuesday_evening, "field 'tuesdayEvening'", SwitchCompat.class);
    viewTuesdayEvening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_wednesday_morning, "field 'wednesdayMorning' and method 'onClickSwitchScoopClassic'");
    target.wednesdayMorning = Utils.castView(view, R.id.stmessaging_daily_wednesday_morning, "field 'wednesdayMorning'", SwitchCompat.class);
    viewWednesdayMorning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_wednesday_evening, "field 'wednesdayEvening' and method 'onClickSwitchScoopClassic'");
    target.wednesdayEvening = Utils.castView(view, R.id.stmessaging_daily_wednesday_evening, "field 'wednesdayEvening'", SwitchCompat.class);
    viewWednesdayEvening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_thursday_morning, "field 'thursdayMorning' and method 'onClickSwitchScoopClassic'");
    target.thursdayMorning = Utils.castView(view, R.id.stmessaging_daily_thursday_morning, "field 'thursdayMorning'", SwitchCompat.class);
    viewThursdayMorning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_thursday_evening, "field 'thursdayEvening' and method 'onClickSwitchScoopClassic'");
    target.thursdayEvening = Utils.castView(view, R.id.stmessaging_daily_thursday_evening, "field 'thursdayEvening'", SwitchCompat.class);
    viewThursdayEvening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_friday_morning, "field 'fridayMorning' and method 'onClickSwitchScoopClassic'");
    target.fridayMorning = Utils.castView(view, R.id.stmessaging_daily_friday_morning, "field 'fridayMorning'", SwitchCompat.class);
    viewFridayMorning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_friday_evening, "field 'fridayEvening' and method 'onClickSwitchScoopClassic'");
    target.fridayEvening = Utils.castView(view, R.id.stmessaging_daily_friday_evening, "field 'fridayEvening'", SwitchCompat.class);
    viewFridayEvening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopClassic(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopClassic", 0, SwitchCompat.class));
      }
    });
    // From here the seven weekday switches bind the same way but call
    // onClickSwitchScoopShiftWorking, so a click on Sunday never reaches the classic handler.
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_sunday, "field 'sunday' and method 'onClickSwitchScoopShiftWorking'");
    target.sunday = Utils.castView(view, R.id.stmessaging_daily_sunday, "field 'sunday'", SwitchCompat.class);
    viewSunday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // As with the classic switches, the handler receives the clicked SwitchCompat and must
        // compare it against target.sunday to target.saturday to know which day changed.
        target.onClickSwitchScoopShiftWorking(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopShiftWorking", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_monday, "field 'monday' and method 'onClickSwitchScoopShiftWorking'");
    target.monday = Utils.castView(view, R.id.stmessaging_daily_monday, "field 'monday'", SwitchCompat.class);
    viewMonday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopShiftWorking(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopShiftWorking", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_tuesday, "field 'tuesday' and method 'onClickSwitchScoopShiftWorking'");
    target.tuesday = Utils.castView(view, R.id.stmessaging_daily_tuesday, "field 'tuesday'", SwitchCompat.class);
    viewTuesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopShiftWorking(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopShiftWorking", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_wednesday, "field 'wednesday' and method 'onClickSwitchScoopShiftWorking'");
    target.wednesday = Utils.castView(view, R.id.stmessaging_daily_wednesday, "field 'wednesday'", SwitchCompat.class);
    viewWednesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopShiftWorking(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopShiftWorking", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_thursday, "field 'thursday' and method 'onClickSwitchScoopShiftWorking'");
    target.thursday = Utils.castView(view, R.id.stmessaging_daily_thursday, "field 'thursday'", SwitchCompat.class);
    viewThursday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopShiftWorking(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopShiftWorking", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_friday, "field 'friday' and method 'onClickSwitchScoopShiftWorking'");
    target.friday = Utils.castView(view, R.id.stmessaging_daily_friday, "field 'friday'", SwitchCompat.class);
    viewFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopShiftWorking(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopShiftWorking", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.stmessaging_daily_saturday, "field 'saturday' and method 'onClickSwitchScoopShiftWorking'");
    target.saturday = Utils.castView(view, R.id.stmessaging_daily_saturday, "field 'saturday'", SwitchCompat.class);
    viewSaturday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchScoopShiftWorking(Utils.castParam(clickedView, "doClick", 0, "onClickSwitchScoopShiftWorking", 0, SwitchCompat.class));
      }
    });
    // The two container layouts are only looked up and cast in one step. They get no click
    // listener, so no private copy of them is kept and unbind only needs to null the fragment
    // fields.
    target.shiftWorkingDailyNotificationsLayout = Utils.findRequiredViewAsType(source, R.id.stmessaging_daily_shift_working_layout, "field 'shiftWorkingDailyNotificationsLayout'", LinearLayout.class);
    // This is the last assignment, so if any earlier lookup throws, both layout fields stay unset.
    target.classicDailyNotificationsLayout = Utils.findRequiredViewAsType(source, R.id.stmessaging_daily_classic_layout, "field 'classicDailyNotificationsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared before the fragment's fields are touched.
    SettingsMessagingDailyFragment target = this.target;
    // A second call finds target already null and throws, so callers must pair each construction
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes the guard above hold even if a later step throws partway through.
    this.target = null;

    // Nulls all nineteen fields that the constructor assigned: ten classic switches, seven
    // shift-working switches and two layouts. After this the fragment no longer refers to views
    // from the released hierarchy.
    target.mondayMorning = null;
    target.mondayEvening = null;
    target.tuesdayMorning = null;
    target.tuesdayEvening = null;
    target.wednesdayMorning = null;
    target.wednesdayEvening = null;
    target.thursdayMorning = null;
    target.thursdayEvening = null;
    target.fridayMorning = null;
    target.fridayEvening = null;
    target.sunday = null;
    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;
    target.shiftWorkingDailyNotificationsLayout = null;
    target.classicDailyNotificationsLayout = null;

    // Each anonymous listener captured the final target parameter, so a view holding its listener
    // would keep the fragment reachable. The listener is removed before the private reference is
    // dropped. This relies on the constructor having finished, since a partly failed bind leaves
    // later view fields null.
    viewMondayMorning.setOnClickListener(null);
    viewMondayMorning = null;
    viewMondayEvening.setOnClickListener(null);
    viewMondayEvening = null;
    viewTuesdayMorning.setOnClickListener(null);
    viewTuesdayMorning = null;
    viewTuesdayEvening.setOnClickListener(null);
    viewTuesdayEvening = null;
    viewWednesdayMorning.setOnClickListener(null);
    viewWednesdayMorning = null;
    viewWednesdayEvening.setOnClickListener(null);
    viewWednesdayEvening = null;
    viewThursdayMorning.setOnClickListener(null);
    viewThursdayMorning = null;
    viewThursdayEvening.setOnClickListener(null);
    viewThursdayEvening = null;
    viewFridayMorning.setOnClickListener(null);
    viewFridayMorning = null;
    viewFridayEvening.setOnClickListener(null);
    viewFridayEvening = null;
    viewSunday.setOnClickListener(null);
    viewSunday = null;
    viewMonday.setOnClickListener(null);
    viewMonday = null;
    viewTuesday.setOnClickListener(null);
    viewTuesday = null;
    viewWednesday.setOnClickListener(null);
    viewWednesday = null;
    viewThursday.setOnClickListener(null);
    viewThursday = null;
    viewFriday.setOnClickListener(null);
    viewFriday = null;
    // Last of the seventeen pairs. After it, this object holds no views and no fragment, and it
    // cannot be rebound.
    viewSaturday.setOnClickListener(null);
    viewSaturday = null;
  }
}
