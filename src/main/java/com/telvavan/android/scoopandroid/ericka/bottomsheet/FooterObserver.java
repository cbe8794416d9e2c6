/*
 * One Observer class serves three footer LiveData streams, and kind picks which static footer
 * handler gets each value. Kinds 0 and 3 apply a credit count, 1 and 4 handle a failure
 * Consumable, and 2 and any other kind apply a button mode. Each instance must be attached to a
 * stream whose value type matches its kind, or the cast fails.
 */
package com.telvavan.android.scoopandroid.ericka.bottomsheet;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class FooterObserver implements Observer {
    public final int kind;
    public final ErickaModalStickyFooter footer;

    public FooterObserver(ErickaModalStickyFooter erickaModalStickyFooter, int kind) {
        this.kind = kind;
        this.footer = erickaModalStickyFooter;
    }

    @Override
    public final void onChanged(Object value) {
        ErickaModalStickyFooter erickaModalStickyFooter = this.footer;
        // Several kinds share a handler, so two sets of observers can hit the same footer methods.
        switch (this.kind) {
            case 0:
                ErickaModalStickyFooter.applyCarpoolCredits(erickaModalStickyFooter, (Integer) value);
                return;
            case 1:
                ErickaModalStickyFooter.onCarpoolCreditsFailed(erickaModalStickyFooter, (Consumable) value);
                return;
            case 2:
                ErickaModalStickyFooter.applyMainActionButtonMode(erickaModalStickyFooter, (ErickaModalStickyFooter.MainActionButtonMode) value);
                return;
            case 3:
                ErickaModalStickyFooter.applyCarpoolCredits(erickaModalStickyFooter, (Integer) value);
                return;
            case 4:
                ErickaModalStickyFooter.onCarpoolCreditsFailed(erickaModalStickyFooter, (Consumable) value);
                return;
            // Any kind outside 0 to 4 is treated as a button mode.
            default:
                ErickaModalStickyFooter.applyMainActionButtonMode(erickaModalStickyFooter, (ErickaModalStickyFooter.MainActionButtonMode) value);
                return;
        }
    }
}
