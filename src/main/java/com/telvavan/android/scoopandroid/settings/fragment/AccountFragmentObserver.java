/*
 * Forwards each LiveData value to one of three static AccountFragment handlers, picked by the
 * index fixed at construction: 0 goes to updateProfilePhoto, 1 to
 * updateCommuteAndHybridVisibility, and any other index to showNewAppDialog.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class AccountFragmentObserver implements Observer {
    public final int index;
    public final AccountFragment fragment;

    public AccountFragmentObserver(AccountFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.index) {
            case 0: {
                AccountFragment.updateProfilePhoto(this.fragment, (ResultOf) value);
                return;
            }
            case 1: {
                AccountFragment.updateCommuteAndHybridVisibility(this.fragment, (Boolean) value);
                return;
            }
        }
        // Reached by every index except 0 and 1, so index 2 lands here; the value is cast to
        // Consumable, and a value of another type throws ClassCastException.
        AccountFragment.showNewAppDialog(this.fragment, (Consumable) value);
    }
}
