package com.telvavan.android.scoopandroid.cancellations;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Routes view model updates to the matching {@link CardMenuHelper} handler, selected by {@code caseId}.
 */
public final class CardMenuObserver implements Observer {
    /**
     * Chooses the handler for each update. It must match the id passed for the same LiveData in
     * CardMenuHelper.
     */
    public final int caseId;
    public final CardMenuHelper helper;

    public CardMenuObserver(CardMenuHelper cardMenuHelper, int i) {
        this.caseId = i;
        this.helper = cardMenuHelper;
    }

    @Override
    public final void onChanged(Object obj) {
        // Ids 1 and 8 expect a Boolean, id 6 a String, and all others a Consumable. A value of
        // another type throws ClassCastException here. Any id outside 0 to 8 falls to
        // onCancelAccountError.
        switch (this.caseId) {
            case 0:
                CardMenuHelper.onLaunchIntent(this.helper, (Consumable) obj);
                break;
            case 1:
                CardMenuHelper.onLoaderVisibilityChanged(this.helper, (Boolean) obj);
                break;
            case 2:
                CardMenuHelper.onCardMenuAccountError(this.helper, (Consumable) obj);
                break;
            case 3:
                CardMenuHelper.onShowBottomMenu(this.helper, (Consumable) obj);
                break;
            case 4:
                CardMenuHelper.onHideBottomMenuForTag(this.helper, (Consumable) obj);
                break;
            case 5:
                CardMenuHelper.onShowMenu(this.helper, (Consumable) obj);
                break;
            case 6:
                CardMenuHelper.onPopBackstackToTag(this.helper, (String) obj);
                break;
            case 7:
                CardMenuHelper.onCancelFragmentInitArgs(this.helper, (Consumable) obj);
                break;
            case 8:
                CardMenuHelper.onCancelLoadingChanged(this.helper, (Boolean) obj);
                break;
            default:
                CardMenuHelper.onCancelAccountError(this.helper, (Consumable) obj);
                break;
        }
    }
}
