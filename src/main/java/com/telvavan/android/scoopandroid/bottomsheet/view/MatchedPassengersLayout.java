/*
 * Builds the matched-riders card: a header, at most two MatchedPassengerView rows, and one section
 * button that switches the rows between a normal view and a per-rider remove mode. setPassengers
 * is the main entry point. It stores the match and listeners, works out the removal button status
 * from how many riders are not removed, then fills the rows and picks their dividers. Each status
 * change goes through setRemovalButtonStatus, which tells the outside listener and then redraws
 * the section button and both rows. Current-account changes are copied into both rows so that
 * their analytics can use it.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TripMatchAssignment;

import java.util.List;
import java.util.Locale;

/**
 * The card view containing the list of matched passengers for a trip.
 */
public class MatchedPassengersLayout extends LinearLayout {

    /**
     * The header, both passenger rows and the section button are bound in each constructor before
     * init runs.
     */
    @BindView(R.id.section_header)
    TextView sectionHeaderTextview;
    @BindView(R.id.matched_passenger_1_view)
    MatchedPassengerView matchedPassenger1View;
    @BindView(R.id.matched_passenger_2_view)
    MatchedPassengerView matchedPassenger2View;
    @BindView(R.id.section_button)
    ScoopButton removeButton;

    /**
     * Needed by every analytics call here; while it is null, button taps still change state but
     * send no events.
     */
    @Nullable
    private Account currentAccount;

    /**
     * Set by setPassengers and read when building analytics events for the remove and section
     * buttons.
     */
    @Nullable
    private Match match;

    /**
     * Starts HIDDEN, so the section button stays hidden until setPassengers or
     * setRemovalButtonStatus says otherwise.
     */
    @NonNull
    private RemovalButtonStatus removalButtonStatus = RemovalButtonStatus.HIDDEN;
    /**
     * Told about every status change, so outside code can keep its own copy of the status and pass
     * it back into setPassengers later.
     */
    @Nullable
    private RemovalButtonStatusListener removalButtonStatusListener;
    /**
     * When this is null, per-rider remove taps are ignored and not logged.
     */
    private OnPassengerRemoveButtonClickedListener onPassengerRemoveButtonClickedListener;


    public MatchedPassengersLayout(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.matched_passengers_layout, this, true);
        ButterKnife.bind(this);

