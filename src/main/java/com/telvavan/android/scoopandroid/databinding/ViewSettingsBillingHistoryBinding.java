/*
 * Holds typed references to the views of the view_settings_billing_history layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which always end in bind, or call bind directly on a view tree inflated elsewhere. bind resolves
 * each required child id in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, naming the first id that was missing. Once built, the object only hands out
 * the views and keeps no other state.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.settings.view.CompanyEngagementHeader;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Every field is final and set once by the private constructor. The only way to get an instance is
 * through bind, which runs every lookup first, so no public view field is ever null.
 */
public final class ViewSettingsBillingHistoryBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot. It is the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final View bottomButtonLayoutDivider;

  @NonNull
  public final CompanyEngagementHeader companyEngagementHeader;

  @NonNull
  public final ProgressBar progressWheel;

  /**
   * Not looked up by id. bind fills it by casting the root view itself, so it refers to the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView stbhBalance;

  @NonNull
  public final ScoopButton stbhCashOutButton;

  @NonNull
  public final RelativeLayout stbhCashOutLayout;

  @NonNull
  public final ScoopButton stbhLeftButton;

  @NonNull
  public final TextView stbhListDetail;

  @NonNull
  public final TextView stbhListTitle;

  @NonNull
  public final TextView stbhNegative;

  @NonNull
  public final ScoopButton stbhRightButton;

  @NonNull
  public final TextView stbhTitle;

  @NonNull
  public final ListView stbhTransactionList;

  /**
   * Only stores the views bind has already found and checks nothing, which is why bind is its sole
   * caller.
   */
  private ViewSettingsBillingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull View bottomButtonLayoutDivider,
      @NonNull CompanyEngagementHeader companyEngagementHeader, @NonNull ProgressBar progressWheel,
      @NonNull RelativeLayout rootLayout, @NonNull TextView stbhBalance,
      @NonNull ScoopButton stbhCashOutButton, @NonNull RelativeLayout stbhCashOutLayout,
      @NonNull ScoopButton stbhLeftButton, @NonNull TextView stbhListDetail,
      @NonNull TextView stbhListTitle, @NonNull TextView stbhNegative,
      @NonNull ScoopButton stbhRightButton, @NonNull TextView stbhTitle,
      @NonNull ListView stbhTransactionList) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomButtonLayoutDivider = bottomButtonLayoutDivider;
    this.companyEngagementHeader = companyEngagementHeader;
    this.progressWheel = progressWheel;
    this.rootLayout = rootLayout;
    this.stbhBalance = stbhBalance;
    this.stbhCashOutButton = stbhCashOutButton;
    this.stbhCashOutLayout = stbhCashOutLayout;
    this.stbhLeftButton = stbhLeftButton;
    this.stbhListDetail = stbhListDetail;
    this.stbhListTitle = stbhListTitle;
    this.stbhNegative = stbhNegative;
    this.stbhRightButton = stbhRightButton;
    this.stbhTitle = stbhTitle;
    this.stbhTransactionList = stbhTransactionList;
  }

  /**
   * Narrows the View type of the ViewBinding interface to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container and
   * comes back detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ViewSettingsBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so it returns the layout's own root (which bind
   * needs) rather than the parent. A given parent is still used to build matching layout params.
   * When attachToParent is true the root is added by hand, so parent must then be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ViewSettingsBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_settings_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with this layout's ids, not only one from inflate. rootView must be a
   * RelativeLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ViewSettingsBillingHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, for the code after the block to report.
    int id;
    // Each lookup leaves this block on null, so the return at its end is reached only when all
    // lookups succeeded. Example: if both stbh_cash_out_button and stbh_title are absent, the
    // break happens at stbh_cash_out_button because it is checked first, and only that name
    // reaches the exception.
    missingId: {
      id = R.id.bottom_button_layout;
      // The generic result is cast to the declared variable type. A view with this id but of
      // another class therefore throws ClassCastException here rather than producing the
      // missing-view error.
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout_divider;
      View bottomButtonLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayoutDivider == null) {
        break missingId;
      }

      id = R.id.company_engagement_header;
      CompanyEngagementHeader companyEngagementHeader = ViewBindings.findChildViewById(rootView, id);
      if (companyEngagementHeader == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The child lookup searches only below the root, so the root's own view is taken by cast.
      // This step cannot fail as missing, which is why id is left unchanged.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.stbh_balance;
      TextView stbhBalance = ViewBindings.findChildViewById(rootView, id);
      if (stbhBalance == null) {
        break missingId;
      }

      id = R.id.stbh_cash_out_button;
      ScoopButton stbhCashOutButton = ViewBindings.findChildViewById(rootView, id);
      if (stbhCashOutButton == null) {
        break missingId;
      }

      id = R.id.stbh_cash_out_layout;
      RelativeLayout stbhCashOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (stbhCashOutLayout == null) {
        break missingId;
      }

      id = R.id.stbh_left_button;
      ScoopButton stbhLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (stbhLeftButton == null) {
        break missingId;
      }

      id = R.id.stbh_list_detail;
      TextView stbhListDetail = ViewBindings.findChildViewById(rootView, id);
      if (stbhListDetail == null) {
        break missingId;
      }

      id = R.id.stbh_list_title;
      TextView stbhListTitle = ViewBindings.findChildViewById(rootView, id);
      if (stbhListTitle == null) {
        break missingId;
      }

      id = R.id.stbh_negative;
      TextView stbhNegative = ViewBindings.findChildViewById(rootView, id);
      if (stbhNegative == null) {
        break missingId;
      }

      id = R.id.stbh_right_button;
      ScoopButton stbhRightButton = ViewBindings.findChildViewById(rootView, id);
      if (stbhRightButton == null) {
        break missingId;
      }

      id = R.id.stbh_title;
      TextView stbhTitle = ViewBindings.findChildViewById(rootView, id);
      if (stbhTitle == null) {
        break missingId;
      }

      id = R.id.stbh_transaction_list;
      ListView stbhTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (stbhTransactionList == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object.
      return new ViewSettingsBillingHistoryBinding((RelativeLayout) rootView, bottomButtonLayout,
          bottomButtonLayoutDivider, companyEngagementHeader, progressWheel, rootLayout,
          stbhBalance, stbhCashOutButton, stbhCashOutLayout, stbhLeftButton, stbhListDetail,
          stbhListTitle, stbhNegative, stbhRightButton, stbhTitle, stbhTransactionList);
    }
    // Turns the numeric id into its full resource name, e.g.
    // "com.telvavan.android.scoopandroid:id/stbh_balance", so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always one of the child ids checked above and never
    // the root's.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
