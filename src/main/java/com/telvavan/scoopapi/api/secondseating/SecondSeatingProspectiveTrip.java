/*
 * Models one trip from the prospective feed: the prospects who would ride, the candidate pickup
 * times and the planned waypoints. Instance methods derive display and pricing data from these
 * lists. Examples are detour minutes summed over waypoints, the pickup time range text, a price
 * string chosen by prospect count and a sorted id key. FilteredProspectiveTrips sorts a list of
 * trips into buckets by prospect state, and a static helper builds the claim confirmation title
 * from the first one or two prospect names.
 */
package com.telvavan.scoopapi.api.secondseating;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.StringUtils;
import com.telvavan.scoopapi.R;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * A Trip object that appears in the prospective feed.
 */
public class SecondSeatingProspectiveTrip {

  @Expose
  private List<SecondSeatingProspect> prospects;
  @Expose
  private List<Instant> possiblePickupTimes;
  @Expose
  private List<Waypoint> prospectiveWaypoints;

  /**
   * Buckets are filled once in the constructor and returned directly by the getters.
   */
  public static class FilteredProspectiveTrips {
    List<SecondSeatingProspectiveTrip> onePersonTrips = Lists.newArrayList();
    List<SecondSeatingProspectiveTrip> twoPersonTrips = Lists.newArrayList();
    List<SecondSeatingProspectiveTrip> expiredTrips = Lists.newArrayList();
    List<SecondSeatingProspectiveTrip> claimedTrips = Lists.newArrayList();

    public FilteredProspectiveTrips(List<SecondSeatingProspectiveTrip> prospectiveTrips) {
      for (SecondSeatingProspectiveTrip t : prospectiveTrips) {
        boolean hasClaimedProspects = false;
        boolean hasExpiredProspects = false;
        // The flags accumulate with OR, so a single claimed or expired prospect marks the whole
        // trip.
        for (SecondSeatingProspect p : t.getProspects()) {
          hasClaimedProspects = (p.isProspectClaimed() || hasClaimedProspects);
          hasExpiredProspects = (p.isProspectRequestExpired() || hasExpiredProspects);
        }
        // Only trips with neither flag are split by size; exactly one prospect goes to
        // onePersonTrips and any other count goes to twoPersonTrips.
        if (!hasClaimedProspects && !hasExpiredProspects) {
          if (t.getProspects().size() == 1) {
            onePersonTrips.add(t);
          } else {
            twoPersonTrips.add(t);
          }
        }
        // The claimed and expired checks are independent, so a trip can appear in both of those
        // lists.
        if (hasClaimedProspects) {
          claimedTrips.add(t);
        }
        if (hasExpiredProspects) {
          expiredTrips.add(t);
        }
      }
    }

    public List<SecondSeatingProspectiveTrip> getClaimedTrips() {
      return claimedTrips;
    }

    public List<SecondSeatingProspectiveTrip> getExpiredTrips() {
      return expiredTrips;
    }

    public List<SecondSeatingProspectiveTrip> getOnePersonTrips() {
      return onePersonTrips;
    }

    public List<SecondSeatingProspectiveTrip> getTwoPersonTrips() {
      return twoPersonTrips;
    }
  }

  /**
   * Needs at least one prospect. With two or more, only the first two names fill the x and x
   * template; otherwise the first name is used alone. Names and the booking time are bolded as
   * HTML before Html.fromHtml parses the result.
   */
  public static Spanned getTitleTextClaimConfirmation(Context context, SecondSeatingProspectiveTrip trip, String scoopBookingTime) {
    String name = StringUtils.getBoldHtmlString(trip.getProspects().get(0).getProspectAccount().getFirstName());
    String nameText = (trip.getProspects().size() > 1 ?
            String.format(context.getString(R.string.ss_claim_confirmation_x_and_x),
                    StringUtils.getBoldHtmlString(trip.getProspects().get(0).getProspectAccount().getFirstName()),
                    StringUtils.getBoldHtmlString(trip.getProspects().get(1).getProspectAccount().getFirstName())) : name);
    return Html.fromHtml(String.format(context.getString(R.string.ss_claim_confirmation_title),
            nameText,
            StringUtils.getBoldHtmlString(scoopBookingTime)));
  }

  public SecondSeatingProspectiveTrip(List<SecondSeatingProspect> prospects, List<Instant> possiblePickupTimes,
      List<Waypoint> waypoints) {
    this.prospects = prospects;
    this.possiblePickupTimes = possiblePickupTimes;
    this.prospectiveWaypoints = waypoints;
  }

  /**
   * Checks a list of Instants and identifies if any of the instants have expired, given a {@link
   * SecondSeatingAvailability}. Expired instants will not be present in the list returned.
   *
   * @return a list of valid (non-expired) Instants.
   */
  @NonNull
  public List<Instant> filterOutExpiredInstants(@NonNull SecondSeatingAvailability availability) {
    // The cutoff is now plus the minimum allowed pickup interval, and only times strictly after it
    // pass. With now at 10:00 and a 30 minute minimum, 10:30 is dropped and 10:31 is kept. The
    // result is a new list.
    Instant filterInstant = DateUtils.now()
        .plus(availability.getMinAllowedPickupTimeIntervalMinutes(), ChronoUnit.MINUTES);
    return Lists.newArrayList(Iterables.filter(possiblePickupTimes,
        pickupTime -> filterInstant.isBefore(pickupTime)));
  }

