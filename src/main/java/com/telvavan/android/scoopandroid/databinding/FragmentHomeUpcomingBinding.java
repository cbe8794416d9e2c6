/*
 * Wraps the view tree of the upcoming-home layout so callers reach its sixteen child views and
 * root through typed final fields instead of repeated id lookups. Either inflate overload builds
 * the tree from R.layout.fragment_home_upcoming and passes it to bind. bind locates each required
 * child by id in a fixed order and only then calls the private constructor. If any child is
 * absent, bind stops at the first one and throws with that id's resource name, so a returned
 * object has every field filled.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.timeline.banner.VerifyTimelineBanner;
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot without knowing this
 * concrete type.
 */
public final class FragmentHomeUpcomingBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot, whose return type narrows it to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final VerifyTimelineBanner bannerVerifyEmail;

  @NonNull
  public final MaterialButton btnSetBulkStatus;

  @NonNull
  public final FrameLayout checklistContainer;

  /**
   * Found by id among the root's descendants, so it is a different view object from the root
   * CoordinatorLayout even though both share a type.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgNavigateNext;

  @NonNull
  public final ImageView imgNavigatePrevious;

  @NonNull
  public final LinearLayout layoutCalendarHeader;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout noCardLayout;

  @NonNull
  public final RecyclerView recyclerViewDays;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabFilters;

  @NonNull
  public final WorkCalendarDaysView trCalendarDays;

  @NonNull
  public final FrameLayout workplacePlannerErrorContainer;

  /**
   * Private, so the only way to get an instance is through bind, which ensures none of these
   * arguments is null.
   */
  private FragmentHomeUpcomingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull VerifyTimelineBanner bannerVerifyEmail,
      @NonNull MaterialButton btnSetBulkStatus, @NonNull FrameLayout checklistContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgNavigateNext,
      @NonNull ImageView imgNavigatePrevious, @NonNull LinearLayout layoutCalendarHeader,
      @NonNull TextView monthTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull FrameLayout noCardLayout, @NonNull RecyclerView recyclerViewDays,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TabLayout tabFilters,
      @NonNull WorkCalendarDaysView trCalendarDays,
      @NonNull FrameLayout workplacePlannerErrorContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerVerifyEmail = bannerVerifyEmail;
    this.btnSetBulkStatus = btnSetBulkStatus;
    this.checklistContainer = checklistContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.imgNavigateNext = imgNavigateNext;
    this.imgNavigatePrevious = imgNavigatePrevious;
    this.layoutCalendarHeader = layoutCalendarHeader;
    this.monthTitle = monthTitle;
    this.nestedScrollView = nestedScrollView;
    this.noCardLayout = noCardLayout;
    this.recyclerViewDays = recyclerViewDays;
    this.swipeContainer = swipeContainer;
    this.tabFilters = tabFilters;
    this.trCalendarDays = trCalendarDays;
    this.workplacePlannerErrorContainer = workplacePlannerErrorContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root and not
    // the parent. The parent is still passed so the root's layout attributes are resolved against
    // it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home_upcoming, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child fails here even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUpcomingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is reassigned before each search, so when a break
    // leaves the block it names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below and skips all
    // later lookups. For example, if appBarLayout and banner_verify_email are found but
    // btn_set_bulk_status is not, id still equals R.id.btn_set_bulk_status at the break, and the
    // message names that id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_verify_email;
      VerifyTimelineBanner bannerVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (bannerVerifyEmail == null) {
        break missingId;
      }

      id = R.id.btn_set_bulk_status;
      MaterialButton btnSetBulkStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBulkStatus == null) {
        break missingId;
      }

      id = R.id.checklistContainer;
      FrameLayout checklistContainer = ViewBindings.findChildViewById(rootView, id);
      if (checklistContainer == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imgNavigateNext;
      ImageView imgNavigateNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigateNext == null) {
        break missingId;
      }

      id = R.id.imgNavigatePrevious;
      ImageView imgNavigatePrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigatePrevious == null) {
        break missingId;
      }

      id = R.id.layoutCalendarHeader;
      LinearLayout layoutCalendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarHeader == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noCardLayout;
      FrameLayout noCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCardLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewDays;
      RecyclerView recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDays == null) {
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

      id = R.id.tr_calendar_days;
      WorkCalendarDaysView trCalendarDays = ViewBindings.findChildViewById(rootView, id);
      if (trCalendarDays == null) {
        break missingId;
      }

      id = R.id.workplace_planner_error_container;
      FrameLayout workplacePlannerErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (workplacePlannerErrorContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout, so bind must be given a view inflated from this layout.
      return new FragmentHomeUpcomingBinding((CoordinatorLayout) rootView, appBarLayout,
          bannerVerifyEmail, btnSetBulkStatus, checklistContainer, coordinatorLayout, imgNavigateNext,
          imgNavigatePrevious, layoutCalendarHeader, monthTitle, nestedScrollView, noCardLayout,
          recyclerViewDays, swipeContainer, tabFilters, trCalendarDays, workplacePlannerErrorContainer);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the
    // exception identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
