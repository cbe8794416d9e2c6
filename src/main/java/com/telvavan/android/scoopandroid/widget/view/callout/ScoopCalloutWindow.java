package com.telvavan.android.scoopandroid.widget.view.callout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pop-up callouts: holds the popup window and its content view. A subclass sets the
 * content, calls preShow() and then sizes, places and shows the window itself.
 */
public class ScoopCalloutWindow {
    protected final Context context;
    /**
     * Ignores dismiss(), so the callout stays until dismissPopup() is called.
     */
    protected final ScoopCalloutPopupWindow window;

    public ScoopCalloutWindow(Context context) {
        this.context = context;
        this.window = new ScoopCalloutPopupWindow(context);
    }

    public void setContentView(View contentView) {
        window.setContentView(contentView);
    }

    /**
     * Only the callout's own shape is drawn; the window is as tall as its content and takes
     * touches, so the callout's button can be tapped.
     */
    protected void preShow() {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setTouchable(true);
    }
}
