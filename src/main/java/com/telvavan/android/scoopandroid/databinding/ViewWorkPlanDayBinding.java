/*
 * Wraps the view_work_plan_day layout, a RelativeLayout root with five TextViews, so callers reach
 * each view through a typed field. Either inflate overload creates the tree and hands it to bind.
 * bind checks all five children by ID, one after another, and throws NullPointerException naming
 * the first absent one; only when all exist does it return a holder.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewWorkPlanDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtBuilding;

  @NonNull
  public final TextView txtDayOfWeek;

  @NonNull
  public final TextView txtNeighborhood;

  @NonNull
  public final TextView txtNotSet;

  @NonNull
  public final TextView txtStatusIcon;

  private ViewWorkPlanDayBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtBuilding,
      @NonNull TextView txtDayOfWeek, @NonNull TextView txtNeighborhood,
      @NonNull TextView txtNotSet, @NonNull TextView txtStatusIcon) {
    this.rootView = rootView;
    this.txtBuilding = txtBuilding;
    this.txtDayOfWeek = txtDayOfWeek;
    this.txtNeighborhood = txtNeighborhood;
    this.txtNotSet = txtNotSet;
    this.txtStatusIcon = txtStatusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers get the root's layout type
    // without casting.
    return rootView;
  }

  @NonNull
  public static ViewWorkPlanDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkPlanDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so that, when requested, the root is added to parent afterwards;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_work_plan_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkPlanDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID of the view being looked up; a null result breaks out with that value
    // intact, so the message built after the block names it, for example txtNotSet when the first
    // three lookups succeed and the fourth fails.
    missingId: {
      id = R.id.txtBuilding;
      TextView txtBuilding = ViewBindings.findChildViewById(rootView, id);
      if (txtBuilding == null) {
        break missingId;
      }

      id = R.id.txtDayOfWeek;
      TextView txtDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDayOfWeek == null) {
        break missingId;
      }

      id = R.id.txtNeighborhood;
      TextView txtNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (txtNeighborhood == null) {
        break missingId;
      }

      id = R.id.txtNotSet;
      TextView txtNotSet = ViewBindings.findChildViewById(rootView, id);
      if (txtNotSet == null) {
        break missingId;
      }

      id = R.id.txtStatusIcon;
      TextView txtStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusIcon == null) {
        break missingId;
      }

      // Casting here means bind works only on a RelativeLayout root; any other type throws
      // ClassCastException instead of the missing-view exception.
      return new ViewWorkPlanDayBinding((RelativeLayout) rootView, txtBuilding, txtDayOfWeek,
          txtNeighborhood, txtNotSet, txtStatusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
