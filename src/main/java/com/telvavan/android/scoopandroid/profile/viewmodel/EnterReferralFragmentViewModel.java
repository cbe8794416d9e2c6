/*
 * Checks a referral code through the account manager's promo code call and publishes the outcome
 * as LiveData. Each result is a pair that holds either the response or the error, with the other
 * side null, so observers test which side is set.
 */
package com.telvavan.android.scoopandroid.profile.viewmodel;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.response.PromoResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class EnterReferralFragmentViewModel extends ViewModel {

    @NonNull
    private final MutableLiveData<Pair<PromoResponse, ScoopApiError>> result = new MutableLiveData<>();

    @NonNull
    public LiveData<Pair<PromoResponse, ScoopApiError>> getReferralCode() {
        return this.result;
    }

    public void validateReferralCode(@NonNull String refCode) {
        // LiveData.setValue throws unless called on the main thread, so this relies on the promo
        // call delivering its result there.
        ScoopProvider.Instance.accountManager().applyPromoCodeInBackground(refCode).subscribe(new DisposableSingleObserver<PromoResponse>() {
            @Override
            public void onError(Throwable e) {
                result.setValue(new Pair<>(null, ScoopApiError.fromThrowable(e)));
            }

            @Override
            public void onSuccess(PromoResponse promoResponse) {
                result.setValue(new Pair<>(promoResponse, null));
            }
        });

    }
}
