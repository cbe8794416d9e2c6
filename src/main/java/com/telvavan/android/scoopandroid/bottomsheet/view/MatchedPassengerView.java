/*
 * Shows one matched passenger's row inside a bottom sheet: who they are, whether they were
 * removed, and whether they are new to carpooling. Callers hand in the current account and the
 * row's data through the setters, and setPassengerInfo must come before any cancellation click for
 * that click to produce an analytics event. The row's state drives which child view is shown.
 * Cancellation taps first reach any outside listener and are then logged. Taps on the
 * new-carpooler notice are logged and then open a text message to that carpooler.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.ImpactOnBalance;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TripMatchAssignment;

import java.util.Locale;

public class MatchedPassengerView extends LinearLayout {

    /**
     * The child views are filled in by ButterKnife.bind in each constructor, so they are null
     * until inflation and binding have both run.
     */
    @BindView(R.id.carpooler_info_view)
    MatchedCarpoolerInfoView carpoolerInfoView;
    @BindView(R.id.partial_cancellation_view)
    PartialCancellationView partialCancellationView;
    @BindView(R.id.new_to_carpooling_view)
    NewToCarpoolingView newToCarpoolingView;
    @BindView(R.id.bottom_divider)
    View bottomDivider;


    /**
     * Used only when logging a tap on a passenger the driver removed; while it is null, that tap
     * is logged as a plain partial-cancellation view instead.
     */
    @Nullable
    private Account currentAccount;

    /**
     * Remembered by setPassengerInfo so that the cancellation tap handler, which only receives the
     * clicked View, can read the match and removal status.
     */
    @Nullable
    MatchedCarpoolerInfo matchedCarpoolerInfo;

    public MatchedPassengerView(Context context) {
        super(context);

        // Inflating with attachToRoot true adds the layout's children to this LinearLayout;
        // ButterKnife.bind must run afterwards or it finds no child views.
        LayoutInflater.from(context).inflate(R.layout.matched_passenger_view, this, true);
        ButterKnife.bind(this);
    }

    public MatchedPassengerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.matched_passenger_view, this, true);
        ButterKnife.bind(this);
    }

    public MatchedPassengerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.matched_passenger_view, this, true);
        ButterKnife.bind(this);
    }

    // wrap the cancellation click listener so we can additionally publish
    // an event whenever it gets clicked
    // Entry points for BottomSheetClickListener and CarpoolerInfoClickListener.
    public static void handleCancellationClick(MatchedPassengerView view, @Nullable View.OnClickListener wrappedListener, View v) {
        // Forwards to the private instance method, so outside dispatchers can trigger the same
        // behaviour as a real tap on the row.
        view.handleCancellationClick(wrappedListener, v);
    }

    public static void handlePassengerInfoClick(MatchedPassengerView view, boolean isDriver,
            MatchedCarpoolerInfo matchedCarpoolerInfo, TripMatchAssignment tripMatchAssignment, View v) {
        view.handlePassengerInfoClick(isDriver, matchedCarpoolerInfo, tripMatchAssignment, v);
    }

    private void handleCancellationClick(@Nullable View.OnClickListener wrappedListener, View v) {
        // pass the click through
        if (wrappedListener != null) {
            // The outside listener runs first and runs even when the checks below end the method
            // early without logging.
            wrappedListener.onClick(v);
        }

        // make sure we have what we need to properly process this event
        if (matchedCarpoolerInfo == null || matchedCarpoolerInfo.getMatch() == null) {
            return;
        }

        // The source is read at tap time, so it reflects whichever card entry point the tracking
        // handler holds at that moment.
        String cardEntryPoint = BottomSheetEventTrackingHandler.getInstance()
                .getSource();

        // Only a driver removal with a known account sends the detailed event; REMOVED_BY_SELF,
        // and a driver removal while currentAccount is null, both fall to the generic event below.
        if (matchedCarpoolerInfo.getPassengerRemovalStatus() == Match.PassengerRemovalStatus.REMOVED_BY_DRIVER && currentAccount != null) {
            // this passenger was already removed by the driver
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.matchedAction.buttonPress.youRemovedThisRider(
                            cardEntryPoint,
                            matchedCarpoolerInfo.getMatch().getMatchState(currentAccount).toString().toLowerCase(Locale.getDefault()),
                            AccountShortcuts.currentAssignmentId(AccountManager.Instance, matchedCarpoolerInfo.getMatch()),
                            matchedCarpoolerInfo.getTripMatchAssignment().getServerId(),
                            matchedCarpoolerInfo.getMatch().getMinutesBeforeAbsoluteTripStart()
                    )
            );
        }
        else {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.cancellationAction.viewAction.driverViewedPartialCancellation);
        }
    }


    private void handlePassengerInfoClick(boolean isDriver, MatchedCarpoolerInfo matchedCarpoolerInfo, TripMatchAssignment tripMatchAssignment, View v) {
        // Only the isDriver flag decides the role label passed to tracking; the row itself is
        // always tracked as "passenger".
        String accountType = isDriver ? "driver" : "passenger";
        // Only the FIRST_TRIP and FIRST_MONTH statuses are tracked; any other status skips
        // tracking but still opens the text message below.
        if (matchedCarpoolerInfo.getNewCarpoolerStatus() == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_TRIP) {
            BottomSheetEventTrackingHandler.getInstance().onTextNewCarpoolerFirstTripClicked(accountType,
                    "passenger");
        }
        else if (matchedCarpoolerInfo.getNewCarpoolerStatus() == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_MONTH) {
            BottomSheetEventTrackingHandler.getInstance().onTextNewCarpoolerFirstMonthClicked(accountType,
                    "passenger");
        }

        // The greeting uses the first name from the tripMatchAssignment argument, while the phone
        // number below comes from the carpooler info's own assignment.
        FormattableString firstMessage = new FormattableString(getResources()
                .getString(R.string.tr_itinerary_first_message),
                new FormattableString.FormatArgument(
                        tripMatchAssignment.getAccount().getFirstName()
                )
        );

        SCIntent.goToTextMessage(getContext(),
                matchedCarpoolerInfo.getTripMatchAssignment().getAccount().getPhone(),
                firstMessage.format(getResources()));
    }

    public void setCancellationClickListener(@Nullable View.OnClickListener cancellationClickListener) {
        // The lambda reads matchedCarpoolerInfo when the tap happens, not when it is set, and
        // calling this again replaces the earlier listener.
        partialCancellationView.setOnClickListener(v -> handleCancellationClick(cancellationClickListener, v));
    }

    public void setCurrentAccount(@Nullable Account currentAccount) {
        this.currentAccount = currentAccount;
    }

    public void setPassengerInfo(MatchedCarpoolerInfo matchedCarpoolerInfo, @NonNull TripMatchAssignment tripMatchAssignment, boolean allowRemove,
                                 @NonNull MatchedPassengersLayout.RemovalButtonStatus removalButtonStatus) {
        // Stored before the child views are updated so that a later cancellation tap sees this
        // carpooler.
        this.matchedCarpoolerInfo = matchedCarpoolerInfo;

        carpoolerInfoView.setCarpooler(matchedCarpoolerInfo, tripMatchAssignment, allowRemove,
                MatchedCarpoolerInfoView.DisplayContext.MATCHED_UX, removalButtonStatus);

        ImpactOnBalance impactOnBalance = matchedCarpoolerInfo.getImpactOnBalance();

        // This method only ever hides the arrow and never turns it back on, so a reused row keeps
        // the arrow hidden once allowRemove has been false.
        if (!allowRemove) {
            partialCancellationView.setNextArrowVisibility(false);
        }

        // REMOVED_BY_DRIVER falls through into REMOVED_BY_SELF. Both disable the info row and show
        // the balance impact, and only a driver removal with allowRemove also gets the
        // removed-rider description.
        switch (matchedCarpoolerInfo.getPassengerRemovalStatus()) {
            case REMOVED_BY_DRIVER:
                if (allowRemove) {
                    partialCancellationView.setDescription(getResources()
                            .getString(R.string.tr_itinerary_cancellation_title_removed_rider));
                }
                // fall through
            case REMOVED_BY_SELF:
                // someone in this match was cancelled, so disable the carpoolerInfo view
                carpoolerInfoView.setDisabled(true);
                // lay out the cancellation partial view
                partialCancellationView.setImpactOnBalance(impactOnBalance);
                partialCancellationView.setVisibility(VISIBLE);
                break;

            case NOT_REMOVED:
                // nothing special is needed, just make sure everything is in the not-cancelled state
                carpoolerInfoView.setDisabled(false);
                partialCancellationView.setVisibility(GONE);
                // The new-to-carpooling view is refreshed only for riders who were not removed; a
                // tap on it goes through handlePassengerInfoClick with the same carpooler and
                // assignment.
                newToCarpoolingView.setInfo(
                        matchedCarpoolerInfo.getNewCarpoolerStatus(),
                        matchedCarpoolerInfo.getTripMatchAssignment().getAccount().getFirstName(),
                        v -> handlePassengerInfoClick(allowRemove,
                                matchedCarpoolerInfo,
                                tripMatchAssignment,
                                v)
                );
                break;
        }
    }

    public void setRemoveButtonClickListener(@NonNull View.OnClickListener cancelButtonClickListener) {
        carpoolerInfoView.setRemoveButtonClickListener(cancelButtonClickListener);
    }

    public void showFullBottomDivider(boolean show) {
        // GONE rather than INVISIBLE, so a hidden divider takes up no space in the layout.
        bottomDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public void showPartialBottomDivider(boolean show) {
        // Delegates to the info row, which owns the shorter divider, unlike the full-width divider
        // above that belongs to this view.
        carpoolerInfoView.showPartialBottomDivider(show);
    }

    public void updateUiForRemoveButtonStatus(@NonNull MatchedPassengersLayout.RemovalButtonStatus removalButtonStatus) {
        // Passes the status straight to the info row, which decides how its own remove control
        // looks.
        carpoolerInfoView.updateUiForRemoveButtonStatus(removalButtonStatus);
    }
}
