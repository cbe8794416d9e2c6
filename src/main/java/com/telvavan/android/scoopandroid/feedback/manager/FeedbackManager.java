/*
 * Holds the state of one trip-feedback session in a process-wide enum singleton shared by the
 * feedback screens. setTripMatch starts a session: it stores the match, replaces the Feedback
 * being built, resets the tone to skipped and precomputes the participant and pay text, so every
 * getter that reads feedback or tripMatch depends on it having run. Screens write the buddy
 * currently shown into the current* fields, the view model copies them into Feedback through
 * setAccountFeedback or skipAccountFeedback, and getAccountToRate walks the buddy list by counting
 * those entries. Results go out through TripsApi with the current bearer token.
 */
package com.telvavan.android.scoopandroid.feedback.manager;

import android.content.Context;
import android.text.TextUtils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.feedback.viewmodel.FeedbackViewModel;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Feedback;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.RouteBlock;
import com.telvavan.scoopapi.api.response.AccountSettings;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

public enum FeedbackManager {
    Instance;

    /**
     * Resolved once when the enum class initialises, so every method below shares this
     * AccountManager for tokens, the current account and settings.
     */
    private static final AccountManager accountManager = ScoopProvider.Instance.accountManager();

    /**
     * Other active participants of the match, in the order they are offered for rating;
     * getAccountToRate indexes into this list.
     */
    private List<Account> carpoolBuddies;
    /**
     * Set by the view model on entering the route screen to whether any route blocks exist;
     * setTripMatch resets it to false.
     */
    private boolean didSubmitRouteBlock;
    @Nullable
    private Feedback feedback;
    /**
     * These four fields describe the buddy currently on screen; the view model reads them when it
     * saves that buddy's rating.
     */
    private FeedbackTone currentFeedbackTone;
    private boolean currentUserBlockState;
    private List<Feedback.RatingOption> currentRatingOptions;
    private String currentComment;
    private Account userAccount;
    @Nullable
    private Match tripMatch;
    @NonNull
    private PricingQuote pricingQuote;
    /**
     * Display strings computed once in setTripMatch; they are not recomputed if the quote changes
     * later.
     */
    private String participants;
    private boolean showIntroScreen;
    private String pay;
    private List<RouteBlock> routeBlocks;

    private final TripsApi tripsApi = ApiProvider.Instance.tripsApi();

    /**
     * Blocks the account, then discards the block result and emits freshly loaded account
     * settings; if the block fails the reload never runs.
     */
    @NonNull
    public Single<AccountSettings> blockAccountInBackground(@NonNull Account blockedAccount) {
        // After blocking, reload the account settings
        return CachedRelationshipHelperFunctionsKt.getBlockAccountInBackground(tripsApi, accountManager.getBearerToken(), blockedAccount)
                .flatMap(result -> accountManager.getAccountSettings());
    }

    /** Entry point for AccountHoldResultMapper: reloads the account settings after a block. */
    public static Single<AccountSettings> accountSettingsSource(Object blockResult) {
        return accountManager.getAccountSettings();
    }

    /**
     * Reads the bearer token when called, not when the returned Single is subscribed.
     */
    public Single<?> dismissFeedback() {
        return tripsApi.dismissFeedback(accountManager.getBearerToken(), tripMatch);
    }

    /**
     * Returns the first buddy without a rating or skip, assuming both are recorded in buddy order.
     * Example: three buddies, one rating and one skip give index 2, the third buddy; one more
     * entry makes 3 > 3 false, and null means everyone is handled.
     */
    @Nullable
    public Account getAccountToRate() {
        List<Feedback.AccountRating> accountRatings = feedback.getAccountRatings();
        List<Account> accountSkippedList = feedback.getAccountsSkipped();

        if (carpoolBuddies.size() > accountRatings.size() + accountSkippedList.size()) {
            return carpoolBuddies.get(accountRatings.size() + accountSkippedList.size());
        } else {
            return null;
        }
    }

    public String getCurrentComment() {
        return currentComment;
    }

    public FeedbackTone getCurrentFeedbackTone() {
        return currentFeedbackTone;
    }

    public List<Feedback.RatingOption> getCurrentRatingOptions() {
        return currentRatingOptions;
    }

    public boolean getCurrentUserBlockState() {
        return currentUserBlockState;
    }

    public boolean getDidSubmitRouteBlock() {
        return this.didSubmitRouteBlock;
    }

    @Nullable
    public Feedback getFeedback() {
        return feedback;
    }

    public String getParticipantNames() {
        return participants;
    }

    public String getPay() {
        return this.pay;
    }

    public PricingQuote getPricingQuote() {
        return this.pricingQuote;
    }

    public List<RouteBlock> getRouteBlocks() {
        return this.routeBlocks;
    }

    @Nullable
    public Integer getRouteRating() {
        return feedback.getRouteRating();
    }

