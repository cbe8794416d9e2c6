/*
 * Builds a going-to-shift and returning-from-shift request pair under a new random UUID. Both
 * requests share the request mode, preferred mode, time opening and anchor time, and differ only
 * in start time and direction. The first overload sets a status for each direction and lets
 * MockShiftWorkingRequest pick addresses by direction. The second takes addresses and reverses
 * them for the return trip, leaving both requests pending.
 */
package test.mockdata;

import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;

import java.util.UUID;

import org.threeten.bp.Instant;

public class MockShiftWorkingRequestPair {
    public static ShiftWorkingRequestPair getRequest(Instant goingDateTime, Instant returningDateTime,
                                                     PartialTripRequest.RequestMode requestMode, PartialTripRequest.PreferredMode preferredMode,
                                                     PartialTripRequest.RequestStatus goingState, PartialTripRequest.RequestStatus returningState,
                                                     ShiftWorkingTimeOpening timeOpening, Instant anchorTime) {
        // The going request receives goingState, and its addresses come out as home to work from
        // the direction switch.
        ShiftWorkingRequest goingToShiftRequest = MockShiftWorkingRequest.getRequest(
                goingDateTime,
                requestMode,
                preferredMode,
                ShiftWorkingDirection.goingToShift,
                goingState,
                timeOpening,
                anchorTime);

        // The returning request receives returningState, and the direction switch gives it work to
        // home.
        ShiftWorkingRequest returnFromShiftRequest = MockShiftWorkingRequest.getRequest(
                returningDateTime,
                requestMode,
                preferredMode,
                ShiftWorkingDirection.returningFromShift,
                returningState,
                timeOpening,
                anchorTime);

        return new ShiftWorkingRequestPair(
                UUID.randomUUID().toString(),
                goingToShiftRequest,
                returnFromShiftRequest
        );
    }

    public static ShiftWorkingRequestPair getRequest(Instant goingDateTime, Instant returningDateTime,
                                                     PartialTripRequest.RequestMode requestMode,
                                                     PartialTripRequest.PreferredMode preferredMode, Address origin,
                                                     Address destination, ShiftWorkingTimeOpening timeOpening, Instant anchorTime) {
        // The going request travels from origin to destination exactly as passed in.
        ShiftWorkingRequest goingToShiftRequest = MockShiftWorkingRequest.getRequest(
                goingDateTime,
                requestMode,
                preferredMode,
                ShiftWorkingDirection.goingToShift,
                origin,
                destination,
                timeOpening,
                anchorTime);

        // Origin and destination are swapped here so the return leg goes back to where the going
        // leg started.
        ShiftWorkingRequest returnFromShiftRequest = MockShiftWorkingRequest.getRequest(
                returningDateTime,
                requestMode,
                preferredMode,
                ShiftWorkingDirection.returningFromShift,
                destination,
                origin,
                timeOpening,
                anchorTime);

        return new ShiftWorkingRequestPair(
                UUID.randomUUID().toString(),
                goingToShiftRequest,
                returnFromShiftRequest
        );
    }
}
