/*
 * Shows the user's payment state: a bank account, a credit card and a carpool credit count. Taps
 * become analytics events plus listener callbacks. Creating the view inflates its layout and runs
 * onFinishInflate, which binds the fields and starts two independent loads. In the first, the bank
 * and card requests are zipped into one display call. In the second, a carpool credit request
 * shows or hides its row. Bank request failures become placeholder accounts, so the card can still
 * render. The referral row opens a dialog whose submitted code is applied before credits are
 * re-fetched.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.ericka.view.ErickaReferralView;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.rx.EmptySingleObserver;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.BankAccount;
import com.telvavan.scoopapi.api.CarpoolCredit;
import com.telvavan.scoopapi.api.CreditCard;
import com.telvavan.scoopapi.api.response.PromoResponse;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

/**
 * View that deals with showing the user's linked bank account
 * and credit cards.
 */
public class SettingsBillingPaymentsView extends LinearLayout {

    /**
     * Callbacks the view forwards taps to. With no listener set, the bank and card taps still log
     * analytics but do nothing else, and the credits tap does neither.
     */
    public interface AccountEventListener {
        void changeBankAccount();

        void changeCreditCard();

        void showCarpoolCredits();
    }

    /**
     * Bound fields are filled by ButterKnife.bind in onFinishInflate and set back to null by the
     * binding's unbind, so they are usable only in between.
     */
    @BindView(R.id.add_referral_layout)
    LinearLayout addReferralLayout;
    @BindView(R.id.balance_add_bank)
    ScoopButton addBankButton;
    @BindView(R.id.balance_bank_account_message)
    TextView bankAccountMessage;
    @BindView(R.id.balance_bank_info_layout)
    LinearLayout bankInfoLayout;
    @BindView(R.id.balance_bank_info)
    TextView bankInfoText;
    @BindView(R.id.balance_card_info)
    TextView cardInfo;
    @BindView(R.id.balance_card_layout)
    LinearLayout cardLayout;
    @BindView(R.id.balance_card_msg)
    TextView cardMsg;
    @BindView(R.id.balance_change_card)
    ScoopButton changeCardButton;
    @BindView(R.id.carpool_credits_layout)
    LinearLayout carpoolCreditsLayout;
    @BindView(R.id.carpool_credits_text)
    TextView carpoolCreditsText;

    /**
     * Optional; set by setAccountEventListener and checked for null before every call.
     */
    private AccountEventListener accountEventListener;

