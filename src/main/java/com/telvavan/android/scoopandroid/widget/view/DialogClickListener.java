/*
 * Forwards a dialog click to one of three static Dialogs handlers, chosen by an int fixed at
 * construction.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.DialogInterface;

import com.telvavan.android.scooputils.Listener;

/**
 * switchingField 0 goes to onSignoutButtonClick, 1 to onConfirmationButtonClick, and any
 * other value to onForceUpdateButtonClick. Each gets the listener, dialog and button.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int switchingField;
    public final Listener listener;

    public DialogClickListener(int switchingField, Listener listener) {
        this.switchingField = switchingField;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is the button or item value Android passes and is handed on unchanged; a selector
        // of 5, like any value other than 0 or 1, still reaches onForceUpdateButtonClick.
        switch (this.switchingField) {
            case 0:
                Dialogs.onSignoutButtonClick(this.listener, dialogInterface, which);
                return;
            case 1:
                Dialogs.onConfirmationButtonClick(this.listener, dialogInterface, which);
                return;
            default:
                Dialogs.onForceUpdateButtonClick(this.listener, dialogInterface, which);
                return;
        }
    }
}
