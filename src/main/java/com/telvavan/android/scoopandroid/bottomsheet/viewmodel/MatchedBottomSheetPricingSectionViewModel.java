/*
 * Fills the pricing section of the matched bottom sheet. setData requests a pricing quote for the
 * trip, sets a driver or passenger label, and asks the account manager for carpool credits, and
 * each result goes into its own LiveData. The quote and the credits arrive through RxJava Singles.
 * The quote callbacks publish the quote, the driver flag and a formatted price, or on failure they
 * clear the price and emit a failure event. Apart from the account manager reference, no state is
 * kept besides these LiveData values, so each setData call overwrites what the previous call
 * published.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CarpoolCredit;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PricingQuote;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class MatchedBottomSheetPricingSectionViewModel
        extends ViewModel {

    /**
     * Taken from the shared AccountManager instance in the constructor and used only to fetch
     * carpool credits.
     */
    private final AccountManager accountManager;

    private final MutableLiveData<FormattableString> pricingLabel;
    private final MutableLiveData<FormattableString> price;
    /**
     * The number of carpool credits the account manager returned, or 0 if that request failed.
     */
    private final MutableLiveData<Integer> carpoolCreditsRemaining;

    private final MutableLiveData<PricingQuote> pricingQuote;
    private final MutableLiveData<Boolean> isDriver;
    /**
     * Set to a Consumable holding true each time the quote request fails; this class never sets it
     * to false.
     */
    private final MutableLiveData<Consumable<Boolean>> failedToRetrievePricing;

    public MatchedBottomSheetPricingSectionViewModel() {
        accountManager = AccountManager.Instance;

        pricingLabel = new MutableLiveData<>();
        price = new MutableLiveData<>();
        carpoolCreditsRemaining = new MutableLiveData<>();

        pricingQuote = new MutableLiveData<>();
        isDriver = new MutableLiveData<>();
        failedToRetrievePricing = new MutableLiveData<>();
    }

    @NonNull
    public LiveData<Integer> getCarpoolCreditsRemaining() {
        return carpoolCreditsRemaining;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getFailedToRetrievePricing() {
        return failedToRetrievePricing;
    }

    @NonNull
    public LiveData<Boolean> getIsDriver() {
        return isDriver;
    }

    @NonNull
    public LiveData<FormattableString> getPrice() {
        return price;
    }

    @NonNull
    public LiveData<FormattableString> getPricingLabel() {
        return pricingLabel;
    }

    @NonNull
    public LiveData<PricingQuote> getPricingQuote() {
        return pricingQuote;
    }


    public void setData(
            Match match, OneWayTrip oneWayTrip, @NonNull Account currentAccount
    ) {
        // A null Single means no quote can be requested for this trip; the early return also
        // leaves the label and the credit count unset for this call.
        Single<PricingQuote> pricingQuoteSingle =
                OneWayTripHelper.getPricingQuoteSingleForOneWayTrip(ApiProvider.Instance.tripsApi(), oneWayTrip);
        if (pricingQuoteSingle == null) {
            return;
        }
        pricingQuoteSingle
                .subscribe(new DisposableSingleObserver<PricingQuote>() {
                    @Override
                    public void onError(Throwable e) {
                        // Clearing the price drops any amount published by an earlier call before
                        // the failure event is sent.
                        price.setValue(null);
                        failedToRetrievePricing.setValue(new Consumable<>(true));
                    }

                    @Override
                    public void onSuccess(PricingQuote pricingQuote) {
                        // Qualified with the outer this because the callback parameter shadows the
                        // pricingQuote field.
                        MatchedBottomSheetPricingSectionViewModel.this.pricingQuote.setValue(pricingQuote);
                        int price;
                        if (match.isDriver()) {
                            isDriver.setValue(true);

                            // Driver price depends on the number of other active participants.
                            if (match.otherActiveParticipants(currentAccount).size() == 1) {
                                price =
                                        pricingQuote.getDriver().getPassengerCountToAmountMap().getOnePassengerAmount().intValue();
                            } else {
                                price =
                                        pricingQuote.getDriver().getPassengerCountToAmountMap().getTwoPassengersAmount().intValue();
                            }
                        } else {
                            isDriver.setValue(false);

                            // The passenger price is the quote's total, passed to
                            // centsToDecimalText in the same way as the driver amounts.
                            price = pricingQuote.getPassenger().getAmount().getTotal();
                        }

                        MatchedBottomSheetPricingSectionViewModel.this.price.setValue(
                                new FormattableString(
                                        R.string.bottom_sheet_price_dollars,
                                        new FormattableString.FormatArgument(
                                                CurrencyFormat.centsToDecimalText(
                                                        price
                                                )
                                        )
                                )
                        );
                    }
                });

        // Set right after subscribing, whatever the quote's outcome; it depends only on whether
        // this account drives the match.
        pricingLabel.setValue(
                new FormattableString(
                        match.isDriver() ?
                                R.string.bottom_sheet_pricing_label_driver :
                                R.string.bottom_sheet_pricing_label_passenger
                )
        );

        // Only the count of credits is kept, and a failed request reports 0 rather than leaving
        // the value unset.
        accountManager.getCarpoolCredits(true)
                .subscribe(new DisposableSingleObserver<List<CarpoolCredit>>() {
                    @Override
                    public void onError(Throwable e) {
                        carpoolCreditsRemaining.setValue(0);
                    }

                    @Override
                    public void onSuccess(List<CarpoolCredit> carpoolCredits) {
                        carpoolCreditsRemaining.setValue(carpoolCredits.size());
                    }
                });
    }
}
