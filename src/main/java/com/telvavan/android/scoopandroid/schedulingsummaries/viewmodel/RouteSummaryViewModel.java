/*
 * Turns a partial trip request into a header, a from label and a to label, each published through
 * a behavior subject, and also holds a plain making-state flag. setTripRequest picks the header
 * string from the shift working direction and fills it with the request mode's string. It then
 * looks up both address ids in the account and emits their labels lowercased with the first letter
 * capitalised. The making state is set separately through setIsMakingState.
 * OneWayTripSummaryViewModel calls it after setTripRequest, and only when it has a cell manager.
 */
package com.telvavan.android.scoopandroid.schedulingsummaries.viewmodel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.StringUtils;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Locale;

public class RouteSummaryViewModel {

    /**
     * A boxed Boolean that is null until setIsMakingState runs, then true only for
     * MatchingShiftWorking.
     */
    private Boolean isMakingState;

    BehaviorSubject<FormattableString> headerText = BehaviorSubject.create();
    BehaviorSubject<String> fromText = BehaviorSubject.create();
    BehaviorSubject<String> toText = BehaviorSubject.create();

    public Observable<String> getFromText() {
        return fromText;
    }

    public Observable<FormattableString> getHeaderText() {
        return headerText;
    }

    /**
     * @return The header text string id based on passed in shift working direction.
     */
    public int getHeaderTextId(ShiftWorkingDirection shiftWorkingDirection) {
        // Default sits before goingToShift so that any other direction falls through to the "to"
        // header. Switching on a null enum throws a NullPointerException.
        switch (shiftWorkingDirection) {
            default:
            case goingToShift:
                return R.string.tr_details_sw_pending_address_header_to;
            case returningFromShift:
                return R.string.tr_details_sw_pending_address_header_from;
        }
    }

    public Boolean getIsMakingState() {
        return isMakingState;
    }

    public Observable<String> getToText() {
        return toText;
    }

    /**
     * Marks the making state when the cell manager is {@link TimelineCellManager#MatchingShiftWorking}.
     */
    public void setIsMakingState(@NonNull TimelineCellManager tcm) {
        if (tcm == TimelineCellManager.MatchingShiftWorking) {
            isMakingState = true;
        } else {
            isMakingState = false;
        }
    }

    /**
     * Populates the route view of one way trip summary.
     *
     * @param partialTripRequest The request to display.
     * @param account            The Account to use for querying for addresses of the request.
     */
    public void setTripRequest(PartialTripRequest partialTripRequest,
            ShiftWorkingDirection shiftWorkingDirection, Account account) {
        // The header's single format argument is the request mode's string resource id, not text.
        headerText.onNext(
                new FormattableString(
                        getHeaderTextId(shiftWorkingDirection),
                        new FormattableString.FormatArgument(
                                partialTripRequest.getRequestModeStringId()))
        );

        // Both ids are resolved against the account's own addresses, and either lookup may give
        // null.
        Address fromAddress = account.getAddressForId(partialTripRequest.getFromAddressId());
        Address toAddress = account.getAddressForId(partialTripRequest.getToAddressId());
        // Both addresses must resolve. Otherwise neither label is emitted and an error is logged,
        // and any earlier from and to values stay in their subjects.
        if (fromAddress != null && toAddress != null) {
            // For example, a label "HOME" becomes "home" in the default locale and then "Home".
            fromText.onNext(StringUtils.capitalizeFirstLetter(AddressLabelUtil.getLabel(fromAddress).toLowerCase(Locale.getDefault())));
            toText.onNext(StringUtils.capitalizeFirstLetter(AddressLabelUtil.getLabel(toAddress).toLowerCase(Locale.getDefault())));
        } else {
            ScoopLog
                    .logError(
                            "Account addresses do not contain the address ids of the existing staging request");
        }
    }
}
