package com.telvavan.android.scoopandroid.widget.view.callout;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * PopupWindow that ignores dismiss(), so the window does not close itself.
 * Call dismissPopup() to actually close it.
 */
public class ScoopCalloutPopupWindow extends PopupWindow {

    public ScoopCalloutPopupWindow(Context context) {
        super(context);
    }

    /**
     * Intentionally empty, so any path that calls dismiss() leaves the window open.
     */
    @Override
    public void dismiss() {
        // Do nothing
    }

    public void dismissPopup() {
        super.dismiss();
    }
}
