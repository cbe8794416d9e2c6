/*
 * Binds fragment_all_calendar_events. inflate produces the view tree, and bind pulls out an
 * AppBarLayout, a LinearLayout, a RecyclerView and a MaterialToolbar by id, in that order, before
 * the private constructor stores them. A caller gets either a binding with every field set or a
 * NullPointerException naming the first id not found.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telvavan.android.scoopandroid.R;

/**
 * Holds the views of fragment_all_calendar_events under a LinearLayout root. All four children are
 * required.
 */
public final class FragmentAllCalendarEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout noEventsLayout;

  @NonNull
  public final RecyclerView recyclerViewCalendarEvents;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reached only through bind, so no argument here is null.
   */
  private FragmentAllCalendarEventsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout noEventsLayout,
      @NonNull RecyclerView recyclerViewCalendarEvents, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.noEventsLayout = noEventsLayout;
    this.recyclerViewCalendarEvents = recyclerViewCalendarEvents;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent only affects the root's layout parameters. A non-null
    // parent is required when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_all_calendar_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCalendarEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.noEventsLayout;
      LinearLayout noEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noEventsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewCalendarEvents;
      RecyclerView recyclerViewCalendarEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCalendarEvents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view found under this id must be a MaterialToolbar, and a plain Toolbar with the same
      // id throws ClassCastException at this assignment.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups have succeeded.
      return new FragmentAllCalendarEventsBinding((LinearLayout) rootView, appBarLayout,
          noEventsLayout, recyclerViewCalendarEvents, toolbar);
    }
    // With appBarLayout present but noEventsLayout and toolbar both missing, the break happens at
    // noEventsLayout, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
