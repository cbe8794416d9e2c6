package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequestPair;

import io.reactivex.functions.Function;

/**
 * date is passed unchanged to both cases, and both expect a ShiftWorkingRequestPair. The cases
 * differ only in which of the two update handlers runs.
 */
public final class CardManagerPairFunction implements Function {
    public final int caseIndex;
    public final CardManager cardManager;
    public final String date;

    @Override
    public final Object apply(Object value) {
        CardManager cardManager = this.cardManager;
        String date = this.date;
        switch (this.caseIndex) {
            case 0:
                return CardManager.onShiftWorkingCardUpdated(cardManager, date, (ShiftWorkingRequestPair) value);
            // Every index other than 0 selects the WithPopup handler.
            default:
                return CardManager.onShiftWorkingCardUpdatedWithPopup(cardManager, date, (ShiftWorkingRequestPair) value);
        }
    }

    public CardManagerPairFunction(CardManager cardManager, String date, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cardManager = cardManager;
        this.date = date;
    }
}
