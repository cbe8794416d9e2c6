/*
 * Builds second-seating prospects for tests by wrapping a mock account in a ProspectAccount
 * together with a pending passenger second-seating request. The numbered prospect methods map to
 * the matching mock accounts, and the list methods group them for
 * MockSecondSeatingProspectiveTrip.
 */
package test.mockdata;

import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.secondseating.ProspectAccount;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspect;

import java.util.List;
import java.util.UUID;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class MockSecondSeatingProspects {

    /**
     * Holds only the account2 prospect, the rider in the one-person prospective trip.
     */
    public static List<SecondSeatingProspect> getOneProspect() {
        List<SecondSeatingProspect> prospects = Lists.newArrayList();
        prospects.add(prospect2());
        return prospects;
    }

    /**
     * Holds the account2 and account3 prospects, in that order.
     */
    public static List<SecondSeatingProspect> getTwoProspects() {
        List<SecondSeatingProspect> prospects = Lists.newArrayList();
        prospects.add(prospect2());
        prospects.add(prospect3());
        return prospects;
    }


    public static SecondSeatingProspect mockSecondSeatingProspectFromAccount(Account account) {
        // The group is named "now", with bounds set one and two hours from the current time.
        TimeSlotGroup group = MockTimeSlotGroup.getMockPrimaryCommuteTimeSlotGroup("now", Instant.now().plus(2, ChronoUnit.HOURS), Instant.now()
                .plus(1, ChronoUnit.HOURS));
        // The passenger request runs from the account's home address to its work address, reusing
        // the group's slots.
        TripRequest requests = MockTripRequest.getRequest(group.getTimeSlots(), group, PartialTripRequest.RequestMode.passenger, PartialTripRequest
                .PreferredMode.passenger, account.getHomeAddress(), account.getWorkAddress());
        ProspectAccount acc = new ProspectAccount(account);
        // The second-seating request is passenger mode with earliest and latest both three hours
        // from now, pending with a random id, and uses the trip request's start time as its anchor
        // time.
        SecondSeatingRequest requests1 = new SecondSeatingRequest(PartialTripRequest.RequestMode.passenger, Instant.now().plus(3, ChronoUnit
                .HOURS), Instant.now().plus(3, ChronoUnit.HOURS), null, requests.getTimeSlots(), requests.getFromAddress(), requests
                .getToAddress(), null, requests.getTimeSlotGroup(),
                SecondSeatingRequest.SecondSeatingRequestStatus.pending, UUID.randomUUID().toString(), requests.getStartTime());
        return new SecondSeatingProspect(requests1, acc);
    }

    /**
     * Each numbered prospect wraps the mock account with the same number.
     */
    public static SecondSeatingProspect prospect1() {
        return mockSecondSeatingProspectFromAccount(MockAccount.account1());
    }

    public static SecondSeatingProspect prospect2() {
        return mockSecondSeatingProspectFromAccount(MockAccount.account2());
    }

    public static SecondSeatingProspect prospect3() {
        return mockSecondSeatingProspectFromAccount(MockAccount.account3());
    }
}
