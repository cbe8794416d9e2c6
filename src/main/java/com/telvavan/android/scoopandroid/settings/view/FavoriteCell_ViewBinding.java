/*
 * Connects a FavoriteCell to its inflated children: the constructor looks up each required view by
 * id, stores it in the matching cell field and attaches the block-switch and profile-tap hooks,
 * and unbind reverses all of it. The lookups throw on a missing or wrongly typed view, so the
 * layout must contain every listed id with the expected type.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.FavoriteScoopButton;

public class FavoriteCell_ViewBinding implements Unbinder {
  private FavoriteCell target;

  private View blockToggleView;

  private View profileClickTargetView;

  @UiThread
  public FavoriteCell_ViewBinding(FavoriteCell target) {
    this(target, target);
  }

  @UiThread
  public FavoriteCell_ViewBinding(final FavoriteCell target, View source) {
    this.target = target;

    View view;
    target.profile = Utils.findRequiredViewAsType(source, R.id.favorite_cell_profile, "field 'profile'", ImageView.class);
    target.starIndicator = Utils.findRequiredViewAsType(source, R.id.favorite_cell_star_indicator, "field 'starIndicator'", ImageView.class);
    target.driverIndicator = Utils.findRequiredViewAsType(source, R.id.favorite_cell_driver_indicator, "field 'driverIndicator'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.favorite_cell_name, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.favorite_cell_company, "field 'company'", TextView.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_cell_button, "field 'favoriteButton'", FavoriteScoopButton.class);
    // One lookup serves both the field and the checked-change hook; the raw view is kept so unbind
    // can remove the hook.
    view = Utils.findRequiredView(source, R.id.block_toggle, "field 'blockToggle' and method 'toggleBlock'");
    target.blockToggle = Utils.castView(view, R.id.block_toggle, "field 'blockToggle'", SwitchCompat.class);
    blockToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.toggleBlock();
      }
    });
    target.blockToggleTopDivider = Utils.findRequiredView(source, R.id.block_toggle_top_divider, "field 'blockToggleTopDivider'");
    view = Utils.findRequiredView(source, R.id.favorite_cell_profile_click_target, "method 'onClickToViewProfile'");
    profileClickTargetView = view;
    // Profile taps go through ButterKnife's debouncing listener so rapid repeat taps do not open
    // the profile more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickToViewProfile(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteCell target = this.target;
    // Clearing target first makes a second unbind throw; afterward the cell's view fields are
    // null, so display or the setters would then throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.starIndicator = null;
    target.driverIndicator = null;
    target.name = null;
    target.company = null;
    target.favoriteButton = null;
    target.blockToggle = null;
    target.blockToggleTopDivider = null;

    ((CompoundButton) blockToggleView).setOnCheckedChangeListener(null);
    blockToggleView = null;
    profileClickTargetView.setOnClickListener(null);
    profileClickTargetView = null;
  }
}
