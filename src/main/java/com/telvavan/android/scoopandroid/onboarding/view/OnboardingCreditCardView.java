/*
 * Card entry screen used from settings, a first ride or an account hold. The user types card
 * details, the card is checked locally and turned into a Stripe token, and the token is saved to
 * the server through CreditCardRepository before the CancelOrNextListener is told to advance. init
 * chooses the title and whether a first-ride price is shown, based on the mode, the first-ride
 * pricing quote and any existing card text. The progress bar shows from the tokenization request
 * until either step fails or the save succeeds. Each failure shows a toast and leaves the screen
 * open for another attempt.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devmarvel.creditcardentry.library.CardValidCallback;
import com.devmarvel.creditcardentry.library.CreditCard;
import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.singletons.FirstRideManager;
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.api.Account;

import io.reactivex.observers.DisposableSingleObserver;

import org.jetbrains.annotations.NotNull;

public class OnboardingCreditCardView extends RelativeLayout {

    private static final String TAG = OnboardingCreditCardView.class.getSimpleName();

    @BindView(4958) CreditCardForm creditCardForm;
    @BindView(6459) TextView title;
    @BindView(5650) TextView paymentSubtitle;
    @BindView(5647) TextView pricingAmountText;
    @BindView(5649) TextView pricingAmountPerTripText;
    @BindView(5648) TextView pricingAmountTextTitle;
    @BindView(5981) ScoopButton saveButton;
    @BindView(R.id.progress) ProgressBar progressBar;

    private AccountBaseFragment.CancelOrNextListener listener;

    /**
     * Created per instance from the application context when the view is constructed.
     */
    private Stripe stripeApi = ApiProvider.Instance.stripeApi(ScoopApplication.getContext());
    private Account account;

    /**
     * Only FirstRide changes behaviour in this class; Settings and AccountHold are handled alike.
     */
    public enum Mode {
        Settings,
        FirstRide,
        AccountHold
    }

    private Mode mode;

    public OnboardingCreditCardView(@NonNull Context context, @NonNull Account account, @NonNull Mode mode, @Nullable String existingCardInfo) {
        super(context);

        this.account = account;
        this.mode = mode;

        LayoutInflater.from(context).inflate(R.layout.view_payment, this);

        // Binding happens here rather than in onFinishInflate. It must come before init, which
        // reads the bound views.
        ButterKnife.bind(this);

        init(existingCardInfo);
    }

    private void finishProgress() {
        progressBar.setVisibility(GONE);
    }

    private void init(@Nullable String existingCardInfo) {
        paymentSubtitle.setText(Html.fromHtml(getContext().getString(R.string.ob_payment_subtitle)));

        // The save button starts out looking disabled, and the form's valid-card callback makes it
        // look enabled.
        saveButton.setAppearsEnabled(false);

        creditCardForm.setOnCardValidCallback(new CardValidCallback() {
            @Override
            public void cardValid(CreditCard card) {
                saveButton.setAppearsEnabled(true);
            }
        });

        FirstRideManager model = FirstRideManager.Instance;

        // The price shows only for a first ride with a quote. For example, FirstRide with a quote
        // formats the passenger total into the pricing string and uses the add title. FirstRide
        // without a quote falls through to the add case with pricing hidden.
        if (mode == Mode.FirstRide && model.getPricingQuote() != null) {
            pricingAmountText.setText(String.format(getContext().getString(R.string.ob_payment_pricing_amount),
                    CurrencyFormat.getPassengerPriceString(model.getPricingQuote().getPassenger().getAmount().getTotal())));
            title.setText(getContext().getString(R.string.ob_payment_title_add));
        } else {
            // Settings or AccountHold with non-empty card text gets the change title. Null or
            // empty text gets the add title. INVISIBLE hides the pricing views but keeps their
            // space in the layout.
            if (mode != Mode.FirstRide && !TextUtils.isEmpty(existingCardInfo)) {
                pricingAmountText.setVisibility(INVISIBLE);
                pricingAmountPerTripText.setVisibility(INVISIBLE);
                pricingAmountTextTitle.setVisibility(INVISIBLE);
                title.setText(getContext().getString(R.string.ob_payment_title_change));
            } else {
                pricingAmountText.setVisibility(INVISIBLE);
                pricingAmountPerTripText.setVisibility(INVISIBLE);
                pricingAmountTextTitle.setVisibility(INVISIBLE);
                title.setText(getContext().getString(R.string.ob_payment_title_add));
            }
        }
    }

    @OnClick(5981)
    public void onNextClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.addCreditCard(BottomSheetEventTrackingHandler.getInstance().getSource()));

        // Builds a Stripe card from the form's fields and checks number, expiry and CVC in that
        // order, so the toast names the first part that fails. validateCard runs last as an
        // overall check, and only its success starts the save.
        CreditCard card = creditCardForm.getCreditCard();
        Card cardToSave = Card.create(card.getCardNumber(), card.getExpMonth(), card.getExpYear(), card.getSecurityCode());
        if (!cardToSave.validateNumber()) {
            Dialogs.toast(getContext().getString(R.string.invalid_card));
        } else if (!cardToSave.validateExpiryDate()) {
            Dialogs.toast(getContext().getString(R.string.invalid_card_expiration));
        } else if (!cardToSave.validateCVC()) {
            Dialogs.toast(getContext().getString(R.string.invalid_card_cvc));
        } else if (cardToSave.validateCard()) {
            saveCardToStripe(cardToSave);
        } else {
            Dialogs.toast(getContext().getString(R.string.invalid_card_details));
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        // Hides the keyboard before handing control back through the listener.
        ViewUtils.hideKeyboard(getContext(), this);
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.cancelAddCreditCard(BottomSheetEventTrackingHandler.getInstance().getSource()));
        onControllerCancelClick();
    }

    private void onControllerCancelClick() {
        listener.onCancelSelected();
    }

    private void onControllerNextClick() {
        listener.onNextSelected();
    }

    private void saveCardToStripe(Card card) {
        // Progress is shown once here, and finishProgress hides it on failure of either request or
        // on a successful save.
        startProgress();

        stripeApi.createCardToken(card,
                new ApiResultCallback<Token>() {
                    @Override
                    public void onSuccess(Token token) {
                        // Success chains straight into the server save, so the progress bar stays
                        // up across both requests.
                        saveTokenToServer(token);
                    }

                    @Override
                    public void onError(@NotNull Exception error) {
                        Dialogs.toast(getContext().getString(R.string.error_saving_card));
                        finishProgress();
                    }
                }
        );
    }

    private void saveTokenToServer(Token token) {
        // The token is saved under the account's bearer token.
        CreditCardRepository.INSTANCE.saveCreditCardTokenToServer(token, account.getBearerToken())
                .subscribe(new DisposableSingleObserver<com.telvavan.scoopapi.api.CreditCard>() {
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable throwable) {
                        Dialogs.toast(getContext().getString(R.string.error_saving_card));
                        finishProgress();
                    }

                    @Override
                    public void onSuccess(com.telvavan.scoopapi.api.CreditCard creditCard) {
                        // Progress is hidden before advancing, and only a saved card reaches
                        // onNextSelected.
                        finishProgress();
                        onControllerNextClick();
                    }
                });
    }

    private void startProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Must be set before either button is used or a save completes, since the callbacks call it
     * directly.
     */
    public void setListener(AccountBaseFragment.CancelOrNextListener listener) {
        this.listener = listener;
    }
}
