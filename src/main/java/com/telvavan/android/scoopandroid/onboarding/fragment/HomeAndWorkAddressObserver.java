/*
 * Routes LiveData changes for the home and work address screen to static handlers of
 * HomeAndWorkAddressEntryFragment. Each LiveData gets its own instance, and the selector fixed at
 * construction chooses the handler.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

import java.util.ArrayList;

/**
 * The Observer for Events in the #HomeAndWorkAddressEntryFragment.
 */
public final class HomeAndWorkAddressObserver implements Observer {

    public final int selector;
    public final HomeAndWorkAddressEntryFragment fragment;

    public HomeAndWorkAddressObserver(HomeAndWorkAddressEntryFragment fragment, int selector) {
        // The selector is used to determine which method we call in HomeAndWorkAddressEntryFragment
        this.selector = selector;
        this.fragment = fragment;
    }

    /**
     * Selector 0 casts the value to an ArrayList for onAddressListChanged. Selector 1, or any
     * other value, casts it to a Consumable for onDisplayErrorChanged, so a value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (selector) {
            case 0:
                HomeAndWorkAddressEntryFragment.onAddressListChanged(fragment, (ArrayList) value);
                break;
            case 1:
            default:
                HomeAndWorkAddressEntryFragment.onDisplayErrorChanged(fragment, (Consumable) value);
                break;
        }
    }
};
