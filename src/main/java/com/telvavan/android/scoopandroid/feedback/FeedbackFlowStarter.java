/*
 * Prepares and launches the post-trip feedback screen for a OneWayTrip and reacts to its result.
 * startFeedbackFlow skips a trip already marked as seen unless told otherwise, shows a progress
 * dialog and fetches a pricing quote. It then refreshes the shift-working or flat card for the
 * trip according to the current scoop mode and loads route blocks for the trip's most recent
 * match. All of this is stored in FeedbackManager before FeedbackActivity is started for a result.
 * Every success and error path ends by hiding the dialog. The host must forward its activity
 * results to handleActivityResult so that cards refresh and the matching toast appears.
 */
package com.telvavan.android.scoopandroid.feedback;

import android.app.ProgressDialog;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.FeedbackActivity;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.SingleSource;

import java.util.List;

public class FeedbackFlowStarter {
    private final FeedbackManager feedbackManager;
    private final AccountManager accountManager;
    private final CardManager cardManager;
    @NonNull
    private FragmentActivity activity;
    /**
     * Lets handleActivityResult tell the feedback screen's result apart from other results the
     * host receives.
     */
    public static final int REQUEST_CODE_FEEDBACK_DETAIL_VIEW = 114;

    private final TripsApi tripsApi;
    /**
     * Created on the first show and reused afterwards, so show and hide always act on the same
     * dialog.
     */
    @Nullable
    private ProgressDialog progressDialog;

    public FeedbackFlowStarter(@NonNull FragmentActivity activity) {
        feedbackManager = ScoopProvider.Instance.feedbackManager();
        accountManager = ScoopProvider.Instance.accountManager();
        cardManager = ScoopProvider.Instance.cardManager();
        tripsApi = ApiProvider.Instance.tripsApi();
        this.activity = activity;
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs inside flatMap after the flat card refresh. The thrown IllegalStateException becomes an
     * error in that chain and reaches onFlatCardError. The match is stored in FeedbackManager
     * before route blocks are requested, so it is already set when FeedbackActivity starts.
     */
    private SingleSource<? extends List<?>> requestFlatRouteBlocks(OneWayTrip trip) {
        Match match = trip.getMostRecentMatchIncludingSecondSeating();

        if (match == null) {
            throw new IllegalStateException("No match found");
        }
        feedbackManager.setTripMatch(match, activity);

        return tripsApi.getRouteBlocks(accountManager.getBearerToken(), match);
    }

    /**
     * The intent carries no extras. The feedback screen gets from this path only what was stored
     * in FeedbackManager just before it is started.
     */
    private void onFlatRoutesReady(boolean isFirstTrip, List list) {
        feedbackManager.setRouteBlocks(list);
        feedbackManager.setShowIntroScreen(isFirstTrip);

        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_FEEDBACK_DETAIL_VIEW);

        onFeedbackFlowPreparationComplete();
    }

    /**
     * Only the missing-match case is logged here. Any other error in this chain just closes the
     * progress dialog.
     */
    private void onFlatCardError(Throwable error) {
        if (error instanceof IllegalStateException) {
            ErrorHandler.logError(error);
        }
        onFeedbackFlowPreparationComplete();
    }

    /**
     * Same steps as requestFlatRouteBlocks, reached after the shift-working card refresh instead
     * of the flat one.
     */
    private SingleSource<? extends List<?>> requestShiftWorkingRouteBlocks(OneWayTrip trip) {
        Match match = trip.getMostRecentMatchIncludingSecondSeating();
        if (match == null) {
            throw new IllegalStateException("No match found");
        }
        feedbackManager.setTripMatch(match, activity);

        return tripsApi.getRouteBlocks(accountManager.getBearerToken(), match);
    }

