/*
 * Drives the trip-feedback flow: the view calls goToNext with the screen it is leaving, and the
 * view model picks the next screen, records ratings or skips into the shared FeedbackManager
 * singleton and publishes the result through LiveData. When no buddy is left to rate it starts
 * blocking the chosen accounts and submits the feedback, navigating only from the submit callback.
 * Analytics, track events, toasts, dialogs and error logs are posted wrapped in Consumable, while
 * progress visibility, navigation and the final FeedbackState are posted as plain values for the
 * host to observe.
 */
package com.telvavan.android.scoopandroid.feedback.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.widget.view.ProgressInterface;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.dataclass.ScoopErrorLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Feedback;
import com.telvavan.scoopapi.api.Relationship;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.IOException;
import java.util.List;

public class FeedbackViewModel extends ViewModel implements ProgressInterface {

    /**
     * Process-wide singleton, so its session outlives this ViewModel; setTripMatch must have run
     * before navigation starts.
     */
    @NonNull
    private final FeedbackManager feedbackManager;
    @NonNull
    private final CommuteRelationshipRepository relationshipRepository;

    @NonNull
    private ViewState currentViewState;
    /**
     * True from the start of submission until the submit call succeeds or fails; while set,
     * goToNext ignores the participant screens so a second tap cannot submit twice.
     */
    private boolean isSubmitting;

    /**
     * Final outcome of the flow: finished, cancelled, error, or one of the follow-up choices.
     */
    @NonNull
    private final MutableLiveData<FeedbackState> feedbackState;
    @NonNull
    private final MutableLiveData<Consumable<AnalyticsScreen>> sendAnalyticsScreen;
    @NonNull
    private final MutableLiveData<Consumable<TrackEvent>> sendTrackEvent;
    @NonNull
    private final MutableLiveData<Consumable<FormattableString>> showToast;
    @NonNull
    private final MutableLiveData<Consumable<Boolean>> showShiftWorkingBlockDialog;
    @NonNull
    private final MutableLiveData<Boolean> isProgressDialogVisible;
    @NonNull
    private final MutableLiveData<ViewState> navigateToViewState;
    @NonNull
    private final MutableLiveData<Consumable<ScoopErrorLog>> scoopErrorLog;
    @NonNull
    private final MutableLiveData<Consumable<Boolean>> showUserDetailsFragment;

    public FeedbackViewModel() {
        feedbackState = new MutableLiveData<>();
        sendAnalyticsScreen = new MutableLiveData<>();
        sendTrackEvent = new MutableLiveData<>();
        showToast = new MutableLiveData<>();
        showShiftWorkingBlockDialog = new MutableLiveData<>();
        isProgressDialogVisible = new MutableLiveData<>();
        navigateToViewState = new MutableLiveData<>();
        scoopErrorLog = new MutableLiveData<>();
        showUserDetailsFragment = new MutableLiveData<>();

        feedbackManager = FeedbackManager.Instance;
        relationshipRepository = Injector.appContainer.getGlobal().getRepository().getCommuteRelationshipRepository();
    }

    private void finishApiError() {
        feedbackState.setValue(FeedbackState.ERROR);
    }

    /**
     * Maps the screen being left to the next one; null means the flow is starting. Without an
     * intro screen a driver goes straight to Route and a passenger to Participant; with one,
     * CompleteTrip comes first. isDriver can throw IllegalStateException, which goToNext turns
     * into ERROR.
     */
    private ViewState getNextScreen(@Nullable ViewState viewState) {
        if (viewState == null) {
            if (!feedbackManager.getShowIntroScreen()) {
                if (!feedbackManager.isDriver()) {
                    return ViewState.Participant;
                } else {
                    // True only when the manager holds at least one route block.
                    feedbackManager.setDidSubmitRouteBlock(!feedbackManager.getRouteBlocks().isEmpty());
                    return ViewState.Route;
                }
            }

            return ViewState.CompleteTrip;
        } else {
            switch (viewState) {
                case CompleteTrip:
                    if (feedbackManager.isDriver()) {
                        feedbackManager.setDidSubmitRouteBlock(!feedbackManager.getRouteBlocks().isEmpty());
                        return ViewState.Route;
                    } else {
                        return ViewState.Participant;
                    }
                case Route:
                    return ViewState.Participant;
                // A skipped buddy leads to another Participant screen for the next buddy, or to
                // PostSubmit when none remain; a positive or negative tone opens the detail rating
                // screen for the same buddy.
                case Participant: {
                    if (feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.skipped) {
                        if (feedbackManager.getAccountToRate() == null) {
                            return ViewState.PostSubmit;
                        } else {
                            return ViewState.Participant;
                        }
                    } else {
                        return ViewState.ParticipantRating;
                    }
                }
                case ParticipantRating:
                    if (feedbackManager.getAccountToRate() == null) {
                        return ViewState.PostSubmit;
                    } else {
                        return ViewState.Participant;
                    }
                case PostSubmit:
                    return ViewState.End;
                // The End states are terminal: arriving here posts an error log and stays on End.
                case End:
                    scoopErrorLog.setValue(new Consumable<>(new ScoopErrorLog("Should not navigate from End", new Throwable(), null)));
                    return ViewState.End;

                case EndLearn:
                    scoopErrorLog.setValue(new Consumable<>(new ScoopErrorLog("Should not navigate from EndLearn", new Throwable(), null)));
                    return ViewState.End;

                case EndSchedule:
                    scoopErrorLog.setValue(new Consumable<>(new ScoopErrorLog("Should not navigate from EndSchedule", new Throwable(), null)));
                    return ViewState.End;
                case EndCancel:
                    scoopErrorLog.setValue(new Consumable<>(new ScoopErrorLog("Should not navigate from EndCancel", new Throwable(), null)));
                    return ViewState.End;
                default:
                    scoopErrorLog.setValue(new Consumable<>(new ScoopErrorLog("Invalid case!", new Throwable(), null)));
                    return null;
            }
        }
    }

