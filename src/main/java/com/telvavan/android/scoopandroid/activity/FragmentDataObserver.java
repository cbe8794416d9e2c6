/*
 * Carries a Parcelable and a payload alongside the fragment, so each LiveData update is forwarded
 * with the context captured when the observer was built. Kind 0 goes to the address fragment with
 * an Account and an address-entry view model. Any other kind goes to the matched timeline details
 * fragment with a OneWayTrip and a Match.
 */
package com.telvavan.android.scoopandroid.activity;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.onboarding.viewmodel.HomeAndWorkAddressEntryViewModel;
import com.telvavan.android.scoopandroid.timeline.detail.fragment.MatchedFullScreenTimelineDetailsFragment;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;

public final class FragmentDataObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final Fragment fragment;
    public final Parcelable parcelable;
    public final Object payload;

    public FragmentDataObserver(Fragment fragment, Parcelable parcelable, Object payload, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.parcelable = parcelable;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object value) {
        // All three stored fields are cast in each branch. The fragment, parcelable and payload
        // must be built with the types the chosen kind expects, or ClassCastException is thrown
        // when the first value arrives.
        switch (this.kind) {
            case 0:
                AddressAndShiftStatusCollectionFragment.onAddressTypeSelected((AddressAndShiftStatusCollectionFragment) this.fragment, (Account) this.parcelable, (HomeAndWorkAddressEntryViewModel) this.payload, (Consumable) value);
                return;
            default:
                MatchedFullScreenTimelineDetailsFragment.forwardDetailsResult((MatchedFullScreenTimelineDetailsFragment) this.fragment, (OneWayTrip) this.parcelable, (Match) this.payload, (ResultOf) value);
                return;
        }
    }
}
