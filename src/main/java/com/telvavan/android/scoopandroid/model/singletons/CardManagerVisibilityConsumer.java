/*
 * Receives a Disposable from a stream and passes it, together with a RequestVisibility fixed at
 * construction, to one of three CardManager refresh-start callbacks. Every case casts the value to
 * Disposable, so this consumer fits a subscription hook that emits the Disposable, such as
 * RxJava's doOnSubscribe.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CardManagerVisibilityConsumer implements Consumer {
    public final int caseIndex;
    public final CardManager cardManager;
    /**
     * Shared by all three cases; the consumer passes it through without reading it.
     */
    public final ApiUtils.RequestVisibility requestVisibility;

    @Override
    public final void accept(Object value) {
        CardManager cardManager = this.cardManager;
        ApiUtils.RequestVisibility requestVisibility = this.requestVisibility;
        switch (this.caseIndex) {
            case 0:
                CardManager.onShiftWorkingCardRefreshStarted(cardManager, requestVisibility, (Disposable) value);
                return;
            case 1:
                CardManager.onFlatCardsRefreshStarted(cardManager, requestVisibility, (Disposable) value);
                return;
            // Index 2 and any unlisted index mark a card refresh as in progress.
            default:
                CardManager.onMarkCardRefreshInProgress(cardManager, requestVisibility, (Disposable) value);
                return;
        }
    }

    public CardManagerVisibilityConsumer(CardManager cardManager, ApiUtils.RequestVisibility requestVisibility, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cardManager = cardManager;
        this.requestVisibility = requestVisibility;
    }
}