    /**
     * Only four screens send an analytics screen; ParticipantRating, the End states and null send
     * none.
     */
    private void sendAnalyticsForViewState(@Nullable ViewState nextViewState) {
        if (nextViewState == null) {
            return;
        }
        switch (nextViewState) {
            case CompleteTrip:
                sendAnalyticsScreen.setValue(new Consumable<>(AnalyticsScreen.FeedbackTripComplete));
                break;
            case Route:
                sendAnalyticsScreen.setValue(new Consumable<>(AnalyticsScreen.FeedbackRouteRatings));
                break;
            case Participant:
                sendAnalyticsScreen.setValue(new Consumable<>(AnalyticsScreen.FeedbackSelection));
                break;
            case PostSubmit:
                sendAnalyticsScreen.setValue(new Consumable<>(AnalyticsScreen.FeedbackOptimizationConfirmed));
                break;
        }
    }

    /**
     * Both callbacks clear the progress dialog and isSubmitting before posting, and they call
     * LiveData.setValue, which must run on the main thread. A network failure (IOException) only
     * stops progress, leaving the user on the screen to try again; any other failure ends the flow
     * with ERROR.
     */
    private void submitFeedback() {
        feedbackManager
                .submitFeedback()
                .subscribe(new DisposableSingleObserver<Feedback>() {

                    @Override
                    public void onError(Throwable e) {
                        stopProgress();
                        isSubmitting = false;

                        if (!(e instanceof IOException)) {
                            finishApiError();
                        }
                    }

                    @Override
                    public void onSuccess(Feedback feedback) {
                        stopProgress();
                        isSubmitting = false;
                        // A reply with no route rating and no account ratings means nothing was
                        // rated, so the flow finishes directly instead of showing the post-submit
                        // confirmation.
                        if (feedback.getRouteRating() == null && feedback.getAccountRatings().size() == 0) {
                            feedbackState.setValue(FeedbackState.COMPLETE);
                        } else {
                            navigateToViewState.setValue(FeedbackViewModel.ViewState.PostSubmit);
                        }
                    }
                });
    }

    /**
     * Starts one independent block request per account marked for blocking; each failure shows its
     * own toast, and each success whose reloaded settings report shift working enabled raises the
     * shift-working dialog. These results do not affect submitFeedback, which starts right after.
     */
    private void submitRouteBlocks() {
        List<Account> accounts = feedbackManager.getFeedback().getAccountsToBlock();
        for (final Account account : accounts) {
            feedbackManager.blockAccountInBackground(account)
                    .subscribe(new DisposableSingleObserver<AccountSettings>() {

                        @Override
                        public void onError(Throwable e) {
                            showToast.setValue(new Consumable<>(
                                    new FormattableString(R.string.tr_feedback_post_feedback_account_error)));
                        }

                        @Override
                        public void onSuccess(AccountSettings accountSettings) {
                            if(accountSettings.getShiftWorkingStatus() == ShiftWorkingStatus.Enabled) {
                                showShiftWorkingBlockDialog.setValue(new Consumable<>(true));
                            }
                        }
                    });
        }
    }

    public void finishCancel() {
        feedbackState.setValue(FeedbackState.CANCEL);
    }

    public void finishLearn() {
        feedbackState.setValue(FeedbackState.LEARN);
    }

    public void finishSchedule() {
        feedbackState.setValue(FeedbackState.SCHEDULE);
    }

    @NonNull
    public ViewState getCurrentViewState() {
        return currentViewState;
    }

    @NonNull
    public LiveData<FeedbackState> getFeedbackState() {
        return feedbackState;
    }

    @NonNull
    public LiveData<Boolean> getIsProgressDialogVisible() {
        return isProgressDialogVisible;
    }

