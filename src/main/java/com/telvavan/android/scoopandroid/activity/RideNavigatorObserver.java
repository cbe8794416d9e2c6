/*
 * Forwards a LiveData value, together with four values captured at construction, to one of two
 * handlers. Kind 0 reaches the first-ride navigator activity with an Account, a TripRequest and a
 * StagingShiftWorkingRequestPair. Any other kind reaches the matched trip bottom sheet with a
 * Match, a glance view and a details fragment. The fields are untyped so one class can carry
 * either set of arguments.
 */
package com.telvavan.android.scoopandroid.activity;

import android.os.Parcelable;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedDetailsBaseContentFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedGlanceContentView;
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;

public final class RideNavigatorObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final Object owner;
    public final Parcelable parcelable;
    public final Object payload;
    public final Object target;

    public RideNavigatorObserver(Object owner, Parcelable parcelable, Object payload, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.parcelable = parcelable;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Each branch casts all four stored fields. Building the observer with the other branch's
        // argument set fails with ClassCastException on the first change, not at construction.
        switch (this.kind) {
            case 0:
                FirstRideNavigatorActivity.handleCreditCardLastFour((FirstRideNavigatorActivity) this.owner, (Account) this.parcelable, (TripRequest) this.payload, (StagingShiftWorkingRequestPair) this.target, (CreditCardRepository.CreditCardLastFour) value);
                return;
            default:
                MatchedTripBottomSheetFragment.accountResultChanged((MatchedTripBottomSheetFragment) this.owner, (Match) this.parcelable, (MatchedGlanceContentView) this.payload, (MatchedDetailsBaseContentFragment) this.target, (ResultOf) value);
                return;
        }
    }
}
