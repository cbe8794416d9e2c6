/*
 * Binds the views of the fragment_daily layout to typed final fields, so callers can reach them
 * without looking each one up again. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds every required child by id, wraps the two included layouts in their own
 * binding classes, and only then calls the private constructor. A binding therefore exists only
 * when all of those views were found. The first view that is absent stops bind with a
 * NullPointerException naming its id, and the instance keeps no state beyond the view references.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.hybridworkplace.common.view.DateAndWorkLocationToolbar;
import com.telvavan.android.scoopandroid.hybridworkplace.home.StatusSummaryView;
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysView;

/**
 * Only bind can create an instance, because the constructor is private. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentDailyBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose LinearLayout return type narrows the plain View that
   * ViewBinding declares. bind casts the root it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the binding of the included layout, not the include view itself. The included layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutCalendarEventsBinding calendarEventsLayout;

  @NonNull
  public final FrameLayout checkInStatusContainer;

  @NonNull
  public final LinearLayout coworkerStatusContainer;

  @NonNull
  public final LayoutNoCalendarConnectionBinding noCalendarConnectedLayout;

  @NonNull
  public final FrameLayout noCardLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout setWorkLocationContainer;

  @NonNull
  public final StatusSummaryView statusSummaryContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabFilters;

  @NonNull
  public final DateAndWorkLocationToolbar toolbarDateAndWorkLocation;

  @NonNull
  public final WorkCalendarDaysView trCalendarDays;

  @NonNull
  public final TextView txtGuidelinesCallout;

  @NonNull
  public final FrameLayout workplacePlannerErrorContainer;

  private FragmentDailyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutCalendarEventsBinding calendarEventsLayout,
      @NonNull FrameLayout checkInStatusContainer, @NonNull LinearLayout coworkerStatusContainer,
      @NonNull LayoutNoCalendarConnectionBinding noCalendarConnectedLayout,
      @NonNull FrameLayout noCardLayout, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout setWorkLocationContainer,
      @NonNull StatusSummaryView statusSummaryContainer,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TabLayout tabFilters,
      @NonNull DateAndWorkLocationToolbar toolbarDateAndWorkLocation,
      @NonNull WorkCalendarDaysView trCalendarDays, @NonNull TextView txtGuidelinesCallout,
      @NonNull FrameLayout workplacePlannerErrorContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarEventsLayout = calendarEventsLayout;
    this.checkInStatusContainer = checkInStatusContainer;
    this.coworkerStatusContainer = coworkerStatusContainer;
    this.noCalendarConnectedLayout = noCalendarConnectedLayout;
    this.noCardLayout = noCardLayout;
    this.scrollView = scrollView;
    this.setWorkLocationContainer = setWorkLocationContainer;
    this.statusSummaryContainer = statusSummaryContainer;
    this.swipeContainer = swipeContainer;
    this.tabFilters = tabFilters;
    this.toolbarDateAndWorkLocation = toolbarDateAndWorkLocation;
    this.trCalendarDays = trCalendarDays;
    this.txtGuidelinesCallout = txtGuidelinesCallout;
    this.workplacePlannerErrorContainer = workplacePlannerErrorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's own root instead of the
    // parent. A non-null parent is still used to build the root's layout params. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The block ends normally only through the return at its end. Every break lands after it with
    // id holding the id that failed. For example, if every view before tabFilters exists and
    // tabFilters does not, the block exits with id equal to R.id.tabFilters, and the later views
    // are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calendarEventsLayout;
      View calendarEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsLayout == null) {
        break missingId;
      }
      // Anything LayoutCalendarEventsBinding.bind throws for the included layout leaves this
      // method here, before the views after it are looked up.
      LayoutCalendarEventsBinding binding_calendarEventsLayout = LayoutCalendarEventsBinding.bind(calendarEventsLayout);

      id = R.id.check_in_status_container;
      FrameLayout checkInStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInStatusContainer == null) {
        break missingId;
      }

      id = R.id.coworkerStatusContainer;
      LinearLayout coworkerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (coworkerStatusContainer == null) {
        break missingId;
      }

      id = R.id.noCalendarConnectedLayout;
      View noCalendarConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCalendarConnectedLayout == null) {
        break missingId;
      }
      // Same handling as the calendar-events include: the nested binding is made right after its
      // view is found, so its failures come before any check further down.
      LayoutNoCalendarConnectionBinding binding_noCalendarConnectedLayout = LayoutNoCalendarConnectionBinding.bind(noCalendarConnectedLayout);

      id = R.id.noCardLayout;
      FrameLayout noCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCardLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_work_location_container;
      FrameLayout setWorkLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (setWorkLocationContainer == null) {
        break missingId;
      }

      id = R.id.statusSummaryContainer;
      StatusSummaryView statusSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabFilters;
      TabLayout tabFilters = ViewBindings.findChildViewById(rootView, id);
      if (tabFilters == null) {
        break missingId;
      }

      id = R.id.toolbarDateAndWorkLocation;
      DateAndWorkLocationToolbar toolbarDateAndWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDateAndWorkLocation == null) {
        break missingId;
      }

      id = R.id.tr_calendar_days;
      WorkCalendarDaysView trCalendarDays = ViewBindings.findChildViewById(rootView, id);
      if (trCalendarDays == null) {
        break missingId;
      }

      id = R.id.txt_guidelines_callout;
      TextView txtGuidelinesCallout = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidelinesCallout == null) {
        break missingId;
      }

      id = R.id.workplace_planner_error_container;
      FrameLayout workplacePlannerErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (workplacePlannerErrorContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another class throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentDailyBinding((LinearLayout) rootView, appBarLayout,
          binding_calendarEventsLayout, checkInStatusContainer, coworkerStatusContainer,
          binding_noCalendarConnectedLayout, noCardLayout, scrollView, setWorkLocationContainer,
          statusSummaryContainer, swipeContainer, tabFilters, toolbarDateAndWorkLocation,
          trCalendarDays, txtGuidelinesCallout, workplacePlannerErrorContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example ending in id/tabFilters, instead of showing a bare integer. The local
    // String and the block label share a name, but labels and variables live in separate Java
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
