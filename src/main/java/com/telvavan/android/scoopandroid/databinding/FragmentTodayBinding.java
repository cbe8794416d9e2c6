/*
 * Holds typed references to the views of the fragment_today layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass the root to bind.
 * bind finds every required child by id and wraps each included sub-layout in its own binding
 * object. Only after all of that does it call the private constructor. A missing view stops
 * binding with an exception naming its id, so a returned instance has every field set. The root
 * must be a LinearLayout, because bind casts it to that type.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.hybridworkplace.common.view.DateAndWorkLocationToolbar;

public final class FragmentTodayBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the same view that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a raw view: bind calls the sub-layout's own bind on the child
   * found under this id. The same holds for googleTimeZoneBottomBar, layoutSummaryCards and
   * noCalendarConnectedLayout.
   */
  @NonNull
  public final LayoutCalendarEventsBinding calendarEventsLayout;

  @NonNull
  public final FrameLayout checkInStatusContainer;

  @NonNull
  public final ViewGoogleTimezoneBottomBarBinding googleTimeZoneBottomBar;

  @NonNull
  public final LinearLayout highlightsLayout;

  @NonNull
  public final ViewPager2 highlightsViewPager;

  @NonNull
  public final ViewSummaryCardsLayoutBinding layoutSummaryCards;

  @NonNull
  public final LayoutNoCalendarConnectionBinding noCalendarConnectedLayout;

  @NonNull
  public final FrameLayout setWorkLocationContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final FrameLayout todayChecklistContainer;

  @NonNull
  public final NestedScrollView todayScrollView;

  @NonNull
  public final DateAndWorkLocationToolbar toolbarDateAndWorkLocation;

  @NonNull
  public final TextView txtGuidelinesCallout;

  @NonNull
  public final TextView txtHighlightsHeader;

  @NonNull
  public final FrameLayout workplacePlannerErrorContainer;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded; the
   * constructor just stores the references and checks nothing itself.
   */
  private FragmentTodayBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCalendarEventsBinding calendarEventsLayout,
      @NonNull FrameLayout checkInStatusContainer,
      @NonNull ViewGoogleTimezoneBottomBarBinding googleTimeZoneBottomBar,
      @NonNull LinearLayout highlightsLayout, @NonNull ViewPager2 highlightsViewPager,
      @NonNull ViewSummaryCardsLayoutBinding layoutSummaryCards,
      @NonNull LayoutNoCalendarConnectionBinding noCalendarConnectedLayout,
      @NonNull FrameLayout setWorkLocationContainer, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull FrameLayout todayChecklistContainer, @NonNull NestedScrollView todayScrollView,
      @NonNull DateAndWorkLocationToolbar toolbarDateAndWorkLocation,
      @NonNull TextView txtGuidelinesCallout, @NonNull TextView txtHighlightsHeader,
      @NonNull FrameLayout workplacePlannerErrorContainer) {
    this.rootView = rootView;
    this.calendarEventsLayout = calendarEventsLayout;
    this.checkInStatusContainer = checkInStatusContainer;
    this.googleTimeZoneBottomBar = googleTimeZoneBottomBar;
    this.highlightsLayout = highlightsLayout;
    this.highlightsViewPager = highlightsViewPager;
    this.layoutSummaryCards = layoutSummaryCards;
    this.noCalendarConnectedLayout = noCalendarConnectedLayout;
    this.setWorkLocationContainer = setWorkLocationContainer;
    this.swipeContainer = swipeContainer;
    this.todayChecklistContainer = todayChecklistContainer;
    this.todayScrollView = todayScrollView;
    this.toolbarDateAndWorkLocation = toolbarDateAndWorkLocation;
    this.txtGuidelinesCallout = txtGuidelinesCallout;
    this.txtHighlightsHeader = txtHighlightsHeader;
    this.workplacePlannerErrorContainer = workplacePlannerErrorContainer;
  }

  /**
   * Returns the stored root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent the inflater has no container
   * to build layout params from, so the root's layout_ attributes take effect only once it is
   * added somewhere with params.
   */
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching layout params, always with
   * attachToRoot false. The root is then added by hand when attachToParent is true. A true flag
   * with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run when bind is called, so a missing child throws after the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Every step stores its id in id before looking it up, so a break out of the labelled block
   * leaves id naming the lookup that failed. For example, if both swipeContainer and
   * txtHighlightsHeader are absent, the message names swipeContainer because it is checked
   * earlier.
   */
  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.calendarEventsLayout;
      View calendarEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id in this layout is checked, so a failure
      // it raises surfaces ahead of any later missing id here.
      LayoutCalendarEventsBinding binding_calendarEventsLayout = LayoutCalendarEventsBinding.bind(calendarEventsLayout);

      id = R.id.check_in_status_container;
      FrameLayout checkInStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInStatusContainer == null) {
        break missingId;
      }

      id = R.id.googleTimeZoneBottomBar;
      View googleTimeZoneBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (googleTimeZoneBottomBar == null) {
        break missingId;
      }
      ViewGoogleTimezoneBottomBarBinding binding_googleTimeZoneBottomBar = ViewGoogleTimezoneBottomBarBinding.bind(googleTimeZoneBottomBar);

      id = R.id.highlightsLayout;
      LinearLayout highlightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (highlightsLayout == null) {
        break missingId;
      }

      id = R.id.highlightsViewPager;
      ViewPager2 highlightsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (highlightsViewPager == null) {
        break missingId;
      }

      id = R.id.layoutSummaryCards;
      View layoutSummaryCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryCards == null) {
        break missingId;
      }
      ViewSummaryCardsLayoutBinding binding_layoutSummaryCards = ViewSummaryCardsLayoutBinding.bind(layoutSummaryCards);

      id = R.id.noCalendarConnectedLayout;
      View noCalendarConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCalendarConnectedLayout == null) {
        break missingId;
      }
      LayoutNoCalendarConnectionBinding binding_noCalendarConnectedLayout = LayoutNoCalendarConnectionBinding.bind(noCalendarConnectedLayout);

      id = R.id.set_work_location_container;
      FrameLayout setWorkLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (setWorkLocationContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.todayChecklistContainer;
      FrameLayout todayChecklistContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayChecklistContainer == null) {
        break missingId;
      }

      id = R.id.todayScrollView;
      NestedScrollView todayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (todayScrollView == null) {
        break missingId;
      }

      id = R.id.toolbarDateAndWorkLocation;
      DateAndWorkLocationToolbar toolbarDateAndWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDateAndWorkLocation == null) {
        break missingId;
      }

      id = R.id.txt_guidelines_callout;
      TextView txtGuidelinesCallout = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidelinesCallout == null) {
        break missingId;
      }

      id = R.id.txtHighlightsHeader;
      TextView txtHighlightsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHighlightsHeader == null) {
        break missingId;
      }

      id = R.id.workplace_planner_error_container;
      FrameLayout workplacePlannerErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (workplacePlannerErrorContainer == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast still throws ClassCastException if
      // the root is not a LinearLayout, even when all children exist.
      return new FragmentTodayBinding((LinearLayout) rootView, binding_calendarEventsLayout,
          checkInStatusContainer, binding_googleTimeZoneBottomBar, highlightsLayout,
          highlightsViewPager, binding_layoutSummaryCards, binding_noCalendarConnectedLayout,
          setWorkLocationContainer, swipeContainer, todayChecklistContainer, todayScrollView,
          toolbarDateAndWorkLocation, txtGuidelinesCallout, txtHighlightsHeader,
          workplacePlannerErrorContainer);
    }
    // Converts the failing numeric id into its resource name, in the package:type/entry form that
    // Resources uses, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and inflate returns bind's result directly, so it also propagates
    // out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
