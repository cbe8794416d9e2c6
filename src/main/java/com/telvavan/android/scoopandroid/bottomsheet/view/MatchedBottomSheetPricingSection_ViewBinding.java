/*
 * Looks up the five child views of a MatchedBottomSheetPricingSection by resource id and stores
 * them in its package-visible fields, and clears those fields again on unbind. The section's views
 * must already be inflated into the source view before binding.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class MatchedBottomSheetPricingSection_ViewBinding implements Unbinder {

    private MatchedBottomSheetPricingSection target;

    @UiThread
    public MatchedBottomSheetPricingSection_ViewBinding(MatchedBottomSheetPricingSection target) {
        // Uses the section itself as the root to search, so its layout has to be inflated into it
        // before this constructor runs.
        this(target, target);
    }

    @UiThread
    public MatchedBottomSheetPricingSection_ViewBinding(MatchedBottomSheetPricingSection target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing under the source or the view is not of the given
        // class, and the quoted field name goes into the error message.
        target.sectionTitleTextView = Utils
                .findRequiredViewAsType(source, R.id.textview_section_title,
                        "field 'sectionTitleTextView'", TextView.class);
        target.pricingLabelTextView = Utils
                .findRequiredViewAsType(source, R.id.textview_pricing_label,
                        "field 'pricingLabelTextView'", TextView.class);
        target.priceTextView = Utils
                .findRequiredViewAsType(source, R.id.textview_price, "field 'priceTextView'",
                        TextView.class);
        target.carpoolCreditsLayout = Utils
                .findRequiredViewAsType(source, R.id.layout_carpool_credits,
                        "field 'carpoolCreditsLayout'", LinearLayout.class);
        target.remainingCreditsTextView = Utils
                .findRequiredViewAsType(source, R.id.textview_credits_remaining,
                        "field 'remainingCreditsTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchedBottomSheetPricingSection target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, so a second unbind call fails the check above
        // instead of clearing the fields twice.
        this.target = null;

        target.sectionTitleTextView = null;
        target.pricingLabelTextView = null;
        target.priceTextView = null;
        target.carpoolCreditsLayout = null;
        target.remainingCreditsTextView = null;
    }
}
