/*
 * Sends a click either to MatchedCarpoolerInfoView's call-button handler or to the check-in policy
 * cancel handler in BottomSheetDialogUtilsKt, with caseId choosing which. The five stored objects
 * are cast back, in order, to the chosen handler's parameter types and passed along with the
 * clicked view. A wrong type surfaces as ClassCastException at click time.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;

import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.scheduling.fragment.HealthAndSafetyGuidelinesBottomSheet;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.HealthAndSafetySource;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TripMatchAssignment;

import kotlin.jvm.functions.Function0;

/**
 * Click listener whose caseId selects the handler; the five captured values are passed to it in order.
 */
public final class MatchedInfoClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * The types of first through fifth differ by case. In case 0, second is an Account and fourth
     * a DisplayContext; in the default case, second is a HealthAndSafetySource and fourth a
     * Function0 callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MatchedInfoClickListener(Object first, Object second, Object third, Object fourth, Object fifth, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only 0 reaches the call handler. Any other caseId takes the default branch; for example,
        // 1 treats first as an AccountManager and fifth as a HealthAndSafetyGuidelinesBottomSheet.
        switch (caseId) {
            case 0:
                MatchedCarpoolerInfoView.onCallButtonClicked((MatchedCarpoolerInfoView) first, (Account) second, (MatchedCarpoolerInfo) third, (MatchedCarpoolerInfoView.DisplayContext) fourth, (TripMatchAssignment) fifth, view);
                return;
            default:
                BottomSheetDialogUtilsKt.onCheckInPolicyCancelClick((AccountManager) first, (HealthAndSafetySource) second, (String) third, (Function0) fourth, (HealthAndSafetyGuidelinesBottomSheet) fifth, view);
                return;
        }
    }
}
