/*
 * Binds the calendar events layout, a LinearLayout root with seven required children. These are a
 * MaterialButton, two TextViews, three LinearLayouts and a RecyclerView. The inflate overloads
 * create the tree from the layout resource, attach it to a parent only when asked, and pass the
 * root to bind. bind resolves the seven ids in a fixed order; it constructs the binding only when
 * every one is found and otherwise throws, naming the first missing id. Once built, the binding
 * keeps no state beyond these final references into that tree.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class LayoutCalendarEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSeeAllCalendarEvents;

  @NonNull
  public final TextView calendarHeader;

  @NonNull
  public final LinearLayout calendarHeaderLayout;

  /**
   * Holds only the RecyclerView reference found in the layout. Nothing here sets an adapter or a
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final TextView calendarSubHeader;

  @NonNull
  public final LinearLayout eventsExistLayout;

  @NonNull
  public final LinearLayout noEventsLayout;

  /**
   * Reachable only from bind, after every lookup has succeeded, so none of the seven references
   * can be null.
   */
  private LayoutCalendarEventsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSeeAllCalendarEvents, @NonNull TextView calendarHeader,
      @NonNull LinearLayout calendarHeaderLayout, @NonNull RecyclerView calendarRecyclerView,
      @NonNull TextView calendarSubHeader, @NonNull LinearLayout eventsExistLayout,
      @NonNull LinearLayout noEventsLayout) {
    this.rootView = rootView;
    this.btnSeeAllCalendarEvents = btnSeeAllCalendarEvents;
    this.calendarHeader = calendarHeader;
    this.calendarHeaderLayout = calendarHeaderLayout;
    this.calendarRecyclerView = calendarRecyclerView;
    this.calendarSubHeader = calendarSubHeader;
    this.eventsExistLayout = eventsExistLayout;
    this.noEventsLayout = noEventsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then supplies only
    // layout parameters, and the returned view is the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.layout_calendar_events, parent, false);
    // An attachToParent of true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarEventsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed check jumps past the return to the throw, carrying the id that failed. For
    // example, if calendarHeader and noEventsLayout are both absent, only calendarHeader is
    // reported, because it is looked up second and noEventsLayout last.
    missingId: {
      id = R.id.btnSeeAllCalendarEvents;
      MaterialButton btnSeeAllCalendarEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllCalendarEvents == null) {
        break missingId;
      }

      id = R.id.calendarHeader;
      TextView calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendarHeaderLayout;
      LinearLayout calendarHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeaderLayout == null) {
        break missingId;
      }

      id = R.id.calendarRecyclerView;
      // The generic lookup is cast to RecyclerView at this assignment, so a view of another class
      // under this id throws ClassCastException here.
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendarSubHeader;
      TextView calendarSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubHeader == null) {
        break missingId;
      }

      id = R.id.eventsExistLayout;
      LinearLayout eventsExistLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventsExistLayout == null) {
        break missingId;
      }

      id = R.id.noEventsLayout;
      LinearLayout noEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noEventsLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a LinearLayout root.
      return new LayoutCalendarEventsBinding((LinearLayout) rootView, btnSeeAllCalendarEvents,
          calendarHeader, calendarHeaderLayout, calendarRecyclerView, calendarSubHeader,
          eventsExistLayout, noEventsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
