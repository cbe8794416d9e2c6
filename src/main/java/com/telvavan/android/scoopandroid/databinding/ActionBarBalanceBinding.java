/*
 * Binds the action_bar_balance layout. inflate creates the view tree and hands it to bind, which
 * looks up each required child by ID. bind then either returns an object holding typed references
 * to them or throws, naming the first missing one. The root must be a LinearLayout and every child
 * must have its declared type, or a ClassCastException results.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ActionBarBalanceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarBalanceButton;

  @NonNull
  public final TextView actionBarBalanceText;

  @NonNull
  public final LinearLayout actionBarContainerRightIcons;

  @NonNull
  public final ImageView actionBarLeftIcon;

  @NonNull
  public final AppCompatButton actionBarRightText;

  @NonNull
  public final ImageView actionBarRightmostIcon;

  @NonNull
  public final ImageView actionBarSecondRightIcon;

  @NonNull
  public final TextView actionBarSubtitle;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded, which is why
   * each field can be marked NonNull.
   */
  private ActionBarBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarBalanceButton, @NonNull TextView actionBarBalanceText,
      @NonNull LinearLayout actionBarContainerRightIcons, @NonNull ImageView actionBarLeftIcon,
      @NonNull AppCompatButton actionBarRightText, @NonNull ImageView actionBarRightmostIcon,
      @NonNull ImageView actionBarSecondRightIcon, @NonNull TextView actionBarSubtitle,
      @NonNull TextView actionBarTitle) {
    this.rootView = rootView;
    this.actionBarBalanceButton = actionBarBalanceButton;
    this.actionBarBalanceText = actionBarBalanceText;
    this.actionBarContainerRightIcons = actionBarContainerRightIcons;
    this.actionBarLeftIcon = actionBarLeftIcon;
    this.actionBarRightText = actionBarRightText;
    this.actionBarRightmostIcon = actionBarRightmostIcon;
    this.actionBarSecondRightIcon = actionBarSecondRightIcon;
    this.actionBarSubtitle = actionBarSubtitle;
    this.actionBarTitle = actionBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not turned into LayoutParams by
   * any container.
   */
  @NonNull
  public static ActionBarBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while still returning
    // the layout root, which bind needs. attachToParent true then requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.action_bar_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBalanceBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id, so a missing view breaks out with the ID to report.
    int id;
    // A successful pass returns from inside this labeled block, so reaching the code after it
    // means a break fired.
    missingId: {
      id = R.id.action_bar_balance_button;
      // findChildViewById searches the root's child views, not the root itself, and returns null
      // when the root is not a ViewGroup. A view found with another type fails this assignment
      // with ClassCastException.
      LinearLayout actionBarBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBalanceButton == null) {
        break missingId;
      }

      id = R.id.action_bar_balance_text;
      TextView actionBarBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBalanceText == null) {
        break missingId;
      }

      id = R.id.action_bar_container_right_icons;
      LinearLayout actionBarContainerRightIcons = ViewBindings.findChildViewById(rootView, id);
      if (actionBarContainerRightIcons == null) {
        break missingId;
      }

      id = R.id.action_bar_left_icon;
      ImageView actionBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.action_bar_right_text;
      AppCompatButton actionBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightText == null) {
        break missingId;
      }

      id = R.id.action_bar_rightmost_icon;
      ImageView actionBarRightmostIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightmostIcon == null) {
        break missingId;
      }

      id = R.id.action_bar_second_right_icon;
      ImageView actionBarSecondRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSecondRightIcon == null) {
        break missingId;
      }

      id = R.id.action_bar_subtitle;
      TextView actionBarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSubtitle == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      return new ActionBarBalanceBinding((LinearLayout) rootView, actionBarBalanceButton,
          actionBarBalanceText, actionBarContainerRightIcons, actionBarLeftIcon, actionBarRightText,
          actionBarRightmostIcon, actionBarSecondRightIcon, actionBarSubtitle, actionBarTitle);
    }
    // For example, if action_bar_left_icon is absent, the first three lookups succeed and id still
    // holds R.id.action_bar_left_icon. getResourceName then turns that ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
