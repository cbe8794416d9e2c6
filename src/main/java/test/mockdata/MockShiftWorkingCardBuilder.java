/*
 * Static helpers that build and then change a shift-working card for tests.
 * buildInitialShiftWorkingCard creates a card with a primary commute and a time opening.
 * addRequestToCard attaches a going/returning request pair, and addMatchToRequestedCard attaches a
 * match to one of those requests. addCancellation and addFeedback then alter the card's most
 * recent match. Each mutator changes the card it is given and returns that same instance, so calls
 * can be chained, but in order: a match needs the request pair first, and cancellation or feedback
 * need a match.
 */
package test.mockdata;

import android.annotation.SuppressLint;

import com.google.common.collect.Lists;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Cancellation;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.Feedback;
import com.telvavan.scoopapi.api.ImpactOnBalance;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Removal;
import com.telvavan.scoopapi.api.TripMatchAssignment;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.TimeSelectionRange;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingBlackoutDate;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingPrimaryCommute;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * A utility to configure a ShiftWorkingCard for tests
 */
public class MockShiftWorkingCardBuilder {
    /**
     * Adds a blackout date to the card. Adjusts the primary commute accordingly, including
     * nulling out the timeOpening
     */
    public static ShiftWorkingCard addBlackoutDateToCard(ShiftWorkingCard card) {
        // A blackout replaces the commute's time opening instead of sitting beside it, so the time
        // opening is cleared on the next line.
        card.getPrimaryCommute().setShiftWorkingBlackoutDate(
                new ShiftWorkingBlackoutDate("Holiday closure"));
        card.getPrimaryCommute().setShiftWorkingTimeOpening(null);
        return card;
    }

    /**
     * Adds a cancellation for an existing match. Mutates the card passed in directly and returns it
     * @param card The card whose most recent match gets cancelled
     * @param option The cancellation option to use
     * @param cancelsOther If true, the match will cancel the other's ride as well
     */
    @SuppressLint("VisibleForTests")
    public static ShiftWorkingCard addCancellation(ShiftWorkingCard card,
                                                   CancellationOption option,
                                                   boolean cancelsOther) {
        // Starts as the primary test account; in the else branch it is reassigned to the other
        // rider, so that rider becomes the canceller recorded below.
        Account creditUser = MockAccount.account1();
        Match match = card.getMostRecentMatch();
        // Any cancellation, whichever side makes it, leaves the match marked as not a valid
        // carpool.
        match.setValidCarpool(false);

        List<Removal> removals = new ArrayList<>();
        // Collects one consequence per affected assignment; the list is handed to the Cancellation
        // built below.
        List consequences = new ArrayList<>();
        // Both impacts use 500: the fee goes to whoever cancels and the credit to whoever is
        // cancelled on.
        ImpactOnBalance feeImpactOnBalance = MockMatch.getImpactOnBalanceFee(500, true);
        ImpactOnBalance creditImpactOnBalance = MockMatch.getImpactOnBalanceCredit(500);
        // When true, the primary user cancels: they take the fee, and each other rider gets a
        // removal plus a credit. In a 2-rider match that gives one removal and two consequences.
        if (cancelsOther) {
            TripMatchAssignment passengerTripMatchAssignment = match.getAssignment(creditUser);

            consequences.add(
                    MockMatch.getCancellationConsequence(passengerTripMatchAssignment, feeImpactOnBalance));


            // Iterates every assignment other than the primary user's, so a 1-rider match adds no
            // removals here.
            for (TripMatchAssignment assignment : match.getOtherAssignments(creditUser)) {
                removals.add(new Removal(
                        UUID.randomUUID().toString(),
                        new ScoopModelIdOnly(assignment.getServerId())));

                consequences.add(MockMatch.getCancellationConsequence(assignment, creditImpactOnBalance));
            }
        } else {
            // We cancel the other user rather than ourselves (aka this is the other rider cancelling
            // the ride on us)
            TripMatchAssignment otherTripMatchAssignment = match.getOtherAssignments(creditUser).get(0);
            Account otherUser = otherTripMatchAssignment.getAccount();

            consequences.add(
                    MockMatch.getCancellationConsequence(match.getAssignment(otherUser), feeImpactOnBalance));
            // The primary user is the one cancelled on, so their assignment gets the credit rather
            // than the fee.
            consequences.add(MockMatch.getCancellationConsequence(match.getAssignment(
                    creditUser), creditImpactOnBalance));

            // We also need a removal for our own ride
            removals.add(
                    new Removal(
                            UUID.randomUUID().toString(),
                            new ScoopModelIdOnly(match.getAssignment(creditUser).getServerId())));

            // We want to use the other rider as the person who cancelled
            creditUser = otherUser;
        }

        // The canceller id comes from creditUser, which is the primary user when cancelsOther is
        // true and the other rider otherwise.
        match.addCancellation(
                new Cancellation(UUID.randomUUID().toString(), option.getApiType(),
                        new ScoopModelIdOnly(creditUser.getServerId()),
                        removals,
                        consequences,
                        DateUtils.now()));

        // Only the canceller's first and destination waypoints are flagged; the other riders'
        // waypoints are left as they were.
        match.firstWaypointForAccount(creditUser).setCancelled(true);
        match.destinationWaypoint(creditUser).setCancelled(true);

        return card;
    }

