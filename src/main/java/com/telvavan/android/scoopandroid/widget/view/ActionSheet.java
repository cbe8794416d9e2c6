/*
 * Builds bottom-menu sheets from menu resources and sends each tapped option id to a handler that
 * acts on it and then closes the sheet. Every show method follows the same sequence: it pairs a
 * menu resource with a fragment tag, creates an auto-dismiss listener bound to that tag, and gives
 * BottomMenuBuilder a click lambda. The handler receives the tapped id and, when it is done, runs
 * the listener, which finds the sheet again by tag in the FragmentManager and dismisses it. The
 * developer pickers write the chosen value into the shared DevData.Instance and, for a recognised
 * id, call the caller's Listener with null. The quick-text handlers open a text message, the
 * support handler opens Zendesk screens or a text thread, and the two confirm sheets notify only
 * on their confirm option. Public on... methods forward to the private handlers, and the ordinal
 * on...SheetItemClicked methods forward again to those.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.model.MenuOption;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.push.FCMInstanceIdApi;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuBuilder;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuDialog;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Waypoint;

import java.util.HashMap;
import java.util.List;

import test.mockdata.DevData;

import zendesk.configurations.Configuration;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestActivity;
import zendesk.support.requestlist.RequestListActivity;

/**
 * Holds only static members and keeps no fields besides tag constants. Per-sheet state lives in
 * the lambdas each show method creates, and the developer choices live in DevData.Instance.
 */
public class ActionSheet {
    /**
     * Each public tag names the fragment a sheet is shown under, and the same string is passed to
     * getAutoDismissDialogListener. A sheet can therefore be closed by its listener only if it was
     * shown with exactly that tag. Because findFragmentByTag returns a single fragment, two sheets
     * open at once under one tag could not both be reached.
     */
    public static final String TAG_FEEDBACK_CONTACT_SHEET = "SUPPORT_SHEET_FEEDBACK_CONTACT";
    public static final String TAG_FEEDBACK_SHEET = "SUPPORT_SHEET_FEEDBACK";
    public static final String TAG_QUICKTEXT_BOTTOM_SHEET = "QUICKTEXT_BOTTOM_SHEET";
    public static final String TAG_QUICKTEXT_ITINERARY_SHEET = "QUICKTEXT_ITINERARY_SHEET";
    public static final String TAG_RIDE_HAILING_OPTIONS_SHEET = "RIDE_HAILING_OPTIONS_SHEET";
    public static final String TAG_CONFIRM_BLOCK_USER = "CONFIRM_BLOCK_USER_SHEET";
    public static final String TAG_DEV_CONSOLE = "DEV_CONSOLE";
    public static final String TAG_DEV_CONSOLE_REQUEST_STATUS = "REQUEST_STATUS";
    public static final String TAG_DEV_CONSOLE_REQUEST_MODE = "REQUEST_MODE";
    public static final String TAG_DEV_CONSOLE_BACKUP_STATUS = "BACKUP_STATUS";
    public static final String TAG_DEV_CONSOLE_BACKUP_OPTIONS = "BACKUP_OPTIONS";
    public static final String TAG_DEV_CONSOLE_SECOND_SEATING_AUTO_JOIN = "SECOND_SEATING_AUTO_JOIN";
    public static final String TAG_CONFIRM_DELETE_FAVORITE = "CONFIRM_DELETE_FAVORITE_SHEET";
    /**
     * These tags are used only by the developer pickers in this class. First-seating and
     * second-seating pickers that share a menu resource still get distinct tags, so dismissing one
     * never closes the other.
     */
    private static final String TAG_DEV_CONSOLE_MATCH_PASSENGER_ORDER = "MATCH_PASSENGER_ORDER";
    private static final String TAG_DEV_CONSOLE_MATCH_NUMBER_PASSENGERS = "MATCH_NUMBER_PASSENGERS";
    private static final String TAG_DEV_CONSOLE_MATCH_FEEDBACK = "MATCH_FEEDBACK";
    private static final String TAG_DEV_CONSOLE_MATCH_CANCELED = "MATCH_CANCELED";
    private static final String TAG_DEV_CONSOLE_SECOND_SEATING_PASSENGER_ORDER = "SECOND_SEATING_PASSENGER_ORDER";
    private static final String TAG_DEV_CONSOLE_SECOND_SEATING_NUMBER_PASSENGERS = "SECOND_SEATING_NUMBER_PASSENGERS";
    private static final String TAG_DEV_CONSOLE_SECOND_SEATING_MATCH_FEEDBACK = "SECOND_SEATING_MATCH_FEEDBACK";
    private static final String TAG_DEV_CONSOLE_SECOND_SEATING_MATCH_CANCELED = "SECOND_SEATING_MATCH_CANCELED";
    private static final String TAG_DEV_CONSOLE_SECOND_SEATING_REQUEST_MODE = "SECOND_SEATING_REQUEST_MODE";
    private static final String TAG_DEV_CONSOLE_SECOND_SEATING_REQUEST_STATUS = "SECOND_SEATING_REQUEST_STATUS";

    /**
     * Returns a callback that dismisses the sheet registered under tag when it runs. The fragment
     * lookup happens at call time, not here. That lets the listener be created before the dialog
     * is built and shown, which is the order every show method in this class uses.
     */
    public static BottomMenuDialog.ShouldDismissListener getAutoDismissDialogListener(
            @NonNull String tag,
            @NonNull FragmentManager fragmentManager
    ) {
        return () -> {
            dismissDialogByTag(fragmentManager, tag);
        };
    }