        // init sets the header text, so it has to come after ButterKnife.bind has filled
        // sectionHeaderTextview.
        init();
    }

    public MatchedPassengersLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.matched_passengers_layout, this, true);
        ButterKnife.bind(this);

        init();
    }

    public MatchedPassengersLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.matched_passengers_layout, this, true);
        ButterKnife.bind(this);

        init();
    }

    /**
     * @return the number of carpoolers in the list that haven't been cancelled
     */
    private int getNonRemovedPassengerCount(@NonNull List<MatchedCarpoolerInfo> infoList) {
        // Counts only NOT_REMOVED entries. For example, one rider removed by the driver plus one
        // still riding gives 1.
        int count = 0;

        for (MatchedCarpoolerInfo info : infoList) {
            if (info.getPassengerRemovalStatus() == Match.PassengerRemovalStatus.NOT_REMOVED) {
                count++;
            }
        }

        return count;
    }

    @NonNull
    private View.OnClickListener getOnPassengerRemoveButtonClickListener(@NonNull MatchedCarpoolerInfo matchedCarpoolerInfo) {
        // The source is read when the listener is built inside setPassengers, not when the button
        // is tapped, so each tap logs the entry point that was active at binding time.
        String source =
                BottomSheetEventTrackingHandler.getInstance().getSource();
        return v -> handleRemoveButtonClick(source, matchedCarpoolerInfo, v);
    }

    private void init() {
        sectionHeaderTextview.setText(R.string.bottom_sheet_matched_riders_title);
    }

    /** Entry point for ClickDispatcher. */
    public static void handleRemoveButtonClick(MatchedPassengersLayout layout, String source,
                                               MatchedCarpoolerInfo matchedCarpoolerInfo, View view) {
        layout.handleRemoveButtonClick(source, matchedCarpoolerInfo, view);
    }

    private void handleRemoveButtonClick(String source, MatchedCarpoolerInfo matchedCarpoolerInfo, View view) {
        // Both a callback and a current account are required; if either is missing, the tap
        // neither logs nor notifies anyone.
        if (onPassengerRemoveButtonClickedListener != null && currentAccount != null) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.matchedAction.buttonPress.removeRider(
                            source,
                            match.getMatchState(currentAccount).toString().toLowerCase(Locale.getDefault()),
                            AccountShortcuts.currentAssignmentId(AccountManager.Instance, match),
                            matchedCarpoolerInfo.getTripMatchAssignment().getServerId(),
                            match.getMinutesBeforeAbsoluteTripStart()
                    )
            );
            // The analytics event is sent before the callback, so it is recorded even if the
            // callback changes the card's data.
            onPassengerRemoveButtonClickedListener.onPassengerRemoveButtonClicked(matchedCarpoolerInfo);
        }
    }

    private void showRemoveButtonForPassengerViews(@NonNull RemovalButtonStatus removalButtonStatus) {
        // Both rows get the same status whether or not the second row is visible, so a hidden row
        // is already up to date if it is shown later.
        matchedPassenger1View.updateUiForRemoveButtonStatus(removalButtonStatus);
        matchedPassenger2View.updateUiForRemoveButtonStatus(removalButtonStatus);
    }

    private void updateCurrentAccountInMatchedPassengerViews(@Nullable Account currentAccount) {
        matchedPassenger1View.setCurrentAccount(currentAccount);
        matchedPassenger2View.setCurrentAccount(currentAccount);
    }

    /**
     * Updates the remove button's UI for its current {@code removalButtonStatus} value
     */
    private void updateRemovalButtonForStatus() {
        // REMOVE_ANY shows a danger-styled "remove" button, REMOVE_INDIVIDUAL a secondary "done"
        // button, and HIDDEN removes the button from the layout.
        switch (this.removalButtonStatus) {
            case REMOVE_ANY:
                removeButton.setButtonStyle(ScoopButton.ButtonStyle.Danger);
                removeButton.setText(R.string.riders_remove);
                removeButton.setVisibility(VISIBLE);
                break;

            case REMOVE_INDIVIDUAL:
                removeButton.setButtonStyle(ScoopButton.ButtonStyle.Secondary);
                removeButton.setText(R.string.riders_remove_done);
                removeButton.setVisibility(VISIBLE);
                break;

            case HIDDEN:
                removeButton.setVisibility(GONE);
                break;
        }

        // The rows are updated after the button so that the whole card reflects one status.
        showRemoveButtonForPassengerViews(this.removalButtonStatus);
    }

    /**
     * Updates the {@code removalButtonStatus} for the passengers managed by this view.
     * <p>
     * If removals are disabled, it will set the status to {@link RemovalButtonStatus#HIDDEN}.
     * if there's only one more non-removed passenger it will also set the status to
     * {@link RemovalButtonStatus#HIDDEN}.
     */
    private void updateRemovalButtonStatusIfNecessary(@Nullable List<MatchedCarpoolerInfo> infoList, boolean allowRemoval) {
        // A null list leaves the current status as it is.
        if (infoList == null) {
            return;
        }

        // if removing isn't allowed, always set this status to hidden
        if (!allowRemoval) {
            // Forcing HIDDEN goes through setRemovalButtonStatus, so the listener also hears about
            // it.
            setRemovalButtonStatus(RemovalButtonStatus.HIDDEN);
            return;
        }

        // if removals are allowed, hide the button once there's one or fewer un-removed
        // carpoolers in this collection
        switch (this.removalButtonStatus) {
            case REMOVE_ANY:
            case REMOVE_INDIVIDUAL:
                // For example, in REMOVE_INDIVIDUAL with one of two riders already removed, the
                // count is 1, so the status drops to HIDDEN because no choice is left to make.
                if (getNonRemovedPassengerCount(infoList) <= 1) {
                    setRemovalButtonStatus(RemovalButtonStatus.HIDDEN);
                }
                break;

            // if they're hidden, make sure they're displayed as "REMOVE" if appropriate
            case HIDDEN:
                // For example, when the status is HIDDEN and two riders are not removed, the count
                // is 2, so the button comes back in REMOVE_ANY mode.
                if (getNonRemovedPassengerCount(infoList) > 1) {
                    setRemovalButtonStatus(RemovalButtonStatus.REMOVE_ANY);
                }
                break;
        }
    }

    @OnClick(R.id.section_button)
    public void onSectionButtonClicked() {
        String cardEntryPoint = BottomSheetEventTrackingHandler.getInstance().getSource();
        // The button toggles between REMOVE_ANY and REMOVE_INDIVIDUAL. HIDDEN has no case here, so
        // a tap while hidden changes nothing except the redraw below.
        switch (this.removalButtonStatus) {

            case REMOVE_INDIVIDUAL:
                if (currentAccount != null) {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.matchedAction.buttonPress.doneTopLevel(cardEntryPoint,
                                    match.getMatchState(currentAccount).toString().toLowerCase(
                                            Locale.getDefault()),
                                    AccountShortcuts.currentAssignmentId(AccountManager.Instance, match),
                                    match.getMinutesBeforeAbsoluteTripStart())
                    );
                }
                // The status change is applied whether or not the analytics event was sent.
                setRemovalButtonStatus(RemovalButtonStatus.REMOVE_ANY);
                break;

            case REMOVE_ANY:
                if (match != null && currentAccount != null) {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.matchedAction.buttonPress.removeTopLevel(cardEntryPoint,
                                    match.getMatchState(currentAccount).toString().toLowerCase(
                                            Locale.getDefault()),
                                    AccountShortcuts.currentAssignmentId(AccountManager.Instance, match),
                                    match.getMinutesBeforeAbsoluteTripStart())
                    );
                }
                setRemovalButtonStatus(RemovalButtonStatus.REMOVE_INDIVIDUAL);
                break;
        }

        // setRemovalButtonStatus has already redrawn the button, so this repeats the same update
        // for the status that now applies.
        updateRemovalButtonForStatus();
    }

    public void setCancellationClickListener(View.OnClickListener cancellationClickListener) {
        // One listener is shared by both rows; each row adds its own tracking around it.
        matchedPassenger1View.setCancellationClickListener(cancellationClickListener);
        matchedPassenger2View.setCancellationClickListener(cancellationClickListener);
    }

    public void setCurrentAccount(@Nullable Account currentAccount) {
        this.currentAccount = currentAccount;
        // The account is pushed down right away so that cancellation taps in either row can log
        // detailed events.
        updateCurrentAccountInMatchedPassengerViews(currentAccount);
    }

    public void setPassengers(@Nullable List<MatchedCarpoolerInfo> infoList,
                              @NonNull TripMatchAssignment currentUserTripMatchAssignment,
                              boolean allowRemove,
                              @Nullable MatchedPassengersLayout.OnPassengerRemoveButtonClickedListener onPassengerRemoveButtonClickedListener,
                              @NonNull MatchedPassengersLayout.RemovalButtonStatus removalButtonStatus,
                              @NonNull Match match,
                              @NonNull MatchedPassengersLayout.RemovalButtonStatusListener removalButtonStatusListener) {
        // The listener is stored before the status is applied, so it is told about the initial
        // status too.
        this.match = match;
        this.removalButtonStatusListener = removalButtonStatusListener;
        setRemovalButtonStatus(removalButtonStatus);
        this.onPassengerRemoveButtonClickedListener = onPassengerRemoveButtonClickedListener;

        // On an empty list, the match, listener and status have already been stored, but both rows
        // are hidden and no row data is set.
        if (infoList == null || infoList.isEmpty()) {
            ScoopLog.logError("Empty passenger list sent to MatchedPassengersLayout");
            matchedPassenger1View.setVisibility(GONE);
            matchedPassenger2View.setVisibility(GONE);
            return;
        }

        // This may replace the status passed in, such as HIDDEN becoming REMOVE_ANY when two
        // riders are still present, before the button and rows are drawn.
        updateRemovalButtonStatusIfNecessary(infoList, allowRemove);
        updateRemovalButtonForStatus();

        // Only the first two entries are shown; any further riders in the list get no row.
        MatchedCarpoolerInfo matchedCarpoolerInfo1 = infoList.get(0);
        matchedPassenger1View.setPassengerInfo(matchedCarpoolerInfo1,
                                               currentUserTripMatchAssignment,
                                               allowRemove,
                                               this.removalButtonStatus);
        matchedPassenger1View.setRemoveButtonClickListener(getOnPassengerRemoveButtonClickListener(matchedCarpoolerInfo1));

        // With one rider, the short divider appears only for a new carpooler who was removed, and
        // the full divider is left as it was.
        if (infoList.size() == 1) {

            matchedPassenger1View.showPartialBottomDivider((matchedCarpoolerInfo1.getNewCarpoolerStatus() == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_TRIP
                    || matchedCarpoolerInfo1.getNewCarpoolerStatus() == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_MONTH)
                    && matchedCarpoolerInfo1.getPassengerRemovalStatus() != Match.PassengerRemovalStatus.NOT_REMOVED);

            // hide the second carpooler view since there's only one
            matchedPassenger2View.setVisibility(GONE);
        } else {
            // With two riders, the first row's short divider depends only on removal, and its full
            // divider marks a new-carpooler notice.
            matchedPassenger1View.showPartialBottomDivider(matchedCarpoolerInfo1.getPassengerRemovalStatus() != Match.PassengerRemovalStatus.NOT_REMOVED);
            matchedPassenger1View.showFullBottomDivider(matchedCarpoolerInfo1.getNewCarpoolerStatus() == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_TRIP
                    || matchedCarpoolerInfo1.getNewCarpoolerStatus() == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_MONTH);

            MatchedCarpoolerInfo matchedCarpoolerInfo2 = infoList.get(1);
            matchedPassenger2View.setPassengerInfo(matchedCarpoolerInfo2,
                                                   currentUserTripMatchAssignment,
                                                   allowRemove,
                                                   this.removalButtonStatus);
            matchedPassenger2View.showPartialBottomDivider((matchedCarpoolerInfo2.getNewCarpoolerStatus() == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_TRIP
                    || matchedCarpoolerInfo2.getNewCarpoolerStatus() == MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_MONTH)
                    && matchedCarpoolerInfo2.getPassengerRemovalStatus() != Match.PassengerRemovalStatus.NOT_REMOVED);

            // Made visible again because an earlier call with an empty or single-entry list may
            // have hidden this row.
            matchedPassenger2View.setVisibility(VISIBLE);

            // Each row's listener captures its own carpooler, so a remove tap reports the right
            // rider.
            matchedPassenger2View.setRemoveButtonClickListener(getOnPassengerRemoveButtonClickListener(matchedCarpoolerInfo2));
        }
    }

    /**
     * Every status change comes through here, including the automatic ones, so the listener and
     * the rows never fall out of step with the stored status.
     */
    public void setRemovalButtonStatus(@NonNull RemovalButtonStatus removalButtonStatus) {
        this.removalButtonStatus = removalButtonStatus;
        if (removalButtonStatusListener != null) {
            removalButtonStatusListener.onRemovalButtonStatusChanged(removalButtonStatus);
        }

        updateRemovalButtonForStatus();
    }

    public interface RemovalButtonStatusListener {
        /**
         * Called with the new status after it has been stored and before the UI is redrawn.
         */
        void onRemovalButtonStatusChanged(@NonNull RemovalButtonStatus removalButtonStatus);
    }

    /**
     * An enum for determining the status of the "remove riders" button. Depending on the status,
     * the button will either be visible, visible with a different state and text, or hidden
     */
    public enum RemovalButtonStatus {
        /**
         * Shows the button as a danger-styled remove action; tapping it switches to
         * REMOVE_INDIVIDUAL.
         */
        REMOVE_ANY,
        /**
         * Shows the button as a secondary done action while rows offer per-rider removal; tapping
         * it goes back to REMOVE_ANY.
         */
        REMOVE_INDIVIDUAL,
        /**
         * The button is GONE. setPassengers uses this when removal is not allowed or at most one
         * rider is still present.
         */
        HIDDEN
    }

    /**
     * Receives the rider whose row's remove control was tapped, after the removal has been logged.
     */
    public interface OnPassengerRemoveButtonClickedListener {

        /**
         * Interface definition for a callback to be invoked when a carpooler row's "remove" button
         * has been clicked.
         *
         * @param matchedCarpoolerInfo
         *         a {@link MatchedCarpoolerInfo} containing the information about the corresponding
         *         {@link TripMatchAssignment}
         */
        void onPassengerRemoveButtonClicked(@NonNull MatchedCarpoolerInfo matchedCarpoolerInfo);
    }
}
