/*
 * Holds typed references to the views of the team detail layout, whose root is a NestedScrollView.
 * Both inflate methods end in bind, and bind can also be called directly on a root that is already
 * inflated. bind looks up six required children in a fixed order, stops at the first one that is
 * absent and throws with that view's resource name. It builds the instance only when every lookup
 * succeeds, and the fields are final, so they never change after that.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.TeamMemberInfoCell;

public final class FragmentTeamDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its concrete NestedScrollView
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddTeammate;

  @NonNull
  public final TeamMemberInfoCell cellManagerInfo;

  @NonNull
  public final TextView favoritesDescription;

  @NonNull
  public final LinearLayout layoutManagerAndHeaders;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTeammatesHeader;

  private FragmentTeamDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddTeammate, @NonNull TeamMemberInfoCell cellManagerInfo,
      @NonNull TextView favoritesDescription, @NonNull LinearLayout layoutManagerAndHeaders,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtTeammatesHeader) {
    this.rootView = rootView;
    this.btnAddTeammate = btnAddTeammate;
    this.cellManagerInfo = cellManagerInfo;
    this.favoritesDescription = favoritesDescription;
    this.layoutManagerAndHeaders = layoutManagerAndHeaders;
    this.recyclerView = recyclerView;
    this.txtTeammatesHeader = txtTeammatesHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout without parent layout parameters
    // and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // happens separately below, which keeps root as the layout's own top view rather than the
    // parent that inflate would return otherwise.
    View root = inflater.inflate(R.layout.fragment_team_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamDetailBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. For example, if
    // cellManagerInfo is absent, btnAddTeammate has already been found, id still holds
    // R.id.cellManagerInfo, and the last four lookups never run.
    missingId: {
      id = R.id.btnAddTeammate;
      MaterialButton btnAddTeammate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeammate == null) {
        break missingId;
      }

      id = R.id.cellManagerInfo;
      TeamMemberInfoCell cellManagerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cellManagerInfo == null) {
        break missingId;
      }

      id = R.id.favoritesDescription;
      TextView favoritesDescription = ViewBindings.findChildViewById(rootView, id);
      if (favoritesDescription == null) {
        break missingId;
      }

      id = R.id.layoutManagerAndHeaders;
      LinearLayout layoutManagerAndHeaders = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerAndHeaders == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTeammatesHeader;
      TextView txtTeammatesHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTeammatesHeader == null) {
        break missingId;
      }

      // The root itself must be a NestedScrollView, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentTeamDetailBinding((NestedScrollView) rootView, btnAddTeammate,
          cellManagerInfo, favoritesDescription, layoutManagerAndHeaders, recyclerView,
          txtTeammatesHeader);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
