/*
 * A Runnable that hands a stored list to one of two static methods of MatchedGlanceContentView$4
 * when it runs. This lets the call be posted and executed later on whichever thread runs it.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import java.util.List;

/**
 * Runs one of two list handlers of MatchedGlanceContentView$4, chosen by caseId.
 */
public final class GlanceContentRunnable implements Runnable {
    public final int caseId;
    public final MatchedGlanceContentView$4 glanceContent;
    public final List list;

    public GlanceContentRunnable(MatchedGlanceContentView$4 glanceContent, List list, int caseId) {
        this.caseId = caseId;
        this.glanceContent = glanceContent;
        this.list = list;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        List list = this.list;
        MatchedGlanceContentView$4 glanceContent = this.glanceContent;
        // caseId 0 calls setUserFromList; any other value, such as 1 or -1, calls
        // setUserImagesFromList with the same list.
        switch (caseId) {
            case 0:
                MatchedGlanceContentView$4.setUserFromList(glanceContent, list);
                return;
            default:
                MatchedGlanceContentView$4.setUserImagesFromList(glanceContent, list);
                return;
        }
    }
}