    /**
     * Adds a feedback object to the card
     */
    public static ShiftWorkingCard addFeedback(ShiftWorkingCard card, DevData.MatchFeedback feedback) {
        Account primaryUser = MockAccount.account1();
        Match match = card.getMostRecentMatch();
        // Negative stores a rating of 1 and Positive a rating of 5 on the primary user's
        // assignment; every other value leaves the match unchanged.
        switch (feedback) {
            default:
                // Do nothing
                break;
            case Negative: {
                match.getAssignment(primaryUser).setFeedback(new Feedback(1));
            } break;
            case Positive: {
                match.getAssignment(primaryUser).setFeedback(new Feedback(5));
            } break;
        }
        return card;
    }

    /**
     * Adds a match to the card's request in the given direction and marks that request as matched
     */
    public static ShiftWorkingCard addMatchToRequestedCard(ShiftWorkingCard card,
                                                           Match.MatchMode matchMode,
                                                           DevData.PassengerOrder passengerOrder,
                                                           Instant anchorTime,
                                                           int matchSize,
                                                           ShiftWorkingDirection matchedRequestDirection) {
        ShiftWorkingRequest matchedRequest;
        // Any direction other than goingToShift selects the returning request.
        if (matchedRequestDirection == ShiftWorkingDirection.goingToShift) {
            matchedRequest = card.getRequestPair().getGoingToShiftRequest();
        } else {
            matchedRequest = card.getRequestPair().getReturningFromShiftRequest();
        }

        Match match;
        // Only a size of exactly 1 gives a 1-rider match; any other value, including 0 or 3, gives
        // a 2-rider match.
        if (matchSize == 1) {
            match = MockMatch.get1RiderMatch(matchedRequest, matchMode, passengerOrder,
                    MockAccount.account1(), anchorTime);
        } else {
            match = MockMatch.get2RiderMatch(matchedRequest, matchMode, passengerOrder,
                    MockAccount.account1(), anchorTime);
        }
        // Overwrites the match's anchor time with the request's start time, so anchorTime only
        // reaches the mock match builder.
        match.setAnchorTime(matchedRequest.getStartTime());

        // The match is recorded on both the card and the request, and the request is marked
        // matched, so both views agree.
        matchedRequest.setStatus(PartialTripRequest.RequestStatus.matched);
        card.addMatch(match);
        matchedRequest.addMatch(match);

        return card;

    }

    /**
     * Adds a request to the card in the specified mode and match state
     */
    public static ShiftWorkingCard addRequestToCard(ShiftWorkingCard card,
                                             PartialTripRequest.RequestMode requestMode,
                                             PartialTripRequest.PreferredMode preferredMode,
                                             PartialTripRequest.RequestStatus goingState,
                                             PartialTripRequest.RequestStatus returningState) {
        // The going request starts 30 minutes from now and the returning one 70 minutes from now;
        // both use the card's active time opening and an anchor 30 minutes from now.
        card.setShiftWorkingRequestPair(
                MockShiftWorkingRequestPair.getRequest(
                        Instant.now().plus(30, ChronoUnit.MINUTES),
                        Instant.now().plus(70, ChronoUnit.MINUTES),
                        requestMode,
                        preferredMode,
                        goingState,
                        returningState,
                        card.getActiveTimeOpening(),
                        Instant.now().plus(30, ChronoUnit.MINUTES)
                )
        );

        return card;
    }

    /**
     * Builds an initial shift working card
     */
    public static ShiftWorkingCard buildInitialShiftWorkingCard(String id, Instant cardDate, Instant anchorTime, Address origin, Address destination) {
        // The selection range runs from 30 minutes to 23 hours after the current time, not after
        // cardDate.
        ShiftWorkingTimeOpening shiftWorkingTimeOpening =
                new ShiftWorkingTimeOpening(
                        UUID.randomUUID().toString(),
                        new TimeSelectionRange(
                                Instant.now().plus(30, ChronoUnit.MINUTES),
                                Instant.now().plus(23, ChronoUnit.HOURS)
                        ),
                        30,
                        Instant.now().plus(30, ChronoUnit.MINUTES),
                        "America/Los_Angeles"
                );

        ShiftWorkingPrimaryCommute shiftWorkingPrimaryCommute =
                new ShiftWorkingPrimaryCommute(
                        origin,
                        destination,
                        shiftWorkingTimeOpening,
                        null
                );

        // The card date is cardDate converted to the API date format, and the card starts with an
        // empty list.
        return new ShiftWorkingCard(
                DateUtils.instantAsApiDate(cardDate),
                Lists.newArrayList(),
                null,
                shiftWorkingPrimaryCommute
        );
    }
}
