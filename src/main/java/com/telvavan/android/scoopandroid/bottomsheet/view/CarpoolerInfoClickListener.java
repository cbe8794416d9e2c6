/*
 * Routes a click from a matched carpooler's view to either a messaging handler or a passenger-info
 * handler, depending on which of two constructors built the listener. Each constructor fixes
 * caseId and fills the shared fields. For case 0, accountOrAssignment holds an Account; for case
 * 1, it holds a TripMatchAssignment. Because the fields are final and caseId is set only by these
 * constructors, the casts in onClick always match the constructor used.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TripMatchAssignment;

/**
 * Click listener for a MatchedCarpoolerInfoView (case 0) or a MatchedPassengerView (case 1).
 */
public final class CarpoolerInfoClickListener implements View.OnClickListener {
    public final int caseId;
    public final MatchedCarpoolerInfo carpoolerInfo;
    /**
     * Typed as Parcelable so that one field can hold either kind of argument. Its real type
     * follows caseId.
     */
    public final Parcelable accountOrAssignment;
    public final ViewGroup targetView;
    public final boolean flag;

    public CarpoolerInfoClickListener(MatchedCarpoolerInfoView targetView, MatchedCarpoolerInfo carpoolerInfo, boolean flag, Account account) {
        this.caseId = 0;
        this.targetView = targetView;
        this.carpoolerInfo = carpoolerInfo;
        this.flag = flag;
        this.accountOrAssignment = account;
    }

    /**
     * The parameter order here puts flag before carpoolerInfo, unlike the other constructor. The
     * two overloads are told apart by their argument types, so the order of the arguments at each
     * call site matters.
     */
    public CarpoolerInfoClickListener(MatchedPassengerView targetView, boolean flag, MatchedCarpoolerInfo carpoolerInfo, TripMatchAssignment assignment) {
        this.caseId = 1;
        this.targetView = targetView;
        this.flag = flag;
        this.carpoolerInfo = carpoolerInfo;
        this.accountOrAssignment = assignment;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        boolean flag = this.flag;
        MatchedCarpoolerInfo carpoolerInfo = this.carpoolerInfo;
        Parcelable accountOrAssignment = this.accountOrAssignment;
        ViewGroup targetView = this.targetView;
        switch (caseId) {
            case 0:
                MatchedCarpoolerInfoView.onMessagingButtonClicked((MatchedCarpoolerInfoView) targetView, carpoolerInfo, flag, (Account) accountOrAssignment, view);
                return;
            default:
                MatchedPassengerView.handlePassengerInfoClick((MatchedPassengerView) targetView, flag, carpoolerInfo, (TripMatchAssignment) accountOrAssignment, view);
                return;
        }
    }
}
