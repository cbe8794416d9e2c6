/*
 * Builds Waypoint objects for tests, each tied to an account and left uncancelled. The
 * two-argument overloads choose an address from the account, then delegate to the three-argument
 * builders. Pickup and start use the home address, while dropoff and end use the work address. The
 * three-argument builders set the action string and estimated departure, plus a fixed travel time
 * from the former waypoint for every action except start.
 */
package test.mockdata;

import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Waypoint;

import org.threeten.bp.Instant;

public class MockWaypoint {

    public static Waypoint dropoffWaypoint(Account account, Instant estimatedDeparture) {
        return dropoffWaypoint(account, account.getWorkAddress(), estimatedDeparture);
    }

    public static Waypoint endWaypoint(Account account, Instant estimatedDeparture) {
        return endWaypoint(account, account.getWorkAddress(), estimatedDeparture);
    }

    /**
     * Uses the home address, like startWaypoint, whereas dropoff and end use the work address.
     */
    public static Waypoint pickupWaypoint(Account account, Instant estimatedDeparture) {
        return pickupWaypoint(account, account.getHomeAddress(), estimatedDeparture);
    }

    public static Waypoint startWaypoint(Account account, Instant estimatedDeparture) {
        return startWaypoint(account, account.getHomeAddress(), estimatedDeparture);
    }

    /**
     * Accepts any action string and always uses the work address. It sets no travel time from the
     * former waypoint.
     */
    public static Waypoint withAction(Account account, Instant estimatedDeparture, String action) {
        Waypoint w = new Waypoint();
        w.setAccount(account);
        w.setAddress(account.getWorkAddress());
        w.setAction(action);
        w.setEstimatedDeparture(estimatedDeparture);
        w.setCancelled(false);
        return w;
    }

    public static Waypoint dropoffWaypoint(
        Account account,
        Address address,
        Instant estimatedDeparture
    ) {
        Waypoint w = new Waypoint();
        w.setAccount(account);
        w.setAddress(address);
        w.setAction("dropoff");
        w.setEstimatedDeparture(estimatedDeparture);
        w.setCancelled(false);
        // Three minutes for dropoff, while end uses two and pickup uses four.
        w.setTravelTimeFromFormerMinutes(3);
        return w;
    }

    public static Waypoint endWaypoint(
        Account account,
        Address address,
        Instant estimatedDeparture
    ) {
        Waypoint w = new Waypoint();
        w.setAccount(account);
        w.setAddress(address);
        w.setAction("end");
        w.setEstimatedDeparture(estimatedDeparture);
        w.setCancelled(false);
        w.setTravelTimeFromFormerMinutes(2);
        return w;
    }

    public static Waypoint pickupWaypoint(
        Account account,
        Address address,
        Instant estimatedDeparture
    ) {
        Waypoint w = new Waypoint();
        w.setAccount(account);
        w.setAddress(address);
        w.setAction("pickup");
        w.setEstimatedDeparture(estimatedDeparture);
        w.setCancelled(false);
        w.setTravelTimeFromFormerMinutes(4);
        return w;
    }

    public static Waypoint startWaypoint(
        Account account,
        Address address,
        Instant estimatedDeparture
    ) {
        // Travel time from the former waypoint is left unset here, as in withAction.
        Waypoint w = new Waypoint();
        w.setAccount(account);
        w.setAddress(address);
        w.setAction("start");
        w.setEstimatedDeparture(estimatedDeparture);
        w.setCancelled(false);
        return w;
    }
}
