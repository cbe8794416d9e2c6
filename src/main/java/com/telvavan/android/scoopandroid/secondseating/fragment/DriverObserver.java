/*
 * Lets one Observer class serve six LiveData streams of SecondSeatingDriverFragment. The case
 * index given at construction picks which static forwarder gets each change, and onChanged casts
 * the untyped value to the type that forwarder takes.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingDriverViewModel;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class DriverObserver implements Observer {
    public final int caseIndex;
    public final SecondSeatingDriverFragment fragment;

    public DriverObserver(SecondSeatingDriverFragment secondSeatingDriverFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = secondSeatingDriverFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Indexes 0 to 4 go to the progress dialog, account result, email verification, view state
        // and email deactivated forwarders. Any other index, such as 5 or 9, falls to the match-us
        // forwarder. A value whose type does not match the chosen case throws ClassCastException
        // at its cast.
        switch (this.caseIndex) {
            case 0:
                SecondSeatingDriverFragment.forwardProgressDialogUpdate(this.fragment, (Consumable) value);
                return;
            case 1:
                SecondSeatingDriverFragment.forwardAccountResult(this.fragment, (ResultOf) value);
                return;
            case 2:
                SecondSeatingDriverFragment.forwardEmailVerificationUpdate(this.fragment, (Consumable) value);
                return;
            case 3:
                SecondSeatingDriverFragment.forwardViewStateUpdate(this.fragment, (SecondSeatingDriverViewModel.ViewStateAndData) value);
                return;
            case 4:
                SecondSeatingDriverFragment.forwardEmailDeactivatedUpdate(this.fragment, (Consumable) value);
                return;
            default:
                SecondSeatingDriverFragment.forwardMatchUsClickedUpdate(this.fragment, (Consumable) value);
                return;
        }
    }
}
