package com.telvavan.android.scoopandroid.onboarding.fragment;

import android.view.View;

/**
 * Click Listener to keep the var we need in its class
 */
public final class HomeAndWorkAddressClickListener implements View.OnClickListener {

    public final int selector;
    public final HomeAndWorkAddressEntryFragment fragment;

    public HomeAndWorkAddressClickListener(HomeAndWorkAddressEntryFragment fragment, int selector) {
        // The selector is used to determine which method we call in HomeAndWorkAddressEntryFragment
        this.selector = selector;
        this.fragment = fragment;
    }

    /**
     * Selector 0 adds a work address, 1 adds a home address, and 2 or any other value saves. The
     * clicked view is passed on with the fragment.
     */
    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                HomeAndWorkAddressEntryFragment.onAddWorkAddressClick(fragment, v);
                break;
            case 1:
                HomeAndWorkAddressEntryFragment.onAddHomeAddressClick(fragment, v);
                break;
            case 2:
            default:
                HomeAndWorkAddressEntryFragment.onSaveClick(fragment, v);
                break;
        }
    }
};
