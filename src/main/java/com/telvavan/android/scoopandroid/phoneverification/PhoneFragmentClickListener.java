/*
 * Forwards view clicks to PhoneFragment's click handlers, passing along the stored layout, the
 * fragment and the clicked view. The handler is chosen by a selector fixed at construction.
 */
package com.telvavan.android.scoopandroid.phoneverification;

import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.android.scoopandroid.phoneverification.view.AccountPhoneView;
import com.telvavan.android.scoopandroid.phoneverification.view.PhoneVerificationView;

public final class PhoneFragmentClickListener implements View.OnClickListener {

    public final int selector;
    /**
     * Its runtime type must match the selector. Selectors 0 and 1 cast it to PhoneVerificationView
     * and any other selector casts it to AccountPhoneView, so a mismatch throws ClassCastException
     * on click.
     */
    public final LinearLayout layout;
    public final PhoneFragment fragment;

    public PhoneFragmentClickListener(LinearLayout layout, PhoneFragment fragment, int selector) {
        this.selector = selector;
        this.layout = layout;
        this.fragment = fragment;
    }

    // Dispatches the click to the PhoneFragment handler picked by the selector
    @Override
    public final void onClick(View it) {
        // Selector 0 routes to the verification view's primary action and 1 to its secondary
        // action; every other value handles the account-phone action.
        switch (this.selector) {
            case 0:
                PhoneFragment$showPhoneVerificationView$1.onPrimaryActionClick((PhoneVerificationView) this.layout, this.fragment, it);
                return;
            case 1:
                PhoneFragment$showPhoneVerificationView$1.onSecondaryActionClick((PhoneVerificationView) this.layout, this.fragment, it);
                return;
            default:
                PhoneFragment$showAccountPhoneView$1.onAccountPhoneActionClick((AccountPhoneView) this.layout, this.fragment, it);
        }
    }
}
