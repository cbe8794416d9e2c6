/*
 * Feeds observed pricing values into one of six handlers of MatchedBottomSheetPricingSection:
 * pricing label, price, carpool credits, pricing quote, driver flag and retrieval failure. The
 * handler is chosen from the integer given at construction, and each branch casts the observed
 * value to the type that its handler takes. The same six handlers repeat in three blocks of cases,
 * so several observers built with different case numbers can drive one section.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.PricingQuote;

/**
 * Forwards observed pricing data to a MatchedBottomSheetPricingSection handler.
 */
public final class MatchedPricingSectionObserver implements Observer {
    /**
     * For values 0 through 17 the handler repeats every six values, so caseId mod 6 picks it: 0
     * label, 1 price, 2 credits, 3 quote, 4 driver flag, 5 failure. For example, 9 mod 6 is 3, so
     * caseId 9 calls onPricingQuoteChanged.
     */
    public final int caseId;
    public final MatchedBottomSheetPricingSection pricingSection;

    public MatchedPricingSectionObserver(MatchedBottomSheetPricingSection pricingSection, int caseId) {
        this.caseId = caseId;
        this.pricingSection = pricingSection;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        MatchedBottomSheetPricingSection pricingSection = this.pricingSection;
        // A value that does not match the observer's caseId type fails here. For example, a
        // FormattableString delivered to a caseId of 2 throws ClassCastException at the Integer
        // cast.
        switch (caseId) {
            case 0:
                MatchedBottomSheetPricingSection.onPricingLabelChanged(pricingSection, (FormattableString) value);
                return;
            case 1:
                MatchedBottomSheetPricingSection.onPriceChanged(pricingSection, (FormattableString) value);
                return;
            case 2:
                MatchedBottomSheetPricingSection.onCarpoolCreditsChanged(pricingSection, (Integer) value);
                return;
            case 3:
                MatchedBottomSheetPricingSection.onPricingQuoteChanged(pricingSection, (PricingQuote) value);
                return;
            case 4:
                MatchedBottomSheetPricingSection.onIsDriverChanged(pricingSection, (Boolean) value);
                return;
            case 5:
                // The failure handler receives the value as a Consumable rather than a plain flag
                // or text.
                MatchedBottomSheetPricingSection.onFailedToRetrievePricing(pricingSection, (Consumable) value);
                return;
            case 6:
                MatchedBottomSheetPricingSection.onPricingLabelChanged(pricingSection, (FormattableString) value);
                return;
            case 7:
                MatchedBottomSheetPricingSection.onPriceChanged(pricingSection, (FormattableString) value);
                return;
            case 8:
                MatchedBottomSheetPricingSection.onCarpoolCreditsChanged(pricingSection, (Integer) value);
                return;
            case 9:
                MatchedBottomSheetPricingSection.onPricingQuoteChanged(pricingSection, (PricingQuote) value);
                return;
            case 10:
                MatchedBottomSheetPricingSection.onIsDriverChanged(pricingSection, (Boolean) value);
                return;
            case 11:
                MatchedBottomSheetPricingSection.onFailedToRetrievePricing(pricingSection, (Consumable) value);
                return;
            case 12:
                MatchedBottomSheetPricingSection.onPricingLabelChanged(pricingSection, (FormattableString) value);
                return;
            case 13:
                MatchedBottomSheetPricingSection.onPriceChanged(pricingSection, (FormattableString) value);
                return;
            case 14:
                MatchedBottomSheetPricingSection.onCarpoolCreditsChanged(pricingSection, (Integer) value);
                return;
            case 15:
                MatchedBottomSheetPricingSection.onPricingQuoteChanged(pricingSection, (PricingQuote) value);
                return;
            case 16:
                MatchedBottomSheetPricingSection.onIsDriverChanged(pricingSection, (Boolean) value);
                return;
            // Reached by 17 and by any value outside 0 to 16, including negatives, so caseId 20
            // also calls onFailedToRetrievePricing with a Consumable.
            default:
                MatchedBottomSheetPricingSection.onFailedToRetrievePricing(pricingSection, (Consumable) value);
                return;
        }
    }
}