    public boolean getShowIntroScreen() {
        return this.showIntroScreen;
    }

    /**
     * The three rating screens format the trip's weekday abbreviation, in the match's time zone,
     * and the current account's destination label into one string; PostSubmit and CompleteTrip use
     * fixed strings and any other state, such as the End states, gets an empty title.
     */
    public String getTitleForScreen(Context context, FeedbackViewModel.ViewState viewState) {
        switch (viewState) {
            case Route:
            case Participant:
            case ParticipantRating: {
                String startDay = DateUtils.displayDayOfWeekAbbreviation(getTripMatch().getAnchorTime(), getTripMatch().getTimeZone());
                String destination = AddressLabelUtil.getLabel(getTripMatch().getEndAddressForAccount(accountManager.getCurrentAccount()));

                return String.format(context.getString(R.string.tr_feedback_action_bar_title), startDay, destination);
            }
            case PostSubmit:
                return context.getString(R.string.tr_feedback_action_bar_title_complete);
            case CompleteTrip:
                return context.getString(R.string.tr_in_progress_complete);
            default:
                return "";
        }
    }

    public Match getTripMatch() {
        return tripMatch;
    }

    public Account getUserAccount() {
        return userAccount;
    }

    public boolean isAllFeedbackPositive() {
        return feedback.isAllFeedbackPositive();
    }

    /**
     * Logs and throws IllegalStateException when no match is set; FeedbackViewModel.goToNext
     * catches it and reports ERROR instead of navigating.
     */
    public boolean isDriver() {
        if (tripMatch == null) {
            IllegalStateException err = new IllegalStateException("tripMatch is null in TRFeedbackManger");
            ScoopLog.logError("Could not determine if user is a Driver because tripMatch is null", err);
            throw err;
        } else {
            return tripMatch.isDriver();
        }
    }

    public void setAccountFeedback(Account account, boolean thumbUp, String comment, List<Feedback.RatingOption> ratingOptions, boolean block) {
        feedback.addAccountRating(account, thumbUp, comment, ratingOptions, block);
    }

    /**
     * An empty or null comment is stored as null, so a cleared text box means no comment.
     */
    public void setCurrentComment(String comment) {
        currentComment = comment;
        if (TextUtils.isEmpty(comment)) {
            currentComment = null;
        }
    }

    public void setCurrentFeedbackTone(FeedbackTone feedbackTone) {
        currentFeedbackTone = feedbackTone;
    }

    public void setCurrentRatingOptions(List<Feedback.RatingOption> currentRatingOptions) {
        this.currentRatingOptions = currentRatingOptions;
    }

    public void setCurrentUserBlockState(boolean currentUserBlockState) {
        this.currentUserBlockState = currentUserBlockState;
    }

    public void setDidSubmitRouteBlock(boolean didSubmitRouteBlock) {
        this.didSubmitRouteBlock = didSubmitRouteBlock;
    }

    public void setPricingQuote(@NonNull PricingQuote pricingQuote) {
        this.pricingQuote = pricingQuote;
    }

    public void setRouteBlocks(List<RouteBlock> routeBlocks) {
        this.routeBlocks = routeBlocks;
    }

    /**
     * Stores the seek bar value unchanged as the route rating and, like setCurrentComment, turns
     * an empty comment into null.
     */
    public void setRouteFeedback(int seekBarProgress, String userComment) {
        feedback.setRouteRating(seekBarProgress);
        if (TextUtils.isEmpty(userComment)) {
            userComment = null;
        }
        feedback.setComment(userComment);
    }

    public void setShowIntroScreen(boolean showIntroduction) {
        showIntroScreen = showIntroduction;
    }

    /**
     * Discards the previous session's ratings, skips and tone. userAccount is read first because
     * the buddy list and participant text are built relative to it; pay uses whatever pricingQuote
     * is already set.
     */
    public void setTripMatch(Match tripMatch, Context context) {
        this.tripMatch = tripMatch;

        this.userAccount = accountManager.getCurrentAccount();
        carpoolBuddies = tripMatch.otherActiveParticipants(userAccount);
        feedback = new Feedback();
        currentFeedbackTone = FeedbackTone.skipped;
        didSubmitRouteBlock = false;
        this.participants = getTripMatch().getActiveParticipantsDescription(userAccount, context);
        this.pay = getTripMatch().getPayDescription(pricingQuote, context);
    }

    /**
     * Each skip entry moves getAccountToRate on to the next buddy.
     */
    public void skipAccountFeedback(Account account) {
        feedback.skipAccountFeedback(account);
    }

    @NonNull
    public Single<Feedback> submitFeedback() {
        return tripsApi.sendFeedback(accountManager.getBearerToken(), tripMatch, feedback);
    }

    /**
     * skipped is the default after setTripMatch and makes the view model record a skip instead of
     * a rating.
     */
    public enum FeedbackTone {
        positive,
        negative,
        skipped
    }
}
