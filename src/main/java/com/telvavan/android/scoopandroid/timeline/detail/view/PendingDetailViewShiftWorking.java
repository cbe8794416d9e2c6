/*
 * Shows the detail screen for a shift-working request that is pending or being matched. display
 * splits the trip's shift working card into a going-to-shift trip and a returning-from-shift trip
 * and hands each to its own summary view model. It then sets the title, analytics screen, action
 * bar title and edit and cancel controls according to the cell type. The last trip and type stay
 * in fields so the button handlers and updateOneWayTrip can reuse them. Button taps log a tracking
 * event, then forward to the PendingCellListener if one is set.
 */
package com.telvavan.android.scoopandroid.timeline.detail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.schedulingsummaries.view.OneWayTripSummaryView;
import com.telvavan.android.scoopandroid.schedulingsummaries.viewmodel.OneWayTripSummaryViewModel;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

/**
 * View for displaying details about a shift working cell that are unique to pending cells.
 *
 */
public class PendingDetailViewShiftWorking extends DetailView {
    @BindView(R.id.to_shift_route)
    OneWayTripSummaryView toShiftRouteView;
    @BindView(R.id.from_shift_route)
    OneWayTripSummaryView fromShiftRouteView;
    @BindView(R.id.pending_title)
    TextView titleText;
    @BindView(R.id.pending_detail)
    TextView detailText;
    @BindView(R.id.pending_cancel_button_layout)
    LinearLayout cancelButtonLayout;
    @BindView(R.id.pending_edit_to_shift)
    ScoopButton editToShiftButton;
    @BindView(R.id.pending_edit_from_shift)
    ScoopButton editFromShiftButton;


    /**
     * Optional for the button handlers, which return early when it is null, but required by
     * refreshView.
     */
    private PendingCellListener listener;
    /**
     * Set by display; the click handlers read it, so they rely on display having run first.
     */
    private OneWayTrip oneWayTrip;
    /**
     * Starts as the pending type, so calling updateOneWayTrip before any display renders the
     * pending layout.
     */
    private TimelineCellManager type = TimelineCellManager.PendingShiftWorking;
    @Nullable
    private BalanceActionBarViewModel actionBarViewModel;

