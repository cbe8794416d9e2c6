/*
 * Binds the cell_favorite layout's children to typed fields on an object rooted at a
 * ConstraintLayout. Both inflate methods funnel into bind. bind checks ten child ids in a fixed
 * order, takes one more field directly from the root, and builds the instance only when every
 * lookup succeeds. A missing child stops the lookups at that id and raises a NullPointerException
 * naming it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.FavoriteScoopButton;

public final class CellFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat blockToggle;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View blockToggleTopDivider;

  @NonNull
  public final FavoriteScoopButton favoriteCellButton;

  @NonNull
  public final LinearLayout favoriteCellCarpoolerInfo;

  @NonNull
  public final TextView favoriteCellCompany;

  @NonNull
  public final ImageView favoriteCellDriverIndicator;

  @NonNull
  public final TextView favoriteCellName;

  @NonNull
  public final ImageView favoriteCellProfile;

  /**
   * Refers to the same object as rootView. bind fills it from the root rather than from a lookup,
   * so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout favoriteCellProfileAndBlockSwitch;

  @NonNull
  public final ConstraintLayout favoriteCellProfileClickTarget;

  @NonNull
  public final ImageView favoriteCellStarIndicator;

  private CellFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat blockToggle, @NonNull View blockToggleTopDivider,
      @NonNull FavoriteScoopButton favoriteCellButton,
      @NonNull LinearLayout favoriteCellCarpoolerInfo, @NonNull TextView favoriteCellCompany,
      @NonNull ImageView favoriteCellDriverIndicator, @NonNull TextView favoriteCellName,
      @NonNull ImageView favoriteCellProfile,
      @NonNull ConstraintLayout favoriteCellProfileAndBlockSwitch,
      @NonNull ConstraintLayout favoriteCellProfileClickTarget,
      @NonNull ImageView favoriteCellStarIndicator) {
    this.rootView = rootView;
    this.blockToggle = blockToggle;
    this.blockToggleTopDivider = blockToggleTopDivider;
    this.favoriteCellButton = favoriteCellButton;
    this.favoriteCellCarpoolerInfo = favoriteCellCarpoolerInfo;
    this.favoriteCellCompany = favoriteCellCompany;
    this.favoriteCellDriverIndicator = favoriteCellDriverIndicator;
    this.favoriteCellName = favoriteCellName;
    this.favoriteCellProfile = favoriteCellProfile;
    this.favoriteCellProfileAndBlockSwitch = favoriteCellProfileAndBlockSwitch;
    this.favoriteCellProfileClickTarget = favoriteCellProfileClickTarget;
    this.favoriteCellStarIndicator = favoriteCellStarIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the cell's own root, which bind needs;
    // attaching happens next.
    View root = inflater.inflate(R.layout.cell_favorite, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. It is cast once for favoriteCellProfileAndBlockSwitch
   * after eight lookups, and again for the constructor.
   */
  @NonNull
  public static CellFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so the error can name its id.
    int id;
    missingId: {
      id = R.id.block_toggle;
      // The lookup's result is assigned to the declared type, so a view with this id but another
      // class fails with ClassCastException instead of the missing-view error.
      SwitchCompat blockToggle = ViewBindings.findChildViewById(rootView, id);
      if (blockToggle == null) {
        break missingId;
      }

      id = R.id.block_toggle_top_divider;
      View blockToggleTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (blockToggleTopDivider == null) {
        break missingId;
      }

      id = R.id.favorite_cell_button;
      FavoriteScoopButton favoriteCellButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCellButton == null) {
        break missingId;
      }

      id = R.id.favorite_cell_carpooler_info;
      LinearLayout favoriteCellCarpoolerInfo = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCellCarpoolerInfo == null) {
        break missingId;
      }

      id = R.id.favorite_cell_company;
      TextView favoriteCellCompany = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCellCompany == null) {
        break missingId;
      }

      id = R.id.favorite_cell_driver_indicator;
      ImageView favoriteCellDriverIndicator = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCellDriverIndicator == null) {
        break missingId;
      }

      id = R.id.favorite_cell_name;
      TextView favoriteCellName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCellName == null) {
        break missingId;
      }

      id = R.id.favorite_cell_profile;
      ImageView favoriteCellProfile = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCellProfile == null) {
        break missingId;
      }

      // No id lookup happens here; the root itself fills this field. id keeps
      // favorite_cell_profile's value, which no later break can report because the next lookup
      // reassigns id first. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining two lookups run.
      ConstraintLayout favoriteCellProfileAndBlockSwitch = (ConstraintLayout) rootView;

      id = R.id.favorite_cell_profile_click_target;
      ConstraintLayout favoriteCellProfileClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCellProfileClickTarget == null) {
        break missingId;
      }

      id = R.id.favorite_cell_star_indicator;
      ImageView favoriteCellStarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCellStarIndicator == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root is passed twice, as rootView and
      // as favoriteCellProfileAndBlockSwitch.
      return new CellFavoriteBinding((ConstraintLayout) rootView, blockToggle, blockToggleTopDivider,
          favoriteCellButton, favoriteCellCarpoolerInfo, favoriteCellCompany,
          favoriteCellDriverIndicator, favoriteCellName, favoriteCellProfile,
          favoriteCellProfileAndBlockSwitch, favoriteCellProfileClickTarget,
          favoriteCellStarIndicator);
    }
    // Worked case: if favorite_cell_company is missing, the first four lookups pass and id holds
    // R.id.favorite_cell_company at the break. The message then ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
