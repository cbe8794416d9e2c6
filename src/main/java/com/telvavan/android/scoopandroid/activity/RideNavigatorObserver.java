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

/**
 * Captures four values at construction whose types depend on kind, then passes them with the
 * observed value to one handler.
 */
public final class RideNavigatorObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    /**
     * A FirstRideNavigatorActivity for kind 0, a MatchedTripBottomSheetFragment for every other
     * kind.
     */
    public final Object owner;
    /**
     * Kind 0 needs an Account here; every other kind needs a Match.
     */
    public final Parcelable parcelable;
    public final Object payload;
    public final Object target;

    public RideNavigatorObserver(Object obj, Parcelable parcelable, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.parcelable = parcelable;
        this.payload = obj2;
        this.target = obj3;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only kind 0 takes the credit card branch. Any other kind casts all four fields for the
        // bottom sheet branch, so a single mismatched field throws there.
        switch (this.kind) {
            case 0:
                FirstRideNavigatorActivity.handleCreditCardLastFour((FirstRideNavigatorActivity) this.owner, (Account) this.parcelable, (TripRequest) this.payload, (StagingShiftWorkingRequestPair) this.target, (CreditCardRepository.CreditCardLastFour) obj);
                return;
            default:
                MatchedTripBottomSheetFragment.accountResultChanged((MatchedTripBottomSheetFragment) this.owner, (Match) this.parcelable, (MatchedGlanceContentView) this.payload, (MatchedDetailsBaseContentFragment) this.target, (ResultOf) obj);
                return;
        }
    }
}