    @Keep
    public PendingDetailViewShiftWorking(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.details_pending_shift_working, this);
        // Inflating into this view does not trigger this view's own onFinishInflate, so it is
        // called here to run the binding in DetailView; without it the bound fields stay null and
        // display would fail.
        onFinishInflate();
    }

    /**
     * Builds the detail line from the request deadline of the card's active time opening. The
     * deadline is shown in the time zone chosen from that opening and the card's primary commute.
     * The trip must carry a shift working card.
     */
    private CharSequence getDetailForPending(OneWayTrip oneWayTrip) {
        ScoopTimeZone timeZone = ScoopTimeZone.getScoopTimeZoneBasedOnRequestDeadline(
                oneWayTrip.getShiftWorkingCard().getActiveTimeOpening(),
                oneWayTrip.getShiftWorkingCard().getPrimaryCommute());
        return String.format(getResources().getString(R.string.tr_pending_detail_1),
                ScoopTimeUtils.displayTimeHHMMA(
                        new InstantAndTimeZone(
                                oneWayTrip.getShiftWorkingCard().getActiveTimeOpening().getRequestDeadline(), timeZone)));
    }

    /**
     * Sets action bar title for display.
     *
     * @param title The string to display.
     * @param subtitle Text to display beneath the title.
     */
    private void updateActionBarTitle(String title, @Nullable String subtitle) {
        // Without a view model the title change is logged as an error and skipped, so
        // setActionBarViewModel must come before display.
        if (actionBarViewModel == null) {
            ScoopLog.logError("Action bar view model is null.");
            return;
        }
        actionBarViewModel.adjustActionBarForFullScreenDetailView(title, subtitle, null, null);
    }

    /**
     * Updates UI with the trip's details.
     *
     * @param type The type of detail display to use.
     * @param oneWayTrip The trip information to display.
     */
    @Override
    public void display(TimelineCellManager type, OneWayTrip oneWayTrip, @NonNull Account account) {
        this.oneWayTrip = oneWayTrip;
        this.type = type;

        // Both summaries are built from the same card, one per direction, rather than from the
        // given trip itself.
        OneWayTrip toShiftTrip = new OneWayTrip(oneWayTrip.getShiftWorkingCard(), ShiftWorkingDirection.goingToShift);
        OneWayTrip fromShiftTrip = new OneWayTrip(oneWayTrip.getShiftWorkingCard(), ShiftWorkingDirection.returningFromShift);

        OneWayTripSummaryViewModel toShiftViewModel = new OneWayTripSummaryViewModel();
        OneWayTripSummaryViewModel fromShiftViewModel = new OneWayTripSummaryViewModel();

        toShiftViewModel.init(toShiftTrip, account, type);
        fromShiftViewModel.init(fromShiftTrip, account, type);

        toShiftRouteView.setViewModel(toShiftViewModel);
        fromShiftRouteView.setViewModel(fromShiftViewModel);

        // Pending cells can be edited or cancelled; other states hide those controls.
        if (type == TimelineCellManager.PendingShiftWorking) {
            ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.TripsPendingDetailView);
            titleText.setText(getContext().getString(R.string.tr_pending_title));
            cancelButtonLayout.setVisibility(VISIBLE);
            editToShiftButton.setVisibility(VISIBLE);
            editFromShiftButton.setVisibility(VISIBLE);
            // Set title for action bar.
            updateActionBarTitle(getResources().getString(
                    R.string.tr_pending_detail_title), null);
        } else {
            // Every type other than PendingShiftWorking reaches this branch and reports the
            // making-carpools analytics screen and matching title.
            ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.TripsMakingCarpoolsDetailView);
            titleText.setText(getContext().getString(R.string.tr_matching_title));
            cancelButtonLayout.setVisibility(GONE);
            editToShiftButton.setVisibility(GONE);
            editFromShiftButton.setVisibility(GONE);
            // Set title for action bar.
            updateActionBarTitle(getResources().getString(
                    R.string.tr_making_carpools_detail_title), null);
        }

        // The detail text is the same deadline sentence in both branches.
        detailText.setText(getDetailForPending(oneWayTrip));
    }

    /**
     * Handle clicks on the "Cancel" button.
     */
    @OnClick(R.id.pending_cancel_button)
    public void onCancelClicked() {
        // Log button press.
        String recentMatchingPairId = ScoopAnalytics.getShiftWorkingRequestPairId(oneWayTrip);
        // The tracking event is sent before the listener check, so it is logged even when no
        // listener is set.
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.timelineAction.buttonPress.shiftWorkingCancelPendingRequest(
                        BottomSheetEventTrackingHandler.getInstance().getSource(), recentMatchingPairId,
                        oneWayTrip.getMostRecentRequestModeString(getContext())));

        if (listener == null) {
            return;
        }
        listener.onDeleteButtonClicked();
    }

    /**
     * Handle clicks on the to shift "Edit" button.
     */
    @OnClick(R.id.pending_edit_to_shift)
    public void onEditToShiftClicked() {
        // Log button press.
        String recentMatchingRequestId = ScoopAnalytics.getMostRecentTripRequestId(oneWayTrip);
        // Both edit buttons log the same most-recent request id from the stored trip; only the
        // direction passed to the listener differs.
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.timelineAction.buttonPress.editPendingRequest(
                        BottomSheetEventTrackingHandler.getInstance().getSource(), recentMatchingRequestId));

        if (listener == null) {
            return;
        }
        // The listener gets a fresh going-to-shift trip built from the card, not the stored trip.
        listener.onEditButtonClicked(new OneWayTrip(oneWayTrip.getShiftWorkingCard(), ShiftWorkingDirection.goingToShift));
    }

    /**
     * Handle clicks on the from shift "Edit" button.
     */
    @OnClick(R.id.pending_edit_from_shift)
    public void onEditFromShiftClicked() {
        // Log button press.
        String recentMatchingRequestId = ScoopAnalytics.getMostRecentTripRequestId(oneWayTrip);
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.timelineAction.buttonPress.editPendingRequest(
                        BottomSheetEventTrackingHandler.getInstance().getSource(), recentMatchingRequestId));

        if (listener == null) {
            return;
        }
        // Same as the to-shift handler, but with the returning-from-shift direction.
        listener.onEditButtonClicked(new OneWayTrip(oneWayTrip.getShiftWorkingCard(), ShiftWorkingDirection.returningFromShift));
    }

    /**
     * Refreshes the view for this detail.
     */
    public void refreshView() {
        // Forwards directly to the listener with no null check, so setPendingCellListener must be
        // called first.
        listener.onRefreshView();
    }

    @Override
    public void setActionBarViewModel(@NonNull BalanceActionBarViewModel viewModel) {
        actionBarViewModel = viewModel;
    }

    public void setPendingCellListener(PendingCellListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws with a new trip but keeps the last type. For example, after display with a matching
     * type, later updates stay in the matching layout.
     */
    public void updateOneWayTrip(OneWayTrip oneWayTrip, @NonNull Account account) {
        display(type, oneWayTrip, account);
    }

    /**
     * Implemented by the owner of this view to act on cancel, edit and refresh requests;
     * onEditButtonClicked receives a trip fixed to the tapped direction.
     */
    public interface PendingCellListener {
        void onDeleteButtonClicked();

        void onRefreshView();

        void onEditButtonClicked(OneWayTrip oneWayTrip);
    }
}
