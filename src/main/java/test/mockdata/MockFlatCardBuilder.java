/*
 * Builds and progressively fills FlatCard test fixtures: buildInitialFlatCard creates a card with
 * only a primary commute, addRequestToCard attaches a TripRequest built from that commute, and the
 * addMatch helpers attach mock matches from MockMatch. The helpers change the card passed in and
 * return that same card, so calls can be chained. The match helpers need a card whose active time
 * slot group has at least one slot, and addMatchToRequestedCard also needs a request already on
 * the card.
 */
package test.mockdata;

import com.google.common.collect.Lists;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class MockFlatCardBuilder {

    /**
     * A numPax of exactly 1 gives a one-rider match; any other value, including 0 or 3, gives a
     * two-rider match whose extra accounts come from MockMatch. The match's waypoint times are
     * derived from riderAnchor, but its anchor time is then replaced with the first slot's anchor
     * time. The card's request is marked matched and given a reference to the new match id, so the
     * request and the card's match list point at the same match.
     */
    public static FlatCard addMatchToRequestedCard(FlatCard card, Match.MatchMode mode, DevData.PassengerOrder matchers, Instant riderAnchor, int
            numPax) {
        Match match;
        if (numPax == 1) {
            match = MockMatch.get1RiderMatch(card.getRequest(), mode, matchers, MockAccount.account1(), riderAnchor);
        } else {
            match = MockMatch.get2RiderMatch(card.getRequest(), mode, matchers, MockAccount.account1(), riderAnchor);
        }
        match.setAnchorTime(card.getActiveTimeslotGroup().getTimeSlots().get(0).getAnchorTime());
        card.getRequest().setStatus(PartialTripRequest.RequestStatus.matched);

        card.addMatch(match);
        // add matchId to request to simulate matched request
        ScoopModelIdOnly matchReference = new ScoopModelIdOnly(match.getServerId());
        card.getRequest().addMatch(matchReference);
        return card;
    }

    /**
     * Does nothing and returns the card unchanged unless its most recent request is a
     * SecondSeatingRequest. A null request is passed to MockMatch, so no trip request status is
     * changed; the match id is set on the second-seating request, replacing any earlier match
     * reference there.
     */
    public static FlatCard addMatchToSecondSeatingRequestCard(FlatCard card, Match.MatchMode mode, DevData.PassengerOrder matchers, Instant
            riderAnchor, int numPax) {

        if (card.getMostRecentRequest() instanceof SecondSeatingRequest) {
            SecondSeatingRequest seatingRequest = (SecondSeatingRequest) card.getMostRecentRequest();
            Match match;
            if (numPax == 1) {
                match = MockMatch.get1RiderMatch(null, mode, matchers, MockAccount.account1(), riderAnchor);
            } else {
                match = MockMatch.get2RiderMatch(null, mode, matchers, MockAccount.account1(), riderAnchor);
            }
            match.setAnchorTime(card.getActiveTimeslotGroup().getTimeSlots().get(0).getAnchorTime());

            card.addMatch(match);
            // add matchId to request to simulate matched request
            ScoopModelIdOnly matchReference = new ScoopModelIdOnly(match.getServerId());
            seatingRequest.setMatch(matchReference);
        }
        return card;
    }

    /**
     * The request's time slots, group and addresses all come from the card's primary commute, and
     * the given status overrides whatever status the mock request was built with. Any request
     * already on the card is replaced.
     */
    public static FlatCard addRequestToCard(FlatCard card, PartialTripRequest.RequestMode rideMode, PartialTripRequest.PreferredMode rideMode2,
                                            PartialTripRequest.RequestStatus status) {
        TripRequest request = MockTripRequest.getRequest(card.getPrimaryCommute().getTimeSlotGroup().getTimeSlots(), card.getPrimaryCommute()
                .getTimeSlotGroup(), rideMode, rideMode2, card.getPrimaryCommute().getFromAddress(), card.getPrimaryCommute().getToAddress());
        request.setStatus(status);

        card.setRequest(request);
        return card;
    }

    /**
     * With no primary request on the card, the second-seating request takes its slots from the
     * active time slot group and its addresses from account1's home and work; otherwise it copies
     * the card's request, and a request preferring driver forces driver mode. In both cases the
     * earliest time is ten minutes before now, the anchor time is null, and the card's
     * second-seating list is replaced by a one-element list.
     */
    public static FlatCard addRequestToSecondSeatingCard(FlatCard card, PartialTripRequest.RequestMode requestMode, Instant latest) {
        List<SecondSeatingRequest> seatingRequests;
        if (card.getRequest() == null) {
            seatingRequests = MockSecondSeatingRequest.getSecondSeatingRequestNoInitialRequestNoMatch(MockAccount.account1(), requestMode,
                    DateUtils.now().minus(10, ChronoUnit.MINUTES), latest, card.getActiveTimeslotGroup(), null);
        } else {
            seatingRequests = MockSecondSeatingRequest.getSecondSeatingRequestFromRequestNoMatch(MockAccount.account1(), requestMode, card.getRequest
                    (), DateUtils.now().minus(10, ChronoUnit.MINUTES), latest, null);
        }
        card.setSecondSeatingRequests(seatingRequests);
        return card;
    }

    public static FlatCard buildInitialFlatCard(String timeSlotName, Instant minDepartureTime, Instant maxDepartureTime, Address fromAddress,
                                                Address toAddress) {
        TimeSlotGroup primaryTimeSlotGroup = MockTimeSlotGroup.getMockPrimaryCommuteTimeSlotGroup(timeSlotName, minDepartureTime, maxDepartureTime);
        FlatCard.PrimaryCommute primaryCommute = new FlatCard.PrimaryCommute(fromAddress, toAddress, primaryTimeSlotGroup);
        // The period label is "morning" when the commute's group reports morning and "evening" in
        // every other case.
        String timePeriod = primaryCommute.getTimeSlotGroup().isMorning() ? "morning" : "evening";

        // The card starts with no request and empty lists, which the add helpers above fill later.
        return new FlatCard(null, primaryCommute, Lists.newArrayList(), timePeriod, "2017-10-31", Lists.newArrayList());
    }

}
