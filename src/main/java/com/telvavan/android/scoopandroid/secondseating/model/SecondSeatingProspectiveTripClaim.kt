/*
 * Holds the account, experience host, one-way trip, prospective trip, pickup instant and from and
 * to addresses of one prospective trip claim as read-only fields; it is a plain class, so equality
 * is by reference.
 */
package com.telvavan.android.scoopandroid.secondseating.model

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingExperienceHost
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip
import org.threeten.bp.Instant

class SecondSeatingProspectiveTripClaim(
    val account: Account,
    val experienceHost: SecondSeatingExperienceHost,
    val oneWayTrip: OneWayTrip,
    val secondSeatingProspectiveTrip: SecondSeatingProspectiveTrip,
    val pickupTime: Instant,
    val fromAddress: Address,
    val toAddress: Address,
)
