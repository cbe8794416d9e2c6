/*
 * Delivers stream items and errors to CardManager callbacks for four kinds of refresh: the
 * shift-working card for a date, all shift-working cards, flat cards, and a flat card for a date
 * and time. Cases come in pairs: each even index takes the success value and the next odd index
 * takes the Throwable for the same refresh.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CardManagerConsumer implements Consumer {
    public final int caseIndex;
    public final CardManager cardManager;

    @Override
    public final void accept(Object value) {
        CardManager cardManager = this.cardManager;
        switch (caseIndex) {
            case 0:
                CardManager.onShiftWorkingCardForDateRefreshed(cardManager, (ShiftWorkingCard) value);
                return;
            case 1:
                CardManager.onShiftWorkingCardForDateRefreshError(cardManager, (Throwable) value);
                return;
            case 2:
                // The cast checks only that the item is a List, not its element type; the same
                // holds for case 4.
                CardManager.onShiftWorkingCardRefreshed(cardManager, (List) value);
                return;
            case 3:
                CardManager.onShiftWorkingCardRefreshError(cardManager, (Throwable) value);
                return;
            case 4:
                CardManager.onFlatCardsRefreshed(cardManager, (List) value);
                return;
            case 5:
                CardManager.onFlatCardsRefreshError(cardManager, (Throwable) value);
                return;
            case 6:
                CardManager.onFlatCardForDateTimeRefreshed(cardManager, (OneWayTrip) value);
                return;
            // Index 7 and any other unlisted index end here, treating the item as a Throwable.
            default:
                CardManager.onFlatCardForDateTimeRefreshError(cardManager, (Throwable) value);
                return;
        }
    }

    public CardManagerConsumer(CardManager cardManager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cardManager = cardManager;
    }
}
