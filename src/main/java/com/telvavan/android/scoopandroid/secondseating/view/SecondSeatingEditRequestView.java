/*
 * Lets a rider change or delete the time range of a trip's most recent second seating request. The
 * constructor inflates the layout and binds the child views, and setupView must run next to store
 * the trip, listener and time zone. setupView also seeds selectedTimesList from the request's
 * start and end times. Tapping the range asks the listener to show a selection screen; its
 * callback replaces selectedTimesList when the choice differs and enables Save. Save and Delete
 * send the change through the shared CardManager and report the result back through the listener.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingTimeSelectionFragment;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingTimeRangeView;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeRangeViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeSelectionViewModel;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.RouteView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.StagingSecondSeatingRequest;
import com.telvavan.scoopapi.api.TimeSlot;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.constants.ErrorCodes;
import com.telvavan.scoopapi.time.ScoopTimeZone;
import com.zendesk.util.CollectionUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;

public class SecondSeatingEditRequestView extends LinearLayout {
    private static final String TAG = "SecondSeatingEditRequestView";
    /**
     * Static, so it is fetched once when the class loads and every instance of this view shares
     * it.
     */
    private static final CardManager cardManager = ScoopProvider.Instance.cardManager();

    // Views
    @BindView(R.id.ss_edit_request_layout)
    SchedulingTimeRangeView rangeLayout;

    @BindView(R.id.ss_edit_request_schedule_route)
    RouteView routeView;

    @BindView(R.id.ss_edit_request_save_button)
    ScoopButton saveButton;

    // Variables
    private SchedulingTimeRangeViewModel timeRangeViewModel;
    /**
     * Set in setupView and replaced by the server's trip after a successful save, so later saves
     * and deletes use the updated request.
     */
    private OneWayTrip oneWayTrip;
    /**
     * Source of both the range text and the slots sent on save. It is seeded only while empty, so
     * a second setupView call keeps the current selection. The range text reads only its first and
     * last entries.
     */
    @NonNull
    private final List<SchedulingTime> selectedTimesList = new ArrayList<>();
    /**
     * Set in setupView; every SchedulingTime built here uses it, so it must be set before any time
     * list is created.
     */
    @NonNull
    ScoopTimeZone scoopTimeZone;

    /**
     * Kept so that dismissRefreshConfirmation can close the same dialog that was shown.
     */
    private Dialog secondSeatingRefreshConfirmationDialog;

    private SecondSeatingEditRequestListener listener;

    public SecondSeatingEditRequestView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_second_seating_edit_request, this);
        // Android calls onFinishInflate only for views inflated from XML. Calling it here runs
        // ButterKnife.bind for this code-built view, so the fields are bound before setupView uses
        // them.
        onFinishInflate();
    }

    /**
     * This interface should be implemented by whichever class ends up hosting this view,
     * as a callback for changes made to the second seating request.
     */
    public interface SecondSeatingEditRequestListener {
        /**
         * Receives the trip returned by the server after a save succeeds.
         */
        void timesUpdated(OneWayTrip oneWayTrip);

        /**
         * Called when the trip has no most recent second seating request during setup.
         */
        void error();

        /**
         * Called only after the server confirms the delete.
         */
        void requestDeleted();

        /**
         * Receives the live selectedTimesList as the preselection, not a copy.
         */
        void onDisplayTimeSelectionFragment(
            @NonNull SchedulingTimeSelectionFragment.SchedulingMode schedulingMode,
            @NonNull List<SchedulingTime> schedulingTimes,
            @Nullable List<SchedulingTime> selectedSchedulingTimes,
            @NonNull PartialTripRequest.RequestMode requestMode,
            @NonNull SchedulingTimeSelectionViewModel.TimeSelectedListener timeSelectedListener);
    }

    /**
     * Binds the trip and the listener to this view, then shows the route and the selected time range.
     */
    public void setupView(
        OneWayTrip oneWayTrip,
        SecondSeatingEditRequestListener listener) {
        this.oneWayTrip = oneWayTrip;
        this.listener = listener;

        // Save stays disabled until handleTimesSelected sees a selection that differs from the one
        // shown before.
        saveButton.setEnabled(false);

        // The zone comes from both ends of the trip and is used for every displayed
        // SchedulingTime.
        scoopTimeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
            oneWayTrip.getActiveFromAddress(),
            oneWayTrip.getActiveToAddress());

        // Both calls read oneWayTrip and scoopTimeZone, so they must run after the assignments
        // above.
        setRoute();
        initializeRangeView();

        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSRiderEditRequest);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    private void setRoute() {
        routeView.display(oneWayTrip.getActiveFromAddress(), oneWayTrip.getActiveToAddress());
        routeView.setIsOneWay();
    }

    private void initializeRangeView() {
        // A new view model is created on each setup, replacing whatever the range view held
        // before.
        timeRangeViewModel = new SchedulingTimeRangeViewModel();
        rangeLayout.setViewModel(timeRangeViewModel);

        // Without a request there is no time window to seed from. The listener is told, and the
        // range text is never set.
        if (oneWayTrip.getMostRecentSecondSeatingRequest() == null) {
            ScoopLog.logError(
                "Most recent second seating request is null in the SecondSeatingEditRequestdialog");
            listener.error();
            return;
        }

        if (selectedTimesList.size() == 0) {
            // filter initial times selected based on the most recent second seating request's time range
            Instant triggeringEarliestStartTime =
                oneWayTrip.getMostRecentSecondSeatingRequest().getStartTime();
            Instant triggeringLatestStartTime =
                oneWayTrip.getMostRecentSecondSeatingRequest().getEndTime();

            // This checks all of the group's slots, expired ones included, against the request's
            // window, with both ends inclusive. For example, with a window of 9:00–9:30 and slots
            // at 8:45, 9:00, 9:15, 9:30 and 9:45, the slots at 9:00, 9:15 and 9:30 are selected.
            for (SchedulingTime schedulingTime : getAllSchedulingTimes()) {
                // if the time falls within the request's start and end time (inclusive),
                // add it to the list of initially selected times
                if (!(schedulingTime.getTime().isBefore(triggeringEarliestStartTime)
                    || schedulingTime.getTime().isAfter(triggeringLatestStartTime))) {
                    selectedTimesList.add(schedulingTime);
                }
            }
        }

        getRangeTextForSelectedTimes();
    }

    @OnClick(R.id.ss_edit_request_layout)
    public void onEditRangeClicked() {
        // Only unexpired slots are offered. When every slot has expired, the helper shows its own
        // toast and returns null.
        List<SchedulingTime> availableTimes = getAllAvailableSchedulingTimes();

        if (CollectionUtils.isEmpty(availableTimes)) {
            Dialogs.cautionScoopToast(getContext(),
                getResources().getString(R.string.ss_schedule_unable_to_change_times));
            return;
        }

        ScoopAnalytics.SecondSeatingProperties secondSeatingProperties =
            ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
        ScoopAnalytics.getInstance()
            .sendTrackEvent(
                TrackEvent.shortlistAction.buttonPress.choosePickupTime(BottomSheetEventTrackingHandler.getInstance().getSource(),
                    secondSeatingProperties.triggeringTripRequestId, secondSeatingProperties.requestStatus));

        // disabled briefly to avoid opening the time selection twice
        rangeLayout.setEnabled(false);
        // Snapshot of the selection taken before the selection screen can change it.
        // handleTimesSelected compares the returned choice against this copy, not against the live
        // list.
        List<SchedulingTime> currentTimes = new ArrayList<>(selectedTimesList);

        listener.onDisplayTimeSelectionFragment(
            SchedulingTimeSelectionFragment.SchedulingMode.SHORTLIST,
            availableTimes,
            selectedTimesList,
            PartialTripRequest.RequestMode.passenger,
            (chosenTimes, selectedTime) ->
                handleTimesSelected(currentTimes, chosenTimes, selectedTime));

        // Re-enables the range after one second on the current thread's looper, whether or not the
        // selection screen actually opened.
        new Handler().postDelayed(
            () -> enableRangeLayout(),
            1000L
        );
    }

    private void enableRangeLayout() {
        rangeLayout.setEnabled(true);
    }

    /**
     * Get a list of eligible scheduling times based on available time slots on the second seating
     * availability. If all are expired or no available time slots, then no times will be shown
     * and the scheduling dialog won't be shown.
     *
     * @return list of eligible scheduling times. null if none.
     */
    @Nullable
    private List<SchedulingTime> getAllAvailableSchedulingTimes() {
        List<SchedulingTime> schedulingTimes = new ArrayList<>();

        // Works on the trip's active slot group, which is the same group used to seed the initial
        // selection.
        TimeSlotGroup secondSeatingTimeSlotGroup = oneWayTrip.getActiveTimeslotGroup();

        // filter out expired time slots
        List<TimeSlot> newTimeSlots = SecondSeatingRequest
            .filterOutExpiredSecondSeatingSlots(
                oneWayTrip.getSecondSeatingAvailability(),
                secondSeatingTimeSlotGroup.getTimeSlots());

        secondSeatingTimeSlotGroup = new TimeSlotGroup(secondSeatingTimeSlotGroup.getServerId(),
            newTimeSlots);

        // With no slots left, a toast explains that the request has expired, and null stops the
        // caller from opening the selection screen.
        if (newTimeSlots.size() == 0) {
            Dialogs.toast(getContext().getString(R.string.ss_passenger_request_expired));
            return null;
        }

        for (TimeSlot timeSlot : secondSeatingTimeSlotGroup.getTimeSlots()) {
            schedulingTimes.add(new SchedulingTime(timeSlot, scoopTimeZone));
        }

        return schedulingTimes;
    }

    /**
     * Get a list of scheduling times based on all time slots of the active time slot group,
     * expired ones included.
     *
     * @return list of scheduling times
     */
    @NonNull
    private List<SchedulingTime> getAllSchedulingTimes() {
        // Unlike getAllAvailableSchedulingTimes, this applies no expiry filter. It is used only
        // for seeding, so a request whose slots have expired still shows its range.
        List<SchedulingTime> schedulingTimes = new ArrayList<>();

        TimeSlotGroup activeRequestModeSlotGroup = oneWayTrip.getActiveTimeslotGroup();
        for (TimeSlot timeSlot : activeRequestModeSlotGroup.getTimeSlots()) {
            schedulingTimes.add(new SchedulingTime(timeSlot,
                scoopTimeZone));
        }

        return schedulingTimes;
    }

    /**
     * Writes the range text into timeRangeViewModel rather than returning it.
     */
    private void getRangeTextForSelectedTimes() {
        String rangeText;
        // With an empty selection, a fixed "no times selected" message is shown instead of a
        // range.
        if (selectedTimesList.size() == 0) {
            timeRangeViewModel.setTimeRangeValues(
                new FormattableString(getResources().getString(R.string.ss_schedule_no_times_selected)),
                null, false);
            return;
        }

        // show the range from the first to the last selected time
        rangeText = selectedTimesList.get(0).getDisplayString().format(getResources());
        if (selectedTimesList.size() > 1) {
            rangeText = new StringBuilder().append(rangeText).append(" - ")
                .append(selectedTimesList.get(selectedTimesList.size() - 1)
                .getDisplayString().format(getResources()))
                .toString();
        }

        timeRangeViewModel.setTimeRangeValues(new FormattableString(rangeText), null, false);
    }

    /**
     * Called after the scheduling fragment previously displayed for the user to select scheduling
     * times returns the new list of times chosen.
     *
     * @param previouslySelectedTimes the times that were previously chosen
     * @param updatedSelectedTimes    the new list of times chosen
     * @param selectedTime            the time passed back along with the chosen times
     */
    private void handleTimesSelected(List<SchedulingTime> previouslySelectedTimes, List<SchedulingTime> updatedSelectedTimes, SchedulingTime selectedTime) {
        // An empty result is logged and ignored, so the previous selection and the Save state stay
        // as they were.
        if (updatedSelectedTimes.size() == 0) {
            ScoopLog.logError(
                "No times selected when returning selected times for Second Seating");
            return;
        }

        ArrayList<TimeSlot> updatedTimeSlots = getTimeSlotList(updatedSelectedTimes);
        ArrayList<TimeSlot> previousTimeSlots = getTimeSlotList(previouslySelectedTimes);

        // Only update the time if it's different.
        if (updatedTimeSlots.size() != previousTimeSlots.size()
            || !TimeSlot.areTimeSlotListsTheSame(updatedTimeSlots, previousTimeSlots)) {
            // Update the time in UI and enable the save button
            selectedTimesList.clear();
            selectedTimesList.addAll(updatedSelectedTimes);
            saveButton.setEnabled(true);
        }

        getRangeTextForSelectedTimes();
    }

    /**
     * Take scheduling times and return a list of time slots for use with second seating requests
     *
     * @param schedulingTimes list of scheduling times
     * @return returns list of time slots
     */
    @NonNull
    private ArrayList<TimeSlot> getTimeSlotList(@NonNull List<SchedulingTime> schedulingTimes) {
        // Keeps the input order, so position n in the result matches position n in
        // schedulingTimes.
        ArrayList<TimeSlot> timeSlots = new ArrayList<>();
        for (SchedulingTime schedulingTime : schedulingTimes) {

            timeSlots.add(schedulingTime.getTimeSlot());
        }
        return timeSlots;
    }

    @OnClick(R.id.ss_edit_request_save_button)
    public void onSaveClicked() {
        // Sends the live selection together with the request and availability held by the current
        // trip.
        updateRequest(oneWayTrip.getMostRecentSecondSeatingRequest(), selectedTimesList,
            oneWayTrip.getSecondSeatingAvailability());
    }

    /**
     * Attempt to update second seating request to the server, and update the card on view for the
     * second seating request. On failure the previously saved times are restored.
     *
     * @param oldSecondSeatingRequest      old second seating request
     * @param schedulingTimes              scheduling times for update request
     * @param secondSeatingAvailability current second seating availability data for card
     */
    private void updateRequest(SecondSeatingRequest oldSecondSeatingRequest,
                               List<SchedulingTime> schedulingTimes,
                               SecondSeatingAvailability secondSeatingAvailability) {

        ArrayList<TimeSlot> timeSlots = new ArrayList<>();
        for (SchedulingTime schedulingTime : schedulingTimes) {
            timeSlots.add(schedulingTime.getTimeSlot());
        }

        // Nothing is sent, and no message is shown, when the selection is empty or matches the
        // slots already stored on the request.
        if (!CollectionUtils.isEmpty(schedulingTimes)
            && !TimeSlot
            .areTimeSlotListsTheSame(timeSlots,
                oldSecondSeatingRequest.getTimeSlots())) {
            // The staged request copies the old request, and only its slots are replaced with the
            // new selection.
            StagingSecondSeatingRequest stagingSecondSeatingRequest =
                StagingSecondSeatingRequest.fromSecondSeatingRequest(oldSecondSeatingRequest);
            stagingSecondSeatingRequest.setTimeSlots(timeSlots);

            ProgressDialog progressDialog = Dialogs.greenBoxProgressDialog(getContext());

            // The old request's id tells the server which request to update.
            cardManager.updateSecondSeatingRequest(oneWayTrip, stagingSecondSeatingRequest,
                oldSecondSeatingRequest.getId())
                .subscribe(new DisposableSingleObserver<OneWayTrip>() {
                    @Override
                    public void onSuccess(@NonNull OneWayTrip updatedOneWayTrip) {
                        // The dialog is dismissed only if it is still showing.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Availability and trigger are copied from the trip as it was before the
                        // save. This must happen before oneWayTrip is replaced on the next lines,
                        // or the copy would read from the new trip.
                        updatedOneWayTrip.setSecondSeatingAvailability(secondSeatingAvailability);
                        updatedOneWayTrip.setSecondSeatingTrigger(oneWayTrip.getSecondSeatingTrigger(),
                            oneWayTrip.getSecondSeatingTrigger().getMode());

                        oneWayTrip = updatedOneWayTrip;
                        listener.timesUpdated(updatedOneWayTrip);
                        getRangeTextForSelectedTimes();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // The save failed, so oneWayTrip still holds the old request. Its slots
                        // are rebuilt into the selection, and Save is disabled again.
                        selectedTimesList.clear();
                        for (TimeSlot oldSlot : oneWayTrip.getMostRecentSecondSeatingRequest()
                            .getTimeSlots()) {
                            selectedTimesList.add(new SchedulingTime(oldSlot, scoopTimeZone));
                        }
                        saveButton.setEnabled(false);
                        getRangeTextForSelectedTimes();

                        ScoopApiError error = ScoopApiError.fromThrowable(e);

                        // An account-hold error returns here without the generic toast; every
                        // other error shows it.
                        if (error.getType() == ScoopApiError.Type.SCOOP && error.getErrorId()
                            .equals(ErrorCodes.PREVENTED_BY_ACCOUNT_HOLD)) {
                            return;
                        }
                        Dialogs.toast(getContext()
                            .getString(R.string.ss_details_unable_to_change_eligibility));
                    }
                });
        }
    }

    @OnClick(R.id.ss_edit_request_schedule_route)
    public void onRouteClicked() {
        // Only records an analytics event; tapping the route changes nothing in this view.
        ScoopAnalytics.SecondSeatingProperties secondSeatingProperties =
            ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.shortlistAction.buttonPress.passengerAttemptAddresses(
                BottomSheetEventTrackingHandler.getInstance().getSource(),
                    secondSeatingProperties.triggeringTripRequestId, secondSeatingProperties.requestStatus));
    }

    @OnClick(R.id.ss_edit_request_delete_button)
    public void onDeleteRequest() {
        showDeleteSecondSeatingRequestConfirmationDialog();
    }

    private void showDeleteSecondSeatingRequestConfirmationDialog() {
        // The left button confirms the delete and the right one only closes the dialog. The dialog
        // is kept in the field so that it can be dismissed later.
        secondSeatingRefreshConfirmationDialog = Dialogs
            .secondSeatingDeleteRequestConfirmationDialog(
                getContext(),
                leftButtonClicked -> confirmDeleteRequest(),
                rightButtonClicked -> dismissRefreshConfirmation()
            );

        secondSeatingRefreshConfirmationDialog.show();
    }

    // Entry points for SecondSeatingEditRequestListener.
    public static void confirmDeleteRequest(SecondSeatingEditRequestView view, Object leftButtonClicked) {
        // Both button arguments are ignored; each entry point forwards to the matching private
        // method on the given view.
        view.confirmDeleteRequest();
    }

    public static void dismissRefreshConfirmation(SecondSeatingEditRequestView view, Object rightButtonClicked) {
        view.dismissRefreshConfirmation();
    }

    private void dismissRefreshConfirmation() {
        secondSeatingRefreshConfirmationDialog.dismiss();
    }

    private void confirmDeleteRequest() {
        deleteCurrentSecondSeatingRequest();
    }

    private void deleteCurrentSecondSeatingRequest() {
        // The spinner is shown before the request starts and is dismissed in both callbacks.
        Dialog progressSpinner = Dialogs.progressDialog(getContext());
        progressSpinner.show();

        // Deletes the trip's most recent second seating request.
        cardManager.deleteSecondSeatingRequest(
            oneWayTrip,
            oneWayTrip.getMostRecentSecondSeatingRequest())
            .subscribe(new DisposableSingleObserver<OneWayTrip>() {
                @Override
                public void onSuccess(@io.reactivex.annotations.NonNull OneWayTrip updatedOneWayTrip) {
                    progressSpinner.dismiss();

                    Dialogs.checkmarkScoopToast(getContext(),
                        getResources().getString(R.string.ss_schedule_request_deleted));

                    // The updated trip from the server is not stored here; the listener is only
                    // told that the request is gone.
                    listener.requestDeleted();
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    // On failure only the spinner is closed. No message is shown and the listener
                    // is not called.
                    progressSpinner.dismiss();
                }
            });

        // The delete event is tracked as soon as the request is sent, whatever its outcome.
        ScoopAnalytics.SecondSeatingProperties secondSeatingProperties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.shortlistAction.buttonPress.passengerDeleteRequest(
            BottomSheetEventTrackingHandler.getInstance().getSource(),
            secondSeatingProperties.triggeringTripRequestId, secondSeatingProperties.requestStatus));
    }
}
