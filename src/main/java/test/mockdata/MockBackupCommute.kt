/*
 * Builds canned lists of BackupCommuteOption values, one function per scenario, from the
 * MockAddress and MockCompany fixtures. Every scenario function returns a fresh list of three
 * options except getNoBackupCommute, which returns none. Only the sponsored Lyft option gets notes
 * from getBackupCommuteRestrictions. Scenarios differ in four ways: the first option's type,
 * coverage, sponsor and amount; whether its ninth constructor argument is null or the current
 * instant; whether the two trailing instants straddle the present or both lie two hours back; and
 * the order of the Uber and public transit entries. All timestamps are read from Instant.now()
 * when the function runs, so results depend on the moment of the call.
 */
package test.mockdata

import com.google.common.collect.Lists
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption
import com.telvavan.scoopapi.api.backupcommute.BackupOptionType
import com.telvavan.scoopapi.api.backupcommute.Coverage
import com.telvavan.scoopapi.api.backupcommute.Customer
import com.telvavan.scoopapi.api.backupcommute.RestrictionNote
import com.telvavan.scoopapi.api.backupcommute.Service
import com.telvavan.scoopapi.api.backupcommute.Sponsor
import com.telvavan.scoopapi.api.backupcommute.SponsorType
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Backup Commute mock data
 */