    private void onShiftWorkingRoutesReady(boolean isFirstTrip, List list) {
        feedbackManager.setRouteBlocks(list);
        feedbackManager.setShowIntroScreen(isFirstTrip);

        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_FEEDBACK_DETAIL_VIEW);
        onFeedbackFlowPreparationComplete();
    }

    private void handleShiftWorkingError(Throwable error) {
        if (error instanceof IllegalStateException) {
            ErrorHandler.logError(error);
        }
        onFeedbackFlowPreparationComplete();
    }

    /** Entry point for SwitchingConsumer. */
    public static void onPricingQuoteReady(FeedbackFlowStarter starter, OneWayTrip trip, boolean isFirstTrip, PricingQuote pricingQuote) {
        // Delegates to the private instance overload, giving callers a static entry point that
        // takes the starter as its first argument.
        starter.onPricingQuoteReady(trip, isFirstTrip, pricingQuote);
    }

    /**
     * The quote is stored first, so it is in FeedbackManager before either card refresh completes.
     * Every mode other than ShiftWorking takes the flat-card path.
     */
    private void onPricingQuoteReady(OneWayTrip trip, boolean isFirstTrip, PricingQuote pricingQuote) {
        feedbackManager.setPricingQuote(pricingQuote);

        if (cardManager.getScoopMode() == CardManager.ScoopMode.ShiftWorking) {
            refreshShiftWorkingCardAndStartFeedback(trip, isFirstTrip);

        } else {
            refreshFlatCardAndStartFeedback(trip, isFirstTrip);
        }
    }

    /**
     * A failure anywhere in the pricing-quote step is always logged before the dialog is hidden,
     * unlike card errors.
     */
    private void onStartFlowError(Throwable error) {
        ErrorHandler.logError(error);
        onFeedbackFlowPreparationComplete();
    }

    private void onFeedbackFlowPreparationComplete() {
        hideProgressDialog();
    }

    private void onFeedbackFlowPreparationStart() {
        showProgressDialog();
    }

    /**
     * The chain is subscribed without keeping a Disposable, so nothing here can cancel it once it
     * starts.
     */
    private void refreshFlatCardAndStartFeedback(final OneWayTrip trip, final boolean isFirstTrip) {
        cardManager.refreshFlatCardForDateTime(trip.getLocalCalendarDate(), trip.getTimeWindow())
                .flatMap(this::requestFlatRouteBlocks)
                .doOnSuccess(routeBlocks -> onFlatRoutesReady(isFirstTrip, routeBlocks))
                .doOnError(this::onFlatCardError)
                .subscribe();
    }

    private void refreshShiftWorkingCardAndStartFeedback(OneWayTrip trip, boolean isFirstTrip) {
        cardManager.refreshShiftWorkingCardForDate(trip)
                .flatMap(this::requestShiftWorkingRouteBlocks)
                .doOnSuccess(routeBlocks -> onShiftWorkingRoutesReady(isFirstTrip, routeBlocks))
                .doOnError(this::handleShiftWorkingError)
                .subscribe();
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = Dialogs.greenBoxProgressDialog(activity);
        }
        // Checking isShowing keeps a second start from calling show on a dialog that is already
        // visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * If this returns true, the caller should return early.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity through its setResult().
     * @param data        An Intent, which can return result data to the caller (various data can be
     *                    attached to Intent "extras").
     * @return whether we consumed the event
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FEEDBACK_DETAIL_VIEW) {
            return false;
        }

        // Cards are refreshed for every result code of the feedback request, including dismissal
        // and error, before any toast is shown.
        cardManager.refreshCards(ApiUtils.RequestVisibility.UserFacing);

        switch (resultCode) {
            case FeedbackActivity.RESULT_CODE_FEEDBACK_COMPLETE_POSITIVE:
                Dialogs.checkmarkScoopToast(activity,
                        activity.getString(R.string.tr_feedback_post_positive_feedback));
                break;

            case FeedbackActivity.RESULT_CODE_FEEDBACK_SHOW_RATER:
                // The rating dialog appears only until setHasSeenRater is recorded. After that,
                // this code gets the same positive toast as
                // RESULT_CODE_FEEDBACK_COMPLETE_POSITIVE.
                if (!accountManager.hasSeenRater()) {
                    // Ask the rater for their opinion
                    Dialogs.ratingsDialog(activity).show();
                    accountManager.setHasSeenRater();
                } else {
                    Dialogs.checkmarkScoopToast(activity,
                            activity.getString(R.string.tr_feedback_post_positive_feedback));
                }
                break;

            case FeedbackActivity.RESULT_CODE_FEEDBACK_COMPLETE_NEGATIVE:
                Dialogs.checkmarkScoopToast(activity,
                        activity.getString(R.string.tr_feedback_post_negative_feedback));
                break;

            case FeedbackActivity.RESULT_CODE_FEEDBACK_DISMISSED:
                Dialogs.checkmarkScoopToast(activity,
                        activity.getString(R.string.tr_feedback_post_no_feedback));
                break;

            case FeedbackActivity.RESULT_CODE_FEEDBACK_ERROR:
                Dialogs.cautionScoopToast(activity,
                        activity.getString(R.string.tr_feedback_post_feedback_error));
                break;

            // An unknown result code shows nothing but still counts as consumed, so true is
            // returned.
            default:
                break;
        }
        return true;
    }

    public void startFeedbackFlow(final OneWayTrip trip, final boolean isFirstTrip, final boolean markAsSeen) {
        // A trip is identified by the time window's string form followed by the calendar date's.
        // Two trips on the same date in different windows therefore get different keys.
        String tripKey = trip.getTimeWindow() + trip.getLocalCalendarDate();

        // Setting markAsSeen to true forces the flow even for a trip already seen. With false,
        // each trip starts the flow only once.
        if (accountManager.hasSeenFeedbackExperience(tripKey) && !markAsSeen) {
            return;
        }

        // Show the progress dialog while the feedback flow is prepared
        onFeedbackFlowPreparationStart();
        // The trip is marked as seen before the quote request. A trip whose preparation fails is
        // therefore still treated as seen on the next call with markAsSeen false.
        accountManager.setHasSeenFeedbackExperience(tripKey);

        OneWayTripHelper.getPricingQuoteSingleForOneWayTrip(tripsApi, trip)
                .doOnSuccess(pricingQuote -> onPricingQuoteReady(trip, isFirstTrip, pricingQuote))
                .doOnError(this::onStartFlowError)
                .subscribe();
    }
}
