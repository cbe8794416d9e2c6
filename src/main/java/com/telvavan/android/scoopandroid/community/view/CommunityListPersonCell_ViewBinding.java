/*
 * Fills and clears the view fields of CommunityListPersonCell for ButterKnife. The constructor
 * looks up each bound id in the source view and stores the result in the cell's package-visible
 * field. unbind nulls those fields and the stored target, so a second unbind fails.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public class CommunityListPersonCell_ViewBinding implements Unbinder {
  private CommunityListPersonCell target;

  @UiThread
  public CommunityListPersonCell_ViewBinding(CommunityListPersonCell target) {
    // The cell is the root of its own inflated layout, so it is used both as the target and as the
    // view searched for ids.
    this(target, target);
  }

  @UiThread
  public CommunityListPersonCell_ViewBinding(CommunityListPersonCell target, View source) {
    this.target = target;

    // ButterKnife's required-view lookups throw if an id is missing or has the wrong type, so the
    // layout must contain all ten ids with these view classes.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameTextView'", TextView.class);
    target.companyTextView = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'companyTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationTextView'", TextView.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_button, "field 'favoriteButton'", ScoopButton.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ScoopButton.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", UserImageLayout.class);
    target.verifiedImage = Utils.findRequiredViewAsType(source, R.id.verified_image, "field 'verifiedImage'", ImageView.class);
    // These two are kept as plain View, so no type cast is checked for them.
    target.bottomSpacerView = Utils.findRequiredView(source, R.id.bottom_spacer_view, "field 'bottomSpacerView'");
    target.dividerLine = Utils.findRequiredView(source, R.id.community_list_cell_divider, "field 'dividerLine'");
    target.communityListCellLayout = Utils.findRequiredViewAsType(source, R.id.community_list_cell_layout, "field 'communityListCellLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListPersonCell target = this.target;
    // The cleared target marks the binding as used up, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.companyTextView = null;
    target.durationTextView = null;
    target.favoriteButton = null;
    target.editButton = null;
    target.profileImage = null;
    target.verifiedImage = null;
    target.bottomSpacerView = null;
    target.dividerLine = null;
    target.communityListCellLayout = null;
  }
}
