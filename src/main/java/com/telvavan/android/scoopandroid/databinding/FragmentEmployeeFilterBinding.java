/*
 * Binds the views of the fragment_employee_filter layout, whose root is a RelativeLayout, to typed
 * final fields. Either inflate overload builds the view tree and passes its root to bind, which is
 * the only caller of the private constructor. bind looks up each of the 32 required children by
 * id, in the order the fields are declared, and stops at the first one it cannot find. That
 * missing view is reported by its resource name in a NullPointerException. As a result, a binding
 * object exists only when all 32 views are present under the root. The class stores references and
 * nothing else: it wires no listeners and keeps no selection state.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.HorizontalDivider;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Construct it through inflate or bind. Because every field is final and set once, re-inflating
 * the layout needs a new binding, since this one keeps pointing at the old views.
 */
public final class FragmentEmployeeFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which narrows the View that ViewBinding declares.
   * bind casts its argument to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ScoopButton, like btnClear, while btnAddFavorites is a MaterialButton. Each
   * field's class has to match the class of the view with that id in the layout, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ScoopButton applyButton;

  @NonNull
  public final MaterialButton btnAddFavorites;

  @NonNull
  public final ScoopButton btnClear;

  @NonNull
  public final LinearLayout buildingLayout;

  @NonNull
  public final TextView buildingTitle;

  @NonNull
  public final LinearLayout buildingTitleLayout;

  @NonNull
  public final RecyclerView buildingsFilterRecyclerview;

  @NonNull
  public final Toolbar buildingsFilterToolbar;

  @NonNull
  public final HorizontalDivider divider;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup. The same holds for
   * groupDivider.
   */
  @NonNull
  public final View dividerForRecyclerView;

  /**
   * Favorites, team and manager team each have a checkbox, an icon, a title and a RelativeLayout
   * group. The no-favorites group has a checkbox, a title, an image and a subtitle instead. This
   * class links none of them; any relation between a checkbox and its group comes from the layout
   * or the code using the binding.
   */
  @NonNull
  public final MaterialCheckBox favoriteCheckbox;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView favoriteTitle;

  @NonNull
  public final RelativeLayout favoritesGroupLayout;

  @NonNull
  public final View groupDivider;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final LinearLayout groupTitleLayout;

  @NonNull
  public final LinearLayout layoutConfirmButton;

  @NonNull
  public final MaterialCheckBox managerTeamCheckbox;

  @NonNull
  public final RelativeLayout managerTeamGroupLayout;

  @NonNull
  public final ImageView managerTeamIcon;

  @NonNull
  public final TextView managerTeamTitle;

  @NonNull
  public final MaterialCheckBox noFavoriteCheckbox;

  @NonNull
  public final TextView noFavoriteTitle;

  @NonNull
  public final RelativeLayout noFavoritesGroupLayout;

  @NonNull
  public final ImageView noFavoritesImage;

  @NonNull
  public final TextView noFavoritesSubtitle1;

  @NonNull
  public final MaterialCheckBox teamCheckbox;

  @NonNull
  public final RelativeLayout teamGroupLayout;

  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final TextView teamTitle;

  /**
   * Only assigns, in the order the parameters arrive. bind has already checked every argument for
   * null, so no argument reaching this constructor is null.
   */
  private FragmentEmployeeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton applyButton, @NonNull MaterialButton btnAddFavorites,
      @NonNull ScoopButton btnClear, @NonNull LinearLayout buildingLayout,
      @NonNull TextView buildingTitle, @NonNull LinearLayout buildingTitleLayout,
      @NonNull RecyclerView buildingsFilterRecyclerview, @NonNull Toolbar buildingsFilterToolbar,
      @NonNull HorizontalDivider divider, @NonNull View dividerForRecyclerView,
      @NonNull MaterialCheckBox favoriteCheckbox, @NonNull ImageView favoriteIcon,
      @NonNull TextView favoriteTitle, @NonNull RelativeLayout favoritesGroupLayout,
      @NonNull View groupDivider, @NonNull LinearLayout groupLayout,
      @NonNull TextView groupTitle, @NonNull LinearLayout groupTitleLayout,
      @NonNull LinearLayout layoutConfirmButton, @NonNull MaterialCheckBox managerTeamCheckbox,
      @NonNull RelativeLayout managerTeamGroupLayout, @NonNull ImageView managerTeamIcon,
      @NonNull TextView managerTeamTitle, @NonNull MaterialCheckBox noFavoriteCheckbox,
      @NonNull TextView noFavoriteTitle, @NonNull RelativeLayout noFavoritesGroupLayout,
      @NonNull ImageView noFavoritesImage, @NonNull TextView noFavoritesSubtitle1,
      @NonNull MaterialCheckBox teamCheckbox, @NonNull RelativeLayout teamGroupLayout,
      @NonNull ImageView teamIcon, @NonNull TextView teamTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.btnAddFavorites = btnAddFavorites;
    this.btnClear = btnClear;
    this.buildingLayout = buildingLayout;
    this.buildingTitle = buildingTitle;
    this.buildingTitleLayout = buildingTitleLayout;
    this.buildingsFilterRecyclerview = buildingsFilterRecyclerview;
    this.buildingsFilterToolbar = buildingsFilterToolbar;
    this.divider = divider;
    this.dividerForRecyclerView = dividerForRecyclerView;
    this.favoriteCheckbox = favoriteCheckbox;
    this.favoriteIcon = favoriteIcon;
    this.favoriteTitle = favoriteTitle;
    this.favoritesGroupLayout = favoritesGroupLayout;
    this.groupDivider = groupDivider;
    this.groupLayout = groupLayout;
    this.groupTitle = groupTitle;
    this.groupTitleLayout = groupTitleLayout;
    this.layoutConfirmButton = layoutConfirmButton;
    this.managerTeamCheckbox = managerTeamCheckbox;
    this.managerTeamGroupLayout = managerTeamGroupLayout;
    this.managerTeamIcon = managerTeamIcon;
    this.managerTeamTitle = managerTeamTitle;
    this.noFavoriteCheckbox = noFavoriteCheckbox;
    this.noFavoriteTitle = noFavoriteTitle;
    this.noFavoritesGroupLayout = noFavoritesGroupLayout;
    this.noFavoritesImage = noFavoritesImage;
    this.noFavoritesSubtitle1 = noFavoritesSubtitle1;
    this.teamCheckbox = teamCheckbox;
    this.teamGroupLayout = teamGroupLayout;
    this.teamIcon = teamIcon;
    this.teamTitle = teamTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which is what bind
    // needs; with true it would return the parent. A non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_employee_filter, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it directly. The view is
      // added after inflating and before binding, so bind runs against a root that is already
      // attached.
      parent.addView(root);
    }
    // bind is also the path for a view tree inflated elsewhere. Both entry points go through the
    // same lookups and the same failure message.
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Each step sets id first and then searches for it, so a break always leaves id naming the
    // view that was not found. For example, if favoriteIcon is absent but favoriteCheckbox exists,
    // id is R.id.favoriteIcon when control reaches the error below. If several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.apply_button;
      // findChildViewById is generic and returns whatever view has this id among rootView's
      // descendants. A view of an unrelated class under this id fails with ClassCastException at
      // this assignment, not with the missing-view message.
      ScoopButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btnAddFavorites;
      MaterialButton btnAddFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavorites == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ScoopButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.buildingLayout;
      LinearLayout buildingLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingLayout == null) {
        break missingId;
      }

      id = R.id.building_title;
      TextView buildingTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingTitle == null) {
        break missingId;
      }

      id = R.id.buildingTitleLayout;
      LinearLayout buildingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingTitleLayout == null) {
        break missingId;
      }

      id = R.id.buildings_filter_recyclerview;
      RecyclerView buildingsFilterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (buildingsFilterRecyclerview == null) {
        break missingId;
      }

      id = R.id.buildings_filter_toolbar;
      Toolbar buildingsFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (buildingsFilterToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      // HorizontalDivider is an app class, so the layout must use it under this id, not a plain
      // View. The lookup succeeds only when the found view can be cast to it.
      HorizontalDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_for_recycler_view;
      View dividerForRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerForRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoriteCheckbox;
      MaterialCheckBox favoriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favoriteTitle;
      TextView favoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTitle == null) {
        break missingId;
      }

      id = R.id.favoritesGroupLayout;
      RelativeLayout favoritesGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesGroupLayout == null) {
        break missingId;
      }

      id = R.id.groupDivider;
      View groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.groupTitleLayout;
      LinearLayout groupTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleLayout == null) {
        break missingId;
      }

      // layoutConfirmButton is looked up as its own LinearLayout, separate from applyButton and
      // btnClear. Being nested in the layout does not exempt any view from its own check.
      id = R.id.layout_confirm_button;
      LinearLayout layoutConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmButton == null) {
        break missingId;
      }

      id = R.id.managerTeamCheckbox;
      MaterialCheckBox managerTeamCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (managerTeamCheckbox == null) {
        break missingId;
      }

      id = R.id.managerTeamGroupLayout;
      RelativeLayout managerTeamGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerTeamGroupLayout == null) {
        break missingId;
      }

      id = R.id.managerTeamIcon;
      ImageView managerTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (managerTeamIcon == null) {
        break missingId;
      }

      id = R.id.managerTeamTitle;
      TextView managerTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (managerTeamTitle == null) {
        break missingId;
      }

      id = R.id.noFavoriteCheckbox;
      MaterialCheckBox noFavoriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.noFavoriteTitle;
      TextView noFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.noFavoritesGroupLayout;
      RelativeLayout noFavoritesGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesGroupLayout == null) {
        break missingId;
      }

      id = R.id.noFavoritesImage;
      ImageView noFavoritesImage = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesImage == null) {
        break missingId;
      }

      id = R.id.noFavoritesSubtitle1;
      TextView noFavoritesSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesSubtitle1 == null) {
        break missingId;
      }

      id = R.id.teamCheckbox;
      MaterialCheckBox teamCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (teamCheckbox == null) {
        break missingId;
      }

      id = R.id.teamGroupLayout;
      RelativeLayout teamGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamGroupLayout == null) {
        break missingId;
      }

      id = R.id.teamIcon;
      ImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.teamTitle;
      TextView teamTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamTitle == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The cast to RelativeLayout throws
      // ClassCastException if the layout's root is another class, even though every child was
      // found.
      return new FragmentEmployeeFilterBinding((RelativeLayout) rootView, applyButton,
          btnAddFavorites, btnClear, buildingLayout, buildingTitle, buildingTitleLayout,
          buildingsFilterRecyclerview, buildingsFilterToolbar, divider, dividerForRecyclerView,
          favoriteCheckbox, favoriteIcon, favoriteTitle, favoritesGroupLayout, groupDivider,
          groupLayout, groupTitle, groupTitleLayout, layoutConfirmButton, managerTeamCheckbox,
          managerTeamGroupLayout, managerTeamIcon, managerTeamTitle, noFavoriteCheckbox,
          noFavoriteTitle, noFavoritesGroupLayout, noFavoritesImage, noFavoritesSubtitle1,
          teamCheckbox, teamGroupLayout, teamIcon, teamTitle);
    }
    // Converts the failing numeric id into its full resource name, so the message names the
    // missing view, for example ending in id/favoriteIcon, instead of a number. The String shares
    // its name with the block label, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown when the block was left by a break. Callers such as fragments creating their
    // view see this exception directly; bind returns no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
