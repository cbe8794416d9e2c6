/*
 * Models one carpool match that Gson reads from JSON (fields marked @Expose) and that Android
 * passes between components as a Parcelable. The ordered waypoint list drives most answers. The
 * first waypoint's account is taken as the driver, each account's departure and destination come
 * from scanning the list in order, and the last uncancelled waypoint sets when the match ends.
 * Assignments tie accounts to the match. Cancellations carry removals and consequences, which
 * decide whether an assignment counts as removed and how balances change. getMatchState combines
 * all of these with the instant from DateUtils.now() to place an account in one of five ordered
 * phases.
 */
package com.telvavan.scoopapi.api;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

public class Match implements Parcelable
{
    /**
     * Rebuilds a Match through the Parcel constructor, which must read fields in the same order
     * that writeToParcel writes them.
     */
    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>()
    {
        @Override
        public Match createFromParcel(Parcel source)
        {
            return new Match(source);
        }

        @Override
        public Match[] newArray(int size)
        {
            return new Match[size];
        }
    };

    private static final String TAG = "Match";

    //minutes before departure at which the match becomes 'approaching'
    static final int APPROACHING_TRIP_INTERVAL_MINUTES = 30;

    //minutes after the destination waypoint that the match stays 'finishing'
    static final int ENDED_TRIP_INTERVAL_MINUTES = 30;

    //minutes after the last uncancelled waypoint that the feedback dialog should be shown
    private static final int AUTO_FEEDBACK_TIME_MINUTES = 15;

    /**
     * Mapped from the JSON key "id". It holds an empty string until the constructor, Gson or
     * setServerId replaces it.
     */
    @Expose
    @SerializedName("id")
    private String serverId = "";
    @Expose
    private boolean isValidCarpool;
    /**
     * Kept as the raw server string so that values with no matching enum constant still parse.
     * getMode turns it into a MatchMode.
     */
    @Expose
    private String mode = "";

    /**
     * List order matters here. Index 0 is treated as the driver's waypoint, and every first or
     * last lookup below goes by list position, not by estimated time.
     */
    @Expose
    private List<Waypoint> waypoints = Lists.newArrayList();
    /**
     * Filled from the JSON key "assignments". Assignments are found by their own server id or by
     * their account's server id.
     */
    @Expose
    @SerializedName("assignments")
    private List<TripMatchAssignment> assignments = Lists.newArrayList();
    @Expose
    @NonNull
    private Instant anchorTime;
    /**
     * Each Cancellation holds removals and consequences. The list is scanned in stored order,
     * except for balance impacts, which sort a copy by creation time.
     */
    @Expose
    @NonNull
    private List<Cancellation> cancellations;

    /**
     * Primary constructor
     */
    public Match(@NonNull String serverId,
                 boolean isValidCarpool,
                 @NonNull String mode,
                 @NonNull Instant anchorTime,
                 @NonNull List<Waypoint> waypoints,
                 @NonNull List<TripMatchAssignment> assignments,
                 @NonNull List<Cancellation> cancellations)
    {
        super();

        this.cancellations = new ArrayList<>();
        this.serverId = serverId;
        this.isValidCarpool = isValidCarpool;
        this.mode = mode;
        this.anchorTime = anchorTime;
        // The caller's lists are stored by reference, not copied, so later changes to them show
        // through this match.
        this.waypoints = waypoints;
        this.assignments = assignments;
        this.cancellations = cancellations;
    }

    /**
     * Leaves anchorTime unset. Only cancellations gets a fresh list here; the other fields keep
     * their declared defaults.
     */
    public Match()
    {
        this.cancellations = new ArrayList<>();
    }

    /**
     * Collects distinct accounts of uncancelled waypoints, skipping waypoints with no account.
     * Duplicates collapse according to Account equality inside the HashSet.
     */
    private Set<Account> activeParticipants()
    {
        Set<Account> participants = Sets.newHashSet();

        for (Waypoint w : getWaypoints())
        {
            if (w.getAccount() != null && isActiveWaypoint(w))
            {
                participants.add(w.getAccount());
            }
        }

        return participants;
    }

    /**
     * Returns True if the waypoint is not cancelled.
     */
    private static boolean isActiveWaypoint(final Waypoint w)
    {
        return !w.isCancelled();
    }

