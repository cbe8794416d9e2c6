/*
 * Binds the views shared by every matched-details content fragment. The constructor looks up six
 * required views by id in the inflated source and stores them in the target's fields, and unbind
 * sets those fields back to null. Utils.findRequiredViewAsType fails when a view is missing or has
 * the wrong type, naming the field in its message.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.CancelCarpoolSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.ConfirmedRideHeaderView;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetContactCarpoolersSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetPricingSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedPassengersLayout;
import com.telvavan.android.scoopandroid.secondseating.view.ButtonBanner;

public class MatchedDetailsBaseContentFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call throw.
     */
    private MatchedDetailsBaseContentFragment target;

    @UiThread
    public MatchedDetailsBaseContentFragment_ViewBinding(MatchedDetailsBaseContentFragment target,
                                                         View source) {
        this.target = target;

        target.healthAndSafetyBanner = Utils.findRequiredViewAsType(source, R.id.health_and_safety_banner, "field 'healthAndSafetyBanner'", ButtonBanner.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.confirmed_ride_header_view, "field 'headerView'", ConfirmedRideHeaderView.class);
        target.passengersLayout = Utils.findRequiredViewAsType(source, R.id.matched_passengers_layout, "field 'passengersLayout'", MatchedPassengersLayout.class);
        target.contactCarpoolersSection = Utils.findRequiredViewAsType(source, R.id.contact_carpoolers_section, "field 'contactCarpoolersSection'", MatchedBottomSheetContactCarpoolersSection.class);
        target.pricingView = Utils.findRequiredViewAsType(source, R.id.pricing_view, "field 'pricingView'", MatchedBottomSheetPricingSection.class);
        target.cancelCarpoolSection = Utils.findRequiredViewAsType(source, R.id.cancel_carpool_section, "field 'cancelCarpoolSection'", CancelCarpoolSection.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchedDetailsBaseContentFragment target = this.target;
        // A binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields removes the fragment's references to the views of the old layout.
        target.healthAndSafetyBanner = null;
        target.headerView = null;
        target.passengersLayout = null;
        target.contactCarpoolersSection = null;
        target.pricingView = null;
        target.cancelCarpoolSection = null;
    }
}
