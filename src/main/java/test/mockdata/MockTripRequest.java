/*
 * Builds TripRequest objects for tests, filling in time slots, mode and addresses through the
 * request's own setters. Each getRequest overload creates a fresh request. setMatched edits an
 * existing request in place, so it is called after one of them.
 */
package test.mockdata;

import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TimeSlot;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import java.util.List;

public class MockTripRequest {
    /**
     * Uses the fixed home and work addresses from MockAddress and sets no time slot group.
     */
    public static TripRequest getRequest(
            TimeSlot slot,
            PartialTripRequest.RequestMode mode,
            PartialTripRequest.PreferredMode preferredMode
    ) {
        TripRequest request = new TripRequest();
        request.addTimeSlot(slot);
        request.setMode(mode, preferredMode);
        request.setFromAddress(MockAddress.addressHome1());
        request.setToAddress(MockAddress.addressWork1());

        return request;
    }

    /**
     * Changes and returns the same request object passed in, so the caller's reference also sees
     * the matched status, the group and the match ids.
     */
    public static TripRequest setMatched(
            TimeSlotGroup group,
            TripRequest request,
            List<Match> matches
    ) {
        request.setStatus(PartialTripRequest.RequestStatus.matched);
        request.setTimeSlotGroup(group);

        // Keeps only each match's server id, wrapped as an id-only model, in input order. An empty
        // list of matches gives an empty matches list.
        List<ScoopModelIdOnly> ids = Lists.newArrayList();
        for (Match match : matches) {
            ids.add(new ScoopModelIdOnly(match.getServerId()));
        }
        request.setMatches(ids);
        return request;
    }

    public static TripRequest getRequest(
            TimeSlot slot,
            TimeSlotGroup group,
            PartialTripRequest.RequestMode mode,
            PartialTripRequest.PreferredMode preferredMode,
            Address from,
            Address to
    ) {
        TripRequest request = new TripRequest();
        request.addTimeSlot(slot);
        request.setMode(mode, preferredMode);
        request.setFromAddress(from);
        request.setToAddress(to);
        request.setTimeSlotGroup(group);

        return request;
    }

    /**
     * Hands the whole list to setTimeSlots, where the other overloads add a single slot with
     * addTimeSlot.
     */
    public static TripRequest getRequest(
            List<TimeSlot> timeSlots,
            TimeSlotGroup group,
            PartialTripRequest.RequestMode mode,
            PartialTripRequest.PreferredMode preferredMode,
            Address from,
            Address to
    ) {
        TripRequest request = new TripRequest();
        request.setTimeSlots(timeSlots);
        request.setMode(mode, preferredMode);
        request.setFromAddress(from);
        request.setToAddress(to);
        request.setTimeSlotGroup(group);

        return request;
    }
}
