/*
 * A single click listener that routes a click to one of five static handlers chosen by kind. It
 * passes the stored target, two captured values and the clicked view. The argument types differ by
 * kind, so the constructor must receive objects in the order and types its kind expects.
 */
package ui.listeners;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.view.View;

import com.telvavan.android.scoopandroid.backupcommute.activity.CreditClaimSuccessActivity;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedPassengersLayout;
import com.telvavan.android.scoopandroid.bottomsheet.view.SimpleMatchedCarpoolerInfoView;
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener;
import com.telvavan.android.scoopandroid.community.view.CommunityListPersonCell;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Invite;

import org.threeten.bp.ZonedDateTime;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * target, first and second are fixed when the listener is created, and every click hands these
     * same objects to the handler.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    public ClickDispatcher(Object target, int kind, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        // Kind 0 takes two Address values, 1 a String and carpooler info, 2 an Account and
        // carpooler info, and 3 an Invite and a String. Any other kind treats target as an
        // Activity and calls Dialogs.showTimePicker. Arguments in the wrong order or of the wrong
        // type fail with ClassCastException only when the view is clicked.
        switch (kind) {
            case 0:
                CreditClaimSuccessActivity.onAddressesConfirmed((CreditClaimSuccessActivity) target, (Address) first, (Address) second, v);
                return;
            case 1:
                MatchedPassengersLayout.handleRemoveButtonClick((MatchedPassengersLayout) target, (String) first, (MatchedCarpoolerInfo) second, v);
                return;
            case 2:
                SimpleMatchedCarpoolerInfoView.onCallIconClicked((SimpleMatchedCarpoolerInfoView) target, (Account) first, (MatchedCarpoolerInfo) second, v);
                return;
            case 3:
                CommunityListPersonCell.showPendingInviteFavoritesActions((ListActionListener) target, (Invite) first, (String) second, v);
                return;
            default:
                Dialogs.showTimePicker((Activity) target, (TimePickerDialog.OnTimeSetListener) first, (ZonedDateTime) second, v);
                return;
        }
    }
}
