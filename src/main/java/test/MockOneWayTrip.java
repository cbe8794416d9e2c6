/*
 * Builds a OneWayTrip for tests by wrapping the flat card that MockFlatCard builds for two
 * matches.
 */
package test;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Relationship;

import java.util.List;

import org.threeten.bp.Instant;

import test.mockdata.DevData;
import test.mockdata.MockFlatCard;

/**
 * Helpers for generating one-way trip
 */
public class MockOneWayTrip {

    /**
     * Every argument goes straight to MockFlatCard; nothing here checks the order of the two start
     * instants or whether any value is null.
     */
    public static OneWayTrip getClassicOneWayTripTwoMatchDepartureTime(String fullName, Match.MatchMode matchMode, DevData.PassengerOrder passengerOrder, Instant firstMatchStartTime, Instant secondMatchStartTime, List<Relationship> previouslyMatchedUsers) {
    return new OneWayTrip(MockFlatCard.getFlatCardTwoMatchDepartureTime(fullName, matchMode, passengerOrder, firstMatchStartTime, secondMatchStartTime, previouslyMatchedUsers));
    }
}
