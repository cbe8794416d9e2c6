/*
 * Applies one of four CardManager operations to a List item from a stream and returns the result.
 * The caseIndex picks the operation, and the same CardManager is passed to each one.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import io.reactivex.functions.Function;

import java.util.List;

public final class CardManagerListFunction implements Function {
    public final int caseIndex;
    public final CardManager cardManager;

    @Override
    public final Object apply(Object value) throws Exception {
        CardManager cardManager = this.cardManager;
        switch (this.caseIndex) {
            case 0:
                return CardManager.onReportFlatCardsRefreshFailure(cardManager, (List) value);
            case 1:
                return CardManager.findFlatCardForDateTime(cardManager, (List) value);
            case 2:
                return CardManager.getShiftWorkingCardForDate(cardManager, (List) value);
            // Index 3 and any unlisted index call findShiftWorkingCard with the list.
            default:
                return CardManager.findShiftWorkingCard(cardManager, (List) value);
        }
    }

    public CardManagerListFunction(CardManager cardManager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cardManager = cardManager;
    }
}
