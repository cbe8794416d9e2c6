/*
 * Binds the coworker work attendance details screen to five typed views: a toolbar, a
 * swipe-refresh container, a list and two empty-state texts. Both inflate methods pass the
 * inflated root to bind, which finds each view by ID, throws at the first one missing and
 * otherwise builds an immutable binding around a FrameLayout root.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.telvavan.android.scoopandroid.R;

public final class FragmentCoworkerWorkAttendanceDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the ID recycler_view, which differs in spelling from the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Typed as MaterialToolbar here; the coworker selection layout uses the same toolbar ID with the
   * appcompat Toolbar type, and each binding searches only below its own root.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtEmptySearchSecondary;

  @NonNull
  public final TextView txtEmptyState;

  /**
   * Used only by bind after all five lookups succeeded.
   */
  private FragmentCoworkerWorkAttendanceDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull MaterialToolbar toolbar, @NonNull TextView txtEmptySearchSecondary,
      @NonNull TextView txtEmptyState) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.txtEmptySearchSecondary = txtEmptySearchSecondary;
    this.txtEmptyState = txtEmptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoworkerWorkAttendanceDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root get matching layout parameters; attaching stays false in the
   * inflater call so bind gets the inflated root, and a true attachToParent then needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentCoworkerWorkAttendanceDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coworker_work_attendance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoworkerWorkAttendanceDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // A failed lookup leaves this block and reaches the throw below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_empty_search_secondary;
      TextView txtEmptySearchSecondary = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySearchSecondary == null) {
        break missingId;
      }

      id = R.id.txt_empty_state;
      TextView txtEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyState == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCoworkerWorkAttendanceDetailsBinding((FrameLayout) rootView, recyclerView,
          swipeContainer, toolbar, txtEmptySearchSecondary, txtEmptyState);
    }
    // Example: if the first three views are found but txt_empty_search_secondary is not, id holds
    // R.id.txt_empty_search_secondary and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
