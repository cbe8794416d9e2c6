/*
 * Turns taps on timeline cells into one-shot navigation and dialog events that an activity
 * observes through read-only LiveData getters. onTimelineEntryTapped switches on the cell's
 * timeline model. Each branch does one of three things: it emits its own event and returns, it
 * returns without emitting, or it leaves the switch so the method ends by posting the generic
 * detail view. Second-seating taps go through handleSecondSeatingCardClicked and
 * checkEmailVerificationAndShowSecondSeating. When the experience has not yet ended, those methods
 * refresh the account asynchronously and wrap the request in progress-dialog show and hide events.
 * The two backup-commute streams are reset to null by their Handled setters after the observer
 * acts, so a re-attached observer receives null rather than the old presenter.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

public class TripActivityViewModel extends ViewModel {

    /**
     * Pairs a presenter with the tapping user's account so one LiveData value carries both to the
     * detail-view observer; as a non-static inner class each instance also holds a reference to
     * the enclosing view model.
     */
    public class TimelineEntryPresenterAndAccount {

        @NonNull
        private Account account;

        @NonNull
        private TimelineEntryPresenter timelineEntryPresenter;

        public TimelineEntryPresenterAndAccount(@NonNull TimelineEntryPresenter presenter,
                                                @NonNull Account account) {
            this.timelineEntryPresenter = presenter;
            this.account = account;
        }

        @NonNull
        public Account getAccount() {
            return account;
        }

        @NonNull
        public TimelineEntryPresenter getTimelineEntryPresenter() {
            return timelineEntryPresenter;
        }
    }

    /**
     * Carries the tapped trip together with the account returned by a successful refresh, emitted
     * only from the success callback of the second-seating flow.
     */
    public class OneWayTripAndAccount {

        @NonNull
        Account account;

        @NonNull
        OneWayTrip oneWayTrip;

        public OneWayTripAndAccount(@NonNull OneWayTrip oneWayTrip, @NonNull Account account) {
            this.oneWayTrip = oneWayTrip;
            this.account = account;
        }

        @NonNull
        public Account getAccount() {
            return account;
        }

        @NonNull
        public OneWayTrip getOneWayTrip() {
            return oneWayTrip;
        }
    }

    /**
     * Info used for presenting feedback flow.
     */
    public class FeedbackInformation {
        OneWayTrip oneWayTrip;

        /**
         * The timeline tap path in this class always builds this object with both this flag and
         * userRequested set to true.
         */
        boolean showIntroScreen;

        boolean userRequested;

        public FeedbackInformation(OneWayTrip oneWayTrip, boolean showIntroScreen, boolean userRequested) {
            this.oneWayTrip = oneWayTrip;
            this.showIntroScreen = showIntroScreen;
            this.userRequested = userRequested;
        }

        public OneWayTrip getOneWayTrip() {
            return oneWayTrip;
        }

        public boolean isShowIntroScreen() {
            return showIntroScreen;
        }

        public boolean isUserRequested() {
            return userRequested;
        }
    }

    /**
     * One stream per navigation target; setValue is called on each, which LiveData only allows on
     * the main thread, and observers get the latest value again when they re-attach.
     */
    private final MutableLiveData<TimelineEntryPresenterAndAccount> showTimelineDetailView = new MutableLiveData<>();
    private final MutableLiveData<TimelineEntryPresenter> navigateToBackupCommuteOptionsView = new MutableLiveData<>();
    private final MutableLiveData<TimelineEntryPresenter> navigateToBackupRedeemedView = new MutableLiveData<>();
    private final MutableLiveData<TimelineEntryPresenter> showMatchedDetailView = new MutableLiveData<>();
    private final MutableLiveData<OneWayTrip> showScheduleForOneWayTrip = new MutableLiveData<>();
    private final MutableLiveData<ShiftWorkingCard> showScheduleForShiftWorkingCard = new MutableLiveData<>();
    private final MutableLiveData<FeedbackInformation> showFeedback = new MutableLiveData<>();
    private final MutableLiveData<OneWayTrip> showCancellationDetails = new MutableLiveData<>();
    private final MutableLiveData<String> goToUrl = new MutableLiveData<>();
    /**
     * Every true emitted on this stream is matched by a false in both the success and the error
     * callback of the account refresh.
     */
    private final MutableLiveData<Consumable<Boolean>> showProgressDialog = new MutableLiveData<>();
    private final MutableLiveData<OneWayTripAndAccount> showSecondSeatingForVerifiedAccount = new MutableLiveData<>();
    private final MutableLiveData<TrackEvent> sendTrackEvent = new MutableLiveData<>();


    /**
     * Requires the trip's second-seating availability to be non-null. If the experience end time
     * is already past, only the info URL is emitted and no network call is made; otherwise the
     * dialog is shown and the current account is refreshed as a user-facing request.
     */
    private void checkEmailVerificationAndShowSecondSeating(OneWayTrip oneWayTrip) {
        if (oneWayTrip.getSecondSeatingAvailability().getExperienceEndsAt().isBefore(DateUtils.now())) {
            goToUrl.setValue(SystemInfoManager.getSecondSeatingInfoUrl());
        } else {
            showProgressDialog.setValue(new Consumable<>(true));

            AccountManager.Instance.refreshCurrentAccount(ApiUtils.RequestVisibility.UserFacing)
                    .subscribe(new DisposableSingleObserver<Account>() {
                        @Override
                        public void onError(@NonNull Throwable e) {
                            // On failure only the dialog is dismissed; no second-seating event
                            // follows.
                            showProgressDialog.setValue(new Consumable<>(false));
                        }

                        @Override
                        public void onSuccess(@NonNull Account account) {
                            showProgressDialog.setValue(new Consumable<>(false));
                            // The account sent here is the freshly refreshed one, not the account
                            // the tap handler was given.
                            showSecondSeatingForVerifiedAccount.setValue(new OneWayTripAndAccount(oneWayTrip, account));
                        }
                    });

        }
    }

    /**
     * Returns true only when it has started second-seating handling; false makes the caller fall
     * through to the generic detail view. Example: a non-passenger request from an account that
     * still needs car info gives driverInfoComplete false and isPassengerRequest false, so it
     * returns false.
     */
    private boolean handleSecondSeatingCardClicked(TimelineEntryPresenter cellEntryPresenter, Account account) {
        boolean driverInfoComplete = !(account.needsDriverInfo() || account.needsCarInfo());
        OneWayTrip oneWayTrip = cellEntryPresenter.getOneWayTrip();
        // The null check comes first so isSecondSeatingRequestForPassenger is only asked when the
        // presenter has a trip.
        boolean isPassengerRequest = cellEntryPresenter.getOneWayTrip() != null && cellEntryPresenter.isSecondSeatingRequestForPassenger();

        if (isPassengerRequest || driverInfoComplete) {
            // Even with a passenger request or complete driver info, a missing trip or closed
            // second seating ends in false.
            if (oneWayTrip != null && oneWayTrip.isSecondSeatingOpen()) {
                // An expired passenger request returns false, so the tap shows the detail view
                // instead of second seating.
                if (isPassengerRequest && OneWayTrip.hasExpiredSecondSeatingRequest(oneWayTrip)) {
                    return false;
                } else {
                    checkEmailVerificationAndShowSecondSeating(cellEntryPresenter.getOneWayTrip());
                    return true;
                }
            }
        }
        return false;
    }

    public LiveData<String> getGoToUrl() {
        return goToUrl;
    }

    @NonNull
    public LiveData<TimelineEntryPresenter> getNavigateToBackupCommuteOptionsView() {
        return navigateToBackupCommuteOptionsView;
    }

    @NonNull
    public LiveData<TimelineEntryPresenter> getNavigateToBackupRedeemedView() {
        return navigateToBackupRedeemedView;
    }

    public LiveData<TrackEvent> getSendTrackEvent() {
        return sendTrackEvent;
    }

    public LiveData<OneWayTrip> getShowCancellationDetails() {
        return showCancellationDetails;
    }

    public LiveData<FeedbackInformation> getShowFeedback() {
        return showFeedback;
    }

    @NonNull
    public LiveData<TimelineEntryPresenter> getShowMatchedDetailView() {
        return showMatchedDetailView;
    }

    public LiveData<Consumable<Boolean>> getShowProgressDialog() {
        return showProgressDialog;
    }

    public LiveData<OneWayTrip> getShowScheduleForOneWayTrip() {
        return showScheduleForOneWayTrip;
    }

    public LiveData<ShiftWorkingCard> getShowScheduleForShiftWorkingCard() {
        return showScheduleForShiftWorkingCard;
    }

    public LiveData<OneWayTripAndAccount> getShowSecondSeatingForVerifiedAccount() {
        return showSecondSeatingForVerifiedAccount;
    }

    @NonNull
    public LiveData<TimelineEntryPresenterAndAccount> getShowTimelineDetailView() {
        return showTimelineDetailView;
    }

    public void onBackupCommuteBannerTapped(@NonNull TimelineEntryPresenter cellEntryPresenter) {
        navigateToBackupCommuteOptionsView.setValue(cellEntryPresenter);
    }

    public void onBackupCommuteRedeemedTapped(@NonNull TimelineEntryPresenter entryPresenter) {
        navigateToBackupRedeemedView.setValue(entryPresenter);
    }

    /**
     * The account is used only by the SecondSeating branch and by the final detail-view fallback.
     */
    public void onTimelineEntryTapped(TimelineEntryPresenter cellEntryPresenter,
                                      Account userAccount) {
        switch (cellEntryPresenter.getTimelineCellModel()) {
            // These three models share the matched detail view and never reach the fallback.
            case Itinerary:
            case Active:
            case InProgress:
                showMatchedDetailView.setValue(cellEntryPresenter);
                return;
            case Unscheduled:
                // Unscheduled --> open the appropriate scheduling flow
                switch (CardManager.Instance.getScoopMode()) {
                    // The trip built from the shift-working card is not what gets emitted; the
                    // card itself is sent to the scheduling view.
                    case ShiftWorking:
                        // Create one-way trip from the shift working card
                        OneWayTrip oneWayTrip = new OneWayTrip(cellEntryPresenter.getShiftWorkingCard(),
                                ShiftWorkingDirection.goingToShift);

                        boolean inbound = false;
                        if (oneWayTrip.isMorning() != null) {
                            inbound = oneWayTrip.isMorning();
                        }

                        // Scheduling opens only when an active time opening exists and its request
                        // deadline is now or later. Example: with a 5 pm deadline, a 4 pm tap
                        // emits the card, while a 6 pm tap emits nothing and then returns. The
                        // analytics call passes -1 where the classic branch passes 0 or 1.
                        if (cellEntryPresenter.getShiftWorkingCard().getActiveTimeOpening() != null &&
                                !cellEntryPresenter.getShiftWorkingCard().getActiveTimeOpening().getRequestDeadline().isBefore(DateUtils.now())) {

                            // Analytics
                            ScoopAnalytics.getInstance().sendTrackEvent(
                                    TrackEvent.timelineAction
                                            .buttonPress
                                            .scheduleFutureTrip(
                                                    -1,
                                                    cellEntryPresenter.getView() != null && cellEntryPresenter.getView().isImportanceMarkerShowing(),
                                                    DateUtils.displayDateMMDDYY(cellEntryPresenter.getShiftWorkingCard().getActiveTimeOpening().getRequestDeadline(),
                                                            cellEntryPresenter.getShiftWorkingCard().getTimeZone())
                                            )
                            );

                            // Show scheduling view
                            showScheduleForShiftWorkingCard.setValue(cellEntryPresenter.getShiftWorkingCard());
                        }
                        break;
                    // Assumes the presenter has a trip. Analytics receives 0 for a morning trip
                    // and 1 otherwise, then the trip is sent to the scheduling view.
                    case Classic:
                        // Only navigate if it's not too late to book a future trip
                        if (cellEntryPresenter.getOneWayTrip().getDeadline().isBefore(DateUtils.now())) {
                            // A passed booking deadline ends the tap with no event and no detail
                            // view.
                            return;
                        }
                        // Analytics
                        ScoopAnalytics.getInstance().sendTrackEvent(
                                TrackEvent.timelineAction
                                        .buttonPress
                                        .scheduleFutureTrip(
                                                cellEntryPresenter.getOneWayTrip().isMorning() ? 0 : 1,
                                                cellEntryPresenter.getView() != null && cellEntryPresenter.getView().isImportanceMarkerShowing(),
                                                DateUtils.displayDateMMDDYY(cellEntryPresenter.getOneWayTrip().getDeadline(), cellEntryPresenter.getOneWayTrip().getTimeZone())
                                        )
                        );

                        // Show scheduling view
                        showScheduleForOneWayTrip.setValue(cellEntryPresenter.getOneWayTrip());
                        break;
                }
                // Every unscheduled tap returns here, even when no event was emitted, such as a
                // passed deadline or a scoop mode other than the two handled, so unscheduled cells
                // never open the generic detail view.
                return;
            // The entry-type check runs before the availability check, so a redeemed entry always
            // opens the redeemed view. A trip with no backup commute available breaks out to the
            // generic detail view.
            case DidNotMatch:
                OneWayTrip backupOneWayTrip = cellEntryPresenter.getOneWayTrip();
                if (cellEntryPresenter.getEntryType() == TimelineEntryPresenter.EntryType.BACKUP_COMMUTE_REDEEMED) {
                    navigateToBackupRedeemedView.setValue(cellEntryPresenter);
                    return;
                }
                if (backupOneWayTrip.isBackupCommuteAvailable()) {
                    navigateToBackupCommuteOptionsView.setValue(cellEntryPresenter);
                    return;
                }

                break;
            // Both backup-commute entry types are tested first; any other cancelled entry shows
            // cancellation details, so this branch never reaches the fallback.
            case Cancelled:
                if (cellEntryPresenter.getEntryType() == TimelineEntryPresenter.EntryType.CANCELED_BACKUP_COMMUTE) {
                    navigateToBackupCommuteOptionsView.setValue(cellEntryPresenter);
                    return;
                } else if (cellEntryPresenter.getEntryType() == TimelineEntryPresenter.EntryType.BACKUP_COMMUTE_REDEEMED) {
                    navigateToBackupRedeemedView.setValue(cellEntryPresenter);
                    return;
                }
                showCancellationDetails.setValue(cellEntryPresenter.getOneWayTrip());
                return;
            case Feedback:
                showFeedback.setValue(new FeedbackInformation(cellEntryPresenter.getOneWayTrip(), true, true));
                return;
            // When the handler returns false there is no break, so control falls into default and
            // on to the generic detail view.
            case SecondSeating:
                if (handleSecondSeatingCardClicked(cellEntryPresenter, userAccount)) return;
            default:
                break;
        }

        // Reached from DidNotMatch with no backup commute, from an unhandled SecondSeating tap,
        // and from any model not listed in the switch.
        showTimelineDetailView.setValue(new TimelineEntryPresenterAndAccount(cellEntryPresenter, userAccount));
    }

    /**
     * Resetting to null after navigation means observers of these two streams must ignore null
     * values.
     */
    public void setNavigateToBackupCommuteOptionsViewHandled() {
        navigateToBackupCommuteOptionsView.setValue(null);
    }

    public void setNavigateToBackupRedeemedViewHandled() {
        navigateToBackupRedeemedView.setValue(null);
    }


}