    private static boolean isPickupWaypoint(final Waypoint w)
    {
        return w.getAction() == Waypoint.WaypointAction.pickup;
    }

    private static boolean isPickupAction(Waypoint w)
    {
        return (w.getAction()) == Waypoint.WaypointAction.pickup;
    }

    /**
     * In descending order by created date.
     */
    private static int compareByCreatedAt(final Cancellation cancellation1, final Cancellation cancellation2)
    {
        // Example: a cancellation created at 10:05 sorts before one from 09:50 because isAfter
        // makes this return -1. Equal instants return 0, so the stable Collections.sort keeps
        // their list order.
        if (cancellation1.getCreatedAt().equals(cancellation2.getCreatedAt()))
        {
            return 0;
        }
        else if (cancellation1.getCreatedAt().isAfter(cancellation2.getCreatedAt()))
        {
            return -1;
        }
        else
        {
            return 1;
        }
    }

    /**
     * Returns true if the assignment belongs to an account other than the given one, compared by server id.
     *
     * @param account    the account to compare against
     * @param assignment the assignment to check
     */
    static boolean isOtherAccountAssignment(final Account account, final TripMatchAssignment assignment)
    {
        // Compares server ids rather than Account objects, so two different Account instances with
        // the same server id count as the same account.
        return !assignment.getAccount().getServerId().equals(account.getServerId());
    }

    @Nullable
    private Waypoint lastUncancelledWaypoint()
    {
        // The scan keeps overwriting, so the result is the uncancelled waypoint that comes last in
        // list order. It is null when the list is empty or every waypoint is cancelled.
        Waypoint last = null;

        for (Waypoint waypoint : getWaypoints())
        {
            if (!waypoint.isCancelled())
            {
                last = waypoint;
            }
        }

        return last;
    }

    @Nullable
    public static Match nextActiveMatch(@NonNull List<Match> matches, final Account account)
    {
        // Sorts the caller's list in place by this account's departure time. The loop below then
        // returns the earliest match that qualifies, or null if none does.
        Collections.sort(matches, new Comparator<Match>()
        {
            @Override
            public int compare(Match lhs, Match rhs)
            {
                // An account with no waypoint in a match gets now as its departure, so such
                // matches sort near the present moment.
                return lhs.getDepartureTime(account).compareTo(rhs.getDepartureTime(account));
            }
        });

        for (Match match : matches)
        {
            // The lastUncancelledWaypoint null check must come before getMatchEndTime, because
            // that method reads the last uncancelled waypoint directly. Short-circuit && preserves
            // this order.
            if (match.isValidCarpool() && match.lastUncancelledWaypoint() != null &&
                    match.getMatchEndTime().isAfter(DateUtils.now()) &&
                    match.getMatchState(account) != MatchState.ENDED)
            {
                return match;
            }
        }

        return null;
    }

    private boolean isDriverRemoved()
    {
        // Uses the assignment of the first waypoint's account. A missing assignment is reported
        // through ScoopLog.logError and treated as not removed.
        TripMatchAssignment driverAssignment = getAssignment(getDriver());

        if (driverAssignment == null)
        {
            ScoopLog.logError("No driver assignment.");
            return false;
        }

        return isAssignmentRemoved(driverAssignment);
    }

    public List<Waypoint> activePickupWaypoints()
    {
        // Returns uncancelled pickups in list order, so the first and last elements mean list
        // position, not earliest or latest time.
        return Lists.newArrayList(Iterables.filter(this.getActiveWaypoints(), Match::isPickupWaypoint));
    }

    @VisibleForTesting
    public void addCancellation(@NonNull Cancellation cancellation)
    {
        // Appends to the live cancellations list. Later removal checks, removal status and balance
        // impacts all see the new entry.
        this.cancellations.add(cancellation);
    }

    /**
     * Returns the Waypoint marked as a dropoff or end for the account with the given id that matches the waypoint
     * either the driver must get to or passengers get dropped off at
     *
     * @param accountId the server id of the account to lookup
     * @return Waypoint for account, null if none exist
     */
    @Nullable
    public Waypoint destinationWaypoint(final @NonNull String accountId)
    {
        Waypoint destinationWaypoint = null;
        // Takes the first dropoff or end waypoint for the account in list order, and cancelled
        // waypoints are included. Returns null when the account has neither.
        for (Waypoint waypoint : getWaypoints())
        {
            if (waypoint.getAccount().getServerId().equals(accountId) &&
                    (waypoint.getAction() == Waypoint.WaypointAction.dropoff || waypoint.getAction() ==
                            Waypoint.WaypointAction.end))
            {
                destinationWaypoint = waypoint;
                break;
            }
        }

        return destinationWaypoint;
    }