    /**
     * Both collaborators are static: they are read once when the class is first loaded and shared
     * by every instance, so Injector.appContainer and ScoopProvider.Instance must be ready before
     * that.
     */
    private static final AccountsApi accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);
    private static final AccountManager accountManager =
            ScoopProvider.Instance.accountManager();
    /**
     * Holds the latest referral dialog so its callbacks and the promo request can dismiss it; each
     * tap on the referral row replaces it.
     */
    private Dialog referralDialog;

    public SettingsBillingPaymentsView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_settings_billing_payments, this);
        // The layout is inflated into this view in code rather than this view being inflated from
        // XML, so onFinishInflate is called by hand to bind fields and start loading.
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        initController();
    }

    private void initController() {
        // The two loads run independently and either may finish first; each touches only its own
        // views.
        getAndDisplayPaymentInformation();
        getAndDisplayCarpoolCredits();
    }

    public void setAccountEventListener(AccountEventListener listener) {
        accountEventListener = listener;
    }

    private void getAndDisplayPaymentInformation() {
        Single<CreditCard> creditCardSingle =
                accountsApi.getCreditCardInBackground(
                        accountManager.getBearerToken());

        // Any bank request failure is replaced by a placeholder account from
        // bankAccountFromFailure, so it never fails the zip below.
        Single<BankAccount> bankAccountSingle =
                accountsApi.getBankAccount(
                        accountManager.getBearerToken()).onErrorReturn(
                        SettingsBillingPaymentsView::bankAccountFromFailure);

        // zip waits for both results, then calls displayPaymentInformation once with the bank
        // account and the card.
        Single.zip(bankAccountSingle, creditCardSingle,
                (BiFunction<BankAccount, CreditCard, Object>)
                        SettingsBillingPaymentsView.this::displayPaymentInformation)
                .subscribe(new EmptySingleObserver());
    }

    // Gateway errors (502/503) mean the bank service is unavailable; anything else is unknown
    private static BankAccount bankAccountFromFailure(Throwable throwable) {
        // Example: a 503 response gives a billDotComError placeholder, and any other status, such
        // as 401, gives unknownError. For an invalid account, displayBankAccount shows
        // billDotComError as unavailable with no add button, and any other status as needing a
        // bank account.
        final ScoopApiError error = ScoopApiError.fromThrowable(throwable);
        final BankAccount bankAccount = new BankAccount();
        if (error.getStatus() == 502 || error.getStatus() == 503) {
            bankAccount.setStatus(BankAccount.BankAccountStatus.billDotComError);
        } else {
            bankAccount.setStatus(BankAccount.BankAccountStatus.unknownError);
        }
        return bankAccount;
    }

    /**
     * Updates both sections as a side effect; the returned value is always null.
     */
    private Object displayPaymentInformation(BankAccount bankAccount, CreditCard creditCard) {
        // A null bank account becomes BankAccount.empty(), so displayBankAccount never receives
        // null.
        displayBankAccount(bankAccount == null ? BankAccount.empty() : bankAccount);

        // A card without last-four digits counts as no card, which puts the section in add-card
        // mode.
        displayCreditCard(creditCard.getLast4() == null ? null : creditCard);

        return null;
    }

    /*
     * Entry points for AccountHoldResultMapper and ViewDispatchBiFunction: the error mapping and
     * the zip combiner of getAndDisplayPaymentInformation.
     */

    public static BankAccount bankAccountFromError(Throwable throwable) {
        // Gives callers outside this class the same status mapping as the private fallback.
        return bankAccountFromFailure(throwable);
    }

    static Object applyPaymentInformation(SettingsBillingPaymentsView view, BankAccount bankAccount,
            CreditCard creditCard) {
        // Package-private; it runs the given view's display logic with the same null handling as
        // the zip combiner.
        return view.displayPaymentInformation(bankAccount, creditCard);
    }

    private void getAndDisplayCarpoolCredits() {
        // Each call starts a fresh request, which is how the credits row is refreshed after a
        // referral code is applied.
        accountManager.getCarpoolCredits(true)
                .subscribe(new DisposableSingleObserver<List<CarpoolCredit>>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A failed credit request hides the row entirely instead of showing a zero
                        // count.
                        hideCarpoolCredits();
                    }

                    @Override
                    public void onSuccess(@NonNull List<CarpoolCredit> carpoolCredits) {
                        displayCarpoolCredits(carpoolCredits);
                    }
                });
    }

    private void displayCarpoolCredits(List<CarpoolCredit> carpoolCredits) {
        // Even an empty list shows the row, with a count of zero.
        carpoolCreditsLayout.setVisibility(VISIBLE);
        // The list size both picks the plural form and fills in the number; in English, for
        // example, 1 picks the singular form and 3 the plural one, formatted as 3.
        carpoolCreditsText.setText(getResources()
                .getQuantityString(R.plurals.carpool_credits, carpoolCredits.size(),
                        carpoolCredits.size()));
    }

    private void hideCarpoolCredits() {
        carpoolCreditsLayout.setVisibility(GONE);
    }

    private void displayBankAccount(BankAccount bankAccount) {
        // Invalid accounts hide the bank details. The placeholder status then decides between an
        // unavailable message with no add button and a need-bank-account message with the add
        // button.
        if (!bankAccount.isValid()) {
            bankInfoLayout.setVisibility(GONE);
            bankAccountMessage.setVisibility(VISIBLE);
            if (bankAccount.getStatus() == BankAccount.BankAccountStatus.billDotComError) {
                bankAccountMessage.setText(getContext().getString(R.string.balance_bank_unavailable));
                addBankButton.setVisibility(GONE);
            } else {
                bankAccountMessage.setText(getContext().getString(R.string.balance_need_bank_account));
                addBankButton.setVisibility(VISIBLE);
            }
        } else {
            bankInfoText.setText(bankAccount.getLabel());
            addBankButton.setVisibility(GONE);
            // For a valid account, notVerified and pending show the verifying message; every other
            // status hides the message and leaves only the label.
            if (bankAccount.getStatus() == BankAccount.BankAccountStatus.notVerified
                    || bankAccount.getStatus() == BankAccount.BankAccountStatus.pending) {
                bankAccountMessage.setText(getContext().getString(R.string.balance_bank_account_verifying));
                bankAccountMessage.setVisibility(VISIBLE);
            } else {
                bankAccountMessage.setVisibility(GONE);
            }
            bankInfoLayout.setVisibility(VISIBLE);
        }
    }

    private void displayCreditCard(CreditCard creditCard) {
        // The add-card message is set from HTML each time, and only its visibility depends on
        // whether a card exists.
        cardMsg.setText(Html.fromHtml(getContext().getString(R.string.balance_add_credit_card_msg)));
        // With no card, the button reads as add, the message shows and the card details hide; the
        // card layout is visible in both branches.
        if (creditCard == null) {
            changeCardButton.setText(getContext().getString(R.string.balance_add_credit_card));
            cardMsg.setVisibility(VISIBLE);
            cardInfo.setVisibility(GONE);
            cardLayout.setVisibility(VISIBLE);
        } else {
            cardInfo.setText(cardDisplayText(creditCard));
            changeCardButton.setText(getContext().getString(R.string.change));
            cardMsg.setVisibility(GONE);
            cardInfo.setVisibility(VISIBLE);
            cardLayout.setVisibility(VISIBLE);
        }
    }

    private String cardDisplayText(CreditCard creditCard) {
        if (creditCard == null) {
            return "";
        }

        // For example, brand Visa with last four 4242 gives Visa **4242.
        return creditCard.getBrand() + " **" + creditCard.getLast4();
    }

    /**
     * Bound to both the change-bank and add-bank views. Analytics are sent before the listener
     * check, so a tap is logged even when no listener is set.
     */
    @OnClick({R.id.balance_change_bank, R.id.balance_add_bank})
    public void changeBankListener() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.paymentAction.buttonPress.paymentBankAccount);
        if (accountEventListener != null) {
            accountEventListener.changeBankAccount();
        }
    }

    @OnClick(R.id.balance_change_card)
    public void changeCardListener() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.paymentAction.buttonPress.paymentCreditCard);
        if (accountEventListener != null) {
            accountEventListener.changeCreditCard();
        }
    }

    @OnClick(R.id.carpool_credits_layout)
    public void clickedCredits() {
        // Unlike the bank and card handlers, this one logs its analytics event only when a
        // listener is present.
        if (accountEventListener != null) {
            ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                            TrackEvent.paymentAction.buttonPress.carpoolCreditsPaymentViewBalance);
            accountEventListener.showCarpoolCredits();
        }
    }

    @OnClick(R.id.add_referral_layout)
    public void addReferralCodeClicked() {
        ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.paymentAction.buttonPress.paymentsAddCode);
        // The dialog is created through Dialogs.referralDialog and kept in referralDialog so the
        // cancel callback and the promo request can dismiss it.
        referralDialog = Dialogs.referralDialog(getContext(),
                new ErickaReferralView.PSReferralListener() {
                    @Override
                    public void onReferralCancel() {
                        if (referralDialog.isShowing()) {
                            referralDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubmitReferral(String code) {
                        // The apply-promo event is sent right after the request starts, before its
                        // result is known.
                        submitReferralCode(code);
                        ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                        TrackEvent.paymentAction.buttonPress.paymentApplyPromo);
                    }
                });
    }

    private void submitReferralCode(String referralCode) {
        // The progress dialog is local to this request and is dismissed in both the success and
        // error callbacks.
        final ProgressDialog progressDialog = Dialogs.progressDialog(getContext());
        accountManager.applyPromoCodeInBackground(referralCode)
                .subscribe(new DisposableSingleObserver<PromoResponse>() {

                    @Override
                    public void onSuccess(PromoResponse response) {
                        // On success, both dialogs are closed and the account is marked as having
                        // sent a referral. A toast then confirms the code, and credits are
                        // re-fetched.
                        if (referralDialog.isShowing()) {
                            referralDialog.dismiss();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        accountManager.setHasSentReferral();
                        referralDialog.dismiss();
                        Dialogs.referralCodeAppliedToast(getContext());
                        getAndDisplayCarpoolCredits();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the referral dialog stays open, and only the progress dialog is
                        // closed.
                        final ScoopApiError error = ScoopApiError.fromThrowable(e);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        String errorMessage;
                        // Message precedence is a SCOOP error's detail, then its title, then the
                        // generic referral_failed string. For example, a SCOOP error with an empty
                        // detail and the title Invalid code shows Invalid code, while a non-SCOOP
                        // error always shows the generic text.
                        if (error.getType() == ScoopApiError.Type.SCOOP && !TextUtils
                                .isEmpty(error.getDetail())) {
                            errorMessage = error.getDetail();
                        } else if (error.getType() == ScoopApiError.Type.SCOOP && !TextUtils
                                .isEmpty(error.getTitle())) {
                            errorMessage = error.getTitle();
                        } else {
                            errorMessage = getResources().getString(R.string.referral_failed);
                        }
                        Dialogs.referralCodeErrorToast(getContext(), errorMessage);
                    }
                });
    }
}
