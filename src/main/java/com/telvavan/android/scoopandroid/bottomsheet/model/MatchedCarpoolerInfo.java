package com.telvavan.android.scoopandroid.bottomsheet.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.ImpactOnBalance;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TripMatchAssignment;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of information about an Account's role in a trip.
 */
public class MatchedCarpoolerInfo {

    //region CancelationStatus

    /** The passenger removal status for this carpooler. */
    @Nullable
    private final Match.PassengerRemovalStatus passengerRemovalStatus;

    /**
     * Balance impact of the removal. The builder logs an error, but still keeps the value, when
     * this is set while the status is NOT_REMOVED.
     */
    @Nullable
    private final ImpactOnBalance impactOnBalance;

    /** The match set together with the cancellation info. */
    @Nullable
    private final Match match;

    //endregion

    //region backing model

    /** The carpooler's role in this association. */
    @Nullable
    private final ScoopAnalytics.CarpoolerPosition position;

    /** TripMatchAssignment object for this carpooler, never null. */
    @NonNull
    private final TripMatchAssignment tripMatchAssignment;

    //endregion

    //region summary information

    @Nullable
    private final NewCarpoolerStatus newCarpoolerStatus;

    /** True if this carpooler is the driver */
    private final boolean isDriver;

    /** True if this carpooler is the current account */
    private final boolean isCurrentAccount;

    //endregion

    @Nullable
    public ImpactOnBalance getImpactOnBalance() {
        return impactOnBalance;
    }

    /**
     * Stays null when setCancellationInfo was never called on the builder, because the builder
     * field has no initial value.
     */
    @Nullable
    public Match getMatch() {
        return match;
    }

    /**
     * Holds whatever the builder was given. It stays null if setNewToCarpoolingStatus was never
     * called.
     */
    @NonNull
    public NewCarpoolerStatus getNewCarpoolerStatus() {
        return newCarpoolerStatus;
    }

    /**
     * The builder starts this at NOT_REMOVED, so it has that value unless setCancellationInfo
     * replaced it.
     */
    @NonNull
    public Match.PassengerRemovalStatus getPassengerRemovalStatus() {
        return passengerRemovalStatus;
    }

    /**
     * Set to DRIVER by setIsDriver(true). Otherwise it is the last value given to
     * setCarpoolerPosition, or null.
     */
    @Nullable
    public ScoopAnalytics.CarpoolerPosition getPosition() {
        return position;
    }

    @NonNull
    public TripMatchAssignment getTripMatchAssignment() {
        return tripMatchAssignment;
    }

    public boolean isCurrentAccount() {
        return isCurrentAccount;
    }

    public boolean isDriver() {
        return isDriver;
    }

    /**
     * Private, so instances come only from Builder.build(). All fields are final and there are no
     * setters.
     */
    private MatchedCarpoolerInfo(@NonNull final TripMatchAssignment tripMatchAssignment,
                                 @NonNull final Match.PassengerRemovalStatus passengerRemovalStatus,
                                 @Nullable final ImpactOnBalance impactOnBalance,
                                 @NonNull final NewCarpoolerStatus newCarpoolerStatus,
                                 final boolean isDriver,
                                 final boolean isCurrentAccount,
                                 @Nullable final ScoopAnalytics.CarpoolerPosition position,
                                 @Nullable final Match match) {
        super();
        this.tripMatchAssignment = tripMatchAssignment;
        this.passengerRemovalStatus = passengerRemovalStatus;
        this.impactOnBalance = impactOnBalance;
        this.newCarpoolerStatus = newCarpoolerStatus;
        this.isDriver = isDriver;
        this.isCurrentAccount = isCurrentAccount;
        this.position = position;
        this.match = match;
    }

    /** Enum to describe whether an account is "new" to carpooling. */
    public enum NewCarpoolerStatus {
        /**
         * Only one value applies per carpooler. NONE means neither first-trip nor first-month
         * applies.
         */
        FIRST_TRIP, FIRST_MONTH, NONE
    }

    /** Builder to create an immutable {@link MatchedCarpoolerInfo} instance */
    public static class Builder {

        //region builder-only state information

        /** The state of cancellation for this carpooler. */
        @NonNull
        private Match.PassengerRemovalStatus passengerRemovalStatus = Match.PassengerRemovalStatus.NOT_REMOVED;

        /**
         * Expected to be null unless the removal status is something other than NOT_REMOVED.
         */
        @Nullable
        private ImpactOnBalance impactOnBalance;