    @Nullable
    public Waypoint firstDropoffWaypoint()
    {
        // A dropoff belonging to any account counts here; only cancelled ones are skipped.
        for (Waypoint w : getWaypoints())
        {
            if (w.getAction() == Waypoint.WaypointAction.dropoff && !w.isCancelled())
            {
                return w;
            }
        }
        return null;
    }

    @Nullable
    public Waypoint firstWaypointForAccount(Account account)
    {
        return firstWaypointForAccount(account.getServerId());
    }

    /**
     * Returns a String description of all of the active participants on the match, excluding the account
     * that is passed in.
     *
     * @param account the account to exclude
     */
    public String getActiveParticipantsDescription(Account account, Context context)
    {
        // The account is excluded by Account equality, and the remaining accounts are passed to
        // Account.getDescriptionForAccounts.
        return Account.getDescriptionForAccounts(otherActiveParticipants(account), context);
    }

    public List<Waypoint> getActiveWaypoints()
    {
        // Builds a new list, so callers can change the result without affecting waypoints.
        return Lists.newArrayList(Iterables.filter(this.getWaypoints(), Match::isActiveWaypoint));
    }

    public List<Waypoint> getAllPickupWaypoints()
    {
        // Unlike activePickupWaypoints, this keeps cancelled pickups.
        return Lists.newArrayList(Iterables.filter(this.getWaypoints(), Match::isPickupAction));
    }

    public Instant getAnchorTime() { return anchorTime; }

    public Instant getApproachingTime(final @NonNull String accountId)
    {
        // Example: a departure at 09:00 gives 08:30. An account with no waypoint gets now minus 30
        // minutes.
        return getDepartureTime(accountId).minus(Duration.ofMinutes(APPROACHING_TRIP_INTERVAL_MINUTES));
    }

    @Nullable
    public TripMatchAssignment getAssignment(Account account)
    {
        return getAssignment(account.getServerId());
    }

    @Nullable
    public TripMatchAssignment getAssignmentById(final @NonNull String assignmentId)
    {
        // Matches the assignment's own server id, whereas getAssignment matches the server id of
        // the assignment's account.
        for (TripMatchAssignment assignment : assignments)
        {
            if (assignment.getServerId().equals(assignmentId))
            {
                return assignment;
            }
        }

        return null;
    }

    @Nullable
    public TripMatchAssignment getAssignmentForCurrentAccount(final @NonNull String accountId)
    {
        return getAssignment(accountId);
    }

    public List<TripMatchAssignment> getAssignments() { return this.assignments; }


    public Instant getAutoShowFeedbackTime()
    {
        // Example: a last uncancelled waypoint at 17:40 gives 17:55. The match needs at least one
        // uncancelled waypoint for this to work.
        return lastUncancelledWaypoint().getEstimatedDeparture().plus(AUTO_FEEDBACK_TIME_MINUTES, ChronoUnit.MINUTES);
    }

    /**
     * Given a removed assignment in this match, return the Cancellation associated with the assignment's removal.
     *
     * @param removedAssignment The assignment was removed from this match.
     * @return the Cancellation that removed the provided assignment, null if none did.
     */
    @Nullable
    public Cancellation getCancellationThatRemovedAssignment(@NonNull TripMatchAssignment removedAssignment)
    {
        // Returns the first cancellation in list order that holds a removal naming this
        // assignment's server id.
        for (Cancellation cancellation : cancellations)
        {
            for (Removal removal : cancellation.getRemovals())
            {
                if (removal.getRemovedAssignment().getId().equals(removedAssignment.getServerId()))
                {
                    return cancellation;
                }
            }
        }

        return null;
    }

    @NonNull
    public List<Cancellation> getCancellations()
    {
        // Returns the live list, not a copy.
        return cancellations;
    }

    public Instant getDepartureTime(Account account)
    {
        return getDepartureTime(account.getServerId());
    }

