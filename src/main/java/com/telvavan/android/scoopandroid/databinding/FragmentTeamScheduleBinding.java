/*
 * Gives typed access to the team schedule layout, whose root is a LinearLayout, through a
 * RecyclerView and two empty-state text views. Both inflate paths end in bind. bind finds the
 * three children in order and throws, naming the first one that is absent.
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

import com.telvavan.android.scoopandroid.R;

public final class FragmentTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtEmptySearchSecondary;

  @NonNull
  public final TextView txtEmptyState;

  private FragmentTeamScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtEmptySearchSecondary,
      @NonNull TextView txtEmptyState) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtEmptySearchSecondary = txtEmptySearchSecondary;
    this.txtEmptyState = txtEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, and the separate addView below is the only way
    // root gets attached.
    View root = inflater.inflate(R.layout.fragment_team_schedule, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamScheduleBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The team detail binding looks up this same id as well. The lookup runs only beneath this
      // rootView, so each binding gets its own list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout id uses snake case, so a missing view is reported as
      // txt_empty_search_secondary, not by the field name.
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentTeamScheduleBinding((LinearLayout) rootView, recyclerView,
          txtEmptySearchSecondary, txtEmptyState);
    }
    // id is the last one assigned before the break, so the message names exactly the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