    /**
     * Dismisses only when the fragment under tag is a BottomMenuDialog that is currently visible.
     * A missing fragment gives null, which fails the instanceof test. So calling this after the
     * sheet is already gone, or with an unused tag, does nothing and does not throw.
     */
    private static void dismissDialogByTag(FragmentManager fragmentManager, String tag) {
        Fragment menu = fragmentManager.findFragmentByTag(tag);
        if (menu instanceof BottomMenuDialog && menu.isVisible()) {
            ((BottomMenuDialog) menu).dismiss();
        }
    }

    /**
     * Opens the messaging app addressed to phoneNumbers, choosing the prefilled text by the tapped
     * option id. Each of the three canned messages is a string resource formatted with dropoffTime
     * as its first argument. For example, a resource with a %s placeholder and a dropoffTime of
     * "5:30 PM" gets "5:30 PM" in that spot.
     */
    private static void goToMessagingApp(
            Activity activity,
            List<String> phoneNumbers,
            String dropoffTime,
            @IdRes int menuOptionId
    ) {
        if (menuOptionId == R.id.quick_omw) {
            String text = String.format(activity.getString(R.string.itinerary_quick_omw_text), dropoffTime);
            SCIntent.goToTextMessage(activity, phoneNumbers, text);
        } else if (menuOptionId == R.id.quick_late) {
            String text = String.format(activity.getString(R.string.itinerary_quick_late_text), dropoffTime);
            SCIntent.goToTextMessage(activity, phoneNumbers, text);
        } else if (menuOptionId == R.id.quick_here) {
            String text = String.format(activity.getString(R.string.itinerary_quick_here_text), dropoffTime);
            SCIntent.goToTextMessage(activity, phoneNumbers, text);
        } else if (menuOptionId == R.id.quick_custom) {
            // The custom option opens the thread with no prefilled text, leaving the wording to
            // the user.
            SCIntent.goToTextMessage(activity, phoneNumbers);
        } else if (menuOptionId == R.id.quick_close) {
            // Do nothing
        } else {
            // Any id outside the five expected ones is logged as an error and opens no messaging
            // app. The numeric id is stored as a string under "option_id"; for example, 2131296512
            // becomes "2131296512".
            HashMap<String, String> metadata = new HashMap<>();
            metadata.put("option_id", String.valueOf(menuOptionId));
            ScoopLog.logError("Unexpected quick message option id", metadata);
        }
    }

    /**
     * Used by the trip bottom sheet and by onQuickTextTripSelected. The selection is reported to
     * BottomSheetEventTrackingHandler before the id is examined, so an event is sent for every id,
     * including quick_close and unexpected ones. Messaging opens next, and the sheet is closed
     * last.
     */
    private static void handleQuickTextTrip(
            ScoopAnalytics.CarpoolerPosition carpoolerPosition,
            Activity activity,
            List phoneNumbers,
            String dropoffTime,
            BottomMenuDialog.ShouldDismissListener autoDismissDialogListener,
            int menuOptionId
    ) {
        BottomSheetEventTrackingHandler.getInstance().onQuickMessageOptionSelected(
                carpoolerPosition,
                menuOptionId
        );
        goToMessagingApp(activity, phoneNumbers, dropoffTime, menuOptionId);
        // Runs for every id. This call is the only effect of choosing quick_close, since
        // goToMessagingApp does nothing for it.
        autoDismissDialogListener.shouldDismiss();
    }

    /**
     * Developer picker for the first-seating request status. It stores the chosen value in
     * DevData.Instance and calls listener.onResponse(null) only when the id matches one of the
     * four statuses. An unknown id still dismisses the sheet, but it neither changes DevData nor
     * notifies the caller.
     */
    private static void handleRequestStatus(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Handle the click event for the "Not Requested" menuOption
        if (menuOptionId == R.id.request_status_not_requested) {
            DevData.Instance.setRequestStatus(DevData.RequestStatus.NotRequested);
            // The listener receives null, so the chosen status is not passed along; it is held
            // only in DevData.Instance, where the caller can read it back.
            listener.onResponse(null);
        }
        // Handle the click event for other menu options
        else if (menuOptionId == R.id.request_status_matched) {
            DevData.Instance.setRequestStatus(DevData.RequestStatus.Matched);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.request_status_pending) {
            DevData.Instance.setRequestStatus(DevData.RequestStatus.Pending);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.request_status_did_not_match) {
            DevData.Instance.setRequestStatus(DevData.RequestStatus.DidNotMatch);
            listener.onResponse(null);
        }
        // Dismissal follows the listener call, so whatever the listener does runs while the sheet
        // is still showing.
        dismiss.shouldDismiss();
    }