    public Account getDriver()
    {
        // The driver is the account of the first waypoint, whatever that waypoint's action is.
        // Returns null when there are no waypoints.
        if (this.getWaypoints().size() > 0)
        {
            return this.getWaypoints().get(0).getAccount();
        }
        else
        {
            return null;
        }
    }

    public Address getEndAddressForAccount(final Account account)
    {
        // Driver or passenger is decided by this match's mode, not by the account argument. In
        // driver mode the first end waypoint wins for any account; in passenger mode it is the
        // first dropoff belonging to this account. If neither is found, the last waypoint's
        // address is used.
        for (final Waypoint waypoint : waypoints)
        {
            if (this.isDriver() && waypoint.getAction() == Waypoint.WaypointAction.end)
            {
                return waypoint.getAddress();
            }
            else if (this.isPassenger() && waypoint.getAction() == Waypoint.WaypointAction.dropoff && waypoint.getAccount().getServerId().equals(account
                    .getServerId()))
            {
                return waypoint.getAddress();
            }
        }

        //default to returning the last waypoint's address
        return waypoints.get(waypoints.size() - 1).getAddress();
    }

    public Instant getEndTime(Account account)
    {
        // Gives the destination estimate plus 30 minutes, or now when the account has no
        // destination, the same as the String overload.
        if (destinationWaypoint(account) == null)
        {
            return DateUtils.now();
        }
        else
        {
            return destinationWaypoint(account).getEstimatedDeparture().plus(ENDED_TRIP_INTERVAL_MINUTES, ChronoUnit.MINUTES);
        }
    }

    @NonNull
    public String getFeedbackLabel(final Context context)
    {
        // The choice rests only on the match mode, so a match with unknown mode gets the ride
        // label.
        if (this.isDriver())
        {
            return context.getString(R.string.tr_pending_drive) + " " + context.getString(R.string.completed);
        }
        else
        {
            return context.getString(R.string.tr_pending_ride) + " " + context.getString(R.string.completed);
        }
    }

    @NonNull
    public Instant getFirstDropoffTime()
    {
        Waypoint dropoff = firstDropoffWaypoint();

        // Falls back to now when there is no uncancelled dropoff.
        if (dropoff == null)
        {
            return DateUtils.now();
        }

        return dropoff.getEstimatedDeparture();
    }

    @Nullable
    public Instant getFirstPickupTime()
    {
        List<Waypoint> pickups = activePickupWaypoints();

        // Returns null rather than now when there is no uncancelled pickup, unlike
        // getFirstDropoffTime.
        if (pickups == null || pickups.size() == 0)
        {
            return null;
        }

        return pickups.get(0).getEstimatedDeparture();
    }

    @NonNull
    public List<ImpactOnBalance> getImpactsOnBalanceForAccount(final @NonNull Account currentAccount)
    {
        List<CancellationConsequenceAndCancellation> cancellationConsequences =
                getSortedConsequencesAndCancellationOptionsForAccount(currentAccount);

        ArrayList<ImpactOnBalance> impactsOnBalance = new ArrayList<>();

        // Order follows the sorted consequences: newest cancellation first, then each
        // cancellation's own consequence order.
        for (CancellationConsequenceAndCancellation consequenceAndCancellation : cancellationConsequences)
        {
            CancellationConsequence consequence = consequenceAndCancellation.getCancellationConsequence();
            impactsOnBalance.add(consequence.getImpactOnBalance());
        }

        return impactsOnBalance;
    }

    @Nullable
    public Instant getLastPickupTime()
    {
        List<Waypoint> pickups = activePickupWaypoints();
        if (pickups == null || pickups.size() == 0)
        {
            return null;
        }

        return pickups.get(pickups.size() - 1).getEstimatedDeparture();
    }

    public Instant getMatchEndTime()
    {
        // Example: a last uncancelled waypoint at 18:00 gives 18:30. Callers must first make sure
        // an uncancelled waypoint exists, as nextActiveMatch does.
        return lastUncancelledWaypoint().getEstimatedDeparture().plus(
                ENDED_TRIP_INTERVAL_MINUTES, ChronoUnit.MINUTES);
    }

