/*
 * Holds the feedback a rider gives after a route: an optional route star rating, one rating per
 * other account, the accounts they skipped and an optional comment. Callers build it up with
 * addAccountRating, skipAccountFeedback, setRouteRating and setComment, then read summaries such
 * as getAccountsToBlock and isAllFeedbackPositive. The class and its nested AccountRating and
 * RatingOption types are Parcelable, so a Feedback can pass between Android components. Each
 * Parcel constructor must read fields in the same order its writeToParcel writes them. Fields
 * marked @Expose are the ones Gson sends when it is built to honour that annotation.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

public class Feedback implements Parcelable {

    public enum RatingOption implements Parcelable {
        safe,
        friendly,
        clean,
        punctual,
        notSafe,
        notFriendly,
        notClean,
        notPunctual;

        public static final Creator<RatingOption> CREATOR = new Creator<RatingOption>() {
            @Override
            public RatingOption createFromParcel(Parcel in) {
                // The stored ordinal indexes values(), so writer and reader must share the same
                // constant order; an int outside the range throws ArrayIndexOutOfBoundsException.
                return RatingOption.values()[in.readInt()];
            }

            @Override
            public RatingOption[] newArray(int size) {
                return new RatingOption[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * A route rating counts as positive at 4 stars or more, as checked in isRouteRatingPositive.
     */
    public static final int POSITIVE_STAR_THRESH = 4;
    /**
     * Used by isCommentRequired: a rating of 3 requires a comment and a rating of 4 does not.
     */
    public static final int COMMENT_STAR_THRESH = 3;

    /**
     * Used by isRouteBlockable: a rating of 2 offers the block option and a rating of 3 does not.
     */
    public static final int MAX_STARS_FOR_ROUTE_BLOCK_OPTION = 2;

    /**
     * Null means the route was not rated; isRouteRated and the Parcel presence byte both depend on
     * this.
     */
    @Expose
    @Nullable
    private Integer routeRating;

    /**
     * addAccountRating keeps at most one entry per account server id, replacing older ones.
     */
    @Expose
    private List<AccountRating> accountRatings = Lists.newArrayList();
    private List<Account> accountsSkipped = Lists.newArrayList();

    @Expose
    @Nullable
    private String comment;

    public Feedback() {}

    public Feedback(final int routeRating) {
        this.routeRating = routeRating;
    }

    /**
     * The given list is stored as is, but the first addAccountRating call swaps in a new list, so
     * the caller's list stops seeing later ratings.
     */
    public Feedback(@Nullable final Integer routeRating,
                    @NonNull final List<AccountRating> accountRatings,
                    @Nullable final String comment) {
        this.routeRating = routeRating;
        this.accountRatings = accountRatings;
        this.comment = comment;
    }

    /**
     * True when the rating is non-null and belongs to an account other than the given one;
     * addAccountRating uses it to keep only other accounts' ratings.
     */
    public static boolean isRatingFromOtherAccount(Account account, AccountRating rating) {
        return Feedback.matchesOtherAccount(account, rating);
    }

    /**
     * A null rating also requires a comment.
     */
    public static boolean isCommentRequired(final Integer rating) {
        return rating == null || rating <= COMMENT_STAR_THRESH;
    }

    /**
     * A null rating also counts as blockable.
     */
    public static boolean isRouteBlockable(final Integer rating) {
        return rating == null || rating <= MAX_STARS_FOR_ROUTE_BLOCK_OPTION;
    }

    private static boolean matchesOtherAccount(final Account account,
                                               final AccountRating rating) {
        // Compares the id-only model's id with the full account's server id. A null rating yields
        // false, so the filter in addAccountRating drops null entries.
        return (rating != null
                && !rating.account.getId().equals(account.getServerId()));
    }

    public Feedback(Parcel in) {
        // A presence byte of 0 means no route rating; any other value is followed by the int
        // stars.
        if (in.readByte() == 0) {
            routeRating = null;
        } else {
            routeRating = in.readInt();
        }
        accountRatings = in.createTypedArrayList(AccountRating.CREATOR);
        accountsSkipped = in.createTypedArrayList(Account.CREATOR);
        comment = in.readString();
    }

    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    /**
     * Adds feedback for a given account.
     *
     * @param account account
     * @param isPositiveRating true if positive, false otherwise
     * @param comment optional free-form comment
     * @param feedbackOptions provided options that the rider might have selected
     * @param shouldBlockUser true if user should be blocked, false otherwise
     */
    public void addAccountRating(Account account, boolean isPositiveRating, String comment,
                                 List<RatingOption> feedbackOptions, boolean shouldBlockUser) {
        // Covers a null list, such as one passed to the three-argument constructor.
        if (accountRatings == null) {
            accountRatings = Lists.newArrayList();
        }

        // if a rating for this user already exists, replace it with a new rating
        Iterable<AccountRating> existingRatingsJustOthers =
                Iterables.filter(accountRatings, rating -> isRatingFromOtherAccount(account, rating));

        // Copies the filtered view into a new list and then appends. Example: rating account A
        // negatively and then positively leaves a single positive entry for A at the end of the
        // list.
        accountRatings = Lists.newArrayList(existingRatingsJustOthers);
        accountRatings.add(
                new AccountRating(account,
                        isPositiveRating, comment, feedbackOptions, shouldBlockUser));
    }

    public List<AccountRating> getAccountRatings() {
        return this.accountRatings;
    }

    public List<Account> getAccountsSkipped() {
        return this.accountsSkipped;
    }

    /**
     * Ratings made with the four-argument AccountRating constructor have shouldBlockUser false, so
     * they never add an entry here.
     */
    public List<Account> getAccountsToBlock() {
        List<Account> accountsToBlock = Lists.newArrayList();

        for (AccountRating accountRating : accountRatings) {
            if (accountRating.shouldBlockUser()) {
                accountsToBlock.add(accountRating.getFullAccount());
            }
        }
        return accountsToBlock;
    }

    public String getComment() {
        return this.comment;
    }

    @Nullable
    public Integer getRouteRating() {
        return this.routeRating;
    }

    /**
     * Returns true if all given account and route ratings are positive
     * Returns false if at least one of them was rated negatively, or nothing was rated at all
     */
    public boolean isAllFeedbackPositive() {

        // no negative ratings for accounts
        for (AccountRating accountRating : accountRatings) {
            // One non-positive account rating is enough to return false, whatever the route rating
            // is.
            if (!accountRating.isPositive()) {
                return false;
            }
        }

        // and no negative route rating
        if (isRouteRated() && !isRouteRatingPositive()) {
            // Example: one positive account rating with route rating 3 reaches here and returns
            // false, since 3 is below 4. With no account ratings and a null route rating, the
            // final check returns false.
            return false;
        }

        // and at least one positive account or route rating
        return accountRatings.size() != 0 || isRouteRated();
    }

    public boolean isRouteRated() {
        return routeRating != null;
    }

    public boolean isRouteRatingPositive() {
        // Examples: 4 gives true, 3 gives false, null gives false.
        return routeRating != null && routeRating >= POSITIVE_STAR_THRESH;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    /**
     * Takes an int, so it cannot reset the rating to unrated.
     */
    public void setRouteRating(final int routeRatingStars) {
        this.routeRating = routeRatingStars;
    }

    public void skipAccountFeedback(Account account) {
        // Duplicates are detected with List.contains, so by Account's equals.
        if (!accountsSkipped.contains(account)) {
            accountsSkipped.add(account);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte lets a null route rating survive the Parcel; the order here must match
        // the Parcel constructor.
        if (routeRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(routeRating);
        }
        dest.writeTypedList(accountRatings);
        dest.writeTypedList(accountsSkipped);
        dest.writeString(comment);
    }

    /**
     * Ratings are binary: positive is stored as 5 stars and negative as 1. The account is kept
     * both as an id-only model, which is exposed for serialization, and as the full Account, which
     * getAccountsToBlock returns.
     */
    public static class AccountRating implements Parcelable {

        @Expose
        private ScoopModelIdOnly account;
        @Expose
        private int rating;
        private Account fullAccount;
        private boolean shouldBlockUser;

        @Expose
        private List<RatingOption> feedbackOptions;
        @Expose

        @Nullable
        private String commentForSupport;

        public AccountRating(
                @NonNull Account fullAccount,
                boolean isRatingPositive,
                @Nullable String commentForSupport,
                @NonNull List<RatingOption> feedbackOptions,
                boolean shouldBlockUser) {
            // The id-only model takes the full account's server id; matchesOtherAccount later
            // compares against it.
            this.account = new ScoopModelIdOnly(fullAccount.getServerId());

            // isPositive checks for exactly 5, so a rating of 4 passed to the four-argument
            // constructor counts as not positive.
            this.rating = isRatingPositive ? 5 : 1;
            this.shouldBlockUser = shouldBlockUser;
            this.fullAccount = fullAccount;
            this.commentForSupport = commentForSupport;

            this.feedbackOptions = feedbackOptions;
        }

        /**
         * Reads in the same order writeToParcel writes: id model, rating, full account, block
         * byte, options, comment.
         */
        public AccountRating(Parcel in) {
            account = in.readParcelable(ScoopModelIdOnly.class.getClassLoader());
            rating = in.readInt();
            fullAccount = in.readParcelable(Account.class.getClassLoader());
            shouldBlockUser = in.readByte() != 0;
            feedbackOptions = in.createTypedArrayList(RatingOption.CREATOR);
            commentForSupport = in.readString();
        }

        public static final Creator<AccountRating> CREATOR = new Creator<AccountRating>() {
            @Override
            public AccountRating createFromParcel(Parcel in) {
                return new AccountRating(in);
            }

            @Override
            public AccountRating[] newArray(int size) {
                return new AccountRating[size];
            }
        };

        public String getComment() {
            return this.commentForSupport;
        }

        public List<RatingOption> getFeedbackOptions() {
            return feedbackOptions;
        }

        public Account getFullAccount() {
            return fullAccount;
        }

        public boolean isPositive() {
            return this.rating == 5;
        }

        public boolean shouldBlockUser() {
            return shouldBlockUser;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(account, flags);
            dest.writeInt(rating);
            dest.writeParcelable(fullAccount, flags);
            dest.writeByte((byte) (shouldBlockUser ? 1 : 0));
            dest.writeTypedList(feedbackOptions);
            dest.writeString(commentForSupport);
        }

        /**
         * Leaves fullAccount null and shouldBlockUser false.
         */
        public AccountRating(ScoopModelIdOnly account, int rating,
                             final List<RatingOption> feedbackOptions,
                             final String commentForSupport) {
            this.account = account;
            this.rating = rating;
            this.feedbackOptions = feedbackOptions;
            this.commentForSupport = commentForSupport;
        }
    }

}
