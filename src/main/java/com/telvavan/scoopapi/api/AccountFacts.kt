/*
 * Holds Gson-exposed trip counts and per-trip-type scheduling flags, and reduces those flags to
 * yes/no answers about whether the account has ever scheduled trips as driver, passenger or
 * either.
 */
package com.telvavan.scoopapi.api

import com.google.gson.annotations.Expose

class AccountFacts(
        @Expose var validTripCount: Int,
        @Expose var uniqueCarpoolBuddyCount: Int,
        @Expose var hasEverScheduledTripByType: HasEverScheduledTripByType
) {

    fun hasScheduledAsDriver() : Boolean {
        return hasEverScheduledTripByType.classic.asDriver
                || hasEverScheduledTripByType.shiftWorking.asDriver
                || hasEverScheduledTripByType.classicSecondSeating.asDriver
    }

    /**
     * Only the classic trip type's asEither flag is consulted here.
     */
    fun hasScheduledAsEither() : Boolean {
        return hasEverScheduledTripByType.classic.asEither
    }

    fun hasScheduledAsPassenger() : Boolean {
        return hasEverScheduledTripByType.classic.asPassenger
                || hasEverScheduledTripByType.shiftWorking.asPassenger
                || hasEverScheduledTripByType.classicSecondSeating.asPassenger
    }

    /**
     * One set flag among those three checks gives true; all unset gives false.
     */
    fun hasScheduledBefore() : Boolean {
        return hasScheduledAsDriver() || hasScheduledAsPassenger() || hasScheduledAsEither()
    }
}