    public MatchState getMatchState(final @NonNull String accountId)
    {
        // Read once so that every comparison below uses the same instant. Example with departure
        // 09:00 and destination 09:40: CONFIRMED before 08:30, APPROACHING until 09:00,
        // IN_PROGRESS until 09:40, FINISHING until 10:10, then ENDED.
        final Instant now = DateUtils.now();

        final Waypoint destinationWaypoint = destinationWaypoint(accountId);
        // An account with no destination is reported through ScoopLog.logError with the match and
        // account ids, and is treated as ENDED.
        if (destinationWaypoint == null)
        {
            HashMap<String, String> metadata = new HashMap<>();
            metadata.put("Match Id", this.getServerId());
            metadata.put("Account Id", accountId);
            ScoopLog.logError("Attempted to getMatchState() for a match with null destination waypoint for " +
                    "account.", metadata);
            return MatchState.ENDED;
        }

        // Checked before any time comparison, so a match whose waypoints are all cancelled is
        // ENDED.
        if (lastUncancelledWaypoint() == null)
        {
            HashMap<String, String> metadata = new HashMap<>();
            metadata.put("Match Id", this.getServerId());
            ScoopLog.logError("Attempted to getMatchState() for a match with with only cancelled waypoints.",
                    metadata);
            return MatchState.ENDED;
        }

        TripMatchAssignment assignment = getAssignment(accountId);

        // Feedback that was given or dismissed ends the match for this account regardless of time.
        // A null dismissed flag counts as not dismissed.
        if (assignment != null &&
                (assignment.getFeedback() != null || (assignment.getFeedbackDismissed() != null && assignment.getFeedbackDismissed())))
        {
            return MatchState.ENDED;
        }

        // Boundaries are tested from earliest to latest. Each branch only needs an upper bound,
        // because the earlier branches already ruled out smaller times.
        if (now.isBefore(getApproachingTime(accountId)))
        {
            return MatchState.CONFIRMED;
        }
        else if (now.isBefore(getDepartureTime(accountId)))
        {
            return MatchState.APPROACHING;
        }
        else if (now.isBefore(destinationWaypoint.getEstimatedDeparture()))
        {
            return MatchState.IN_PROGRESS;
        }
        else if (now.isBefore(getEndTime(accountId)))
        {
            return MatchState.FINISHING;
        }
        else
        {
            return MatchState.ENDED;
        }
    }

    public MatchState getMatchState(final @NonNull Account account)
    {
        return getMatchState(account.getServerId());
    }

    public int getMinutesBeforeAbsoluteTripStart()
    {
        // Uses the last uncancelled start waypoint in list order and throws when there is none.
        // The result is negative after the start, and toMinutes truncates, so 90 seconds ahead
        // gives 1.
        final Waypoint startWaypoint = startWaypoint();

        if (startWaypoint == null)
        {
            throw new IllegalStateException("Could not calculate minutes before trip. No start waypoint found for " +
                    "match");
        }

        return (int) Duration.between(DateUtils.now(), startWaypoint.getEstimatedDeparture()).toMinutes();
    }

    public MatchMode getMode()
    {
        try
        {
            // valueOf is case-sensitive, so any string that is not exactly a constant name, such
            // as "Driver", maps to unknown.
            return MatchMode.valueOf(mode);
        }
        catch (IllegalArgumentException e)
        {
            return MatchMode.unknown;
        }
    }

    @NonNull
    public List<TripMatchAssignment> getNonRemovedAssignments()
    {
        ArrayList<TripMatchAssignment> nonRemovedAssignments = new ArrayList<>();

        // Judges each assignment against every removal in every cancellation, and returns a new
        // list.
        for (TripMatchAssignment assignment : assignments)
        {
            if (!isAssignmentRemoved(assignment))
            {
                nonRemovedAssignments.add(assignment);
            }
        }

        return nonRemovedAssignments;
    }

    public List<TripMatchAssignment> getOtherAssignments(Account account)
    {
        // Filters by server id, so the given account's own assignment is dropped even if it is
        // held by a different Account instance.
        return Lists.newArrayList(Iterables.filter(assignments, assignment -> isOtherAccountAssignment(account, assignment)));
    }