    @NonNull
    public LiveData<ViewState> getNavigateToViewState() {
        return navigateToViewState;
    }

    @NonNull
    public LiveData<Consumable<ScoopErrorLog>> getScoopErrorLog() {
        return scoopErrorLog;
    }

    @NonNull
    public LiveData<Consumable<AnalyticsScreen>> getSendAnalyticsScreen() {
        return sendAnalyticsScreen;
    }

    @NonNull
    public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
        return sendTrackEvent;
    }

    @NonNull
    public LiveData<Consumable<Boolean>> getShowShiftWorkingBlockDialog() {
        return showShiftWorkingBlockDialog;
    }

    @NonNull
    public LiveData<Consumable<FormattableString>> getShowToast() {
        return showToast;
    }

    /**
     * On the two participant screens the current buddy's result is recorded first: a skipped tone
     * adds a skip, which moves getAccountToRate on, and leaving ParticipantRating saves the
     * current tone, comment, options and block flag for the buddy getAccountToRate then returns.
     * Example: with two buddies, the first already rated and the second skipped on Participant, no
     * buddy remains, so blocks and feedback are submitted and no navigation is posted here.
     */
    public void goToNext(@Nullable ViewState viewState) {
        if (viewState == ViewState.Participant || viewState == ViewState.ParticipantRating) {
            if (isSubmitting) {
                return;
            }
            if (feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.skipped
                    && feedbackManager.getAccountToRate() != null) {
                feedbackManager.skipAccountFeedback(feedbackManager.getAccountToRate());
            }
            if (viewState == ViewState.ParticipantRating && feedbackManager.getAccountToRate() != null) {
                sendTrackEvent.setValue(new Consumable<>(
                        TrackEvent.feedbackAction.buttonPress.feedbackBuddySubmit));
                feedbackManager.setAccountFeedback(
                        feedbackManager.getAccountToRate(),
                        feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.positive,
                        feedbackManager.getCurrentComment(),
                        feedbackManager.getCurrentRatingOptions(),
                        feedbackManager.getCurrentUserBlockState());
            }

            // Every buddy is handled: submit instead of navigating, and the submit callback later
            // posts PostSubmit or COMPLETE.
            if (feedbackManager.getAccountToRate() == null) {
                startProgress();
                isSubmitting = true;
                submitRouteBlocks();
                submitFeedback();
                return;
            }
        }

        ViewState nextViewState;
        // isDriver throws when no match is set; report ERROR and stay on the current screen.
        try {
            nextViewState = getNextScreen(viewState);
        } catch (IllegalStateException err) {
            feedbackState.setValue(FeedbackState.ERROR);
            return;
        }

        // Terminal states are also reported as a FeedbackState, and the navigation and analytics
        // below are still posted.
        if (nextViewState == ViewState.End) {
            feedbackState.setValue(FeedbackState.COMPLETE);
        }

        if (nextViewState == ViewState.EndSchedule) {
            feedbackState.setValue(FeedbackState.SCHEDULE);
        }

        if (nextViewState == ViewState.EndLearn) {
            feedbackState.setValue(FeedbackState.LEARN);
        }

        if (nextViewState == ViewState.EndCancel) {
            feedbackState.setValue(FeedbackState.CANCEL);
        }

        navigateToViewState.setValue(nextViewState);
        sendAnalyticsForViewState(nextViewState);
    }

    /**
     * The returned list is discarded; the progress dialog is shown while loading and hidden on
     * success or failure.
     */
    public void refreshRelationshipRepository() {
        startProgress();
        relationshipRepository.getAllFavoritesAndPendingAndConfirmedTopFavorites(false)
                .subscribe(new DisposableSingleObserver<List<Relationship>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        stopProgress();
                    }

                    @Override
                    public void onSuccess(List<Relationship> favorites) {
                        stopProgress();
                    }
                });
    }

    /**
     * Navigation does not read this value, since goToNext takes the screen as an argument.
     */
    public void setCurrentViewState(ViewState currentViewState) {
        this.currentViewState = currentViewState;
    }

    @Override
    public void startProgress() {
        isProgressDialogVisible.setValue(Boolean.TRUE);
    }

    @Override
    public void stopProgress() {
        isProgressDialogVisible.setValue(Boolean.FALSE);
    }

    /**
     * End, EndSchedule, EndLearn and EndCancel are terminal; getNextScreen defines the transitions
     * between the others.
     */
    public enum ViewState {
        CompleteTrip,
        Route,
        Participant,
        ParticipantRating,
        PostSubmit,
        EndSchedule,
        EndLearn,
        EndCancel,
        End
    }

    /**
     * Posted to feedbackState for the host screen to act on when the flow stops.
     */
    public enum FeedbackState {
        ERROR,
        CANCEL,
        COMPLETE,
        SCHEDULE,
        LEARN
    }
}
