/*
 * Binds the list_item_add_favorite_coworker layout: a RelativeLayout root with ten children, among
 * them three status text parts, an action container, two dividers, a favorite image, a
 * HybridWorkUserImageLayout, a member layout and a name text. inflate creates the tree and passes
 * it to bind, which searches the ten ids one by one in a fixed order. The binding is constructed
 * only when all ten are found, so every public field is non-null; otherwise the first missing id
 * is reported by its resource name in a NullPointerException.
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

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout;

public final class ListItemAddFavoriteCoworkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field here, set once by the private constructor after bind found all ten
   * views, so it is never null.
   */
  @NonNull
  public final TextView accountStatusStateDescriptionPart1;

  @NonNull
  public final TextView accountStatusStateDescriptionPart2;

  @NonNull
  public final TextView accountStatusStateDescriptionPart3;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerFullWidth;

  @NonNull
  public final ImageView imgFavorite;

  /**
   * Typed as HybridWorkUserImageLayout, so the view under R.id.imgProfile must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final HybridWorkUserImageLayout imgProfile;

  @NonNull
  public final LinearLayout teamMemberLayout;

  @NonNull
  public final TextView txtName;

  private ListItemAddFavoriteCoworkerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountStatusStateDescriptionPart1,
      @NonNull TextView accountStatusStateDescriptionPart2,
      @NonNull TextView accountStatusStateDescriptionPart3, @NonNull FrameLayout actionLayout,
      @NonNull View divider, @NonNull View dividerFullWidth, @NonNull ImageView imgFavorite,
      @NonNull HybridWorkUserImageLayout imgProfile, @NonNull LinearLayout teamMemberLayout,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.accountStatusStateDescriptionPart1 = accountStatusStateDescriptionPart1;
    this.accountStatusStateDescriptionPart2 = accountStatusStateDescriptionPart2;
    this.accountStatusStateDescriptionPart3 = accountStatusStateDescriptionPart3;
    this.actionLayout = actionLayout;
    this.divider = divider;
    this.dividerFullWidth = dividerFullWidth;
    this.imgFavorite = imgFavorite;
    this.imgProfile = imgProfile;
    this.teamMemberLayout = teamMemberLayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddFavoriteCoworkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the item root is returned detached, without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddFavoriteCoworkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_add_favorite_coworker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddFavoriteCoworkerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Leaving this block means a lookup failed, with id still naming it; the success path returns
    // from inside.
    missingId: {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerFullWidth;
      View dividerFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFullWidth == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // A view found under this id but of another class makes this assignment throw
      // ClassCastException rather than reach the missing-id path.
      HybridWorkUserImageLayout imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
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

      // Arguments must match the constructor's order; the three status TextViews and the two plain
      // View dividers share types, so a swap would compile but bind fields to the wrong views.
      return new ListItemAddFavoriteCoworkerBinding((RelativeLayout) rootView,
          accountStatusStateDescriptionPart1, accountStatusStateDescriptionPart2,
          accountStatusStateDescriptionPart3, actionLayout, divider, dividerFullWidth, imgFavorite,
          imgProfile, teamMemberLayout, txtName);
    }
    // Lookup order picks the name: with both dividers absent, the break after the first divider
    // search leaves id at R.id.divider, so dividerFullWidth is never searched or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
