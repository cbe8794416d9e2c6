/*
 * Implements a developer console view where a tester picks mock backend data and mock times, kept
 * in the shared singletons DevData.Instance and DevDataTime.INSTANCE. Construction inflates the
 * layout, binds the views, copies stored checkbox states into them, runs one full refresh, and
 * then wires the rows' click handlers. Most handlers change state directly or open an ActionSheet
 * picker or a Dialogs date or time dialog, and then call refreshUIAndReloadCards. That call
 * redraws row text, writes checkbox states back to the singletons, recomputes which rows show, and
 * asks the DevConsoleListener to reload cards. The static dispatch methods give outside listener
 * classes the same entry points as the lambdas wired in initRowCallbacks.
 */
package test;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.locationtracking.BackgroundLocationService;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.DevDataTime;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;

import test.mockdata.DevData;

/**
 * A LinearLayout whose children come from R.layout.dev_console. It keeps no model of its own, so
 * row text and visibility are worked out again from the two singletons on every refresh.
 */
public class DevConsole extends LinearLayout  {
    @BindView(R.id.request_status_row) RelativeLayout requestStatusRow;
    @BindView(R.id.secondSeating_request_status_row) RelativeLayout secondSeatingRequestStatusRow;
    @BindView(R.id.secondSeating_request_mode_row) RelativeLayout secondSeatingRequestModeRow;
    @BindView(R.id.secondSeating_num_passengers_row) RelativeLayout secondSeatingNumberOfPassengersRow;
    @BindView(R.id.secondSeating_passenger_order_row) RelativeLayout secondSeatingPassengerOrderRow;

    /**
     * Shows "Server: " plus the current endpoint name, and opens the endpoint dialog on click.
     */
    @BindView(R.id.button_server) TextView serverButton;
    /**
     * Bound to login_result_checkbox. applyLoginResult maps its state to the mock login result,
     * and refreshRowVisibility shows it only while mock data is checked.
     */
    @BindView(R.id.login_result_checkbox) CheckBox facebookAccountExists;
    /**
     * Acts as a master switch. It gates the scheduling, request and second-seating sections, and
     * through applyEndpointSelection it also decides whether the endpoint is Mock.
     */
    @BindView(R.id.mock_data_checkbox) CheckBox mockDataCheckbox;
    @BindView(R.id.matcher_match_section) LinearLayout matcherMatchSection;
    @BindView(R.id.request_section) LinearLayout requestSection;
    @BindView(R.id.request_status_text_view) TextView requestStatusTextView;
    @BindView(R.id.request_mode_text_view) TextView requestModeTextView;
    @BindView(R.id.backup_commute_option_row) RelativeLayout backupCommuteOptionRow;
    @BindView(R.id.backupCommuteOption_text_view) TextView backupCommuteOptionSelection;
    @BindView(R.id.backup_commute_status_row) RelativeLayout backupCommuteStatusRow;
    @BindView(R.id.backupCommuteStatus_text_view) TextView backupCommuteStatusSelection;
    @BindView(R.id.num_passengers_text_view) TextView numberOfPassengersTextView;
    @BindView(R.id.cancelled_row) RelativeLayout cancelledRow;
    @BindView(R.id.cancelled_text_view) TextView cancelledTextView;
    @BindView(R.id.feedback_row) RelativeLayout feedbackRow;
    @BindView(R.id.request_mode_row) RelativeLayout requestModeRow;
    @BindView(R.id.feedback_text_view) TextView feedbackTextView;
    @BindView(R.id.num_passengers_row) RelativeLayout numberOfPassengersRow;
    @BindView(R.id.passenger_which_text_view) TextView passengerWhichTextView;
    @BindView(R.id.passenger_order_row) RelativeLayout passengerOrderRow;
    /**
     * Its state is copied into DevDataTime.setShouldUseMockTime on every refresh. It also decides
     * whether the mock time and mock date rows are shown.
     */
    @BindView(R.id.mock_time_checkbox) CheckBox mockTimeCheckbox;
    @BindView(R.id.mock_time_row) RelativeLayout mockTimeRow;
    @BindView(R.id.mock_time_text_view) TextView mockTimeTextView;
    @BindView(R.id.mock_date_row) RelativeLayout mockDateRow;
    @BindView(R.id.mock_date_text_view) TextView mockDateTextView;
    @BindView(R.id.anchor_time_text_view) TextView anchorTimeTextView;
    @BindView(R.id.anchor_time_row) RelativeLayout anchorTimeRow;
    @BindView(R.id.deadline_row) RelativeLayout deadlineRow;
    @BindView(R.id.deadline_text_view) TextView deadlineTextView;
    @BindView(R.id.start_time_row) RelativeLayout startTimeRow;
    @BindView(R.id.start_time_text_view) TextView startTimeTextView;
    @BindView(R.id.review_analytics_logs) TextView reviewAnalyticsLogs;
    @BindView(R.id.checkbox_show_analytics_toasts) CheckBox checkBoxShowAnalyticsToasts;
    /**
     * Copied into DevData as ShiftWorkingStatus Enabled or Disabled on every refresh. When it is
     * checked together with mock data, it hides both second-seating sections.
     */
    @BindView(R.id.shift_working_option_checkbox) CheckBox shiftWorkingCheckbox;
    @BindView(R.id.shift_working_blackout_checkbox) CheckBox shiftWorkingBlackoutCheckbox;
    @BindView(R.id.scheduling_section) LinearLayout schedulingSection;
    @BindView(R.id.secondSeating_request_section) LinearLayout secondSeatingRequestSection;
    @BindView(R.id.secondSeating_match_section) LinearLayout secondSeatingMatchSection;
    @BindView(R.id.secondSeating_request_mode_text_view) TextView secondSeatingRequestModeTextView;
    @BindView(R.id.secondSeating_request_status_text_view) TextView secondSeatingRequestStatusTextView;
    @BindView(R.id.secondSeating_num_passengers_text_view) TextView secondSeatingNumberOfPassengersTextView;
    @BindView(R.id.secondSeating_passenger_which_text_view) TextView secondSeatingPassengerWhichTextView;
    @BindView(R.id.secondSeating_cancelled_row) RelativeLayout secondSeatingCancelledRow;
    @BindView(R.id.secondSeating_cancelled_text_view) TextView secondSeatingCancelledTextView;
    @BindView(R.id.secondSeating_feedback_row) RelativeLayout secondSeatingFeedbackRow;
    @BindView(R.id.secondSeating_feedback_text_view) TextView secondSeatingFeedbackTextView;
    @BindView(R.id.secondSeating_start_time_row) RelativeLayout secondSeatingStartTimeRow;
    @BindView(R.id.secondSeating_start_time_text_view) TextView secondSeatingStartTimeTextView;
    /**
     * Visible only while BackgroundLocationService.isTracking is true at refresh time. A click
     * stops that service through the application context.
     */
    @BindView(R.id.stop_location_tracking_service) TextView stopLocationTrackingService;