    public String getPayDescription(final @Nullable PricingQuote pricingQuote, final @NonNull Context context)
    {
        // Returns an empty string when there is no quote or no passenger amount.
        if (pricingQuote != null && pricingQuote.getPassenger().getAmount() != null)
        {

            // Driver mode shows what the driver receives. Any other mode, including unknown, shows
            // the passenger price.
            if (this.getMode() == MatchMode.driver)
            {
                if (pricingQuote.getDriver() == null)
                {
                    return context.getString(R.string.complete_trip_detail_receiving_nothing);
                }
                // Uses the one-passenger amount by default and the two-passenger amount when
                // exactly three assignments are not removed. The value is formatted by
                // CurrencyFormat.centsToDecimalText.
                Integer priceDriverPays = pricingQuote.getDriver().getPassengerCountToAmountMap().getOnePassengerAmount();
                if (this.isThreePerson())
                {
                    priceDriverPays = pricingQuote.getDriver().getPassengerCountToAmountMap().getTwoPassengersAmount();
                }
                return context.getString(R.string.complete_trip_detail_receiving) + CurrencyFormat.centsToDecimalText(priceDriverPays);
            }
            else
            {
                return context.getString(R.string.complete_trip_detail_paying) + CurrencyFormat.getPassengerPriceString(pricingQuote.getPassenger().getAmount().getTotal());
            }
        }
        else
        {
            return "";
        }
    }

    @NonNull
    public PassengerRemovalStatus getRemovalStatusForPassengerAccount(final @NonNull String accountServerId)
    {
        // With no cancellations nothing can have been removed, so the assignment lookup is
        // skipped.
        if (cancellations.size() == 0)
        {
            return PassengerRemovalStatus.NOT_REMOVED;
        }

        TripMatchAssignment matchAssignment = getAssignment(accountServerId);

        // An account with no assignment in this match is reported through ScoopLog.logError and
        // treated as not removed.
        if (matchAssignment == null)
        {

            ScoopLog.logError("Trying to get removal status for account that isn't in match.");
            return PassengerRemovalStatus.NOT_REMOVED;
        }

        // The first removal naming this assignment, in list order, decides the result. It is
        // REMOVED_BY_SELF when that cancellation's initiator is the same assignment, otherwise
        // REMOVED_BY_DRIVER.
        for (Cancellation cancellation : cancellations)
        {
            for (Removal removal : cancellation.getRemovals())
            {
                final boolean matchContainsAssignment = removal.getRemovedAssignment().getId().equals(
                        matchAssignment.getServerId());
                final boolean cancellationInitiatorIsTripMatcchAssignment = cancellation.getInitiatorAssignment()
                        .getId().equals(matchAssignment.getServerId());

                if (matchContainsAssignment && cancellationInitiatorIsTripMatcchAssignment)
                {
                    return PassengerRemovalStatus.REMOVED_BY_SELF;
                }
                else if (matchContainsAssignment)
                {
                    return PassengerRemovalStatus.REMOVED_BY_DRIVER;
                }
            }
        }

        // When no removal names the assignment, a match that is not a valid carpool still reports
        // REMOVED_BY_DRIVER.
        if (!isValidCarpool)
        {
            return PassengerRemovalStatus.REMOVED_BY_DRIVER;
        }

        return PassengerRemovalStatus.NOT_REMOVED;
    }

    public String getServerId()
    {
        return serverId;
    }

    @NonNull
    public List<CancellationConsequenceAndCancellation> getSortedConsequencesAndCancellationOptionsForAccount(
            final @NonNull Account account)
    {
        final ArrayList<CancellationConsequenceAndCancellation> sortedCancellationConsequences = new ArrayList<>();

        // Sorts a copy so the field keeps its stored order. The newest cancellation comes first.
        final ArrayList<Cancellation> sortedCancellations = new ArrayList<>(cancellations);
        Collections.sort(sortedCancellations, Match::compareByCreatedAt);

        for (Cancellation cancellation : sortedCancellations)
        {
            for (CancellationConsequence consequence : cancellation.getConsequences())
            {
                // Resolves the consequence's assignment inside this match so that its account can
                // be compared by server id.
                TripMatchAssignment assignment = getAssignmentById(consequence.getAssignment().getId());
                if (assignment.getAccount().getServerId().equals(account.getServerId()))
                {
                    sortedCancellationConsequences.add(new CancellationConsequenceAndCancellation(consequence, cancellation));
                }
            }
        }

        return sortedCancellationConsequences;
    }

    public ZoneId getTimeZone()
    {
        // Uses DateUtils.getPhoneTimeZone() when there are no waypoints; otherwise it uses the
        // zone of the first waypoint's address.
        if (waypoints == null || waypoints.size() == 0)
        {
            return DateUtils.getPhoneTimeZone();
        }
        return waypoints.get(0).getAddress().getTimeZone();
    }

