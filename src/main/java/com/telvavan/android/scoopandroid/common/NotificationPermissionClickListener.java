/*
 * Turns a button click into one of two static handlers on the priming fragment, picked by the
 * integer option fixed at construction.
 */
package com.telvavan.android.scoopandroid.common;

import android.view.View;

/**
 * Click handler for {@link NotificationPermissionPrimingBottomSheetFragment} buttons.
 */
public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final int option;
    public final NotificationPermissionPrimingBottomSheetFragment fragment;

    public NotificationPermissionClickListener(
            NotificationPermissionPrimingBottomSheetFragment fragment,
            int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Option 0 runs the enable-permission handler. Every other value, including negatives,
        // falls to the not-now handler.
        switch (option) {
            case 0:
                NotificationPermissionPrimingBottomSheetFragment.onEnablePermissionClicked(fragment, view);
                break;
            default:
                NotificationPermissionPrimingBottomSheetFragment.onNotNowClicked(fragment, view);
                break;
        }
    }
}
