package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequestPair;

import io.reactivex.functions.Function;

/**
 * str is passed unchanged to both cases, and both expect a ShiftWorkingRequestPair. The cases
 * differ only in which of the two update handlers runs.
 */
public final class CardManagerPairFunction implements Function {
    public final int caseIndex;
    public final CardManager cardManager;
    public final String str;

    @Override
    public final Object apply(Object value) {
        CardManager cardManager = this.cardManager;
        String str = this.str;
        switch (this.caseIndex) {
            case 0:
                return CardManager.onShiftWorkingCardUpdated(cardManager, str, (ShiftWorkingRequestPair) value);
            // Every index other than 0 selects the WithPopup handler.
            default:
                return CardManager.onShiftWorkingCardUpdatedWithPopup(cardManager, str, (ShiftWorkingRequestPair) value);
        }
    }

    public CardManagerPairFunction(CardManager cardManager, String str, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cardManager = cardManager;
        this.str = str;
    }
}
