/*
 * Binds a row that holds a profile image, a name, a checkbox, a radio button and three
 * account-status text views. Inflation finds twelve required children in one lookup pass and
 * stores them as final fields for direct access. Every inflate path goes through bind, the only
 * caller of the private constructor, so every instance has all twelve views. A row missing any of
 * them throws a NullPointerException naming the first absent id in lookup order.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout;

public final class ListItemTeamMemberTeamSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The status text is split across three separate TextViews. Each one is looked up and required
   * on its own, so removing any of the three from the layout makes bind throw.
   */
  @NonNull
  public final TextView accountStatusStateDescriptionPart1;

  @NonNull
  public final TextView accountStatusStateDescriptionPart2;

  @NonNull
  public final TextView accountStatusStateDescriptionPart3;

  @NonNull
  public final FrameLayout actionLayout;

  /**
   * The checkbox and the radio button are both required by bind. findViewById finds views whatever
   * their visibility, so hiding one in the layout is fine but deleting it is not.
   */
  @NonNull
  public final MaterialCheckBox coworkerCheckbox;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerFullWidth;

  @NonNull
  public final HybridWorkUserImageLayout imgProfile;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final MaterialRadioButton managerRadioButton;

  @NonNull
  public final LinearLayout teamMemberLayout;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this, after all twelve lookups succeeded.
   */
  private ListItemTeamMemberTeamSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountStatusStateDescriptionPart1,
      @NonNull TextView accountStatusStateDescriptionPart2,
      @NonNull TextView accountStatusStateDescriptionPart3, @NonNull FrameLayout actionLayout,
      @NonNull MaterialCheckBox coworkerCheckbox, @NonNull View divider,
      @NonNull View dividerFullWidth, @NonNull HybridWorkUserImageLayout imgProfile,
      @NonNull ImageView imgRemove, @NonNull MaterialRadioButton managerRadioButton,
      @NonNull LinearLayout teamMemberLayout, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.accountStatusStateDescriptionPart1 = accountStatusStateDescriptionPart1;
    this.accountStatusStateDescriptionPart2 = accountStatusStateDescriptionPart2;
    this.accountStatusStateDescriptionPart3 = accountStatusStateDescriptionPart3;
    this.actionLayout = actionLayout;
    this.coworkerCheckbox = coworkerCheckbox;
    this.divider = divider;
    this.dividerFullWidth = dividerFullWidth;
    this.imgProfile = imgProfile;
    this.imgRemove = imgRemove;
    this.managerRadioButton = managerRadioButton;
    this.teamMemberLayout = teamMemberLayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamMemberTeamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamMemberTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, while attachment stays with the next step. This way bind
    // always receives the row root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.list_item_team_member_team_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamMemberTeamSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id left in "id".
    int id;
    missingId: {
      // The lookup order follows the field order. When several views are absent, this order
      // decides which id the error reports.
      id = R.id.accountStatusStateDescriptionPart1;
      TextView accountStatusStateDescriptionPart1 = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusStateDescriptionPart1 == null) {
        break missingId;
      }

      id = R.id.accountStatusStateDescriptionPart2;
      TextView accountStatusStateDescriptionPart2 = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusStateDescriptionPart2 == null) {
        break missingId;
      }

      id = R.id.accountStatusStateDescriptionPart3;
      TextView accountStatusStateDescriptionPart3 = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusStateDescriptionPart3 == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.coworkerCheckbox;
      MaterialCheckBox coworkerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (coworkerCheckbox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // These ids are camelCase, such as dividerFullWidth and imgProfile, while the plain
      // team-member row uses divider_full_width and img_profile for the same parts. Renaming ids
      // in one layout therefore does not carry over to the other binding.
      id = R.id.dividerFullWidth;
      View dividerFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFullWidth == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      HybridWorkUserImageLayout imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.managerRadioButton;
      MaterialRadioButton managerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (managerRadioButton == null) {
        break missingId;
      }

      id = R.id.teamMemberLayout;
      LinearLayout teamMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberLayout == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a missing view is reported before a
      // wrong root type.
      return new ListItemTeamMemberTeamSelectionBinding((RelativeLayout) rootView,
          accountStatusStateDescriptionPart1, accountStatusStateDescriptionPart2,
          accountStatusStateDescriptionPart3, actionLayout, coworkerCheckbox, divider,
          dividerFullWidth, imgProfile, imgRemove, managerRadioButton, teamMemberLayout, txtName);
    }
    // id holds the first id whose lookup failed. If both the checkbox and the radio button are
    // missing, only coworkerCheckbox is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
