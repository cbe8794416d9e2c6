/*
 * Holds typed references to the views of the R.layout.dev_console layout: a ScrollView root plus
 * 56 named descendants, made up of 25 TextViews, 20 RelativeLayouts, 5 LinearLayouts and 6
 * MaterialCheckBoxes. Callers get an instance in one of two ways. inflate builds the view tree
 * from the layout and then hands it to bind, or bind can be called directly on a tree the caller
 * already has. bind looks up every ID in a fixed order and constructs the object only after every
 * lookup succeeds. So each public field is set exactly once, is non-null, and never changes
 * afterwards, and each instance refers only to the one tree it was bound to.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;

public final class DevConsoleBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts whatever view it receives
   * to ScrollView before storing it here, so a layout whose root is any other type fails with
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields are declared in the same order as the constructor parameters and the lookups in
   * bind. The constructor call in bind passes all 56 views by position. Two views of the same type
   * swapped there would still compile and would silently land in each other's fields, so the three
   * lists must be kept in step.
   */
  @NonNull
  public final TextView devConsoleBackupCommuteHeader;

  /**
   * First of the 20 RelativeLayout fields. Each must hold a view that really is a RelativeLayout
   * or a subclass, because the cast happens when bind assigns the lookup result.
   */
  @NonNull
  public final RelativeLayout devConsoleBackupCommuteOptionRow;

  @NonNull
  public final TextView devConsoleBackupCommuteOptionSelection;

  @NonNull
  public final TextView devConsoleBackupCommuteStatusHeader;

  @NonNull
  public final RelativeLayout devConsoleBackupCommuteStatusRow;

  @NonNull
  public final TextView devConsoleBackupCommuteStatusStatusSelection;

  @NonNull
  public final TextView devConsoleCancelled;

  @NonNull
  public final RelativeLayout devConsoleCancelledRow;

  @NonNull
  public final TextView devConsoleFeedback;

  @NonNull
  public final RelativeLayout devConsoleFeedbackRow;

  /**
   * First of the six MaterialCheckBox fields. Typing it this way gives callers checkbox methods
   * such as isChecked and setOnCheckedChangeListener without a cast. A view of a different class
   * under this ID makes bind throw ClassCastException, not the missing-view NullPointerException.
   */
  @NonNull
  public final MaterialCheckBox devConsoleLoginAccountExists;

  /**
   * One of five LinearLayout fields. Like every field here, it is final and public, so callers
   * read it directly but can never point it at another view after construction.
   */
  @NonNull
  public final LinearLayout devConsoleMatcherMatchSection;

  @NonNull
  public final LinearLayout devConsoleMatcherRequestSection;

  @NonNull
  public final TextView devConsoleMockAnchorTime;

  @NonNull
  public final RelativeLayout devConsoleMockAnchorTimeRow;

  @NonNull
  public final MaterialCheckBox devConsoleMockData;

  @NonNull
  public final TextView devConsoleMockDate;

  @NonNull
  public final RelativeLayout devConsoleMockDateRow;

  @NonNull
  public final TextView devConsoleMockDeadline;

  @NonNull
  public final RelativeLayout devConsoleMockDeadlineRow;

  /**
   * Despite the Row suffix, this field is typed TextView, not RelativeLayout like the other fields
   * ending in Row. The view under dev_console_mock_review_row must therefore be a TextView or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView devConsoleMockReviewRow;

  @NonNull
  public final TextView devConsoleMockTime;

  @NonNull
  public final RelativeLayout devConsoleMockTimeRow;

  /**
   * Every TextView field pairs with a RelativeLayout field of the same base name plus Row, except
   * devConsoleMockReviewRow, the two backup commute headers, the two selection fields,
   * devConsoleStopLocationTrackingService and serverButton. Code that walks these pairs by name
   * has to skip those.
   */
  @NonNull
  public final TextView devConsoleNumberOfPassengers;

  @NonNull
  public final RelativeLayout devConsoleNumberOfPassengersRow;

  @NonNull
  public final TextView devConsolePassengerOrder;

  @NonNull
  public final RelativeLayout devConsolePassengerOrderRow;

  @NonNull
  public final TextView devConsoleRequestMode;

  @NonNull
  public final RelativeLayout devConsoleRequestModeRow;

  @NonNull
  public final TextView devConsoleRequestStatus;

  @NonNull
  public final RelativeLayout devConsoleRequestStatusRow;

  @NonNull
  public final LinearLayout devConsoleSchedulingSection;

  /**
   * The SecondSeating fields repeat the names of the earlier fields with that word inserted. Each
   * has its own resource ID and lookup, so the two sets refer to separate views even where their
   * names otherwise match.
   */
  @NonNull
  public final TextView devConsoleSecondSeatingCancelled;

  @NonNull
  public final RelativeLayout devConsoleSecondSeatingCancelledRow;

  @NonNull
  public final TextView devConsoleSecondSeatingFeedback;

  @NonNull
  public final RelativeLayout devConsoleSecondSeatingFeedbackRow;

  @NonNull
  public final LinearLayout devConsoleSecondSeatingMatchSection;

  @NonNull
  public final TextView devConsoleSecondSeatingNumberOfPassengers;

  @NonNull
  public final RelativeLayout devConsoleSecondSeatingNumberOfPassengersRow;

  @NonNull
  public final TextView devConsoleSecondSeatingPassengerOrder;

  @NonNull
  public final RelativeLayout devConsoleSecondSeatingPassengerOrderRow;

  @NonNull
  public final TextView devConsoleSecondSeatingRequestMode;

  @NonNull
  public final RelativeLayout devConsoleSecondSeatingRequestModeRow;

  @NonNull
  public final LinearLayout devConsoleSecondSeatingRequestSection;

  @NonNull
  public final TextView devConsoleSecondSeatingRequestStatus;

  @NonNull
  public final RelativeLayout devConsoleSecondSeatingRequestStatusRow;

  @NonNull
  public final TextView devConsoleSecondSeatingStartTime;

  @NonNull
  public final RelativeLayout devConsoleSecondSeatingStartTimeRow;

  /**
   * The three checkbox fields that follow sit next to devConsoleLoginAccountExists and
   * devConsoleMockData in the type but are looked up later, because bind follows the alphabetical
   * order of the resource names.
   */
  @NonNull
  public final MaterialCheckBox devConsoleShiftWorking;

  @NonNull
  public final MaterialCheckBox devConsoleShiftWorkingBlackout;

  @NonNull
  public final MaterialCheckBox devConsoleShowAnalyticsToasts;

  @NonNull
  public final TextView devConsoleStartTime;

  @NonNull
  public final RelativeLayout devConsoleStartTimeRow;

  /**
   * Typed TextView, so it offers only TextView's API. Any click handling has to be attached by the
   * caller through setOnClickListener.
   */
  @NonNull
  public final TextView devConsoleStopLocationTrackingService;

  @NonNull
  public final MaterialCheckBox devConsoleUseMockTime;

  /**
   * The only field whose resource ID lacks the dev_console_ prefix. It is typed TextView rather
   * than a button class, and its lookup is the last one bind performs.
   */
  @NonNull
  public final TextView serverButton;

  /**
   * Only stores its arguments and performs no lookups or null checks of its own. It relies on bind
   * having already rejected absent views, which is why it stays private.
   */
  private DevConsoleBinding(@NonNull ScrollView rootView,
      @NonNull TextView devConsoleBackupCommuteHeader,
      @NonNull RelativeLayout devConsoleBackupCommuteOptionRow,
      @NonNull TextView devConsoleBackupCommuteOptionSelection,
      @NonNull TextView devConsoleBackupCommuteStatusHeader,
      @NonNull RelativeLayout devConsoleBackupCommuteStatusRow,
      @NonNull TextView devConsoleBackupCommuteStatusStatusSelection,
      @NonNull TextView devConsoleCancelled, @NonNull RelativeLayout devConsoleCancelledRow,
      @NonNull TextView devConsoleFeedback, @NonNull RelativeLayout devConsoleFeedbackRow,
      @NonNull MaterialCheckBox devConsoleLoginAccountExists,
      @NonNull LinearLayout devConsoleMatcherMatchSection,
      @NonNull LinearLayout devConsoleMatcherRequestSection,
      @NonNull TextView devConsoleMockAnchorTime,
      @NonNull RelativeLayout devConsoleMockAnchorTimeRow,
      @NonNull MaterialCheckBox devConsoleMockData, @NonNull TextView devConsoleMockDate,
      @NonNull RelativeLayout devConsoleMockDateRow, @NonNull TextView devConsoleMockDeadline,
      @NonNull RelativeLayout devConsoleMockDeadlineRow, @NonNull TextView devConsoleMockReviewRow,
      @NonNull TextView devConsoleMockTime, @NonNull RelativeLayout devConsoleMockTimeRow,
      @NonNull TextView devConsoleNumberOfPassengers,
      @NonNull RelativeLayout devConsoleNumberOfPassengersRow,
      @NonNull TextView devConsolePassengerOrder,
      @NonNull RelativeLayout devConsolePassengerOrderRow, @NonNull TextView devConsoleRequestMode,
      @NonNull RelativeLayout devConsoleRequestModeRow, @NonNull TextView devConsoleRequestStatus,
      @NonNull RelativeLayout devConsoleRequestStatusRow,
      @NonNull LinearLayout devConsoleSchedulingSection,
      @NonNull TextView devConsoleSecondSeatingCancelled,
      @NonNull RelativeLayout devConsoleSecondSeatingCancelledRow,
      @NonNull TextView devConsoleSecondSeatingFeedback,
      @NonNull RelativeLayout devConsoleSecondSeatingFeedbackRow,
      @NonNull LinearLayout devConsoleSecondSeatingMatchSection,
      @NonNull TextView devConsoleSecondSeatingNumberOfPassengers,
      @NonNull RelativeLayout devConsoleSecondSeatingNumberOfPassengersRow,
      @NonNull TextView devConsoleSecondSeatingPassengerOrder,
      @NonNull RelativeLayout devConsoleSecondSeatingPassengerOrderRow,
      @NonNull TextView devConsoleSecondSeatingRequestMode,
      @NonNull RelativeLayout devConsoleSecondSeatingRequestModeRow,
      @NonNull LinearLayout devConsoleSecondSeatingRequestSection,
      @NonNull TextView devConsoleSecondSeatingRequestStatus,
      @NonNull RelativeLayout devConsoleSecondSeatingRequestStatusRow,
      @NonNull TextView devConsoleSecondSeatingStartTime,
      @NonNull RelativeLayout devConsoleSecondSeatingStartTimeRow,
      @NonNull MaterialCheckBox devConsoleShiftWorking,
      @NonNull MaterialCheckBox devConsoleShiftWorkingBlackout,
      @NonNull MaterialCheckBox devConsoleShowAnalyticsToasts, @NonNull TextView devConsoleStartTime,
      @NonNull RelativeLayout devConsoleStartTimeRow,
      @NonNull TextView devConsoleStopLocationTrackingService,
      @NonNull MaterialCheckBox devConsoleUseMockTime, @NonNull TextView serverButton) {
    // Each assignment stores a reference to a live view in the bound tree, so changes made through
    // a field act directly on what the layout shows.
    this.rootView = rootView;
    this.devConsoleBackupCommuteHeader = devConsoleBackupCommuteHeader;
    this.devConsoleBackupCommuteOptionRow = devConsoleBackupCommuteOptionRow;
    this.devConsoleBackupCommuteOptionSelection = devConsoleBackupCommuteOptionSelection;
    this.devConsoleBackupCommuteStatusHeader = devConsoleBackupCommuteStatusHeader;
    this.devConsoleBackupCommuteStatusRow = devConsoleBackupCommuteStatusRow;
    this.devConsoleBackupCommuteStatusStatusSelection = devConsoleBackupCommuteStatusStatusSelection;
    this.devConsoleCancelled = devConsoleCancelled;
    this.devConsoleCancelledRow = devConsoleCancelledRow;
    this.devConsoleFeedback = devConsoleFeedback;
    this.devConsoleFeedbackRow = devConsoleFeedbackRow;
    this.devConsoleLoginAccountExists = devConsoleLoginAccountExists;
    this.devConsoleMatcherMatchSection = devConsoleMatcherMatchSection;
    this.devConsoleMatcherRequestSection = devConsoleMatcherRequestSection;
    this.devConsoleMockAnchorTime = devConsoleMockAnchorTime;
    this.devConsoleMockAnchorTimeRow = devConsoleMockAnchorTimeRow;
    this.devConsoleMockData = devConsoleMockData;
    this.devConsoleMockDate = devConsoleMockDate;
    this.devConsoleMockDateRow = devConsoleMockDateRow;
    this.devConsoleMockDeadline = devConsoleMockDeadline;
    this.devConsoleMockDeadlineRow = devConsoleMockDeadlineRow;
    this.devConsoleMockReviewRow = devConsoleMockReviewRow;
    this.devConsoleMockTime = devConsoleMockTime;
    this.devConsoleMockTimeRow = devConsoleMockTimeRow;
    this.devConsoleNumberOfPassengers = devConsoleNumberOfPassengers;
    this.devConsoleNumberOfPassengersRow = devConsoleNumberOfPassengersRow;
    this.devConsolePassengerOrder = devConsolePassengerOrder;
    this.devConsolePassengerOrderRow = devConsolePassengerOrderRow;
    this.devConsoleRequestMode = devConsoleRequestMode;
    this.devConsoleRequestModeRow = devConsoleRequestModeRow;
    this.devConsoleRequestStatus = devConsoleRequestStatus;
    this.devConsoleRequestStatusRow = devConsoleRequestStatusRow;
    this.devConsoleSchedulingSection = devConsoleSchedulingSection;
    this.devConsoleSecondSeatingCancelled = devConsoleSecondSeatingCancelled;
    this.devConsoleSecondSeatingCancelledRow = devConsoleSecondSeatingCancelledRow;
    this.devConsoleSecondSeatingFeedback = devConsoleSecondSeatingFeedback;
    this.devConsoleSecondSeatingFeedbackRow = devConsoleSecondSeatingFeedbackRow;
    this.devConsoleSecondSeatingMatchSection = devConsoleSecondSeatingMatchSection;
    this.devConsoleSecondSeatingNumberOfPassengers = devConsoleSecondSeatingNumberOfPassengers;
    this.devConsoleSecondSeatingNumberOfPassengersRow = devConsoleSecondSeatingNumberOfPassengersRow;
    this.devConsoleSecondSeatingPassengerOrder = devConsoleSecondSeatingPassengerOrder;
    this.devConsoleSecondSeatingPassengerOrderRow = devConsoleSecondSeatingPassengerOrderRow;
    this.devConsoleSecondSeatingRequestMode = devConsoleSecondSeatingRequestMode;
    this.devConsoleSecondSeatingRequestModeRow = devConsoleSecondSeatingRequestModeRow;
    this.devConsoleSecondSeatingRequestSection = devConsoleSecondSeatingRequestSection;
    this.devConsoleSecondSeatingRequestStatus = devConsoleSecondSeatingRequestStatus;
    this.devConsoleSecondSeatingRequestStatusRow = devConsoleSecondSeatingRequestStatusRow;
    this.devConsoleSecondSeatingStartTime = devConsoleSecondSeatingStartTime;
    this.devConsoleSecondSeatingStartTimeRow = devConsoleSecondSeatingStartTimeRow;
    this.devConsoleShiftWorking = devConsoleShiftWorking;
    this.devConsoleShiftWorkingBlackout = devConsoleShiftWorkingBlackout;
    this.devConsoleShowAnalyticsToasts = devConsoleShowAnalyticsToasts;
    this.devConsoleStartTime = devConsoleStartTime;
    this.devConsoleStartTimeRow = devConsoleStartTimeRow;
    this.devConsoleStopLocationTrackingService = devConsoleStopLocationTrackingService;
    this.devConsoleUseMockTime = devConsoleUseMockTime;
    this.serverButton = serverButton;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods
   * such as smoothScrollTo without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact view passed to bind. After inflate, that is the freshly inflated layout
    // root, whether or not it was attached to a parent.
    return rootView;
  }

  /**
   * Produces a detached tree. With a null parent the inflater has no parent from which to derive
   * layout parameters for the root, and nothing is attached anywhere, so the caller must place
   * getRoot() into the UI itself, for example with setContentView.
   */
  @NonNull
  public static DevConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. That pairing is required, because passing true with
    // a null parent would reach parent.addView on a null reference.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.dev_console and binds it in one step. When attachToParent is true, parent
   * must be non-null, because the code calls parent.addView directly without a check.
   */
  @NonNull
  public static DevConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching is requested, so inflate returns
    // the layout's own root rather than parent. Passing parent still lets the inflater build
    // layout parameters suited to the parent's type.
    View root = inflater.inflate(R.layout.dev_console, parent, false);
    // Attaching happens after inflation and appends root as parent's last child. bind then runs on
    // root, not parent, so lookups never reach views that parent already held.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the 56 IDs makes this call throw, so the failure appears when the
    // console is inflated rather than when a field is first used.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is the dev_console ScrollView. It throws
   * NullPointerException naming the first absent ID in lookup order. It throws ClassCastException
   * when a found view or the root has a different type than its field.
   */
  @NonNull
  public static DevConsoleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just returned null. That value is then turned into a name for the error message.
    int id;
    // The labeled block acts as a forward jump. Every failed lookup breaks out to the error code
    // after the block, while the success path returns from inside, so the lines after the block
    // run only on failure. The label and the later String local share the name missingId, which
    // Java allows because labels live in a separate namespace from variables.
    missingId: {
      // id serves both as the lookup argument and as a record of progress. For example, if
      // dev_console_cancelled is absent, the first six lookups succeed, id is set to
      // R.id.dev_console_cancelled, the seventh lookup returns null, and the break leaves id on
      // that value for the message.
      id = R.id.dev_console_backup_commute_header;
      // ViewBindings.findChildViewById looks among the descendants of rootView and returns null
      // when none has the ID. Its generic return type means the cast to TextView happens at this
      // assignment.
      TextView devConsoleBackupCommuteHeader = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleBackupCommuteHeader == null) {
        break missingId;
      }

      id = R.id.dev_console_backup_commute_option_row;
      RelativeLayout devConsoleBackupCommuteOptionRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleBackupCommuteOptionRow == null) {
        break missingId;
      }

      id = R.id.dev_console_backup_commute_option_selection;
      TextView devConsoleBackupCommuteOptionSelection = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleBackupCommuteOptionSelection == null) {
        break missingId;
      }

      id = R.id.dev_console_backup_commute_status_header;
      TextView devConsoleBackupCommuteStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleBackupCommuteStatusHeader == null) {
        break missingId;
      }

      id = R.id.dev_console_backup_commute_status_row;
      RelativeLayout devConsoleBackupCommuteStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleBackupCommuteStatusRow == null) {
        break missingId;
      }

      id = R.id.dev_console_backup_commute_status_status_selection;
      TextView devConsoleBackupCommuteStatusStatusSelection = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleBackupCommuteStatusStatusSelection == null) {
        break missingId;
      }

      id = R.id.dev_console_cancelled;
      TextView devConsoleCancelled = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleCancelled == null) {
        break missingId;
      }

      id = R.id.dev_console_cancelled_row;
      RelativeLayout devConsoleCancelledRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleCancelledRow == null) {
        break missingId;
      }

      id = R.id.dev_console_feedback;
      TextView devConsoleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleFeedback == null) {
        break missingId;
      }

      id = R.id.dev_console_feedback_row;
      RelativeLayout devConsoleFeedbackRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleFeedbackRow == null) {
        break missingId;
      }

      id = R.id.dev_console_login_account_exists;
      // This is the first lookup whose target is a MaterialCheckBox. A plain CheckBox under this
      // ID would pass the null check but fail the implicit cast on assignment.
      MaterialCheckBox devConsoleLoginAccountExists = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleLoginAccountExists == null) {
        break missingId;
      }

      id = R.id.dev_console_matcher_match_section;
      LinearLayout devConsoleMatcherMatchSection = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMatcherMatchSection == null) {
        break missingId;
      }

      id = R.id.dev_console_matcher_request_section;
      LinearLayout devConsoleMatcherRequestSection = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMatcherRequestSection == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_anchor_time;
      TextView devConsoleMockAnchorTime = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockAnchorTime == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_anchor_time_row;
      RelativeLayout devConsoleMockAnchorTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockAnchorTimeRow == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_data;
      MaterialCheckBox devConsoleMockData = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockData == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_date;
      TextView devConsoleMockDate = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockDate == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_date_row;
      RelativeLayout devConsoleMockDateRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockDateRow == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_deadline;
      TextView devConsoleMockDeadline = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockDeadline == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_deadline_row;
      RelativeLayout devConsoleMockDeadlineRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockDeadlineRow == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_review_row;
      // A RelativeLayout placed under this ID would throw ClassCastException here, because the
      // local and the field are both TextView.
      TextView devConsoleMockReviewRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockReviewRow == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_time;
      TextView devConsoleMockTime = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockTime == null) {
        break missingId;
      }

      id = R.id.dev_console_mock_time_row;
      RelativeLayout devConsoleMockTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMockTimeRow == null) {
        break missingId;
      }

      id = R.id.dev_console_number_of_passengers;
      TextView devConsoleNumberOfPassengers = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleNumberOfPassengers == null) {
        break missingId;
      }

      id = R.id.dev_console_number_of_passengers_row;
      RelativeLayout devConsoleNumberOfPassengersRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleNumberOfPassengersRow == null) {
        break missingId;
      }

      id = R.id.dev_console_passenger_order;
      TextView devConsolePassengerOrder = ViewBindings.findChildViewById(rootView, id);
      if (devConsolePassengerOrder == null) {
        break missingId;
      }

      id = R.id.dev_console_passenger_order_row;
      RelativeLayout devConsolePassengerOrderRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsolePassengerOrderRow == null) {
        break missingId;
      }

      id = R.id.dev_console_request_mode;
      TextView devConsoleRequestMode = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleRequestMode == null) {
        break missingId;
      }

      id = R.id.dev_console_request_mode_row;
      RelativeLayout devConsoleRequestModeRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleRequestModeRow == null) {
        break missingId;
      }

      id = R.id.dev_console_request_status;
      TextView devConsoleRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleRequestStatus == null) {
        break missingId;
      }

      id = R.id.dev_console_request_status_row;
      RelativeLayout devConsoleRequestStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleRequestStatusRow == null) {
        break missingId;
      }

      id = R.id.dev_console_scheduling_section;
      // The five LinearLayout lookups are interleaved with the rest in name order rather than
      // grouped, so a missing section ID is reported only after every ID that sorts before it has
      // been found.
      LinearLayout devConsoleSchedulingSection = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSchedulingSection == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_cancelled;
      TextView devConsoleSecondSeatingCancelled = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingCancelled == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_cancelled_row;
      RelativeLayout devConsoleSecondSeatingCancelledRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingCancelledRow == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_feedback;
      TextView devConsoleSecondSeatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingFeedback == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_feedback_row;
      RelativeLayout devConsoleSecondSeatingFeedbackRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingFeedbackRow == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_match_section;
      LinearLayout devConsoleSecondSeatingMatchSection = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingMatchSection == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_number_of_passengers;
      TextView devConsoleSecondSeatingNumberOfPassengers = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingNumberOfPassengers == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_number_of_passengers_row;
      RelativeLayout devConsoleSecondSeatingNumberOfPassengersRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingNumberOfPassengersRow == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_passenger_order;
      TextView devConsoleSecondSeatingPassengerOrder = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingPassengerOrder == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_passenger_order_row;
      RelativeLayout devConsoleSecondSeatingPassengerOrderRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingPassengerOrderRow == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_request_mode;
      TextView devConsoleSecondSeatingRequestMode = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingRequestMode == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_request_mode_row;
      RelativeLayout devConsoleSecondSeatingRequestModeRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingRequestModeRow == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_request_section;
      LinearLayout devConsoleSecondSeatingRequestSection = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingRequestSection == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_request_status;
      TextView devConsoleSecondSeatingRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingRequestStatus == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_request_status_row;
      RelativeLayout devConsoleSecondSeatingRequestStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingRequestStatusRow == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_start_time;
      TextView devConsoleSecondSeatingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingStartTime == null) {
        break missingId;
      }

      id = R.id.dev_console_second_seating_start_time_row;
      RelativeLayout devConsoleSecondSeatingStartTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleSecondSeatingStartTimeRow == null) {
        break missingId;
      }

      id = R.id.dev_console_shift_working;
      MaterialCheckBox devConsoleShiftWorking = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleShiftWorking == null) {
        break missingId;
      }

      id = R.id.dev_console_shift_working_blackout;
      MaterialCheckBox devConsoleShiftWorkingBlackout = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleShiftWorkingBlackout == null) {
        break missingId;
      }

      id = R.id.dev_console_show_analytics_toasts;
      MaterialCheckBox devConsoleShowAnalyticsToasts = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleShowAnalyticsToasts == null) {
        break missingId;
      }

      id = R.id.dev_console_start_time;
      TextView devConsoleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleStartTime == null) {
        break missingId;
      }

      id = R.id.dev_console_start_time_row;
      RelativeLayout devConsoleStartTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleStartTimeRow == null) {
        break missingId;
      }

      id = R.id.dev_console_stop_location_tracking_service;
      TextView devConsoleStopLocationTrackingService = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleStopLocationTrackingService == null) {
        break missingId;
      }

      id = R.id.dev_console_use_mock_time;
      MaterialCheckBox devConsoleUseMockTime = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleUseMockTime == null) {
        break missingId;
      }

      id = R.id.server_button;
      // This is the last lookup. Passing its null check means all 56 locals are non-null, which is
      // the only way control reaches the constructor call.
      TextView serverButton = ViewBindings.findChildViewById(rootView, id);
      if (serverButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The ScrollView cast on rootView happens here,
      // after all the child lookups, so a wrong root type shows up only once every ID has been
      // found. The arguments are positional and must match the constructor's parameter order
      // exactly.
      return new DevConsoleBinding((ScrollView) rootView, devConsoleBackupCommuteHeader,
          devConsoleBackupCommuteOptionRow, devConsoleBackupCommuteOptionSelection,
          devConsoleBackupCommuteStatusHeader, devConsoleBackupCommuteStatusRow,
          devConsoleBackupCommuteStatusStatusSelection, devConsoleCancelled, devConsoleCancelledRow,
          devConsoleFeedback, devConsoleFeedbackRow, devConsoleLoginAccountExists,
          devConsoleMatcherMatchSection, devConsoleMatcherRequestSection, devConsoleMockAnchorTime,
          devConsoleMockAnchorTimeRow, devConsoleMockData, devConsoleMockDate,
          devConsoleMockDateRow, devConsoleMockDeadline, devConsoleMockDeadlineRow,
          devConsoleMockReviewRow, devConsoleMockTime, devConsoleMockTimeRow,
          devConsoleNumberOfPassengers, devConsoleNumberOfPassengersRow, devConsolePassengerOrder,
          devConsolePassengerOrderRow, devConsoleRequestMode, devConsoleRequestModeRow,
          devConsoleRequestStatus, devConsoleRequestStatusRow, devConsoleSchedulingSection,
          devConsoleSecondSeatingCancelled, devConsoleSecondSeatingCancelledRow,
          devConsoleSecondSeatingFeedback, devConsoleSecondSeatingFeedbackRow,
          devConsoleSecondSeatingMatchSection, devConsoleSecondSeatingNumberOfPassengers,
          devConsoleSecondSeatingNumberOfPassengersRow, devConsoleSecondSeatingPassengerOrder,
          devConsoleSecondSeatingPassengerOrderRow, devConsoleSecondSeatingRequestMode,
          devConsoleSecondSeatingRequestModeRow, devConsoleSecondSeatingRequestSection,
          devConsoleSecondSeatingRequestStatus, devConsoleSecondSeatingRequestStatusRow,
          devConsoleSecondSeatingStartTime, devConsoleSecondSeatingStartTimeRow,
          devConsoleShiftWorking, devConsoleShiftWorkingBlackout, devConsoleShowAnalyticsToasts,
          devConsoleStartTime, devConsoleStartTimeRow, devConsoleStopLocationTrackingService,
          devConsoleUseMockTime, serverButton);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full resource name,
    // including package and type, so the message carries a readable ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return promise. Lookups stop at
    // the first gap, so only one missing ID is reported even if several are absent, and fixing a
    // layout may take several runs before all gaps surface.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
