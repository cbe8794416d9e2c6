/*
 * Holds typed references to the four views of the view_team_section layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up each child by ID and builds the
 * holder only when every lookup succeeds; otherwise it throws, naming the first ID not found.
 * getRoot hands back that root so the caller can place it in a hierarchy when inflate did not
 * attach it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewTeamSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemCell attendanceGuidelines;

  @NonNull
  public final TextView labelTeam;

  @NonNull
  public final LinearLayout teamContainer;

  @NonNull
  public final ScoopButton viewDetailsTeam;

  /**
   * Private so that instances come only from bind, which has already checked each reference for
   * null.
   */
  private ViewTeamSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemCell attendanceGuidelines, @NonNull TextView labelTeam,
      @NonNull LinearLayout teamContainer, @NonNull ScoopButton viewDetailsTeam) {
    this.rootView = rootView;
    this.attendanceGuidelines = attendanceGuidelines;
    this.labelTeam = labelTeam;
    this.teamContainer = teamContainer;
    this.viewDetailsTeam = viewDetailsTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout parameters for the root;
    // the root is added by hand only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_team_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched for, so when a lookup fails and the block is left
    // early, the code after it reports that exact ID; lookups run in a fixed order, so only the
    // first missing view is named.
    missingId: {
      id = R.id.attendanceGuidelines;
      ListItemCell attendanceGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (attendanceGuidelines == null) {
        break missingId;
      }

      id = R.id.labelTeam;
      TextView labelTeam = ViewBindings.findChildViewById(rootView, id);
      if (labelTeam == null) {
        break missingId;
      }

      id = R.id.teamContainer;
      LinearLayout teamContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamContainer == null) {
        break missingId;
      }

      id = R.id.viewDetailsTeam;
      ScoopButton viewDetailsTeam = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsTeam == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewTeamSectionBinding((LinearLayout) rootView, attendanceGuidelines, labelTeam,
          teamContainer, viewDetailsTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