    /**
     * Null until setDevConsoleListener is called. refreshUIAndReloadCards checks for null, so a
     * console with no host still refreshes its rows.
     */
    private DevConsoleListener listener;

    /**
     * Host callbacks: onConsoleRequestsCardReload follows every refresh, and
     * onConsoleChangedEndpoints follows a mock-data toggle whose endpoint write reported a change.
     */
    public interface DevConsoleListener {
        void onConsoleRequestsCardReload();
        void onConsoleChangedEndpoints();
        void onReviewAnalyticsEventLog();
        void onBackPressed();

        // Rows for these two exist only in the hybrid home's console, so other hosts ignore them.
        default void onCalendarNotifications() {}

        default void onScoopComponents() {}
    }

    /**
     * Copies every displayed value out of DevData and DevDataTime into its TextView and changes no
     * state. The server, request and second-seating rows use toString or name, while the
     * backup-commute rows use a toString that takes Resources for localized labels.
     */
    public void refreshRowText() {
        serverButton.setText("Server: " + DevData.Instance.getEndpointName());
        requestModeTextView.setText(DevData.Instance.getRequestMode().toString());
        requestStatusTextView.setText(DevData.Instance.getRequestStatus().toString());
        backupCommuteOptionSelection.setText(DevData.Instance.getBackupCommuteOptionsVariantEnum().toString(getResources()));
        backupCommuteStatusSelection.setText(DevData.Instance.getBackupCommuteStatusVariantEnum().toString(getResources()));
        numberOfPassengersTextView.setText(String.format("%d", DevData.Instance.getNumberOfPassengers()));
        passengerWhichTextView.setText(DevData.Instance.getPassengerOrder().name());
        cancelledTextView.setText(DevData.Instance.getMatchCancelled().toString());
        feedbackTextView.setText(DevData.Instance.getMatchFeedback().name());
        secondSeatingRequestModeTextView.setText(DevData.Instance.getSecondSeatingRequestMode().toString());
        secondSeatingRequestStatusTextView.setText(DevData.Instance.getSecondSeatingRequestStatus().toString());
        secondSeatingNumberOfPassengersTextView.setText(String.format("%d", DevData.Instance.getSecondSeatingNumberOfPassengers()));
        secondSeatingPassengerWhichTextView.setText(DevData.Instance.getSecondSeatingPassengerOrder().name());
        secondSeatingCancelledTextView.setText(DevData.Instance.getSecondSeatingMatchCancelled().toString());
        secondSeatingFeedbackTextView.setText(DevData.Instance.getSecondSeatingMatchFeedback().name());
        // Each of the five time rows wraps its stored instant with DevData's time zone before
        // formatting as hours, minutes and AM/PM. All of them therefore render in that zone, not
        // the device zone.
        mockTimeTextView.setText(
                ScoopTimeUtils.displayTimeHHMMA(
                        new InstantAndTimeZone(
                                DevDataTime.INSTANCE.getMockTime(),
                                DevData.Instance.getScoopTimeZone()
                        )
                )
        );
        // The date row formats the same mock instant as the time row, but through the plain time
        // zone taken from the DevData zone.
        mockDateTextView.setText(DateUtils.displayDateMMDD(DevDataTime.INSTANCE.getMockTime(), DevData.Instance.getScoopTimeZone().getTimeZone()));
        anchorTimeTextView.setText(
                ScoopTimeUtils.displayTimeHHMMA(
                        new InstantAndTimeZone(
                                DevData.Instance.getAnchorTime(),
                                DevData.Instance.getScoopTimeZone()
                        )
                )
        );
        deadlineTextView.setText(
                ScoopTimeUtils.displayTimeHHMMA(
                        new InstantAndTimeZone(
                                DevData.Instance.getDeadline(),
                                DevData.Instance.getScoopTimeZone()
                        )
                )
        );
        startTimeTextView.setText(
                ScoopTimeUtils.displayTimeHHMMA(
                        new InstantAndTimeZone(
                                DevData.Instance.getStartTime(),
                                DevData.Instance.getScoopTimeZone()
                        )
                )
        );
        secondSeatingStartTimeTextView.setText(
                ScoopTimeUtils.displayTimeHHMMA(
                        new InstantAndTimeZone(
                                DevData.Instance.getSecondSeatingStartTime(),
                                DevData.Instance.getScoopTimeZone()
                        )
                )
        );
    }