        /**
         * Has no initial value. It is only filled in by setCancellationInfo.
         */
        @NonNull
        private Match match;

        /** The carpooler's role in this association, such as driver or passenger. */
        @Nullable
        private ScoopAnalytics.CarpoolerPosition position;

        /** The trip match assignment for this carpooler. */
        @NonNull
        private TripMatchAssignment tripMatchAssignment;

        /**
         * Has no default. It is passed to the built instance as null unless it is set.
         */
        private NewCarpoolerStatus newCarpoolerStatus;

        /** True if the carpooler is the driver */
        private boolean isDriver;
        /**
         * Defaults to false, so a builder that is never told otherwise describes another account.
         */
        private boolean isCurrentAccount;

        //endregion

        /**
         * Creates a new builder.
         *
         * @param tripMatchAssignment metadata about the trip assignment being matched
         */
        public Builder(@NonNull final TripMatchAssignment tripMatchAssignment) {
            super();
            this.tripMatchAssignment = tripMatchAssignment;
        }

        /**
         * Builds a list of {@link MatchedCarpoolerInfo} instances.
         *
         * @param builders the list of builders to use
         * @return a list of constructed {@code MatchedCarpoolerInfo} instances
         */
        @NonNull
        public static List<MatchedCarpoolerInfo> buildList(@NonNull final List<Builder> builders) {
            // The list is pre-sized to the builder count. The output keeps the input order, one
            // info per builder, and an empty input gives an empty list.
            final List<MatchedCarpoolerInfo> infos = new ArrayList<>(builders.size());
            for (final Builder builder : builders) {
                infos.add(builder.build());
            }
            return infos;
        }

        /**
         * Constructs the current builder state into a {@link MatchedCarpoolerInfo} instance.
         *
         * @return a {@link MatchedCarpoolerInfo} instance
         */
        @NonNull
        public MatchedCarpoolerInfo build() {
            // Reads the builder's current state. Setters called afterwards do not change instances
            // already built, so one builder can produce several differing instances.
            return new MatchedCarpoolerInfo(
                    tripMatchAssignment,
                    passengerRemovalStatus,
                    impactOnBalance,
                    newCarpoolerStatus,
                    isDriver,
                    isCurrentAccount, position, match);
        }

        /** @return metadata about the {@link TripMatchAssignment} being matched to this builder */
        @NonNull
        public TripMatchAssignment getTripMatchAssignment() {
            return tripMatchAssignment;
        }

        /**
         * Sets the removal status, its impact on balance and the match. Logs an error if a non-removed carpooler
         * gets an impact on balance.
         */
        @NonNull
        public Builder setCancellationInfo(@NonNull final Match.PassengerRemovalStatus passengerRemovalStatus,
                                           @Nullable final ImpactOnBalance impactOnBalance,
                                           @NonNull final Match match) {
            this.passengerRemovalStatus = passengerRemovalStatus;
            // This check only logs. The mismatched value is still stored below, not rejected.
            if (passengerRemovalStatus == Match.PassengerRemovalStatus.NOT_REMOVED && impactOnBalance != null) {
                ScoopLog.logError("Set a non-null ImpactOnBalance on a non-removed MatchedCarpoolerInfo.Builder");
            }
            this.impactOnBalance = impactOnBalance;
            this.match = match;
            return this;
        }

        /** Also set by {@link #setIsDriver(boolean)}. */
        @NonNull
        public Builder setCarpoolerPosition(@Nullable final ScoopAnalytics.CarpoolerPosition position) {
            // Order matters. A call after setIsDriver(true) replaces DRIVER, and setIsDriver(true)
            // replaces whatever this set earlier.
            this.position = position;
            return this;
        }

        @NonNull
        public Builder setIsCurrentAccount(final boolean isCurrentAccount) {
            this.isCurrentAccount = isCurrentAccount;
            return this;
        }

        @NonNull
        public Builder setIsDriver(final boolean isDriver) {
            this.isDriver = isDriver;
            // Passing false leaves any earlier position untouched instead of clearing DRIVER.
            if (isDriver) {
                this.setCarpoolerPosition(ScoopAnalytics.CarpoolerPosition.DRIVER);
            }
            return this;
        }

        @NonNull
        public Builder setNewToCarpoolingStatus(final NewCarpoolerStatus newCarpoolerStatus) {
            this.newCarpoolerStatus = newCarpoolerStatus;
            return this;
        }
    }
}