    public List<Waypoint> getWaypoints() { return waypoints;  }

    public boolean isAssignmentRemoved(@NonNull TripMatchAssignment assignment)
    {
        // Returns true as soon as any removal in any cancellation names this assignment's server
        // id.
        for (Cancellation cancellation : cancellations)
        {
            for (Removal removal : cancellation.getRemovals())
            {
                if (removal.getRemovedAssignment().getId().equals(assignment.getServerId()))
                {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isAssignmentStillInCarpool(@NonNull TripMatchAssignment assignment)
    {
        // An assignment also counts as out of the carpool once the driver's assignment is removed.
        return !isAssignmentRemoved(assignment) && !isDriverRemoved();
    }

    public boolean isDriver()
    {
        return getMode() == MatchMode.driver;
    }

    public boolean isMorning(final TimeSlot timeSlot)
    {
        // Depends only on the time slot's anchor time and zone; none of this match's fields are
        // used.
        return DateUtils.isMorning(timeSlot.getAnchorTime(), timeSlot.getTimeZone());
    }

    public boolean isPassenger()
    {
        return getMode() == MatchMode.passenger;
    }

    public boolean isThreePerson()
    {
        // Counts assignments that are not removed, not waypoints or participants.
        return getNonRemovedAssignments().size() == 3;
    }

    public boolean isValidCarpool()
    {
        return isValidCarpool;
    }

    /**
     * Returns the number of minutes until the account's trip.
     */
    public long minutesTilDeparture(Account account)
    {
        // Returns 0 when the account has no waypoint, and a negative value once its first waypoint
        // has passed. toMinutes truncates, so 90 seconds gives 1.
        Waypoint firstWaypoint = firstWaypointForAccount(account);
        if (firstWaypoint == null)
        {
            return 0;
        }

        return Duration.between(DateUtils.now(), firstWaypoint.getEstimatedDeparture()).toMinutes();
    }

    public int numParticipants()
    {
        // Counts distinct accounts on all waypoints, cancelled ones included, using Account
        // equality. activeParticipants, by contrast, skips cancelled waypoints.
        Set<Account> participants = Sets.newHashSet();

        for (Waypoint w : getWaypoints())
        {
            if (w.getAccount() != null)
            {
                participants.add(w.getAccount());
            }
        }

        return participants.size();
    }

    /**
     * Returns all of the active participants on the match, excluding the account that is passed in.
     *
     * @param account the account to exclude
     */
    public List<Account> otherActiveParticipants(Account account)
    {
        // activeParticipants builds a fresh set, so removing the account from it changes nothing
        // else.
        Set<Account> participants = activeParticipants();
        participants.remove(account);

        return Lists.newArrayList(participants);
    }

    public void setAnchorTime(Instant anchorTime) { this.anchorTime = anchorTime; }

    public void setAssignments(List<TripMatchAssignment> assignments) { this.assignments = assignments; }

    public void setMode(final MatchMode mode)
    {
        // Stores the enum name, which getMode parses back into the same constant.
        this.mode = mode.toString();
    }

    public void setServerId(final String serverId)
    {
        this.serverId = serverId;
    }

    public void setValidCarpool(final boolean validCarpool)
    {
        isValidCarpool = validCarpool;
    }

    public void setWaypoints(final List<Waypoint> waypoints)
    {
        // Null or empty input is ignored and the previous list is kept, so this setter never
        // empties the waypoints.
        if (waypoints == null || waypoints.size() <= 0)
        {
            return;
        }
        this.waypoints = waypoints;
    }

    @Nullable
    public Waypoint startWaypoint()
    {
        Waypoint start = null;

        // The scan keeps overwriting, so this returns the last uncancelled start waypoint in list
        // order, or null if there is none.
        for (Waypoint waypoint : getWaypoints())
        {
            if (!waypoint.isCancelled() && waypoint.getAction() == Waypoint.WaypointAction.start)
            {
                start = waypoint;
            }
        }

        return start;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Nullable
    public Waypoint firstWaypointForAccount(final @NonNull String accountId)
    {
        // Returns the first waypoint in list order for the account, cancelled or not, skipping
        // waypoints that have no account.
        for (Waypoint waypoint : getWaypoints())
        {
            if (waypoint.getAccount() != null && waypoint.getAccount().getServerId().equals(accountId))
            {
                return waypoint;
            }
        }
        return null;
    }

    public Instant getApproachingTime(Account account)
    {
        return getApproachingTime(account.getServerId());
    }

    @Nullable
    public TripMatchAssignment getAssignment(final String serverId)
    {
        // Matches the server id of the assignment's account, and the first match wins.
        for (TripMatchAssignment assignment : assignments)
        {
            if (assignment.getAccount().getServerId().equals(serverId))
            {
                return assignment;
            }
        }

        return null;
    }

    public Instant getDepartureTime(final @NonNull String accountId)
    {
        // Uses the account's first waypoint, cancelled or not, and falls back to now when there is
        // none. getApproachingTime and nextActiveMatch inherit this fallback.
        final Waypoint waypoint = firstWaypointForAccount(accountId);

        if (waypoint == null)
        {
            return DateUtils.now();
        }
        else
        {
            return waypoint.getEstimatedDeparture();
        }
    }

    @Nullable
    public Waypoint destinationWaypoint(Account account)
    {
        return destinationWaypoint(account.getServerId());
    }

    public Instant getEndTime(final @NonNull String accountId)
    {
        // Example: a destination estimate of 17:40 gives 18:10. An account with no destination
        // gets now.
        if (destinationWaypoint(accountId) == null)
        {
            return DateUtils.now();
        }
        else
        {
            return destinationWaypoint(accountId).getEstimatedDeparture().plus(ENDED_TRIP_INTERVAL_MINUTES, ChronoUnit
                    .MINUTES);
        }
    }

    public Match(Parcel in)
    {
        // Field read order must mirror writeToParcel exactly; changing one without the other makes
        // every later field read the wrong data.
        this.cancellations = new ArrayList<>();

        this.serverId = in.readString();
        this.isValidCarpool = in.readByte() != 0;
        this.mode = in.readString();
        this.waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        this.assignments = in.createTypedArrayList(TripMatchAssignment.CREATOR);
        // The Instant travels as a Serializable rather than as separate fields.
        this.anchorTime = (Instant) in.readSerializable();
        this.cancellations = in.createTypedArrayList(Cancellation.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.serverId);
        // The boolean is written as one byte, 1 for true, and read back as true for any nonzero
        // value.
        dest.writeByte((byte) (isValidCarpool ? 1 : 0));
        dest.writeString(this.mode);
        dest.writeTypedList(waypoints);
        dest.writeTypedList(assignments);
        dest.writeSerializable(anchorTime);
        dest.writeTypedList(this.cancellations);
    }

    /**
     * The phases getMatchState chooses from, in time order. Each phase carries a lowercase
     * tracking key.
     */
    public enum MatchState
    {
        CONFIRMED("confirmed"),  // Departure is further away than the approaching interval
        APPROACHING("approaching"),  // Departure is within the approaching interval
        IN_PROGRESS("in_progress"),  // Departed, destination not yet reached
        FINISHING("finishing"),  // Destination reached, still within the ended interval
        ENDED("ended");  // Match is over for this account

        private String trackingKey;

        MatchState(final String trackingKey)
        {
            this.trackingKey = trackingKey;
        }

        public String getTrackingKey()
        {
            return trackingKey;
        }
    }

    public enum MatchMode
    {
        driver, passenger, unknown
    }

    /**
     * Result of getRemovalStatusForPassengerAccount.
     */
    public enum PassengerRemovalStatus
    {
        REMOVED_BY_DRIVER, REMOVED_BY_SELF, NOT_REMOVED
    }

    /*
     * Waypoint predicates of TimelineEntryFilter: the route starts at the origin, ends at the
     * destination, and every pickup and dropoff between them is a stop.
     */

    public static boolean isOriginWaypoint(final Waypoint w)
    {
        return w.getAction() == Waypoint.WaypointAction.start;
    }

    public static boolean isDestinationWaypoint(final Waypoint w)
    {
        return w.getAction() == Waypoint.WaypointAction.end;
    }

    public static boolean isStopWaypoint(final Waypoint w)
    {
        // Start and end waypoints are not stops; only pickups and dropoffs are.
        return w.getAction() == Waypoint.WaypointAction.pickup
                || w.getAction() == Waypoint.WaypointAction.dropoff;
    }
}