  /**
   * The filter of filterOutExpiredInstants, called by TimeAfterPredicate: keeps pickup times
   * strictly after the cutoff.
   */
  public static boolean isBefore(Instant filterInstant, Instant pickupTime) {
    return filterInstant.isBefore(pickupTime);
  }

  public int getDropoffDetourMinutes() {
    int total = 0;
    // Starting at index 1 lets each step look at its predecessor. A dropoff or end leg counts only
    // when the waypoint before it is a dropoff, so the leg from the last pickup to the first
    // dropoff is excluded. For pickup, dropoff 12, dropoff 5, end 8, the total is 5 + 8 = 13.
    for (int i = 1; i < prospectiveWaypoints.size(); i++) {
      if (prospectiveWaypoints.get(i).getAction() == Waypoint.WaypointAction.dropoff
          || prospectiveWaypoints.get(i).getAction() == Waypoint.WaypointAction.end) {
        if (prospectiveWaypoints.get(i - 1).getAction() == Waypoint.WaypointAction.dropoff) {
          total += prospectiveWaypoints.get(i).getTravelTimeFromFormerMinutes();
        }
      }
    }
    return total;
  }

  public List<Waypoint> getDropoffWaypoints() {
    List<Waypoint> drops = Lists.newArrayList();
    for (Waypoint w : prospectiveWaypoints) {
      if (w.getAction() == Waypoint.WaypointAction.dropoff) {
        drops.add(w);
      }
    }
    return drops;
  }

  public Waypoint getEndWaypoint() {
    // Returns the first end waypoint, or null when the list has none.
    for (Waypoint waypoint : prospectiveWaypoints) {
      if (waypoint.getAction() == Waypoint.WaypointAction.end) {
        return waypoint;
      }
    }
    return null;
  }

  public int getPickupDetourMinutes() {
    int total = 0;
    // Adds the travel time into every pickup waypoint and skips pickups whose time is null;
    // pickups at 4 and 6 minutes give 10.
    for (Waypoint w : prospectiveWaypoints) {
      if (w.getAction() == Waypoint.WaypointAction.pickup) {
        if (w.getTravelTimeFromFormerMinutes() != null) {
          total += w.getTravelTimeFromFormerMinutes();
        }
      }
    }
    return total;
  }

  public List<Waypoint> getPickupWaypoints() {
    List<Waypoint> waypoints = Lists.newArrayList();
    for (Waypoint waypoint : prospectiveWaypoints) {
      if (waypoint.getAction() == Waypoint.WaypointAction.pickup) {
        waypoints.add(waypoint);
      }
    }
    return waypoints;
  }

  public List<Instant> getPossiblePickupTimes() {
    return possiblePickupTimes;
  }

  @Nullable
  public String getPriceEstimateString(@NonNull Context context, @NonNull PricingQuote quote) {
    // The prospect count picks the quote amount: none gives null, one uses the one passenger
    // amount, and two or more use the two passenger amount. Each amount is in cents before
    // formatting.
    if (getProspects().size() < 1) {
      return null;
    } else if (getProspects().size() > 1) {
      return context.getString(R.string.ss_driver_receive_dollar_amount,
          CurrencyFormat.centsToDecimalText(
              quote.getDriver().getPassengerCountToAmountMap().getTwoPassengersAmount()));
    } else {
      return context.getString(R.string.ss_driver_receive_dollar_amount,
          CurrencyFormat.centsToDecimalText(
              quote.getDriver().getPassengerCountToAmountMap().getOnePassengerAmount()));
    }
  }

  public List<Waypoint> getProspectiveWaypoints() {
    return prospectiveWaypoints;
  }

  public List<SecondSeatingProspect> getProspects() {
    return prospects;
  }

  /**
   * Return a formatted string from possible prospective trip times, using the ScoopTimeUtils class.
   */
  @NonNull
  public String getRequestedTimeString() {
    // With no times the result is empty. Otherwise the first time starts the range and the second,
    // if present, ends it, both in the time zone taken from the pickup stage of the waypoints;
    // later times are ignored.
    if (possiblePickupTimes.size() == 0) {
      return "";
    }
    ScoopTimeZone scoopTimeZone = ScoopTimeZone
        .getScoopTimeZoneBasedOnWaypoints(prospectiveWaypoints, ScoopTimeZone.WaypointStage.PICK_UP);
    return ScoopTimeUtils.displayTimeRangeHHMMA(
        new InstantAndTimeZone(possiblePickupTimes.get(0), scoopTimeZone),
        possiblePickupTimes.size() > 1 ? new InstantAndTimeZone(
            (Instant) possiblePickupTimes.get(1), scoopTimeZone) : null);
  }

  public String getSecondSeatingRequestIdString() {
    List<String> ids = Lists.newArrayList();
    for (SecondSeatingProspect p : getProspects()) {
      ids.add(p.getSecondSeatingRequest().getId());
    }
    // Sorting makes the key depend only on the set of request ids, not on prospect order: ids b
    // and a join to a|b.
    Collections.sort(ids);
    return TextUtils.join("|", ids);
  }

  /**
   * @return The first waypoint with action start, if one exists, otherwise null.
   */
  public Waypoint getStartWaypoint() {
    for (Waypoint waypoint : prospectiveWaypoints) {
      if (waypoint.getAction() == Waypoint.WaypointAction.start) {
        return waypoint;
      }
    }
    return null;
  }
}
