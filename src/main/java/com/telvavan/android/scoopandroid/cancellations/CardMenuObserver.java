/*
 * Forwards each LiveData value to one of CardMenuHelper's static bridge methods, chosen by the
 * case id fixed at construction. CardMenuHelper registers instances with ids 0 through 9, one per
 * stream, and each branch casts the value to what that stream carries.
 */
package com.telvavan.android.scoopandroid.cancellations;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Routes view model updates to the matching {@link CardMenuHelper} handler, selected by {@code caseId}.
 */
public final class CardMenuObserver implements Observer {
    public final int caseId;
    public final CardMenuHelper helper;

    public CardMenuObserver(CardMenuHelper cardMenuHelper, int caseId) {
        this.caseId = caseId;
        this.helper = cardMenuHelper;
    }

    @Override
    public final void onChanged(Object value) {
        // Most branches cast to Consumable and pass the raw type on, so a value of another type on
        // a stream fails with a ClassCastException.
        switch (this.caseId) {
            case 0:
                CardMenuHelper.onLaunchIntent(this.helper, (Consumable) value);
                break;
            case 1:
                CardMenuHelper.onLoaderVisibilityChanged(this.helper, (Boolean) value);
                break;
            case 2:
                CardMenuHelper.onCardMenuAccountError(this.helper, (Consumable) value);
                break;
            case 3:
                CardMenuHelper.onShowBottomMenu(this.helper, (Consumable) value);
                break;
            case 4:
                CardMenuHelper.onHideBottomMenuForTag(this.helper, (Consumable) value);
                break;
            case 5:
                CardMenuHelper.onShowMenu(this.helper, (Consumable) value);
                break;
            case 6:
                // Only the pop-backstack stream carries a plain String rather than a Consumable.
                CardMenuHelper.onPopBackstackToTag(this.helper, (String) value);
                break;
            case 7:
                CardMenuHelper.onCancelFragmentInitArgs(this.helper, (Consumable) value);
                break;
            case 8:
                CardMenuHelper.onCancelLoadingChanged(this.helper, (Boolean) value);
                break;
            // Covers id 9 and any id without a case, so an unknown id is treated as a cancel
            // account error and its value cast to Consumable.
            default:
                CardMenuHelper.onCancelAccountError(this.helper, (Consumable) value);
                break;
        }
    }
}