    public void refreshRowVisibility() {
        if (mockTimeCheckbox.isChecked()) {
            mockTimeRow.setVisibility(VISIBLE);
            mockDateRow.setVisibility(VISIBLE);
        } else {
            mockTimeRow.setVisibility(GONE);
            mockDateRow.setVisibility(GONE);
        }
        // With mock data unchecked, every section is hidden here. The request-status switches
        // below can still set matcherMatchSection and secondSeatingMatchSection visible again when
        // a status is Matched.
        if (mockDataCheckbox.isChecked()) {
            facebookAccountExists.setVisibility(VISIBLE);
            schedulingSection.setVisibility(VISIBLE);
            requestSection.setVisibility(VISIBLE);
            secondSeatingRequestSection.setVisibility(VISIBLE);
            secondSeatingMatchSection.setVisibility(VISIBLE);
        } else {
            facebookAccountExists.setVisibility(GONE);
            schedulingSection.setVisibility(GONE);
            requestSection.setVisibility(GONE);
            matcherMatchSection.setVisibility(GONE);
            secondSeatingMatchSection.setVisibility(GONE);
            secondSeatingRequestSection.setVisibility(GONE);
        }
        // Hidden first, so that an options variant not listed in the switch at the end leaves this
        // row hidden.
        backupCommuteStatusRow.setVisibility(GONE);
        // NotRequested hides the match section, the request mode row and the backup option row.
        // Matched shows both the match section and the request mode row. DidNotMatch and Pending
        // show only the mode row.
        switch (DevData.Instance.getRequestStatus()) {
            case NotRequested:
                matcherMatchSection.setVisibility(GONE);
                requestModeRow.setVisibility(GONE);
                backupCommuteOptionRow.setVisibility(GONE);
                break;
            case Matched:
                matcherMatchSection.setVisibility(VISIBLE);
                requestModeRow.setVisibility(VISIBLE);
                // Only passenger modes (Passenger, PassengerPreferred) get the backup commute
                // option row. A mode not listed leaves the row as it was.
                switch (DevData.Instance.getRequestMode()) {
                    case Passenger:
                    case PassengerPreferred:
                        backupCommuteOptionRow.setVisibility(VISIBLE);
                        break;
                    case Driver:
                    case DriverPreferred:
                        backupCommuteOptionRow.setVisibility(GONE);
                        break;
                }
                break;
            case DidNotMatch:
            case Pending:
                matcherMatchSection.setVisibility(GONE);
                requestModeRow.setVisibility(VISIBLE);
                switch (DevData.Instance.getRequestMode()) {
                    case Passenger:
                    case PassengerPreferred:
                        backupCommuteOptionRow.setVisibility(VISIBLE);
                        break;
                    case Driver:
                    case DriverPreferred:
                        backupCommuteOptionRow.setVisibility(GONE);
                        break;
                }
                break;
        }
        // The second seating repeats the first seating's rules but has no backup-commute rows.
        switch (DevData.Instance.getSecondSeatingRequestStatus()) {
            case NotRequested:
                secondSeatingMatchSection.setVisibility(GONE);
                secondSeatingRequestModeRow.setVisibility(GONE);
                break;
            case Matched:
                secondSeatingMatchSection.setVisibility(VISIBLE);
                secondSeatingRequestModeRow.setVisibility(VISIBLE);
                break;
            case DidNotMatch:
            case Pending:
                secondSeatingMatchSection.setVisibility(GONE);
                secondSeatingRequestModeRow.setVisibility(VISIBLE);
                break;
        }
        // Shift working applies only with mock data on. In that case both second-seating sections
        // are hidden and the blackout checkbox is offered.
        if(shiftWorkingCheckbox.isChecked() && mockDataCheckbox.isChecked()) {
            secondSeatingRequestSection.setVisibility(GONE);
            secondSeatingMatchSection.setVisibility(GONE);
            shiftWorkingBlackoutCheckbox.setVisibility(VISIBLE);
        }
        // With shift working off, the blackout checkbox is always hidden. With shift working on
        // but mock data off, neither block runs and its visibility is left unchanged.
        if(!shiftWorkingCheckbox.isChecked()) {
            shiftWorkingBlackoutCheckbox.setVisibility(GONE);
        }
        // isTracking is a static flag read only here. The button's visibility changes only when a
        // refresh runs, not when the service starts or stops.
        if(BackgroundLocationService.isTracking) {
            stopLocationTrackingService.setVisibility(VISIBLE);
        } else {
            stopLocationTrackingService.setVisibility(GONE);
        }
        // Only the two Lyft integration variants show the backup commute status row. NONE and
        // NOT_REIMBURSABLE keep it hidden.
        switch(DevData.Instance.getBackupCommuteOptionsVariantEnum()) {
            case NONE:
            case NOT_REIMBURSABLE:
                backupCommuteStatusRow.setVisibility(GONE);
                break;
            case FULL_LYFT_INTEGRATION:
            case PARTIAL_LYFT_INTEGRATION:
                backupCommuteStatusRow.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The single refresh path used after a change. It redraws text, pushes the four checkbox
     * states into the singletons, recomputes visibility, then notifies the host.
     */
    public void refreshUIAndReloadCards() {
        // Text is drawn before the checkbox states are written back, so it reflects the DevData
        // and DevDataTime values as they stood when this call began.
        refreshRowText();
        // Every refresh overwrites these four singleton flags from the checkboxes, so the
        // checkboxes are the source of truth for them while the console exists.
        DevDataTime.INSTANCE.setShouldUseMockTime(mockTimeCheckbox.isChecked());
        DevData.Instance.setShouldShowMockData(mockDataCheckbox.isChecked());
        DevData.Instance.setShiftWorkerStatus(shiftWorkingCheckbox.isChecked() ? ShiftWorkingStatus.Enabled : ShiftWorkingStatus.Disabled);
        DevData.Instance.setShouldShowBlackoutDate(shiftWorkingBlackoutCheckbox.isChecked());
        // Runs after the writes because it reads DevData values, such as the request statuses,
        // alongside the checkboxes.
        refreshRowVisibility();
        if (this.listener != null) {
            this.listener.onConsoleRequestsCardReload();
        }
    }

    /**
     * Wires the click handlers of the rows. It needs an AppCompatActivity for the dialogs and for
     * the FragmentManager that the ActionSheet pickers use.
     */
    public void initRowCallbacks() {
        AppCompatActivity activity = ViewUtils.getActivity(getContext());
        // When the context is not an activity, the error is logged and no row gets a handler, so
        // the console shows values but ignores taps.
        if (activity == null) {
            ScoopLog.logError("Context not an activity");
            return;
        }

        serverButton.setOnClickListener(v -> showEndpointDialog());
        // The mock-data checkbox goes through applyEndpointSelection, not a plain refresh, because
        // toggling it can also switch the endpoint and reset the request.
        mockDataCheckbox.setOnClickListener(this::applyEndpointSelection);
        mockTimeCheckbox.setOnClickListener(v -> refreshUIAndReloadCards());
        // The initial time passed to each time dialog is evaluated once, here while wiring, not on
        // each click.
        mockTimeRow.setOnClickListener(
                Dialogs.timeDialogListener(
                        activity,
                        DevDataTime.INSTANCE.getMockTime().atZone(DevData.Instance.getScoopTimeZone().getTimeZone()),
                        this::applyMockTime
                )
        );
        mockDateRow.setOnClickListener(
                Dialogs.dateDialogListener(
                        activity,
                        (view, year, monthOfYear, dayOfMonth) -> {
                            // The date listener's month is zero-based, so one is added. Picking
                            // March gives monthOfYear 2, which is stored as month 3.
                            DevDataTime.INSTANCE.setMockDate(year, monthOfYear + 1, dayOfMonth);
                            refreshUIAndReloadCards();
                        }
                )
        );
        anchorTimeRow.setOnClickListener(
                Dialogs.timeDialogListener(
                        activity,
                        DevData.Instance.getAnchorTime().atZone(DevData.Instance.getScoopTimeZone().getTimeZone()),
                        this::applyAnchorTime
                )
        );
        deadlineRow.setOnClickListener(
                Dialogs.timeDialogListener(
                        activity,
                        DevData.Instance.getDeadline().atZone(DevData.Instance.getScoopTimeZone().getTimeZone()),
                        this::applyDeadline
                )
        );
        startTimeRow.setOnClickListener(
                Dialogs.timeDialogListener(
                        activity,
                        DevData.Instance.getStartTime().atZone(DevData.Instance.getScoopTimeZone().getTimeZone()),
                        this::applyStartTime
                )
        );
        facebookAccountExists.setOnClickListener(this::applyLoginResult);
        shiftWorkingCheckbox.setOnClickListener(this::applyShiftWorkerStatus);
        reviewAnalyticsLogs.setOnClickListener(this::reviewAnalyticsLog);
        stopLocationTrackingService.setOnClickListener(DevConsole::stopLocationTracking);
        checkBoxShowAnalyticsToasts.setOnClickListener(this::applyAnalyticsToasts);

        // Captured once and shared by all the picker lambdas below, together with the activity.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        requestStatusRow.setOnClickListener(v -> showRequestStatusPicker(activity, fragmentManager, v));
        backupCommuteOptionRow.setOnClickListener(v -> showBackupCommuteOptionsPicker(activity, fragmentManager, v));
        backupCommuteStatusRow.setOnClickListener(v -> showBackupCommuteStatusPicker(activity, fragmentManager, v));
        requestModeRow.setOnClickListener(v -> showRequestModePicker(activity, fragmentManager, v));
        numberOfPassengersRow.setOnClickListener(v -> showPassengerCountPicker(activity, fragmentManager, v));
        passengerOrderRow.setOnClickListener(v -> showPassengerOrderPicker(activity, fragmentManager, v));
        cancelledRow.setOnClickListener(v -> showMatchCancelledPicker(activity, fragmentManager, v));
        feedbackRow.setOnClickListener(v -> showMatchFeedbackPicker(activity, fragmentManager, v));
        secondSeatingRequestStatusRow.setOnClickListener(v -> showSecondRequestStatusPicker(activity, fragmentManager, v));
        secondSeatingRequestModeRow.setOnClickListener(v -> showSecondRequestModePicker(activity, fragmentManager, v));
        secondSeatingNumberOfPassengersRow.setOnClickListener(v -> showSecondPassengerCountPicker(activity, fragmentManager, v));
        secondSeatingPassengerOrderRow.setOnClickListener(v -> showSecondPassengerOrderPicker(activity, fragmentManager, v));
        secondSeatingCancelledRow.setOnClickListener(v -> showSecondMatchCancelledPicker(activity, fragmentManager, v));
        secondSeatingFeedbackRow.setOnClickListener(v -> showSecondMatchFeedbackPicker(activity, fragmentManager, v));
        // This dialog is seeded from DevData.getStartTime and stores its result through
        // applySecondStartTime.
        secondSeatingStartTimeRow.setOnClickListener(
                Dialogs.timeDialogListener(
                        activity,
                        DevData.Instance.getStartTime().atZone(DevData.Instance.getScoopTimeZone().getTimeZone()),
                        this::applySecondStartTime
                )
        );
        shiftWorkingBlackoutCheckbox.setOnClickListener(this::applyBlackoutToggle);
    }

    /**
     * Also called directly by each constructor right after inflating dev_console, so the view is
     * ready as soon as construction ends.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because every following line touches a bound view.
        ButterKnife.bind(this);
        mockDataCheckbox.setChecked(DevData.Instance.shouldShowMockData());
        // Mock time always starts off for a new console. The refresh below then writes false into
        // DevDataTime.setShouldUseMockTime.
        mockTimeCheckbox.setChecked(false);
        backupCommuteOptionSelection.setText(DevData.Instance.getBackupCommuteOptionsVariantEnum().toString(getResources()));
        shiftWorkingCheckbox.setChecked(DevData.Instance.getShiftWorkerStatus() == ShiftWorkingStatus.Enabled);
        shiftWorkingBlackoutCheckbox.setChecked(DevData.Instance.shouldShowBlackoutDate());
        // This refresh runs after the checkboxes are set from DevData, so it writes back the
        // stored states (and turns mock time off) instead of the unchecked states of inflation.
        refreshUIAndReloadCards();
        // Wired after the refresh, so the refresh's own work cannot trigger any row handler. The
        // time dialogs are also seeded from the DevData values as they stand after it.
        initRowCallbacks();
    }

    /**
     * Static because it uses only the application context. The unused view parameter makes it fit
     * View.OnClickListener as a method reference.
     */
    private static void stopLocationTracking(View view) {
        ScoopApplication.getContext().stopService(new Intent(ScoopApplication.getContext(), BackgroundLocationService.class));
    }

    /**
     * All three constructors share one sequence: the superclass constructor, inflating dev_console
     * into this view, then onFinishInflate to bind, seed, refresh and wire.
     */
    public DevConsole(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dev_console, this);
        onFinishInflate();
    }
    public DevConsole(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dev_console, this);
        onFinishInflate();
    }

