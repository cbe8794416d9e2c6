package com.telvavan.android.scoopandroid.widget.view;

import android.content.DialogInterface;

import com.telvavan.android.scooputils.Listener;

/**
 * switchingField 0 goes to lambda$showSignout$4, 1 to lambda$createConfirmationFor$2, and any
 * other value to lambda$createForceUpdateDialog$0. Each gets the listener, dialog and button.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int switchingField;
    public final Listener listener;

    public DialogClickListener(int i, Listener listener) {
        this.switchingField = i;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switchingField) {
            case 0:
                Dialogs.lambda$showSignout$4(this.listener, dialogInterface, i);
                return;
            case 1:
                Dialogs.lambda$createConfirmationFor$2(this.listener, dialogInterface, i);
                return;
            default:
                Dialogs.lambda$createForceUpdateDialog$0(this.listener, dialogInterface, i);
                return;
        }
    }
}
