/*
 * Connects a SettingsBillingPaymentsView to its layout. The constructor looks up eleven required
 * views for the target's fields and attaches debouncing click listeners to five views, forwarding
 * taps to the target's click methods. Both balance_add_bank and balance_change_bank call
 * changeBankListener, and balance_change_bank is looked up only for its listener, with no field.
 * unbind nulls every field, detaches all five listeners and throws if called a second time.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SettingsBillingPaymentsView_ViewBinding implements Unbinder {
  private SettingsBillingPaymentsView target;

  /**
   * Click targets are kept separately so unbind can detach their listeners even after the target's
   * fields are cleared.
   */
  private View addReferralLayoutView;

  private View addBankButtonView;

  private View changeBankView;

  private View changeCardButtonView;

  private View carpoolCreditsLayoutView;

  @UiThread
  public SettingsBillingPaymentsView_ViewBinding(SettingsBillingPaymentsView target) {
    // Searches the target itself for its child ids.
    this(target, target);
  }

  @UiThread
  public SettingsBillingPaymentsView_ViewBinding(final SettingsBillingPaymentsView target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the lookup throw with the field named in the
    // message.
    target.bankInfoLayout = Utils.findRequiredViewAsType(source, R.id.balance_bank_info_layout, "field 'bankInfoLayout'", LinearLayout.class);
    target.bankInfoText = Utils.findRequiredViewAsType(source, R.id.balance_bank_info, "field 'bankInfoText'", TextView.class);
    target.bankAccountMessage = Utils.findRequiredViewAsType(source, R.id.balance_bank_account_message, "field 'bankAccountMessage'", TextView.class);
    // One lookup supplies both the addBankButton field and its click, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.balance_add_bank, "field 'addBankButton' and method 'changeBankListener'");
    target.addBankButton = Utils.castView(view, R.id.balance_add_bank, "field 'addBankButton'", ScoopButton.class);
    addBankButtonView = view;
    // This listener calls changeBankListener, the same handler the change-bank view uses further
    // down.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBankListener();
      }
    });
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.balance_card_layout, "field 'cardLayout'", LinearLayout.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.balance_card_info, "field 'cardInfo'", TextView.class);
    target.cardMsg = Utils.findRequiredViewAsType(source, R.id.balance_card_msg, "field 'cardMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_change_card, "field 'changeCardButton' and method 'changeCardListener'");
    target.changeCardButton = Utils.castView(view, R.id.balance_change_card, "field 'changeCardButton'", ScoopButton.class);
    changeCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCardListener();
      }
    });
    // The credits row is both a field, whose visibility the view toggles, and a click target for
    // clickedCredits.
    view = Utils.findRequiredView(source, R.id.carpool_credits_layout, "field 'carpoolCreditsLayout' and method 'clickedCredits'");
    target.carpoolCreditsLayout = Utils.castView(view, R.id.carpool_credits_layout, "field 'carpoolCreditsLayout'", LinearLayout.class);
    carpoolCreditsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCredits();
      }
    });
    target.carpoolCreditsText = Utils.findRequiredViewAsType(source, R.id.carpool_credits_text, "field 'carpoolCreditsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_referral_layout, "field 'addReferralLayout' and method 'addReferralCodeClicked'");
    target.addReferralLayout = Utils.castView(view, R.id.add_referral_layout, "field 'addReferralLayout'", LinearLayout.class);
    addReferralLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReferralCodeClicked();
      }
    });
    // Only a listener is attached here; the target has no field for this view, so unbind clears
    // just the stored reference.
    view = Utils.findRequiredView(source, R.id.balance_change_bank, "method 'changeBankListener'");
    changeBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBankListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsBillingPaymentsView target = this.target;
    // A second unbind throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binding counts as released from this point on.
    this.target = null;

    target.bankInfoLayout = null;
    target.bankInfoText = null;
    target.bankAccountMessage = null;
    target.addBankButton = null;
    target.cardLayout = null;
    target.cardInfo = null;
    target.cardMsg = null;
    target.changeCardButton = null;
    target.carpoolCreditsLayout = null;
    target.carpoolCreditsText = null;
    target.addReferralLayout = null;

    // Detaching each listener drops its captured reference to the target.
    addBankButtonView.setOnClickListener(null);
    addBankButtonView = null;
    changeCardButtonView.setOnClickListener(null);
    changeCardButtonView = null;
    carpoolCreditsLayoutView.setOnClickListener(null);
    carpoolCreditsLayoutView = null;
    addReferralLayoutView.setOnClickListener(null);
    addReferralLayoutView = null;
    changeBankView.setOnClickListener(null);
    changeBankView = null;
  }
}
