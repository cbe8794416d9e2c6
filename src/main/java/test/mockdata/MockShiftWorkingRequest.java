/*
 * Factory overloads that build ShiftWorkingRequest objects, each with a fresh random UUID id and
 * an empty match list. Three overloads give a 20-minute selection window starting at date, and the
 * fourth takes an explicit start and end. The overloads differ in how status and addresses are
 * chosen: fixed pending with home to work, a caller-chosen status with addresses picked by
 * direction, or caller-supplied addresses. setMatched later flips a built request to matched and
 * records match ids.
 */
package test.mockdata;

import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.TimeSelectionRange;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;

import java.util.List;
import java.util.UUID;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class MockShiftWorkingRequest {

    /**
     * Always pending and always home to work, even when direction is returningFromShift.
     */
    public static ShiftWorkingRequest getRequest(Instant date, PartialTripRequest.RequestMode requestMode, PartialTripRequest.PreferredMode preferredMode,
                                                 ShiftWorkingDirection direction, ShiftWorkingTimeOpening timeOpening, @Nullable Instant anchorTime) {
        // For a date of 08:00 the window is 08:00 to 08:20.
        TimeSelectionRange timeSelectionRange = new TimeSelectionRange(date, date.plus(20, ChronoUnit.MINUTES));

        return new ShiftWorkingRequest(
                UUID.randomUUID().toString(),
                PartialTripRequest.RequestStatus.pending.toString(),
                direction,
                preferredMode,
                MockAddress.addressHome1(),
                MockAddress.addressWork1(),
                requestMode,
                Lists.newArrayList(),
                timeSelectionRange,
                timeOpening,
                anchorTime
        );
    }

    /**
     * Replaces the request's match list with the server ids of the given matches. An empty list
     * still marks the request matched, with no ids.
     */
    public static ShiftWorkingRequest setMatched(ShiftWorkingRequest request, List<Match> matches) {
        request.setStatus(PartialTripRequest.RequestStatus.matched);
        List<ScoopModelIdOnly> matchIds = Lists.newArrayList();
        for (Match match : matches) {
            matchIds.add(new ScoopModelIdOnly(match.getServerId()));
        }
        request.setMatches(matchIds);
        return request;
    }

    public static ShiftWorkingRequest getRequest(Instant date, PartialTripRequest.RequestMode requestMode, PartialTripRequest.PreferredMode preferredMode,
                                                 ShiftWorkingDirection direction, PartialTripRequest.RequestStatus stateOfRequest, ShiftWorkingTimeOpening timeOpening, @Nullable Instant anchorTime) {
        TimeSelectionRange timeSelectionRange = new TimeSelectionRange(date, date.plus(20, ChronoUnit.MINUTES));

        String state = stateOfRequest.toString();
        Address origin = MockAddress.addressHome1();
        Address destination = MockAddress.addressWork1();

        // Defaults to home to work; returningFromShift swaps the pair to work to home, and any
        // other direction keeps the default.
        switch (direction) {
            case goingToShift:
                origin = MockAddress.addressHome1();
                destination = MockAddress.addressWork1();
                break;
            case returningFromShift:
                origin = MockAddress.addressWork1();
                destination = MockAddress.addressHome1();
                break;
        }

        return new ShiftWorkingRequest(
                UUID.randomUUID().toString(),
                state,
                direction,
                preferredMode,
                origin,
                destination,
                requestMode,
                Lists.newArrayList(),
                timeSelectionRange,
                timeOpening,
                anchorTime
        );
    }

    /**
     * Uses the addresses exactly as given, with no swapping by direction, and the status is always
     * pending.
     */
    public static ShiftWorkingRequest getRequest(Instant date, PartialTripRequest.RequestMode requestMode, PartialTripRequest.PreferredMode preferredMode,
                                                 ShiftWorkingDirection direction, Address origin, Address destination, ShiftWorkingTimeOpening timeOpening, @Nullable Instant anchorTime) {
        TimeSelectionRange timeSelectionRange = new TimeSelectionRange(date, date.plus(20, ChronoUnit.MINUTES));
        return new ShiftWorkingRequest(
                UUID.randomUUID().toString(),
                PartialTripRequest.RequestStatus.pending.toString(),
                direction,
                preferredMode,
                origin,
                destination,
                requestMode,
                Lists.newArrayList(),
                timeSelectionRange,
                timeOpening,
                anchorTime
        );
    }

    /**
     * Uses start and end as the window unchanged; nothing checks that start precedes end.
     */
    public static ShiftWorkingRequest getRequest(Instant start, Instant end, ShiftWorkingDirection direction, PartialTripRequest.RequestMode requestMode, PartialTripRequest.PreferredMode preferredMode,
                                                 Address origin, Address destination, ShiftWorkingTimeOpening timeOpening, @Nullable Instant anchorTime) {
        TimeSelectionRange timeSelectionRange = new TimeSelectionRange(start, end);
        return new ShiftWorkingRequest(
                UUID.randomUUID().toString(),
                PartialTripRequest.RequestStatus.pending.toString(),
                direction,
                preferredMode,
                origin,
                destination,
                requestMode,
                Lists.newArrayList(),
                timeSelectionRange,
                timeOpening,
                anchorTime
        );
    }
}
