/*
 * Routes observed FormattableString values to the date, cause or action text of a
 * SecondSeatingGlanceContentView, with caseId choosing which text.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.dataclass.FormattableString;

/**
 * Forwards observed texts to a SecondSeatingGlanceContentView handler.
 */
public final class SecondSeatingGlanceObserver implements Observer {
    public final int caseId;
    public final SecondSeatingGlanceContentView glanceView;

    public SecondSeatingGlanceObserver(SecondSeatingGlanceContentView glanceView, int caseId) {
        this.caseId = caseId;
        this.glanceView = glanceView;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        SecondSeatingGlanceContentView glanceView = this.glanceView;
        // 0 updates the date, 1 the cause, and any other value the action text. Every branch casts
        // the value to FormattableString, so an observed value of another type throws
        // ClassCastException when it is delivered.
        switch (caseId) {
            case 0:
                SecondSeatingGlanceContentView.updateDateText(glanceView, (FormattableString) value);
                return;
            case 1:
                SecondSeatingGlanceContentView.updateCauseText(glanceView, (FormattableString) value);
                return;
            default:
                SecondSeatingGlanceContentView.updateActionText(glanceView, (FormattableString) value);
                return;
        }
    }
}
