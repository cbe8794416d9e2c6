/*
 * Forwards a click to ScoopNestedCallout's dismiss or link handler, passing the callout and the
 * clicked View.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;

public final class ScoopNestedCalloutClickListener implements View.OnClickListener {
    public final int switchingField;
    public final ScoopNestedCallout callout;

    public ScoopNestedCalloutClickListener(ScoopNestedCallout scoopNestedCallout, int switchingField) {
        this.switchingField = switchingField;
        this.callout = scoopNestedCallout;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the dismiss handler; any other value, such as 1 or 7, goes to the link
        // handler.
        switch (this.switchingField) {
            case 0:
                ScoopNestedCallout.onDismissClicked(this.callout, view);
                return;
            default:
                ScoopNestedCallout.onLinkClicked(this.callout, view);
                return;
        }
    }
}