fun getFullLyftIntegrationAvailable(): List<BackupCommuteOption> {
    // apply adds to the new ArrayList and then returns that same list, so callers receive a
    // mutable list typed as List, and the order of the add calls is the order callers see.
    return ArrayList<BackupCommuteOption>().apply {
        // Customer-sponsored Lyft option. The Sponsor wraps a Customer holding the server id of
        // MockCompany.company1, the amount argument is 10000, and the ninth argument is null. The
        // last two arguments are now minus two hours and now plus two hours, so the moment of the
        // call lies between them.
        add(
            BackupCommuteOption(
                BackupOptionType.lyftBenefitFullRide.toString(),
                Service.lyft.toString(),
                Coverage.benefitFullRide.toString(),
                Sponsor(SponsorType.customer.toString(), Customer(MockCompany.company1().serverId)),
                10000,
                getBackupCommuteRestrictions(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // Unsponsored options pass null for sponsor and amount and an empty restriction list. In
        // the Full scenarios Uber comes before public transit, the reverse of the Partial and
        // NotReimbursable scenarios.
        add(
            BackupCommuteOption(
                BackupOptionType.uberNotReimbursable.toString(),
                Service.uber.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // Public transit entry with the same addresses and the same pair of instants around now as
        // the Uber entry above.
        add(
            BackupCommuteOption(
                BackupOptionType.publicTransitNotReimbursable.toString(),
                Service.publicTransit.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )
    }
}

/**
 * Same three options in the same order as getFullLyftIntegrationAvailable; only the first option's
 * ninth argument changes.
 */
fun getFullLyftIntegrationRedeemed(): List<BackupCommuteOption> {
    // A new list is built on every call, so the Instant values reflect this call and not an
    // earlier one.
    return ArrayList<BackupCommuteOption>().apply {
        // The ninth argument is Instant.now() instead of null. It comes from its own clock read,
        // separate from the reads behind the two offsets after it, so it need not equal their base
        // exactly.
        add(
            BackupCommuteOption(
                BackupOptionType.lyftBenefitFullRide.toString(),
                Service.lyft.toString(),
                Coverage.benefitFullRide.toString(),
                Sponsor(SponsorType.customer.toString(), Customer(MockCompany.company1().serverId)),
                10000,
                getBackupCommuteRestrictions(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                Instant.now(),
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // The other two entries keep a null ninth argument, so the Lyft entry is the only one that
        // differs from the available scenario.
        add(
            BackupCommuteOption(
                BackupOptionType.uberNotReimbursable.toString(),
                Service.uber.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // Public transit entry identical to its counterpart in getFullLyftIntegrationAvailable.
        add(
            BackupCommuteOption(
                BackupOptionType.publicTransitNotReimbursable.toString(),
                Service.publicTransit.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )
    }
}

/**
 * Mirrors getFullLyftIntegrationAvailable, except that every option's last argument is now minus
 * two hours instead of now plus two hours.
 */
fun getFullLyftIntegrationExpired(): List<BackupCommuteOption> {
    // All three options use the past pair of instants, so no instant in this list lies after the
    // moment of the call.
    return ArrayList<BackupCommuteOption>().apply {
        // Both trailing instants are now minus two hours, each from its own Instant.now() call.
        // They are equal only to within the clock's resolution, and the second is not guaranteed
        // to be later than the first.
        add(
            BackupCommuteOption(
                BackupOptionType.lyftBenefitFullRide.toString(),
                Service.lyft.toString(),
                Coverage.benefitFullRide.toString(),
                Sponsor(SponsorType.customer.toString(), Customer(MockCompany.company1().serverId)),
                10000,
                getBackupCommuteRestrictions(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().minus(2, ChronoUnit.HOURS)
            )
        )

        // The Uber entry gets the same pair of past instants as the Lyft entry above.
        add(
            BackupCommuteOption(
                BackupOptionType.uberNotReimbursable.toString(),
                Service.uber.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().minus(2, ChronoUnit.HOURS)
            )
        )

        // The public transit entry also ends two hours in the past, matching the other two
        // entries.
        add(
            BackupCommuteOption(
                BackupOptionType.publicTransitNotReimbursable.toString(),
                Service.publicTransit.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().minus(2, ChronoUnit.HOURS)
            )
        )
    }
}

/**
 * Partial scenarios replace the first option with a Lyft amount-coverage option sponsored by
 * SponsorType.scoop, and they list public transit before Uber.
 */
fun getPartialLyftIntegrationAvailable(): List<BackupCommuteOption> {
    // The list order is the Lyft amount option, then public transit, then Uber.
    return ArrayList<BackupCommuteOption>().apply {
        // The Sponsor carries a null Customer, unlike the customer-sponsored Full options. The
        // amount argument is 700 instead of 10000, and the restriction notes are still attached.
        add(
            BackupCommuteOption(
                BackupOptionType.lyftBenefitAmount.toString(),
                Service.lyft.toString(),
                Coverage.benefitAmount.toString(),
                Sponsor(SponsorType.scoop.toString(), null),
                700,
                getBackupCommuteRestrictions(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // Public transit entry placed second here, ahead of Uber.
        add(
            BackupCommuteOption(
                BackupOptionType.publicTransitNotReimbursable.toString(),
                Service.publicTransit.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // Uber entry placed last, with the same pair of instants around now.
        add(
            BackupCommuteOption(
                BackupOptionType.uberNotReimbursable.toString(),
                Service.uber.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )
    }
}

/**
 * Partial counterpart of getFullLyftIntegrationRedeemed: the same list as
 * getPartialLyftIntegrationAvailable, with Instant.now() as the first option's ninth argument.
 */
fun getPartialLyftIntegrationRedeemed(): List<BackupCommuteOption> {
    // Order matches getPartialLyftIntegrationAvailable.
    return ArrayList<BackupCommuteOption>().apply {
        // Only this entry gets a non-null ninth argument; its amount stays 700 and its sponsor
        // stays scoop with no Customer.
        add(
            BackupCommuteOption(
                BackupOptionType.lyftBenefitAmount.toString(),
                Service.lyft.toString(),
                Coverage.benefitAmount.toString(),
                Sponsor(SponsorType.scoop.toString(), null),
                700,
                getBackupCommuteRestrictions(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                Instant.now(),
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // Unchanged from the available partial scenario, with a null ninth argument.
        add(
            BackupCommuteOption(
                BackupOptionType.publicTransitNotReimbursable.toString(),
                Service.publicTransit.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // Unchanged Uber entry, still placed last.
        add(
            BackupCommuteOption(
                BackupOptionType.uberNotReimbursable.toString(),
                Service.uber.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )
    }
}

/**
 * Partial counterpart of getFullLyftIntegrationExpired: all three options end with two instants
 * taken two hours before the call.
 */
fun getPartialLyftIntegrationExpired(): List<BackupCommuteOption> {
    // The ninth argument stays null on every entry; only the trailing instants move into the past.
    return ArrayList<BackupCommuteOption>().apply {
        // The scoop-sponsored amount option with both trailing instants at now minus two hours.
        add(
            BackupCommuteOption(
                BackupOptionType.lyftBenefitAmount.toString(),
                Service.lyft.toString(),
                Coverage.benefitAmount.toString(),
                Sponsor(SponsorType.scoop.toString(), null),
                700,
                getBackupCommuteRestrictions(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().minus(2, ChronoUnit.HOURS)
            )
        )

        // Public transit entry with the same past pair of instants.
        add(
            BackupCommuteOption(
                BackupOptionType.publicTransitNotReimbursable.toString(),
                Service.publicTransit.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().minus(2, ChronoUnit.HOURS)
            )
        )

        // Uber entry with the same past pair of instants, so the whole list lies in the past.
        add(
            BackupCommuteOption(
                BackupOptionType.uberNotReimbursable.toString(),
                Service.uber.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().minus(2, ChronoUnit.HOURS)
            )
        )
    }
}

/**
 * Returns a new empty ArrayList on each call, so a caller that adds to it affects no other caller.
 */
fun getNoBackupCommute(): List<BackupCommuteOption> {
    return ArrayList()
}

/**
 * Every option here has notReimbursable coverage, null sponsor and amount, and no restrictions, so
 * getBackupCommuteRestrictions is not called.
 */
fun getNotReimbursable(): List<BackupCommuteOption> {
    // The Lyft entry comes first, then public transit, then Uber, matching the Partial order.
    return ArrayList<BackupCommuteOption>().apply {
        // Uses lyftNotReimbursable instead of a benefit type. The instants straddle now, and the
        // ninth argument is null.
        add(
            BackupCommuteOption(
                BackupOptionType.lyftNotReimbursable.toString(),
                Service.lyft.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // Public transit entry identical to the ones in the available scenarios.
        add(
            BackupCommuteOption(
                BackupOptionType.publicTransitNotReimbursable.toString(),
                Service.publicTransit.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )

        // Uber entry identical to the ones in the available scenarios.
        add(
            BackupCommuteOption(
                BackupOptionType.uberNotReimbursable.toString(),
                Service.uber.toString(),
                Coverage.notReimbursable.toString(),
                null,
                null,
                ArrayList(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                null,
                Instant.now().minus(2, ChronoUnit.HOURS),
                Instant.now().plus(2, ChronoUnit.HOURS)
            )
        )
    }
}

/**
 * Builds a new mutable list of three RestrictionNote entries, each with an empty ArrayList as its
 * second argument. Each sponsored option calls this separately, so no two options share a list
 * instance.
 */
fun getBackupCommuteRestrictions(): List<RestrictionNote> {
    return Lists.newArrayList(
        RestrictionNote("Destination address must match your Scoop carpool address.", ArrayList()),
        RestrictionNote("Lyft trip must be requested between 4:00pm - 8:00pm", ArrayList()),
        RestrictionNote("Use Lyft Shared option (if available)", ArrayList())
    )
}
