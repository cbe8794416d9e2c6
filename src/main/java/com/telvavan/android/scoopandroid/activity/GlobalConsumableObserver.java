/*
 * Forwards each LiveData value to one of twenty-seven static handlers spread across feedback,
 * login, trip, backup commute, scheduling, second seating and settings screens and a few helpers,
 * chosen by the kind fixed at construction. It holds no reference to a screen, so the handlers
 * receive only the value. Most branches cast it to Consumable, while kind 4 expects a TrackEvent
 * and kinds 5 and 9 a String.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.backupcommute.fragment.BackupCommuteOptionsFragment;
import com.telvavan.android.scoopandroid.backupcommute.fragment.BackupCommuteRedeemedFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.ShiftWorkingSchedulingBottomSheetFragment;
import com.telvavan.android.scoopandroid.cancellations.CardMenuHelper;
import com.telvavan.android.scoopandroid.routeblocks.BlockHelper;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingTimeSelectionFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.ShiftWorkingSchedulingRouteFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.ShiftWorkingSchedulingSummaryFragment;
import com.telvavan.android.scoopandroid.scheduling.helper.SchedulingClassicViewModelHelper;
import com.telvavan.android.scoopandroid.secondseating.fragment.SecondSeatingPassengerFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsEmailDeactivatedFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsEmailFragment;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;

public final class GlobalConsumableObserver implements Observer {
    // Selects which static handler this observer forwards to.
    public final int kind;

    /**
     * Takes only the kind, because every branch calls a static method and none needs an owning
     * activity or fragment.
     */
    public GlobalConsumableObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // The kind number is the only link between a caller and its handler, so inserting or
        // renumbering a case silently redirects every observer built with the old number. Kinds 0
        // to 25 each have one case, and every other value, including 26 and negative numbers,
        // reaches SettingsEmailFragment.onSendIdentify.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 all call FeedbackActivity. A null value passes each cast unchanged
                // and reaches the handler as null.
                FeedbackActivity.sendAnalyticsScreen((Consumable) value);
                return;
            case 1:
                FeedbackActivity.onSendTrackEvent((Consumable) value);
                return;
            case 2:
                FeedbackActivity.sendErrorLog((Consumable) value);
                return;
            case 3:
                LoginOrSignupActivity.handleFacebookAnalytics((Consumable) value);
                return;
            case 4:
                // Kind 4 is the only branch that casts to TrackEvent, so its stream must emit
                // TrackEvent values directly rather than wrapped in a Consumable.
                TripActivity.invokeSendTrackEvent((TrackEvent) value);
                return;
            case 5:
                // Kinds 5 and 9 expect a plain String; a Consumable arriving on either of these
                // streams throws ClassCastException at this cast.
                FullScreenActivity.logScoopErrorMessage((String) value);
                return;
            case 6:
                BackupCommuteOptionsFragment.forwardSendTrackEvent((Consumable) value);
                return;
            case 7:
                BackupCommuteRedeemedFragment.onSendTrackEvent((Consumable) value);
                return;
            case 8:
                BackupCommuteRedeemedFragment.logConsumedError((Consumable) value);
                return;
            case 9:
                ShiftWorkingSchedulingBottomSheetFragment.forwardErrorLog((String) value);
                return;
            case 10:
                // Kinds 10 to 12 all call CardMenuHelper, and kinds 15 to 17 call
                // ShiftWorkingSchedulingRouteFragment. Neighbouring kinds for one owner must each
                // still be attached to their own stream.
                CardMenuHelper.onSendScreen((Consumable) value);
                return;
            case 11:
                CardMenuHelper.onSendTrackEvent((Consumable) value);
                return;
            case 12:
                CardMenuHelper.logScoopError((Consumable) value);
                return;
            case 13:
                BlockHelper.handleScoopErrorLog((Consumable) value);
                return;
            case 14:
                SchedulingTimeSelectionFragment.onSendTrackEvent((Consumable) value);
                return;
            case 15:
                ShiftWorkingSchedulingRouteFragment.handleTrackEvent((Consumable) value);
                return;
            case 16:
                ShiftWorkingSchedulingRouteFragment.logScoopError((Consumable) value);
                return;
            case 17:
                ShiftWorkingSchedulingRouteFragment.sendScreenEvent((Consumable) value);
                return;
            case 18:
                ShiftWorkingSchedulingSummaryFragment.handleSummaryError((Consumable) value);
                return;
            case 19:
                ShiftWorkingSchedulingSummaryFragment.handleSummaryEvent((Consumable) value);
                return;
            case 20:
                SchedulingClassicViewModelHelper.handleSendTrackEvent((Consumable) value);
                return;
            case 21:
                SecondSeatingPassengerFragment.logErrorMessage((Consumable) value);
                return;
            case 22:
                SecondSeatingPassengerFragment.sendTrackEventFromViewModel((Consumable) value);
                return;
            case 23:
                // Kind 23 calls the shared ErrorHandler rather than a screen-specific logger.
                ErrorHandler.logError((Consumable) value);
                return;
            case 24:
                SettingsEmailDeactivatedFragment.handleTrackEvent((Consumable) value);
                return;
            case 25:
                SettingsEmailFragment.onSendTrackEvent((Consumable) value);
                return;
            default:
                SettingsEmailFragment.onSendIdentify((Consumable) value);
                return;
        }
    }
}
