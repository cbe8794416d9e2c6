/*
 * Binds the view_settings_billing_payments layout, whose root is a LinearLayout, to typed fields.
 * The inflate overloads inflate the layout and hand the root to bind; bind can also be called on a
 * tree inflated elsewhere. bind looks up each child id in turn and either returns a complete
 * instance or throws a NullPointerException naming the first id it could not find. The instance
 * holds the views and nothing else.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Fields are final and non-null by construction, because the private constructor is reached only
 * from bind after every lookup passed.
 */
public final class ViewSettingsBillingPaymentsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addReferralLayout;

  @NonNull
  public final TextView addReferralText;

  @NonNull
  public final ScoopButton balanceAddBank;

  @NonNull
  public final TextView balanceBankAccountMessage;

  @NonNull
  public final TextView balanceBankInfo;

  @NonNull
  public final LinearLayout balanceBankInfoLayout;

  @NonNull
  public final TextView balanceCardInfo;

  @NonNull
  public final LinearLayout balanceCardLayout;

  @NonNull
  public final TextView balanceCardMsg;

  @NonNull
  public final ScoopButton balanceChangeBank;

  @NonNull
  public final ScoopButton balanceChangeCard;

  @NonNull
  public final LinearLayout carpoolCreditsLayout;

  @NonNull
  public final TextView carpoolCreditsText;

  private ViewSettingsBillingPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addReferralLayout, @NonNull TextView addReferralText,
      @NonNull ScoopButton balanceAddBank, @NonNull TextView balanceBankAccountMessage,
      @NonNull TextView balanceBankInfo, @NonNull LinearLayout balanceBankInfoLayout,
      @NonNull TextView balanceCardInfo, @NonNull LinearLayout balanceCardLayout,
      @NonNull TextView balanceCardMsg, @NonNull ScoopButton balanceChangeBank,
      @NonNull ScoopButton balanceChangeCard, @NonNull LinearLayout carpoolCreditsLayout,
      @NonNull TextView carpoolCreditsText) {
    this.rootView = rootView;
    this.addReferralLayout = addReferralLayout;
    this.addReferralText = addReferralText;
    this.balanceAddBank = balanceAddBank;
    this.balanceBankAccountMessage = balanceBankAccountMessage;
    this.balanceBankInfo = balanceBankInfo;
    this.balanceBankInfoLayout = balanceBankInfoLayout;
    this.balanceCardInfo = balanceCardInfo;
    this.balanceCardLayout = balanceCardLayout;
    this.balanceCardMsg = balanceCardMsg;
    this.balanceChangeBank = balanceChangeBank;
    this.balanceChangeCard = balanceChangeCard;
    this.carpoolCreditsLayout = carpoolCreditsLayout;
    this.carpoolCreditsText = carpoolCreditsText;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the returned root is
   * detached and lacks parent-derived layout params.
   */
  @NonNull
  public static ViewSettingsBillingPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than parent,
   * and bind needs that root. Attaching, when asked, is then done with addView. A true
   * attachToParent with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ViewSettingsBillingPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_settings_billing_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed id must be present somewhere below rootView; the root itself is not one of them.
   * rootView must also be a LinearLayout for the final cast.
   */
  @NonNull
  public static ViewSettingsBillingPaymentsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the one that failed.
    int id;
    // Lookup order decides what is reported. With add_referral_text and carpool_credits_text both
    // missing, the block is left at add_referral_text and the message names only that.
    missingId: {
      id = R.id.add_referral_layout;
      LinearLayout addReferralLayout = ViewBindings.findChildViewById(rootView, id);
      if (addReferralLayout == null) {
        break missingId;
      }

      id = R.id.add_referral_text;
      TextView addReferralText = ViewBindings.findChildViewById(rootView, id);
      if (addReferralText == null) {
        break missingId;
      }

      id = R.id.balance_add_bank;
      // Assigning the generic result to ScoopButton casts it. A view of another type under this id
      // throws ClassCastException rather than leading to the missing-view error.
      ScoopButton balanceAddBank = ViewBindings.findChildViewById(rootView, id);
      if (balanceAddBank == null) {
        break missingId;
      }

      id = R.id.balance_bank_account_message;
      TextView balanceBankAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (balanceBankAccountMessage == null) {
        break missingId;
      }

      id = R.id.balance_bank_info;
      TextView balanceBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (balanceBankInfo == null) {
        break missingId;
      }

      id = R.id.balance_bank_info_layout;
      LinearLayout balanceBankInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceBankInfoLayout == null) {
        break missingId;
      }

      id = R.id.balance_card_info;
      TextView balanceCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (balanceCardInfo == null) {
        break missingId;
      }

      id = R.id.balance_card_layout;
      LinearLayout balanceCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceCardLayout == null) {
        break missingId;
      }

      id = R.id.balance_card_msg;
      TextView balanceCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (balanceCardMsg == null) {
        break missingId;
      }

      id = R.id.balance_change_bank;
      ScoopButton balanceChangeBank = ViewBindings.findChildViewById(rootView, id);
      if (balanceChangeBank == null) {
        break missingId;
      }

      id = R.id.balance_change_card;
      ScoopButton balanceChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceChangeCard == null) {
        break missingId;
      }

      id = R.id.carpool_credits_layout;
      LinearLayout carpoolCreditsLayout = ViewBindings.findChildViewById(rootView, id);
      if (carpoolCreditsLayout == null) {
        break missingId;
      }

      id = R.id.carpool_credits_text;
      TextView carpoolCreditsText = ViewBindings.findChildViewById(rootView, id);
      if (carpoolCreditsText == null) {
        break missingId;
      }

      // The root cast runs only after all lookups. A root that is not a LinearLayout, but has all
      // children present, therefore fails here with ClassCastException.
      return new ViewSettingsBillingPaymentsBinding((LinearLayout) rootView, addReferralLayout,
          addReferralText, balanceAddBank, balanceBankAccountMessage, balanceBankInfo,
          balanceBankInfoLayout, balanceCardInfo, balanceCardLayout, balanceCardMsg,
          balanceChangeBank, balanceChangeCard, carpoolCreditsLayout, carpoolCreditsText);
    }
    // getResourceName gives the package-qualified name for id, so a crash shows the layout entry
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
