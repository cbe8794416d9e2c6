/*
 * Observes a stream of Consumable values for a CreditClaimSuccessActivity. Each value goes to the
 * claim-success handler when kind is 0 and to the claim-failure handler for any other kind.
 */
package ui.listeners;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.backupcommute.activity.CreditClaimSuccessActivity;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class CreditClaimObserver implements Observer {
    public final int kind;
    public final CreditClaimSuccessActivity activity;

    public CreditClaimObserver(CreditClaimSuccessActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        CreditClaimSuccessActivity activity = this.activity;
        // Each emitted value must be a Consumable or the cast throws. A null value passes the cast
        // and reaches the handler as null.
        switch (kind) {
            case 0:
                CreditClaimSuccessActivity.onClaimSuccessChanged(activity, (Consumable) value);
                return;
            default:
                CreditClaimSuccessActivity.onClaimFailureChanged(activity, (Consumable) value);
                return;
        }
    }
}
