package test.mockdata;

import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import java.util.List;
import java.util.UUID;

import org.threeten.bp.Instant;

public class MockSecondSeatingRequest {

    /**
     * @param sourceRequest TripRequest to source the ss request from.
     * @param earliest      Earliest time for request
     * @param latest        Latest time for request
     * @return list of SecondSeatingRequests of the same time slot group as the source request, no match yet.
     */
    public static List<SecondSeatingRequest> getSecondSeatingRequestFromRequestNoMatch(Account account, PartialTripRequest.RequestMode requestMode,
                                                                                       TripRequest sourceRequest, Instant earliest,
                                                                                       Instant latest, @Nullable Instant anchorTime) {
        // build list of SecondSeatingRequest for testing second seating
        PartialTripRequest.RequestMode mode = requestMode;
        // A source request that prefers driving forces driver mode and overrides requestMode.
        // sourceRequest must not be null.
        if (sourceRequest.getPreferredMode() == PartialTripRequest.PreferredMode.driver) {
            mode = PartialTripRequest.RequestMode.driver;
        }

        // Copies the slots, addresses and group from the source request. anchorTime may be null.
        SecondSeatingRequest request1 = new SecondSeatingRequest(mode, earliest, latest, null, sourceRequest.getTimeSlots(),
                sourceRequest.getFromAddress(), sourceRequest.getToAddress(), null, sourceRequest.getTimeSlotGroup(),
                SecondSeatingRequest.SecondSeatingRequestStatus.pending, UUID.randomUUID().toString(), // Pending, not matched
                anchorTime);
        // The list always holds exactly one request.
        return Lists.newArrayList(request1);
    }

    /**
     * @param primaryGroup timeslot group to match when requesting
     * @param earliest     Earliest time for request
     * @param latest       Latest time for request
     * @return list of SecondSeatingRequests of the given time slot group, no match yet.
     */

    public static List<SecondSeatingRequest> getSecondSeatingRequestNoInitialRequestNoMatch(Account account, PartialTripRequest.RequestMode requestMode,
                                                                                            Instant earliest, Instant latest, TimeSlotGroup
                                                                                                        primaryGroup, @Nullable Instant anchorTime) {
        // build list of SecondSeatingRequest for testing second seating
        PartialTripRequest.RequestMode mode = requestMode;

        // The addresses come from the account, home to work, and the slots from primaryGroup.
        // anchorTime may be null.
        SecondSeatingRequest request1 = new SecondSeatingRequest(mode, earliest, latest, null, primaryGroup.getTimeSlots(),
                account.getHomeAddress(), account.getWorkAddress(), null, primaryGroup,
                SecondSeatingRequest.SecondSeatingRequestStatus.pending, UUID.randomUUID().toString(), // Pending, not matched request
                anchorTime);
        // The list always holds exactly one pending request.
        return Lists.newArrayList(request1);
    }
}