    public DevConsole(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dev_console, this);
        onFinishInflate();
    }
    /**
     * Replaces any previous listener. Passing null stops card reload notifications but not the row
     * updates.
     */
    public void setDevConsoleListener(DevConsoleListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the first-seating mock request to fixed defaults (NotRequested, Driver, not
     * cancelled, no feedback, one passenger, Passenger1), then resets the second seating the same
     * way. It only writes DevData, and callers refresh afterwards.
     */
    public void resetRequest() {
        DevData.Instance.setRequestStatus(DevData.RequestStatus.NotRequested);
        DevData.Instance.setRequestMode(DevData.RequestMode.Driver);
        DevData.Instance.setMatchCancelled(DevData.MatchCancelled.NotCancelled);
        DevData.Instance.setMatchFeedback(DevData.MatchFeedback.None);
        DevData.Instance.setNumberOfPassengers(1);
        DevData.Instance.setPassengerOrder(DevData.PassengerOrder.Passenger1);
        // A reset of the first seating always clears the second seating as well. The second
        // seating can also be reset on its own through resetSecondSeatingRequest.
        resetSecondSeatingRequest();
    }

    /**
     * Uses the same defaults as the first seating, applied to the secondSeating fields. It calls
     * no refresh itself.
     */
    public void resetSecondSeatingRequest() {
        DevData.Instance.setSecondSeatingRequestStatus(DevData.RequestStatus.NotRequested);
        DevData.Instance.setSecondSeatingRequestMode(DevData.RequestMode.Driver);
        DevData.Instance.setSecondSeatingMatchCancelled(DevData.MatchCancelled.NotCancelled);
        DevData.Instance.setSecondSeatingMatchFeedback(DevData.MatchFeedback.None);
        DevData.Instance.setSecondSeatingNumberOfPassengers(1);
        DevData.Instance.setSecondSeatingPassengerOrder(DevData.PassengerOrder.Passenger1);
    }

    /**
     * Toggling shift working clears both seatings' mock requests before the refresh, so the rows
     * and cards start from NotRequested.
     */
    private void applyShiftWorkerStatus(View v) {
        // The same value is written again by refreshUIAndReloadCards. This earlier write only
        // makes it available before resetRequest runs.
        DevData.Instance.setShiftWorkerStatus(shiftWorkingCheckbox.isChecked() ? ShiftWorkingStatus.Enabled : ShiftWorkingStatus.Disabled);
        resetRequest();
        refreshUIAndReloadCards();
    }

    /**
     * The login result follows this checkbox's own state. This checkbox is visible only while
     * mock data is checked.
     */
    private void applyLoginResult(View v) {
        if (facebookAccountExists.isChecked()) {
            DevData.Instance.setLoginResult(DevData.LoginResult.FacebookAccountNotAssociatedWithScoopAccount);
        } else {
            DevData.Instance.setLoginResult(DevData.LoginResult.Success);
        }
    }

    /**
     * Forwards straight to the host, with no refresh.
     */
    private void reviewAnalyticsLog(View v) {
        listener.onReviewAnalyticsEventLog();
    }

    /**
     * Stores the flag only. It triggers neither a refresh nor a card reload.
     */
    private void applyAnalyticsToasts(View v) {
        DevData.Instance.setShouldShowAnalyticsToasts(checkBoxShowAnalyticsToasts.isChecked());
    }

    /**
     * Each time setter passes the picked hour and minute straight to DevData and then refreshes.
     * The TimePicker argument is unused and exists only for the listener signature.
     */
    private void applyDeadline(TimePicker view, int hour, int minute) {
        DevData.Instance.setDeadline(hour, minute);
        refreshUIAndReloadCards();
    }

    private void applyStartTime(TimePicker view, int hour, int minute) {
        DevData.Instance.setStartTime(hour, minute);
        refreshUIAndReloadCards();
    }

    private void applySecondStartTime(TimePicker view, int hour, int minute) {
        DevData.Instance.setSecondSeatingStartTime(hour, minute);
        refreshUIAndReloadCards();
    }

    private void applyAnchorTime(TimePicker view, int hour, int minute) {
        DevData.Instance.setAnchorTime(hour, minute);
        refreshUIAndReloadCards();
    }

    /**
     * Seconds are always set to zero, so a pick of 9:15 stores 9:15:00 as the mock time.
     */
    private void applyMockTime(TimePicker view, int hour, int minute) {
        DevDataTime.INSTANCE.setMockTime(hour, minute, 0);
        refreshUIAndReloadCards();
    }

    /**
     * Same effect as the refresh's own write of this flag, but it takes effect from the click
     * itself.
     */
    private void applyBlackoutToggle(View v) {
        DevData.Instance.setShouldShowBlackoutDate(shiftWorkingBlackoutCheckbox.isChecked());
        refreshUIAndReloadCards();
    }

    /**
     * Keeps the endpoint consistent with the mock-data checkbox. If validateEndpoints reports a
     * change (false), the request is reset and the host is told the endpoint changed. Unchecking
     * mock data also resets the request. For example, checking the box while the endpoint is
     * Staging calls setEndpoint(Mock), and if that returns true the host gets
     * onConsoleChangedEndpoints.
     */
    private void applyEndpointSelection(View v) {
        if(!validateEndpoints()) {
            resetRequest();
            listener.onConsoleChangedEndpoints();
        }
        if (!mockDataCheckbox.isChecked()) {
            resetRequest();
        }
        refreshUIAndReloadCards();
    }

    /**
     * Returns the negation of setEndpoint's result in the two branches that write an endpoint, and
     * true when nothing is written. Checked forces Mock. Unchecked while on Mock moves to Staging.
     * Unchecked on any other endpoint leaves it alone and returns true.
     */
    public Boolean validateEndpoints() {
        if (mockDataCheckbox.isChecked()) {
            Boolean endpointIsMock = !DevData.Instance.setEndpoint(DevData.Endpoint.Mock, null);
            // Called after each endpoint write, but not in the branch that writes nothing.
            DevConsoleUtilsKt.resetEndpoints();
            return endpointIsMock;
        } else if (!mockDataCheckbox.isChecked() && DevData.Instance.getEndpoint() == DevData.Endpoint.Mock) {
            Boolean endpointIsNotMock= !DevData.Instance.setEndpoint(DevData.Endpoint.Staging, null);
            DevConsoleUtilsKt.resetEndpoints();
            return endpointIsNotMock;
        }

        return true;
    }

    /**
     * Each picker below opens one ActionSheet with this console's activity and FragmentManager.
     * Its callback ignores the selection and only calls refreshUIAndReloadCards, which re-reads
     * DevData for the new text and visibility.
     */
    private void showRequestModePicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showRequestMode(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    /**
     * The request status picked here decides, in refreshRowVisibility, whether the match section,
     * request mode row and backup option row show.
     */
    private void showRequestStatusPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showRequestStatus(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    /**
     * The options variant picked here decides whether the backup commute status row shows, since
     * only the Lyft integration variants reveal it.
     */
    private void showBackupCommuteOptionsPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showBackupCommuteOptionsPicker(
                act,
                selection -> {
                    refreshUIAndReloadCards();
                },
                fragMan
        );
    }

    private void showBackupCommuteStatusPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showBackupCommuteStatusPicker(
                act,
                selection -> {
                    refreshUIAndReloadCards();
                },
                fragMan
        );
    }

    private void showPassengerOrderPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showMatchPassengerOrder(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    private void showMatchCancelledPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showMatchCancelled(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    private void showMatchFeedbackPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showMatchFeedback(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    private void showPassengerCountPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showMatchNumberOfPassengers(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    /**
     * The second-seating pickers mirror the first-seating ones, and each selection callback again
     * ignores its argument and only refreshes.
     */
    private void showSecondRequestStatusPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showSecondSeatingRequestStatus(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    private void showSecondRequestModePicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showSecondSeatingRequestMode(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    private void showSecondPassengerCountPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showSecondSeatingMatchNumberOfPassengers(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    private void showSecondPassengerOrderPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showSecondSeatingMatchPassengerOrder(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    private void showSecondMatchCancelledPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showSecondSeatingMatchCancelled(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    private void showSecondMatchFeedbackPicker(AppCompatActivity act, FragmentManager fragMan, View view) {
        ActionSheet.showSecondSeatingMatchFeedback(
            act,
            selection -> {
                refreshUIAndReloadCards();
            },
            fragMan
        );
    }

    public void showEndpointDialog() {
        Dialogs.endpointDialog(
                getContext(),
                selection -> {
                    refreshUIAndReloadCards();
                }
        ).show();
    }

    // Bodies of the row callbacks as DevConsoleClickListener, DevConsoleFragmentClickListener,
    // DevConsoleResponseListener and DevConsoleTimeSetListener call them. Each forwards to the
    // handler that initRowCallbacks wires to the same row.
    /** The mock-data checkbox: makes the endpoint agree with it. */
    public static void dispatchEndpointRowClickedAlt(DevConsole console, View view) {
        // Runs the same path as the mock-data checkbox wired in initRowCallbacks, including a
        // possible request reset and endpoint change notification.
        console.applyEndpointSelection(view);
    }

    public static void dispatchReviewLogsClicked(DevConsole console, View view) {
        // Reaches listener.onReviewAnalyticsEventLog through reviewAnalyticsLog.
        console.reviewAnalyticsLog(view);
    }

    public static void dispatchAnalyticsToastsToggled(DevConsole console, View view) {
        console.applyAnalyticsToasts(view);
    }

    /** The server row: opens the endpoint dialog. */
    public static void dispatchEndpointRowClicked(DevConsole console, View view) {
        // The view argument is not used, since showEndpointDialog takes none.
        console.showEndpointDialog();
    }

    public static void dispatchBlackoutToggled(DevConsole console, View view) {
        console.applyBlackoutToggle(view);
    }

    /** The mock-time checkbox. */
    public static void dispatchRefreshRequested(DevConsole console, View view) {
        // Used by the mock-time checkbox, which has no handler of its own: the refresh itself
        // copies that checkbox into DevDataTime.
        console.refreshUIAndReloadCards();
    }

    public static void dispatchLoginResultToggled(DevConsole console, View view) {
        console.applyLoginResult(view);
    }

    public static void dispatchShiftWorkerToggled(DevConsole console, View view) {
        // Runs the same work as a click on the shift-working checkbox: store the status, reset
        // both seatings, then refresh.
        console.applyShiftWorkerStatus(view);
    }

    /** The stop-location-tracking row. */
    public static void dispatchStopTrackingClicked(View view) {
        // Takes no console because stopping the service uses only the application context.
        stopLocationTracking(view);
    }

    public static void dispatchRequestStatusRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        // The row dispatchers forward the activity and FragmentManager they are given. Callers
        // must supply an AppCompatActivity and its support FragmentManager, as initRowCallbacks
        // does.
        console.showRequestStatusPicker(activity, fragmentManager, view);
    }

    public static void dispatchBackupCommuteOptionRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showBackupCommuteOptionsPicker(activity, fragmentManager, view);
    }

    public static void dispatchBackupCommuteStatusRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showBackupCommuteStatusPicker(activity, fragmentManager, view);
    }

    public static void dispatchRequestModeRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showRequestModePicker(activity, fragmentManager, view);
    }

    public static void dispatchPassengerCountRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showPassengerCountPicker(activity, fragmentManager, view);
    }

    public static void dispatchPassengerOrderRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showPassengerOrderPicker(activity, fragmentManager, view);
    }

    public static void dispatchCancelledRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showMatchCancelledPicker(activity, fragmentManager, view);
    }

    public static void dispatchMatchFeedbackRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showMatchFeedbackPicker(activity, fragmentManager, view);
    }

    public static void dispatchSecondRequestStatusRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showSecondRequestStatusPicker(activity, fragmentManager, view);
    }

    public static void dispatchSecondRequestModeRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showSecondRequestModePicker(activity, fragmentManager, view);
    }

    public static void dispatchSecondPassengerCountRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showSecondPassengerCountPicker(activity, fragmentManager, view);
    }

    public static void dispatchSecondPassengerOrderRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showSecondPassengerOrderPicker(activity, fragmentManager, view);
    }

    public static void dispatchSecondMatchCancelledRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showSecondMatchCancelledPicker(activity, fragmentManager, view);
    }

    public static void dispatchSecondMatchFeedbackRowClicked(DevConsole console, AppCompatActivity activity, FragmentManager fragmentManager, View view) {
        console.showSecondMatchFeedbackPicker(activity, fragmentManager, view);
    }

    /** Every picker, and the endpoint dialog, ends by refreshing the rows and reloading the cards. */
    public static void dispatchMatchCancelledPicked(DevConsole console, Object selection) {
        // Each picked-value dispatcher ignores the selection and refreshes, matching the lambdas
        // in the show methods above.
        console.refreshUIAndReloadCards();
    }

    public static void dispatchPassengerOrderPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchEndpointDialogRefreshed(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchBackupCommuteStatusPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchSecondPassengerOrderPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchSecondRequestModePicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    /**
     * Same body as dispatchSecondRequestModePicked: a refresh with the selection ignored.
     */
    public static void dispatchSecondRequestModePicked2(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchRequestStatusPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchSecondMatchCancelledPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchBackupCommuteOptionPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchSecondMatchFeedbackPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchPassengerCountPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchSecondRequestStatusPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchMatchFeedbackPicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    public static void dispatchRequestModePicked(DevConsole console, Object selection) {
        console.refreshUIAndReloadCards();
    }

    /**
     * Each time-set dispatcher forwards the picked hour and minute to the matching apply method,
     * which stores them and refreshes.
     */
    public static void dispatchSecondStartTimeSet(DevConsole console, TimePicker view, int hour, int minute) {
        console.applySecondStartTime(view, hour, minute);
    }

    /**
     * Goes through applyMockTime, so the seconds of the mock time are set to zero.
     */
    public static void dispatchMockTimeSet(DevConsole console, TimePicker view, int hour, int minute) {
        console.applyMockTime(view, hour, minute);
    }

    public static void dispatchAnchorTimeSet(DevConsole console, TimePicker view, int hour, int minute) {
        console.applyAnchorTime(view, hour, minute);
    }

    public static void dispatchDeadlineSet(DevConsole console, TimePicker view, int hour, int minute) {
        console.applyDeadline(view, hour, minute);
    }

    public static void dispatchStartTimeSet(DevConsole console, TimePicker view, int hour, int minute) {
        console.applyStartTime(view, hour, minute);
    }
}