    /**
     * Same pattern for the first-seating request mode, with four modes. Ids that match none of
     * them only close the sheet.
     */
    private static void handleRequestMode(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.request_mode_driver) {
            DevData.Instance.setRequestMode(DevData.RequestMode.Driver);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.request_mode_passenger) {
            DevData.Instance.setRequestMode(DevData.RequestMode.Passenger);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.request_mode_driver_preferred) {
            DevData.Instance.setRequestMode(DevData.RequestMode.DriverPreferred);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.request_mode_passenger_preferred) {
            DevData.Instance.setRequestMode(DevData.RequestMode.PassengerPreferred);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Sets one of three backup commute status variants in DevData, notifies on a match, and always
     * dismisses.
     */
    private static void handleBackupCommuteStatus(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.option_expired) {
            DevData.Instance.setBackupCommuteStatusVariantEnum(DevData.BackupCommuteStatusVariantEnum.EXPIRED);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.option_redeemed) {
            DevData.Instance.setBackupCommuteStatusVariantEnum(DevData.BackupCommuteStatusVariantEnum.REDEEMED);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.option_available) {
            DevData.Instance.setBackupCommuteStatusVariantEnum(DevData.BackupCommuteStatusVariantEnum.AVAILABLE);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Sets one of four backup commute option variants in DevData, notifies on a match, and always
     * dismisses.
     */
    private static void handleBackupCommuteOptions(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.option_none) {
            DevData.Instance.setBackupCommuteOptionsVariantEnum(DevData.BackupCommuteOptionsVariantEnum.NONE);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.option_partial_lyft_integration) {
            DevData.Instance.setBackupCommuteOptionsVariantEnum(DevData.BackupCommuteOptionsVariantEnum.PARTIAL_LYFT_INTEGRATION);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.option_full_lyft_integration) {
            DevData.Instance.setBackupCommuteOptionsVariantEnum(DevData.BackupCommuteOptionsVariantEnum.FULL_LYFT_INTEGRATION);
            listener.onResponse(null);
        }else if (menuOptionId == R.id.option_not_reimbursable) {
            DevData.Instance.setBackupCommuteOptionsVariantEnum(DevData.BackupCommuteOptionsVariantEnum.NOT_REIMBURSABLE);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * The passenger_one and passenger_two ids come from menu_match_which_passenger, which the
     * second-seating picker also inflates. This handler and handleSecondSeatingPassengerOrder
     * therefore accept identical ids and differ only in which DevData setter they call.
     */
    private static void handleMatchPassengerOrder(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.passenger_one) {
            DevData.Instance.setPassengerOrder(DevData.PassengerOrder.Passenger1);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.passenger_two) {
            DevData.Instance.setPassengerOrder(DevData.PassengerOrder.Passenger2);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Maps the two option ids to the literal counts 1 and 2 rather than enum values. No other
     * count can be set from this sheet.
     */
    private static void handleMatchNumberOfPassengers(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.number_of_passengers_one) {
            DevData.Instance.setNumberOfPassengers(1);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.number_of_passengers_two) {
            DevData.Instance.setNumberOfPassengers(2);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Sets None, Positive or Negative match feedback. The ids come from menu_match_feedback, which
     * is shared with the second-seating feedback picker.
     */
    private static void handleMatchFeedback(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.feedback_none) {
            DevData.Instance.setMatchFeedback(DevData.MatchFeedback.None);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.feedback_positive) {
            DevData.Instance.setMatchFeedback(DevData.MatchFeedback.Positive);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.feedback_negative) {
            DevData.Instance.setMatchFeedback(DevData.MatchFeedback.Negative);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Sets whether the first-seating match is not cancelled, cancelled by me, or cancelled by
     * them. The ids come from menu_match_cancelled, which the second-seating picker also uses.
     */
    private static void handleMatchCancelled(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.not_cancelled) {
            DevData.Instance.setMatchCancelled(DevData.MatchCancelled.NotCancelled);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.by_me) {
            DevData.Instance.setMatchCancelled(DevData.MatchCancelled.ByMe);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.by_them) {
            DevData.Instance.setMatchCancelled(DevData.MatchCancelled.ByThem);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Second-seating counterpart of handleMatchPassengerOrder. It takes the same ids but writes
     * through setSecondSeatingPassengerOrder.
     */
    private static void handleSecondSeatingPassengerOrder(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.passenger_one) {
            DevData.Instance.setSecondSeatingPassengerOrder(DevData.PassengerOrder.Passenger1);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.passenger_two) {
            DevData.Instance.setSecondSeatingPassengerOrder(DevData.PassengerOrder.Passenger2);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Writes the counts 1 or 2 through setSecondSeatingNumberOfPassengers, using the same ids as
     * the first-seating count picker.
     */
    private static void handleSecondSeatingMatchNumberOfPassengers(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.number_of_passengers_one) {
            DevData.Instance.setSecondSeatingNumberOfPassengers(1);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.number_of_passengers_two) {
            DevData.Instance.setSecondSeatingNumberOfPassengers(2);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Second-seating feedback takes the same three ids as handleMatchFeedback and stores them with
     * the second-seating setter.
     */
    private static void handleSecondSeatingMatchFeedback(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.feedback_none) {
            DevData.Instance.setSecondSeatingMatchFeedback(DevData.MatchFeedback.None);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.feedback_positive) {
            DevData.Instance.setSecondSeatingMatchFeedback(DevData.MatchFeedback.Positive);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.feedback_negative) {
            DevData.Instance.setSecondSeatingMatchFeedback(DevData.MatchFeedback.Negative);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Second-seating cancellation takes the same three ids as handleMatchCancelled and writes the
     * second-seating field.
     */
    private static void handleSecondSeatingMatchCancelled(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.not_cancelled) {
            DevData.Instance.setSecondSeatingMatchCancelled(DevData.MatchCancelled.NotCancelled);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.by_me) {
            DevData.Instance.setSecondSeatingMatchCancelled(DevData.MatchCancelled.ByMe);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.by_them) {
            DevData.Instance.setSecondSeatingMatchCancelled(DevData.MatchCancelled.ByThem);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Uses its own ids from menu_request_status_second_seating and offers three statuses.
     * DidNotMatch, which the first-seating picker offers, cannot be set here. Ids from
     * menu_request_status match nothing here and only dismiss.
     */
    private static void handleSecondSeatingRequestStatus(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.request_status_second_seating_not_requested) {
            DevData.Instance.setSecondSeatingRequestStatus(DevData.RequestStatus.NotRequested);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.request_status_second_seating_matched) {
            DevData.Instance.setSecondSeatingRequestStatus(DevData.RequestStatus.Matched);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.request_status_second_seating_pending) {
            DevData.Instance.setSecondSeatingRequestStatus(DevData.RequestStatus.Pending);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Only Driver and Passenger are reachable for the second seating. The preferred modes the
     * first-seating handler offers have no id here.
     */
    private static void handleSecondSeatingRequestMode(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.request_mode_second_seating_driver) {
            DevData.Instance.setSecondSeatingRequestMode(DevData.RequestMode.Driver);
            listener.onResponse(null);
        } else if (menuOptionId == R.id.request_mode_second_seating_passenger) {
            DevData.Instance.setSecondSeatingRequestMode(DevData.RequestMode.Passenger);
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Each recognised id sends its analytics event before opening its screen, so one event is
     * recorded per tap. An unrecognised id skips both steps and only dismisses.
     */
    private static void handleSupportAction(Activity activity, SystemInfoManager systemInfoManager, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.contact_email) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.supportAction.buttonPress.contactScoopcare);
            // The email option builds a request configuration whose subject is the default ticket
            // subject string. It passes that configuration to the request-list screen, so the user
            // first sees their existing requests rather than a new one.
            Configuration supportEmailConfig = RequestActivity.builder()
                    .withRequestSubject(activity.getString(R.string.zendesk_ticket_subject_default)).config();

            RequestListActivity.builder().show(activity, supportEmailConfig);
        } else if (menuOptionId == R.id.contact_text) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.supportAction.buttonPress.textScoopcare);

            // The text option sends the message to whatever number SystemInfoManager supplies, so
            // systemInfoManager must be non-null when this id arrives.
            SCIntent.goToTextMessage(activity, systemInfoManager.getSupportTextNumber());
        } else if (menuOptionId == R.id.contact_faq) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.supportAction.buttonPress.visitHelpCenter);
            new HelpCenterActivity();
            // Opens the help center with both the contact-us button and the conversations menu
            // button turned off through the builder.
            HelpCenterActivity.builder().withContactUsButtonVisible(false)
                    .withShowConversationsMenuButton(false)
                    .show(activity);
        }
        dismiss.shouldDismiss();
    }

    /**
     * The expireToken option deletes the push token through FCMInstanceIdApi, and renewToken sends
     * a refreshed one to the server. No listener is involved, so the calling screen is not told
     * the result.
     */
    private static void handleDeveloperConsole(BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.expireToken) {
            FCMInstanceIdApi.deleteFCMToken();
        } else if (menuOptionId == R.id.renewToken) {
            FCMInstanceIdApi.sendRefreshedTokenToServer();
        }
        dismiss.shouldDismiss();
    }

    /**
     * Each of the four ids triggers one callback on the FeedbackSheetListener. The callback runs
     * before dismissal, so anything it opens appears while this sheet is still on screen.
     */
    private static void handleFeedbackSheet(Dialogs.FeedbackSheetListener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.tr_feedback_faq) {
            listener.faqPressed();
        } else if (menuOptionId == R.id.tr_feedback_support) {
            listener.contactSupportPressed();
        } else if (menuOptionId == R.id.tr_feedback_skip) {
            listener.skipFeedbackPressed();
        } else if (menuOptionId == R.id.tr_feedback_cancel) {
            listener.cancelPressed();
        }
        dismiss.shouldDismiss();
    }

    /**
     * Only sp_block_confirm notifies the listener. The title row and every other option just close
     * the sheet, so tapping anything but confirm works as a cancel.
     */
    private static void handleConfirmBlockUser(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        if (menuOptionId == R.id.sp_block_confirm) {
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * Same rule as the block confirmation: only sp_unfavorite_confirm reaches the listener, and
     * every tap ends in dismissal.
     */
    private static void handleConfirmDeleteFavorite(
            Listener listener,
            BottomMenuDialog.ShouldDismissListener dismiss,
            int menuOptionId
    ) {
        if (menuOptionId == R.id.sp_unfavorite_confirm) {
            listener.onResponse(null);
        }
        dismiss.shouldDismiss();
    }

    /**
     * This and the public on... methods below forward their arguments unchanged to a private
     * handler. Other classes get the same routing the sheets in this class use, including the
     * always-dismiss behaviour.
     */
    public static void onFeedbackSheetSelected(Dialogs.FeedbackSheetListener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleFeedbackSheet(listener, dismiss, menuOptionId);
    }

    public static void onDeveloperConsoleSelected(BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleDeveloperConsole(dismiss, menuOptionId);
    }

    /**
     * systemInfoManager is used only for the contact_text id, but it is forwarded for every call.
     */
    public static void onSupportActionSelected(Activity activity, SystemInfoManager systemInfoManager, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleSupportAction(activity, systemInfoManager, dismiss, menuOptionId);
    }

    public static void onConfirmBlockUserSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleConfirmBlockUser(listener, dismiss, menuOptionId);
    }

    public static void onBackupCommuteOptionsSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleBackupCommuteOptions(listener, dismiss, menuOptionId);
    }

    public static void onRequestModeSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleRequestMode(listener, dismiss, menuOptionId);
    }

    public static void onBackupCommuteStatusSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleBackupCommuteStatus(listener, dismiss, menuOptionId);
    }

    public static void onSecondSeatingPassengerOrderSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleSecondSeatingPassengerOrder(listener, dismiss, menuOptionId);
    }

    public static void onSecondSeatingRequestStatusSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleSecondSeatingRequestStatus(listener, dismiss, menuOptionId);
    }

    public static void onSecondSeatingMatchCancelledSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleSecondSeatingMatchCancelled(listener, dismiss, menuOptionId);
    }

    public static void onSecondSeatingRequestModeSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleSecondSeatingRequestMode(listener, dismiss, menuOptionId);
    }

    public static void onRequestStatusSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleRequestStatus(listener, dismiss, menuOptionId);
    }

    public static void onMatchPassengerOrderSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleMatchPassengerOrder(listener, dismiss, menuOptionId);
    }

    public static void onMatchNumberOfPassengersSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleMatchNumberOfPassengers(listener, dismiss, menuOptionId);
    }

    public static void onMatchFeedbackSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleMatchFeedback(listener, dismiss, menuOptionId);
    }

    public static void onMatchCancelledSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleMatchCancelled(listener, dismiss, menuOptionId);
    }

    public static void onSecondSeatingNumberOfPassengersSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleSecondSeatingMatchNumberOfPassengers(listener, dismiss, menuOptionId);
    }

    public static void onSecondSeatingMatchFeedbackSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleSecondSeatingMatchFeedback(listener, dismiss, menuOptionId);
    }

    /**
     * phoneNumbers is a raw List that ends up in goToMessagingApp as List<String>. Its elements
     * must therefore be Strings, which the compiler does not check on this path.
     */
    public static void onQuickTextTripSelected(
            ScoopAnalytics.CarpoolerPosition carpoolerPosition,
            Activity activity,
            List phoneNumbers,
            String dropoffTime,
            BottomMenuDialog.ShouldDismissListener autoDismissDialogListener,
            int menuOptionId
    ) {
        handleQuickTextTrip(carpoolerPosition, activity, phoneNumbers, dropoffTime, autoDismissDialogListener,
                menuOptionId);
    }

    public static void onConfirmDeleteFavoriteSelected(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        handleConfirmDeleteFavorite(listener, dismiss, menuOptionId);
    }

    /**
     * Shows the post-trip feedback sheet and restyles its skip option before showing it. The skip
     * option is found by comparing each option's resolved title with the tr_feedback_menu_skip
     * string. The menu item and that string must therefore hold the same text, or the colour
     * change is silently skipped.
     */
    public static void showFeedbackBottomSheet(
            @NonNull Activity activity,
            @NonNull Dialogs.FeedbackSheetListener listener,
            @NonNull FragmentManager fragmentManager
    ) {
        String skipText = activity.getString(R.string.tr_feedback_menu_skip);
        // Created with TAG_FEEDBACK_SHEET, the tag passed to show below, so the handler's dismiss
        // call finds this dialog.
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_FEEDBACK_SHEET, fragmentManager);
        BottomMenuDialog dialog = new BottomMenuBuilder()
                .sheet(R.menu.menu_feedback)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onFeedbackSheetSelected(listener, autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity);
        // Options are edited after build but before show. The changes become visible once
        // notifyDataSetChanged runs.
        for (MenuOption option : dialog.getMenuOptions()) {
            String title = option.getTitle(activity);
            // Options whose title resolves to null are skipped. Matching is exact and
            // case-sensitive.
            if (title != null && title.equals(skipText)) {
                // MaterialColors.getColor resolves colorError from the activity theme and falls
                // back to md_theme_error when the theme lacks it. The resulting colour value is
                // passed to setColorRes as is.
                int errorColor = MaterialColors.getColor(activity, R.attr.colorError, ContextCompat.getColor(activity, R.color.md_theme_error));
                option.setColorRes(errorColor);
            }
        }
        // This redraws the option list with the new colour. The show call must use the same tag
        // the dismiss listener searches for.
        dialog.notifyDataSetChanged();
        dialog.show(fragmentManager, TAG_FEEDBACK_SHEET);
    }

    /**
     * The caller chooses the menu and the tag; every click goes to handleSupportAction. The menu's
     * items therefore need the ids contact_email, contact_text or contact_faq for a tap to do more
     * than close the sheet.
     */
    private static void showSupportActionSheet(int menuRes, @NonNull Activity activity, @NonNull SystemInfoManager systemInfoManager, @NonNull FragmentManager fragManager, @NonNull String tag) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(tag, fragManager);
        new BottomMenuBuilder()
                .sheet(menuRes)
                .setOnItemClickListener((menuOption) -> {
                    handleSupportAction(activity, systemInfoManager, autoDismissDialogListener,
                            menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, tag);
    }

    /**
     * Opens the contact choices reached from feedback, using menu_contact_feedback under
     * TAG_FEEDBACK_CONTACT_SHEET.
     */
    public static void showSupportActionSheetFeedback(@NonNull Activity activity, @NonNull SystemInfoManager systemInfoManager, @NonNull FragmentManager fragManager) {
        showSupportActionSheet(R.menu.menu_contact_feedback, activity, systemInfoManager, fragManager, TAG_FEEDBACK_CONTACT_SHEET);
    }

    /**
     * Confirmation sheet for blocking a rider. After building, it puts the rider's name and photo
     * on the title row and gives the confirm row the error colour. Only the confirm option calls
     * responseListener; any other tap closes the sheet.
     */
    public static void showConfirmBlockUserBottomSheet(
            @NonNull Account riderToBlock,
            @NonNull Activity activity,
            @NonNull Listener responseListener,
            @NonNull FragmentManager fragManager
    ) {
        // The rider's first name is the format argument of the confirm-title resource. The result
        // replaces the title row's text in the loop below.
        String title = String.format(activity.getString(R.string.row_cancellation_personalblock_confirm_title), riderToBlock.getFirstName());
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_CONFIRM_BLOCK_USER, fragManager);

        // using block options menu as base
        BottomMenuDialog dialog = new BottomMenuBuilder()
                .sheet(R.menu.menu_block_user)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onConfirmBlockUserSelected(responseListener, autoDismissDialogListener,
                            menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity);

        // Reusing logic for lookup of menu options
        PopupMenu popupMenu = new PopupMenu(activity, null);
        // The same menu resource is inflated into a PopupMenu that is never shown, only so item
        // titles can be read by id. The loop then identifies options by comparing their titles
        // with those items, since it receives MenuOption objects rather than ids.
        Menu menu = popupMenu.getMenu();
        activity.getMenuInflater().inflate(R.menu.menu_block_user, menu);

        // Matching is by title text. If two menu items shared a title, both would get the same
        // treatment.
        for (MenuOption option : dialog.getMenuOptions()) {
            String optionTitle = option.getTitle(activity);
            // Options without a title cannot be matched and are left unchanged.
            if (optionTitle == null) {
                continue;
            }

            String placeholderName = "";
            // The dimension resource is returned in pixels as a float, and the int cast truncates
            // it; for example, 40.5 becomes 40.
            int imageSize = (int) activity.getResources().getDimension(R.dimen.list_profile_image_size);

            View rootView = activity
                    .getWindow()
                    .getDecorView()
                    .getRootView();

            // Compared against the title still stored in the menu resource. The option's own title
            // is replaced just below, so this match must happen first.
            if (optionTitle.contentEquals(menu.findItem(R.id.sp_block_title).getTitle())) {
                int blockTextColor = MaterialColors.getColor(activity, R.attr.colorOnSurface, ContextCompat.getColor(activity, R.color.md_theme_onSurface));
                option.setColorRes(blockTextColor);
                option.setTitle(title);
                // Draws a rounded placeholder from the first character of the rider's first name
                // at imageSize. The first name must be non-empty because charAt(0) is taken.
                Bitmap placeholderImage = ProfilePhotoUtils.roundedProfilePlaceholder(
                        placeholderName + riderToBlock.getFirstName().charAt(0),
                        imageSize,
                        rootView
                );
                Drawable errorPlaceholder = new BitmapDrawable(
                        activity.getResources(),
                        placeholderImage
                );
                // Loads the rider's profile photo URL into the option. The generated placeholder
                // is passed as the second argument, named errorPlaceholder here.
                option.setImageUrl(
                        riderToBlock.getProfilePhotoUrl(),
                        errorPlaceholder
                );
                // Skips the confirm check, so the title row is never recoloured twice.
                continue;
            }

            // The confirm row gets the theme's colorError, falling back to md_theme_error.
            if (optionTitle.contentEquals(menu.findItem(R.id.sp_block_confirm).getTitle())) {
                int blockConfirmColor = MaterialColors.getColor(activity, R.attr.colorError, ContextCompat.getColor(activity, R.color.md_theme_error));
                option.setColorRes(blockConfirmColor);
            }
        }
        // Redraws the edited options, then shows the dialog under TAG_CONFIRM_BLOCK_USER, the tag
        // its dismiss listener looks up.
        dialog.notifyDataSetChanged();
        dialog.show(fragManager, TAG_CONFIRM_BLOCK_USER);
    }

    /**
     * Developer console sheet. It takes no Listener, and its handler acts only on the push token
     * before closing.
     */
    public static void showDeveloperConsoleActionSheet(@NonNull Activity activity, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_contact_debug)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onDeveloperConsoleSelected(autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE);
    }


    /**
     * Confirmation sheet for removing a favourite, following the same steps as the block sheet.
     * The community account supplies the name, the placeholder initial and the profile URL. Only
     * sp_unfavorite_confirm notifies responseListener.
     */
    public static void showConfirmDeleteFavoriteBottomSheet(
            @NonNull CommunityAccountVM favoriteCommunityAccount,
            @NonNull Activity activity,
            @NonNull Listener responseListener,
            @NonNull FragmentManager fragManager) {

        // The title is the unfavourite string, a space, the account name and a question mark. For
        // example, a string "Remove" with the name "Team A" gives "Remove Team A?".
        String title = activity.getString(R.string.sp_community_list_unfavorite_drawer_unfavorite) + " " + favoriteCommunityAccount.getName() + "?";
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_CONFIRM_DELETE_FAVORITE, fragManager);

        // using delete favorite options menu as base
        BottomMenuDialog dialog = new BottomMenuBuilder()
                .sheet(R.menu.menu_delete_favorite)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onConfirmDeleteFavoriteSelected(responseListener,
                            autoDismissDialogListener,
                            menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity);

        // Reusing logic for lookup of menu options
        PopupMenu popupMenu = new PopupMenu(activity, null);
        // The throwaway PopupMenu again supplies the original titles of menu_delete_favorite for
        // matching by id.
        Menu menu = popupMenu.getMenu();
        activity.getMenuInflater().inflate(R.menu.menu_delete_favorite, menu);

        for (MenuOption option : dialog.getMenuOptions()) {
            String optionTitle = option.getTitle(activity);
            if (optionTitle == null) {
                continue;
            }

            String placeholderName = "";
            int imageSize = (int) activity.getResources().getDimension(R.dimen.list_profile_image_size);

            View rootView = activity
                    .getWindow()
                    .getDecorView()
                    .getRootView();

            // The title row gets the onSurface colour, the personalised title, and a photo from
            // getProfileUrl. Its placeholder uses the first character of the account name, so the
            // name must be non-empty.
            if (optionTitle.contentEquals(menu.findItem(R.id.sp_unfavorite_title).getTitle())) {
                int blockTextColor = MaterialColors.getColor(activity, R.attr.colorOnSurface, ContextCompat.getColor(activity, R.color.md_theme_onSurface));
                option.setColorRes(blockTextColor);
                option.setTitle(title);
                Bitmap placeholderImage = ProfilePhotoUtils.roundedProfilePlaceholder(
                        placeholderName + favoriteCommunityAccount.getName().charAt(0),
                        imageSize,
                        rootView
                );
                Drawable errorPlaceholder = new BitmapDrawable(
                        activity.getResources(),
                        placeholderImage
                );
                option.setImageUrl(
                        favoriteCommunityAccount.getProfileUrl(),
                        errorPlaceholder
                );
                continue;
            }

            // The confirm row gets colorError, with md_theme_error as the fallback.
            if (optionTitle.contentEquals(menu.findItem(R.id.sp_unfavorite_confirm).getTitle())) {
                int blockConfirmColor = MaterialColors.getColor(activity, R.attr.colorError, ContextCompat.getColor(activity, R.color.md_theme_error));
                option.setColorRes(blockConfirmColor);
            }
        }
        // Shows the dialog under TAG_CONFIRM_DELETE_FAVORITE so that the auto-dismiss listener
        // created above can find it.
        dialog.notifyDataSetChanged();
        dialog.show(fragManager, TAG_CONFIRM_DELETE_FAVORITE);
    }

    /**
     * Quick-text sheet opened from the itinerary. It does not go through handleQuickTextTrip, so
     * no BottomSheetEventTrackingHandler event is sent. Instead, ScoopAnalytics receives the
     * tapped id together with the tapped waypoint and the full waypoint list.
     */
    public static void showQuickTextFromItineraryScreen(
            @NonNull Activity activity,
            @NonNull List<String> phoneNumbers,
            @NonNull String dropoffTime,
            @NonNull Waypoint itineraryWaypoint,
            @NonNull List<Waypoint> allWaypoints,
            @NonNull FragmentManager fragManager
    ) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet
                .getAutoDismissDialogListener(TAG_QUICKTEXT_ITINERARY_SHEET, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_quick_text)
                .setOnItemClickListener((menuOptionId) -> {
                    // Sent before the id is examined, so quick_close and unexpected ids are
                    // recorded too.
                    ScoopAnalytics.sendQuickTextOptionSelectedItineraryActionEvent(
                            menuOptionId,
                            itineraryWaypoint,
                            allWaypoints
                    );
                    goToMessagingApp(activity, phoneNumbers, dropoffTime, menuOptionId);
                    autoDismissDialogListener.shouldDismiss();
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_QUICKTEXT_ITINERARY_SHEET);
    }

    /**
     * Developer picker: menu_match_which_passenger under a private tag, handled by
     * handleMatchPassengerOrder. responseListener hears about a change only after DevData.Instance
     * has been updated.
     */
    public static void showMatchPassengerOrder(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_MATCH_PASSENGER_ORDER, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_match_which_passenger)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onMatchPassengerOrderSelected(responseListener, autoDismissDialogListener,
                            menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_MATCH_PASSENGER_ORDER);
    }
    /**
     * Same menu as the itinerary sheet but a different tag, so each dismiss listener closes only
     * its own sheet. carpoolerPosition may be null and is passed to the tracking handler
     * unchanged.
     */
    public static void showQuickTextFromTripBottomSheet(
            @NonNull Activity activity,
            @NonNull List<String> phoneNumbers,
            @NonNull String dropoffTime,
            @Nullable ScoopAnalytics.CarpoolerPosition carpoolerPosition,
            @NonNull FragmentManager fragManager
    ) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_QUICKTEXT_BOTTOM_SHEET, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_quick_text)
                .setOnItemClickListener((menuOptionId) -> {
                    handleQuickTextTrip(carpoolerPosition, activity, phoneNumbers, dropoffTime, autoDismissDialogListener,
                            menuOptionId);

                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_QUICKTEXT_BOTTOM_SHEET);
    }

    /**
     * Picker offering four first-seating request statuses from menu_request_status. The chosen
     * value reaches the caller only through DevData.
     */
    public static void showRequestStatus(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_REQUEST_STATUS, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_request_status)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onRequestStatusSelected(responseListener, autoDismissDialogListener,
                            menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_REQUEST_STATUS);
    }

    /**
     * Cancellation picker for the first seating, on menu_match_cancelled.
     */
    public static void showMatchCancelled(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_MATCH_CANCELED, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_match_cancelled)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onMatchCancelledSelected(responseListener, autoDismissDialogListener,
                            menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_MATCH_CANCELED);
    }

    /**
     * First-seating feedback picker; it shares menu_match_feedback with
     * showSecondSeatingMatchFeedback but has its own tag.
     */
    public static void showMatchFeedback(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_MATCH_FEEDBACK, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_match_feedback)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onMatchFeedbackSelected(responseListener, autoDismissDialogListener,
                            menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_MATCH_FEEDBACK);
    }

    /**
     * First-seating passenger count picker. Its two options map to the counts 1 and 2 in the
     * handler.
     */
    public static void showMatchNumberOfPassengers(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_MATCH_NUMBER_PASSENGERS, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_match_number_of_passengers)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onMatchNumberOfPassengersSelected(responseListener, autoDismissDialogListener,
                            menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_MATCH_NUMBER_PASSENGERS);
    }

    /**
     * First-seating request mode picker with four modes.
     */
    public static void showRequestMode(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_REQUEST_MODE, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_request_mode)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onRequestModeSelected(responseListener, autoDismissDialogListener,
                            menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_REQUEST_MODE);
    }

    /**
     * Backup commute status picker under the public TAG_DEV_CONSOLE_BACKUP_STATUS.
     */
    public static void showBackupCommuteStatusPicker(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_BACKUP_STATUS, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_backup_status_dev_console)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onBackupCommuteStatusSelected(responseListener,
                            autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_BACKUP_STATUS);
    }

    /**
     * Backup commute options picker under the public TAG_DEV_CONSOLE_BACKUP_OPTIONS, offering four
     * variants.
     */
    public static void showBackupCommuteOptionsPicker(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_BACKUP_OPTIONS, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_backup_options_dev_console)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onBackupCommuteOptionsSelected(responseListener,
                autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_BACKUP_OPTIONS);
    }

    /**
     * Reuses menu_match_which_passenger from the first-seating picker. The different tag and
     * handler make the choice go to the second-seating field.
     */
    public static void showSecondSeatingMatchPassengerOrder(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_SECOND_SEATING_PASSENGER_ORDER, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_match_which_passenger)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onSecondSeatingPassengerOrderSelected(responseListener,
                            autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_SECOND_SEATING_PASSENGER_ORDER);
    }

    /**
     * Uses menu_request_status_second_seating, whose distinct ids only
     * handleSecondSeatingRequestStatus recognises.
     */
    public static void showSecondSeatingRequestStatus(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_SECOND_SEATING_REQUEST_STATUS, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_request_status_second_seating)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onSecondSeatingRequestStatusSelected(responseListener,
                            autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_SECOND_SEATING_REQUEST_STATUS);
    }

    /**
     * Shares menu_match_cancelled with the first-seating picker but stores the result through the
     * second-seating setter.
     */
    public static void showSecondSeatingMatchCancelled(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_SECOND_SEATING_MATCH_CANCELED, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_match_cancelled)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onSecondSeatingMatchCancelledSelected(responseListener,
                            autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_SECOND_SEATING_MATCH_CANCELED);
    }

    /**
     * Uses menu_request_mode_second_seating, which offers only Driver and Passenger.
     */
    public static void showSecondSeatingRequestMode(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_SECOND_SEATING_REQUEST_MODE, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_request_mode_second_seating)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onSecondSeatingRequestModeSelected(responseListener,
                            autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_SECOND_SEATING_REQUEST_MODE);
    }

    /**
     * Reuses the passenger count menu; the handler writes 1 or 2 to the second-seating count.
     */
    public static void showSecondSeatingMatchNumberOfPassengers(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_SECOND_SEATING_NUMBER_PASSENGERS, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_match_number_of_passengers)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onSecondSeatingNumberOfPassengersSelected(responseListener,
                            autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_SECOND_SEATING_NUMBER_PASSENGERS);
    }

    /**
     * Reuses menu_match_feedback; the choice is written through setSecondSeatingMatchFeedback.
     */
    public static void showSecondSeatingMatchFeedback(@NonNull Activity activity, @NonNull Listener responseListener, @NonNull FragmentManager fragManager) {
        BottomMenuDialog.ShouldDismissListener autoDismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DEV_CONSOLE_SECOND_SEATING_MATCH_FEEDBACK, fragManager);
        new BottomMenuBuilder()
                .sheet(R.menu.menu_match_feedback)
                .setOnItemClickListener((menuOption) -> {
                    ActionSheet.onSecondSeatingMatchFeedbackSelected(responseListener,
                            autoDismissDialogListener, menuOption);
                })
                .setShouldShowNextButtons(false)
                .build(activity.getMenuInflater(), activity)
                .show(fragManager, TAG_DEV_CONSOLE_SECOND_SEATING_MATCH_FEEDBACK);
    }

    /**
     * Click handlers of ActionSheetItemClickListener, one per sheet that answers a Listener, in the
     * order the sheets are built above.
     */
    public static void onFirstSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the block confirmation, which notifies only on sp_block_confirm.
        onConfirmBlockUserSelected(listener, dismiss, menuOptionId);
    }

    public static void onSecondSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the favourite removal confirmation, which notifies only on
        // sp_unfavorite_confirm.
        onConfirmDeleteFavoriteSelected(listener, dismiss, menuOptionId);
    }

    public static void onThirdSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the first-seating passenger order picker.
        onMatchPassengerOrderSelected(listener, dismiss, menuOptionId);
    }

    public static void onFourthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the first-seating request status picker, which has four statuses.
        onRequestStatusSelected(listener, dismiss, menuOptionId);
    }

    public static void onFifthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the first-seating cancellation picker.
        onMatchCancelledSelected(listener, dismiss, menuOptionId);
    }

    public static void onSixthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the first-seating feedback picker.
        onMatchFeedbackSelected(listener, dismiss, menuOptionId);
    }

    public static void onSeventhSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the first-seating passenger count picker.
        onMatchNumberOfPassengersSelected(listener, dismiss, menuOptionId);
    }

    public static void onEighthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the first-seating request mode picker.
        onRequestModeSelected(listener, dismiss, menuOptionId);
    }

    public static void onNinthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the backup commute status picker.
        onBackupCommuteStatusSelected(listener, dismiss, menuOptionId);
    }

    public static void onTenthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the backup commute options picker.
        onBackupCommuteOptionsSelected(listener, dismiss, menuOptionId);
    }

    public static void onEleventhSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the second-seating passenger order picker, which takes the same ids as the
        // third route.
        onSecondSeatingPassengerOrderSelected(listener, dismiss, menuOptionId);
    }

    public static void onTwelfthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the second-seating status picker, which recognises only its own second-seating
        // ids.
        onSecondSeatingRequestStatusSelected(listener, dismiss, menuOptionId);
    }

    public static void onThirteenthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the second-seating cancellation picker.
        onSecondSeatingMatchCancelledSelected(listener, dismiss, menuOptionId);
    }

    public static void onFourteenthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the second-seating mode picker, which offers Driver and Passenger only.
        onSecondSeatingRequestModeSelected(listener, dismiss, menuOptionId);
    }

    public static void onFifteenthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the second-seating passenger count picker.
        onSecondSeatingNumberOfPassengersSelected(listener, dismiss, menuOptionId);
    }

    public static void onSixteenthSheetItemClicked(Listener listener, BottomMenuDialog.ShouldDismissListener dismiss, int menuOptionId) {
        // Routes to the second-seating feedback picker, the last sheet built above.
        onSecondSeatingMatchFeedbackSelected(listener, dismiss, menuOptionId);
    }
}
