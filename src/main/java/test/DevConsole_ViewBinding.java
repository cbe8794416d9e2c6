/*
 * Binds the DevConsole screen's views into fields of a DevConsole instance and clears them again,
 * following the ButterKnife Unbinder contract. The constructor looks up each view by resource id
 * under a source view, casts it to the field's declared type and writes it straight into the
 * target, so those fields cannot be private. unbind() is meant to run once afterwards: it drops
 * the target and nulls each field the constructor set, so the views are no longer held through
 * DevConsole.
 */
package test;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * One binding serves one target, and the target reference is its only state, doubling as the flag
 * that records whether unbind() has already run.
 */
public class DevConsole_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), null afterwards.
   */
  private DevConsole target;

  /**
   * Because target is passed as the View argument, DevConsole must be a View subtype, and its own
   * hierarchy is searched for every id.
   */
  @UiThread
  public DevConsole_ViewBinding(DevConsole target) {
    this(target, target);
  }

  /**
   * source is the root searched for each id and target receives the results. Each lookup throws
   * IllegalStateException, with the quoted field description in its message, when the id is absent
   * under source or the view found is not of the requested class, so a layout missing any one of
   * these ids fails here at bind time instead of leaving a null field to crash later.
   */
  @UiThread
  public DevConsole_ViewBinding(DevConsole target, View source) {
    this.target = target;

    // The class argument decides the cast: server_button must resolve to a TextView or a subclass
    // of it to be stored in serverButton.
    target.serverButton = Utils.findRequiredViewAsType(source, R.id.server_button, "field 'serverButton'", TextView.class);
    target.mockTimeCheckbox = Utils.findRequiredViewAsType(source, R.id.dev_console_use_mock_time, "field 'mockTimeCheckbox'", CheckBox.class);
    target.shiftWorkingCheckbox = Utils.findRequiredViewAsType(source, R.id.dev_console_shift_working, "field 'shiftWorkingCheckbox'", CheckBox.class);
    target.shiftWorkingBlackoutCheckbox = Utils.findRequiredViewAsType(source, R.id.dev_console_shift_working_blackout, "field 'shiftWorkingBlackoutCheckbox'", CheckBox.class);
    // The view is chosen by the login_account_exists id, not by the field name, and it must be a
    // CheckBox.
    target.facebookAccountExists = Utils.findRequiredViewAsType(source, R.id.dev_console_login_account_exists, "field 'facebookAccountExists'", CheckBox.class);
    // Each row is bound as a RelativeLayout with its value TextView right after it; if a row's
    // element type changes in the layout XML, the class here must change with it or binding
    // throws.
    target.mockTimeRow = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_time_row, "field 'mockTimeRow'", RelativeLayout.class);
    target.mockTimeTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_time, "field 'mockTimeTextView'", TextView.class);
    target.mockDateRow = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_date_row, "field 'mockDateRow'", RelativeLayout.class);
    target.mockDateTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_date, "field 'mockDateTextView'", TextView.class);
    target.mockDataCheckbox = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_data, "field 'mockDataCheckbox'", CheckBox.class);
    // Section containers are bound as LinearLayouts, distinct from the RelativeLayout rows they
    // hold.
    target.schedulingSection = Utils.findRequiredViewAsType(source, R.id.dev_console_scheduling_section, "field 'schedulingSection'", LinearLayout.class);
    target.anchorTimeRow = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_anchor_time_row, "field 'anchorTimeRow'", RelativeLayout.class);
    target.anchorTimeTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_anchor_time, "field 'anchorTimeTextView'", TextView.class);
    target.deadlineRow = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_deadline_row, "field 'deadlineRow'", RelativeLayout.class);
    target.deadlineTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_deadline, "field 'deadlineTextView'", TextView.class);
    target.requestSection = Utils.findRequiredViewAsType(source, R.id.dev_console_matcher_request_section, "field 'requestSection'", LinearLayout.class);
    target.requestStatusRow = Utils.findRequiredViewAsType(source, R.id.dev_console_request_status_row, "field 'requestStatusRow'", RelativeLayout.class);
    target.requestStatusTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_request_status, "field 'requestStatusTextView'", TextView.class);
    target.requestModeRow = Utils.findRequiredViewAsType(source, R.id.dev_console_request_mode_row, "field 'requestModeRow'", RelativeLayout.class);
    target.requestModeTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_request_mode, "field 'requestModeTextView'", TextView.class);
    target.backupCommuteOptionRow = Utils.findRequiredViewAsType(source, R.id.dev_console_backup_commute_option_row, "field 'backupCommuteOptionRow'", RelativeLayout.class);
    // Here the value view of the row is called a selection rather than a TextView, but it is still
    // bound as a TextView.
    target.backupCommuteOptionSelection = Utils.findRequiredViewAsType(source, R.id.dev_console_backup_commute_option_selection, "field 'backupCommuteOptionSelection'", TextView.class);
    target.backupCommuteStatusRow = Utils.findRequiredViewAsType(source, R.id.dev_console_backup_commute_status_row, "field 'backupCommuteStatusRow'", RelativeLayout.class);
    // The id must match the R constant exactly as declared; renaming it in the layout means
    // updating it here too, or this lookup fails to compile.
    target.backupCommuteStatusSelection = Utils.findRequiredViewAsType(source, R.id.dev_console_backup_commute_status_status_selection, "field 'backupCommuteStatusSelection'", TextView.class);
    target.matcherMatchSection = Utils.findRequiredViewAsType(source, R.id.dev_console_matcher_match_section, "field 'matcherMatchSection'", LinearLayout.class);
    target.numberOfPassengersRow = Utils.findRequiredViewAsType(source, R.id.dev_console_number_of_passengers_row, "field 'numberOfPassengersRow'", RelativeLayout.class);
    target.numberOfPassengersTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_number_of_passengers, "field 'numberOfPassengersTextView'", TextView.class);
    target.passengerOrderRow = Utils.findRequiredViewAsType(source, R.id.dev_console_passenger_order_row, "field 'passengerOrderRow'", RelativeLayout.class);
    // passengerWhichTextView is filled from the passenger_order id, so the field name and the id
    // differ.
    target.passengerWhichTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_passenger_order, "field 'passengerWhichTextView'", TextView.class);
    target.startTimeRow = Utils.findRequiredViewAsType(source, R.id.dev_console_start_time_row, "field 'startTimeRow'", RelativeLayout.class);
    target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_start_time, "field 'startTimeTextView'", TextView.class);
    target.cancelledRow = Utils.findRequiredViewAsType(source, R.id.dev_console_cancelled_row, "field 'cancelledRow'", RelativeLayout.class);
    target.cancelledTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_cancelled, "field 'cancelledTextView'", TextView.class);
    target.feedbackRow = Utils.findRequiredViewAsType(source, R.id.dev_console_feedback_row, "field 'feedbackRow'", RelativeLayout.class);
    target.feedbackTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_feedback, "field 'feedbackTextView'", TextView.class);
    // From here the second-seating views mirror the first-seating request and match blocks above,
    // id for id with a second_seating prefix, and the same type rules apply.
    target.secondSeatingRequestSection = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_request_section, "field 'secondSeatingRequestSection'", LinearLayout.class);
    target.secondSeatingRequestStatusRow = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_request_status_row, "field 'secondSeatingRequestStatusRow'", RelativeLayout.class);
    target.secondSeatingRequestStatusTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_request_status, "field 'secondSeatingRequestStatusTextView'", TextView.class);
    target.secondSeatingRequestModeRow = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_request_mode_row, "field 'secondSeatingRequestModeRow'", RelativeLayout.class);
    target.secondSeatingRequestModeTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_request_mode, "field 'secondSeatingRequestModeTextView'", TextView.class);
    target.secondSeatingMatchSection = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_match_section, "field 'secondSeatingMatchSection'", LinearLayout.class);
    target.secondSeatingNumberOfPassengersRow = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_number_of_passengers_row, "field 'secondSeatingNumberOfPassengersRow'", RelativeLayout.class);
    target.secondSeatingNumberOfPassengersTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_number_of_passengers, "field 'secondSeatingNumberOfPassengersTextView'", TextView.class);
    target.secondSeatingPassengerOrderRow = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_passenger_order_row, "field 'secondSeatingPassengerOrderRow'", RelativeLayout.class);
    target.secondSeatingPassengerWhichTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_passenger_order, "field 'secondSeatingPassengerWhichTextView'", TextView.class);
    target.secondSeatingStartTimeRow = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_start_time_row, "field 'secondSeatingStartTimeRow'", RelativeLayout.class);
    target.secondSeatingStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_start_time, "field 'secondSeatingStartTimeTextView'", TextView.class);
    target.secondSeatingCancelledRow = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_cancelled_row, "field 'secondSeatingCancelledRow'", RelativeLayout.class);
    target.secondSeatingCancelledTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_cancelled, "field 'secondSeatingCancelledTextView'", TextView.class);
    target.secondSeatingFeedbackRow = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_feedback_row, "field 'secondSeatingFeedbackRow'", RelativeLayout.class);
    target.secondSeatingFeedbackTextView = Utils.findRequiredViewAsType(source, R.id.dev_console_second_seating_feedback, "field 'secondSeatingFeedbackTextView'", TextView.class);
    // The remaining three controls sit outside the seating sections; two of them are plain
    // TextViews bound to act as tappable rows.
    target.checkBoxShowAnalyticsToasts = Utils.findRequiredViewAsType(source, R.id.dev_console_show_analytics_toasts, "field 'checkBoxShowAnalyticsToasts'", CheckBox.class);
    // Although its id names a row, this view is typed TextView, so the layout element must be a
    // TextView or subclass.
    target.reviewAnalyticsLogs = Utils.findRequiredViewAsType(source, R.id.dev_console_mock_review_row, "field 'reviewAnalyticsLogs'", TextView.class);
    target.stopLocationTrackingService = Utils.findRequiredViewAsType(source, R.id.dev_console_stop_location_tracking_service, "field 'stopLocationTrackingService'", TextView.class);
  }

  /**
   * CallSuper makes subclasses that override unbind call this version, so every field is still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DevConsole target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, while the local copy is used for the clearing
    // below.
    this.target = null;

    // Fields are nulled in the same order they were bound; a field added to the constructor needs
    // a matching line here or its view stays referenced after unbind.
    target.serverButton = null;
    target.mockTimeCheckbox = null;
    target.shiftWorkingCheckbox = null;
    target.shiftWorkingBlackoutCheckbox = null;
    target.facebookAccountExists = null;
    target.mockTimeRow = null;
    target.mockTimeTextView = null;
    target.mockDateRow = null;
    target.mockDateTextView = null;
    target.mockDataCheckbox = null;
    target.schedulingSection = null;
    target.anchorTimeRow = null;
    target.anchorTimeTextView = null;
    target.deadlineRow = null;
    target.deadlineTextView = null;
    target.requestSection = null;
    target.requestStatusRow = null;
    target.requestStatusTextView = null;
    target.requestModeRow = null;
    target.requestModeTextView = null;
    target.backupCommuteOptionRow = null;
    target.backupCommuteOptionSelection = null;
    target.backupCommuteStatusRow = null;
    target.backupCommuteStatusSelection = null;
    target.matcherMatchSection = null;
    target.numberOfPassengersRow = null;
    target.numberOfPassengersTextView = null;
    target.passengerOrderRow = null;
    target.passengerWhichTextView = null;
    target.startTimeRow = null;
    target.startTimeTextView = null;
    target.cancelledRow = null;
    target.cancelledTextView = null;
    target.feedbackRow = null;
    target.feedbackTextView = null;
    target.secondSeatingRequestSection = null;
    target.secondSeatingRequestStatusRow = null;
    target.secondSeatingRequestStatusTextView = null;
    target.secondSeatingRequestModeRow = null;
    target.secondSeatingRequestModeTextView = null;
    target.secondSeatingMatchSection = null;
    target.secondSeatingNumberOfPassengersRow = null;
    target.secondSeatingNumberOfPassengersTextView = null;
    target.secondSeatingPassengerOrderRow = null;
    target.secondSeatingPassengerWhichTextView = null;
    target.secondSeatingStartTimeRow = null;
    target.secondSeatingStartTimeTextView = null;
    target.secondSeatingCancelledRow = null;
    target.secondSeatingCancelledTextView = null;
    target.secondSeatingFeedbackRow = null;
    target.secondSeatingFeedbackTextView = null;
    target.checkBoxShowAnalyticsToasts = null;
    target.reviewAnalyticsLogs = null;
    target.stopLocationTrackingService = null;
  }
}
