/*
 * Builds second-seating prospective trips for tests, one with a single prospect and one with two,
 * each with a fixed list of candidate timings and a waypoint route. Prospects come from
 * MockSecondSeatingProspects, and the riders in each route are the same accounts as those
 * prospects, with account1 driving.
 */
package test.mockdata;

import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class MockSecondSeatingProspectiveTrip {

    /**
     * Returns the one-person trip followed by the two-person trip.
     */
    public static List<SecondSeatingProspectiveTrip> getProspectiveTrips() {
        List<SecondSeatingProspectiveTrip> trips = Lists.newArrayList();
        trips.add(prospectiveTripOnePerson());
        trips.add(prospectiveTripTwoPerson());
        return trips;
    }
    public static SecondSeatingProspectiveTrip prospectiveTripOnePerson() {
        List<Instant> timings = Lists.newArrayList();
        // Ten timings 18 minutes apart starting 50 minutes from now, so the last is 50 + 9 × 18 =
        // 212 minutes from now.
        Instant anchorTime = Instant.now().plus(50, ChronoUnit.MINUTES);
        for (int i = 0; i < 10; i++) {
            timings.add(anchorTime);
            anchorTime = anchorTime.plus(18, ChronoUnit.MINUTES);
        }
        List<Waypoint> waypoints = Lists.newArrayList();
        // Each waypoint time reads the clock again, so the offsets of 55, 60, 65 and 70 minutes
        // are relative to slightly different instants.
        waypoints.add(MockWaypoint.startWaypoint(MockAccount.account1(), Instant.now().plus(55, ChronoUnit.MINUTES)));
        waypoints.add(MockWaypoint.pickupWaypoint(MockAccount.account2(), Instant.now().plus(60, ChronoUnit.MINUTES)));
        waypoints.add(MockWaypoint.dropoffWaypoint(MockAccount.account2(), Instant.now().plus(65, ChronoUnit.MINUTES)));
        waypoints.add(MockWaypoint.endWaypoint(MockAccount.account1(), Instant.now().plus(70, ChronoUnit.MINUTES)));

        // The single prospect is account2, the same account picked up and dropped off in the
        // route.
        return new SecondSeatingProspectiveTrip(MockSecondSeatingProspects.getOneProspect(), timings, waypoints);
    }

    public static SecondSeatingProspectiveTrip prospectiveTripTwoPerson() {
        List<Instant> timings = Lists.newArrayList();
        // The same ten timings as the one-person trip, 50 to 212 minutes from now in 18-minute
        // steps.
        Instant anchorTime = Instant.now().plus(50, ChronoUnit.MINUTES);
        for (int i = 0; i < 10; i++) {
            timings.add(anchorTime);
            anchorTime = anchorTime.plus(18, ChronoUnit.MINUTES);
        }
        List<Waypoint> waypoints = Lists.newArrayList();
        // account2 is picked up first and dropped off last, so account3's ride at 60 to 65 minutes
        // sits inside account2's at 55 to 70.
        waypoints.add(MockWaypoint.startWaypoint(MockAccount.account1(), Instant.now().plus(50, ChronoUnit.MINUTES)));
        waypoints.add(MockWaypoint.pickupWaypoint(MockAccount.account2(), Instant.now().plus(55, ChronoUnit.MINUTES)));
        waypoints.add(MockWaypoint.pickupWaypoint(MockAccount.account3(), Instant.now().plus(60, ChronoUnit.MINUTES)));
        waypoints.add(MockWaypoint.dropoffWaypoint(MockAccount.account3(), Instant.now().plus(65, ChronoUnit.MINUTES)));
        waypoints.add(MockWaypoint.dropoffWaypoint(MockAccount.account2(), Instant.now().plus(70, ChronoUnit.MINUTES)));
        waypoints.add(MockWaypoint.endWaypoint(MockAccount.account1(), Instant.now().plus(75, ChronoUnit.MINUTES)));

        // The two prospects are account2 and account3, matching the riders in the route.
        return new SecondSeatingProspectiveTrip(MockSecondSeatingProspects.getTwoProspects(), timings, waypoints);
    }


}
