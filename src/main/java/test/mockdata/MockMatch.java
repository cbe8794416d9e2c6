/*
 * Builds mock carpool matches, their waypoint timelines and cancellation and balance fixtures for
 * tests. The short overloads pick default accounts and request objects and delegate to the two
 * full builders, which map accounts to driver and rider roles from the match mode and then emit
 * waypoints and assignments. Waypoint times are minute offsets from an anchor, taken from the
 * shared constants, and each match and assignment gets a random UUID as its id.
 */
package test.mockdata;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationConsequence;
import com.telvavan.scoopapi.api.ImpactOnBalance;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TripMatchAssignment;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.shiftworking.BaseTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import java.util.List;
import java.util.UUID;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class MockMatch {

    /**
     * Offsets in minutes from the rider anchor; the waypoint time lists below use them to place
     * pickups, dropoffs and the end of the trip.
     */
    public static final int LAST_PICKUP_TIME = 15;
    public static final int LAST_DROPOFF_TIME = 60;
    public static final int DEFAULT_ENDTIME_INTERVAL = 70;
    public static final int FIRST_PICKUP_TIME = 10;

    /**
     * Builds a driver-mode request and derives the match mode from its request mode, so the match
     * is passenger mode only if the request reports passenger. In driver mode account1 drives,
     * account2 is the first rider and the empty third account is the second rider.
     */
    public static Match default2RiderAt(Account account1, Account account2, DevData.PassengerOrder passengerOrder, Instant riderAnchor) {
        TripRequest request = MockTripRequest.getRequest(MockTimeSlot.generateTimeSlot(riderAnchor, riderAnchor), PartialTripRequest.RequestMode
                .driver, null);
        Match.MatchMode matchMode = request.getRequestMode() == PartialTripRequest.RequestMode.passenger ? Match.MatchMode.passenger : Match
                .MatchMode.driver;
        return get2RiderMatch(request, matchMode, passengerOrder, account1, account2, MockAccount.emptyAccount3(), get2RiderWaypointTimes
                (riderAnchor));
    }

    private static String generateMatchId() {
        return UUID.randomUUID().toString();
    }

    /**
     * In this driver-mode match account1 drives and account2 is the single passenger; the request
     * passed on is marked matched by the full builder.
     */
    public static Match get1RiderMatch(Account account1, Account account2, Instant riderAnchor) {
        TripRequest request = MockTripRequest.getRequest(MockTimeSlot.generateTimeSlot(riderAnchor, riderAnchor), PartialTripRequest.RequestMode
                .driver, null);
        Match match = get1RiderMatch(request, Match.MatchMode.driver, DevData.PassengerOrder.Passenger1, account1, account2, get1RiderWaypointTimes
                (riderAnchor));
        return match;
    }

    /**
     * Four times for start, pickup, dropoff and end; with anchor T they are T, T+10, T+60 and T+70
     * minutes, as 70 minus 10 gives 60.
     */
    public static List<Instant> get1RiderWaypointTimes(Instant riderAnhor) {
        return Lists.newArrayList(riderAnhor, riderAnhor.plus(FIRST_PICKUP_TIME, ChronoUnit.MINUTES), riderAnhor.plus(DEFAULT_ENDTIME_INTERVAL - 10,
                ChronoUnit.MINUTES), riderAnhor.plus(DEFAULT_ENDTIME_INTERVAL, ChronoUnit.MINUTES));
    }

    /**
     * Fills the driver and second-passenger slots with account2 and account3; which of those
     * drives depends on the mode, as set in the full builder.
     */
    public static Match get2RiderMatch(BaseTripRequest request, Match.MatchMode matchMode, DevData.PassengerOrder passengerOrder, Account account1,
                                       Instant riderAnchor) {

        return get2RiderMatch(request, matchMode, passengerOrder, account1, MockAccount.account2(), MockAccount.account3(),
                get2RiderWaypointTimes(riderAnchor));
    }

    /**
     * Six times in waypoint order: with anchor T they are T, T+10, T+15, T+55 (60 minus 5), T+60
     * and T+70 minutes.
     */
    public static List<Instant> get2RiderWaypointTimes(Instant anchor) {
        return Lists.newArrayList(anchor, anchor.plus(FIRST_PICKUP_TIME, ChronoUnit.MINUTES), anchor.plus(LAST_PICKUP_TIME, ChronoUnit.MINUTES), anchor.plus
                (LAST_DROPOFF_TIME - 5, ChronoUnit.MINUTES), anchor.plus(LAST_DROPOFF_TIME,
                ChronoUnit.MINUTES), anchor.plus(DEFAULT_ENDTIME_INTERVAL, ChronoUnit.MINUTES));
    }

    /**
     * The consequence points at the assignment by its server id and carries fixed title and
     * description text with the given balance impact.
     */
    public static CancellationConsequence getCancellationConsequence(@NonNull TripMatchAssignment tripMatchAssignment, @NonNull ImpactOnBalance
            impactOnBalance) {
        return new CancellationConsequence(
                new ScoopModelIdOnly(tripMatchAssignment.getServerId()),
                "OldCancellation Consequence Title",
                "This is a sentence describing the consequence of a cancellation",
                impactOnBalance);
    }

    public static ImpactOnBalance getImpactOnBalanceCredit(int amount) {
        ImpactOnBalance.FeeWaiver fw = new ImpactOnBalance.FeeWaiver(Boolean.FALSE, "Fee waiver title", "Fee waiver details");
        // A credit always carries a fee waiver that is not waived; the impact type is stored as
        // its string name.
        return new ImpactOnBalance(ImpactOnBalance.ImpactType.credit.toString(), amount, fw);
    }

    public static ImpactOnBalance getImpactOnBalanceFee(int amount, boolean isWaived) {
        // A debit whose waiver flag is whatever the caller passes.
        ImpactOnBalance.FeeWaiver fw = new ImpactOnBalance.FeeWaiver(isWaived, "Fee waiver title", "Fee waiver details");
        return new ImpactOnBalance(ImpactOnBalance.ImpactType.debit.toString(), amount, fw);
    }

    /**
     * Driver and unknown modes make pax1 the driver, with the parameter named driver as the first
     * rider and pax2 as the second. Passenger mode makes the driver parameter drive and uses the
     * passenger order to decide which of pax1 and pax2 is picked up first. The timestamps list
     * must hold at least six entries, read by index 0 to 5.
     */
    public static Match get2RiderMatch(BaseTripRequest request, Match.MatchMode mode, DevData.PassengerOrder matchers, Account pax1, Account
            driver,
                                       Account pax2, List<Instant> timestamps) {
        Match match = new Match();
        match.setServerId(generateMatchId());
        match.setMode(mode);
        match.setValidCarpool(true);
        // A null request is allowed, as the second-seating helpers pass one; only a non-null
        // request is marked matched.
        if (request != null) {
            request.setStatus(PartialTripRequest.RequestStatus.matched);
        }
        Account rider1 = null, rider2 = null, matchDriver = null;
        switch (mode) {
            case driver:
            case unknown:
                matchDriver = pax1;
                rider1 = driver;
                rider2 = pax2;
                break;
            case passenger:
                // With Passenger2 the two passenger accounts swap, so pax2 is picked up first and
                // dropped off last.
                switch (matchers) {
                    case Passenger1:
                        rider1 = pax1;
                        rider2 = pax2;
                        break;
                    case Passenger2:
                        rider1 = pax2;
                        rider2 = pax1;
                        break;
                }
                matchDriver = driver;
                break;
        }
        // Riders leave in reverse pickup order: rider1 is picked up first and dropped off last, so
        // rider2's trip is nested inside rider1's.
        match.setWaypoints(Lists.<Waypoint>newArrayList(
                MockWaypoint.startWaypoint(matchDriver, timestamps.get(0)),
                MockWaypoint.pickupWaypoint(rider1, timestamps.get(1)),
                MockWaypoint.pickupWaypoint(rider2, timestamps.get(2)),
                MockWaypoint.dropoffWaypoint(rider2, timestamps.get(3)),
                MockWaypoint.dropoffWaypoint(rider1, timestamps.get(4)),
                MockWaypoint.endWaypoint(matchDriver, timestamps.get(5))));

        // One assignment per participant, driver first, each with its own random id.
        match.setAssignments(Lists.newArrayList(
                new TripMatchAssignment(UUID.randomUUID().toString(), matchDriver),
                new TripMatchAssignment(UUID.randomUUID().toString(), rider1),
                new TripMatchAssignment(UUID.randomUUID().toString(), rider2)));
        return match;
    }


    public static Match get1RiderMatch(BaseTripRequest request, Match.MatchMode matchMode, DevData.PassengerOrder passengerOrder, Account account1,
                                       Instant riderAnchor) {
        // Account3 fills the other role; with driver mode account1 drives and account3 rides.
        return get1RiderMatch(request, matchMode, passengerOrder, account1, MockAccount.account3(), get1RiderWaypointTimes(riderAnchor));
    }

    public static Match get1RiderMatch(Account account1, Match.MatchMode mode, Account account2, Instant riderAnchor) {
        TripRequest request = MockTripRequest.getRequest(MockTimeSlot.generateTimeSlot(riderAnchor, riderAnchor), PartialTripRequest.RequestMode
                .driver, null);
        Match match = get1RiderMatch(request, mode, DevData.PassengerOrder.Passenger1, account1, account2, get1RiderWaypointTimes(riderAnchor));
        return match;
    }

    /**
     * In driver mode pax1 drives and the parameter named driver is the passenger; every other mode
     * swaps them. The timestamps list needs at least four entries, read by index 0 to 3.
     */
    public static Match get1RiderMatch(BaseTripRequest request, Match.MatchMode mode, DevData.PassengerOrder matchers, Account pax1, Account driver,
                                       List<Instant> timestamps) {
        Match match = new Match();
        match.setServerId(generateMatchId());
        match.setMode(mode);
        match.setValidCarpool(true);
        match.setValidCarpool(true);
        if (request != null) {
            request.setStatus(PartialTripRequest.RequestStatus.matched);
        }
        Account pax = driver;
        Account matchDriver = pax1;
        if (mode != Match.MatchMode.driver) {
            pax = pax1;
            matchDriver = driver;
        }
        // The passenger's pickup and dropoff sit between the driver's start and end.
        match.setWaypoints(Lists.<Waypoint>newArrayList(
                MockWaypoint.startWaypoint(matchDriver, timestamps.get(0)),
                MockWaypoint.pickupWaypoint(pax, timestamps.get(1)),
                MockWaypoint.dropoffWaypoint(pax, timestamps.get(2)),
                MockWaypoint.endWaypoint(matchDriver, timestamps.get(3))));

        match.setAssignments(Lists.newArrayList(
                new TripMatchAssignment(UUID.randomUUID().toString(), matchDriver),
                new TripMatchAssignment(UUID.randomUUID().toString(), pax)));
        return match;
    }
}
