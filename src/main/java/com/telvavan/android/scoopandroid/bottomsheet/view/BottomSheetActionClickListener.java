/*
 * Routes a view click to one of seven static handlers of the bottom sheet and cell views, chosen
 * by an integer fixed at construction. The creator stores the handler's four arguments as untyped
 * objects. onClick casts each one back to the type its handler expects and passes it on together
 * with the clicked view. A case number and its argument order must match exactly: an object of the
 * wrong type throws ClassCastException when the click happens, not when the listener is built.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener;
import com.telvavan.android.scoopandroid.community.view.CommunityListPersonCell;
import com.telvavan.android.scoopandroid.dialogs.CarpoolCreditInformationDialog;
import com.telvavan.android.scoopandroid.widget.cell.DriverCell;
import com.telvavan.android.scoopandroid.widget.cell.RiderCell;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.Waypoint;

import java.util.List;

/**
 * Click listener whose caseId selects the handler; the four captured values are passed to it in order.
 */
public final class BottomSheetActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler. The values 0 through 5 each pick a named case; every other value,
     * negative ones included, falls to the default case.
     */
    public final int caseId;
    /**
     * The meaning of these positional arguments depends on caseId. For example, in case 3 first is
     * the DriverCell and third the List, while in case 4 those two roles are swapped.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BottomSheetActionClickListener(int caseId, Object first, Object second, Object third, Object fourth) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0:
                MatchedBottomSheetPricingSection.onCreditsInfoShown((MatchedBottomSheetPricingSection) first, (PricingQuote) second, (Integer) third, (CarpoolCreditInformationDialog.DisplayMode) fourth, view);
                return;
            case 1:
                SimpleMatchedCarpoolerInfoView.onMessagingIconClicked((MatchedCarpoolerInfo) first, (SimpleMatchedCarpoolerInfoView) second, (AppCompatActivity) third, (Account) fourth, view);
                return;
            case 2:
                CommunityListPersonCell.handleEditButtonClick((CommunityListPersonCell) first, (CommunityListPersonCell.ButtonTypeEnum) second, (ListActionListener) third, (String) fourth, view);
                return;
            case 3:
                DriverCell.onCallClicked((DriverCell) first, (Waypoint) second, (List) third, (Account) fourth, view);
                return;
            case 4:
                DriverCell.onDirectionsClicked((List) first, (Waypoint) second, (DriverCell) third, (AppCompatActivity) fourth, view);
                return;
            case 5:
                RiderCell.onCallClicked((RiderCell) first, (Waypoint) second, (List) third, (Account) fourth, view);
                return;
            // Any caseId outside 0 to 5 lands here, so a caseId of 6 and one of 42 both call
            // RiderCell.onContactCarpoolersClicked, with third cast to Account and fourth to
            // AppCompatActivity.
            default:
                RiderCell.onContactCarpoolersClicked((RiderCell) first, (Match) second, (Account) third, (AppCompatActivity) fourth, view);
                return;
        }
    }
}
