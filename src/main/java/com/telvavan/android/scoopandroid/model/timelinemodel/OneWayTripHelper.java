/*
 * Builds RxJava Singles that load pricing quotes, backup commute options and second seating
 * availability for a OneWayTrip, and picks the endpoint from the trip's scoop mode. Most public
 * getters start from the account Single of AccountShortcuts and flatMap it through a
 * OneWayTripFunction. That function's selector routes back into the public wrappers here: 0 gives
 * the shift-working quote, 1 the classic quote, and 2 the backup options. Those wrappers delegate
 * to private methods that make the TripsApi call with the account's bearer token. The class holds
 * no state, and every method is static.
 */
package com.telvavan.android.scoopandroid.model.timelinemodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.accountholds.viewmodel.AccountHoldResultMapper;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.MultiTargetFunction;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption;
import com.telvavan.scoopapi.api.backupcommute.BackupOptionType;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;

/**
 * Helper methods for loading pricing quotes, backup commute options and second seating availability of a one way trip.
 */
public class OneWayTripHelper {

    /**
     * Reached from selector 1 of OneWayTripFunction. The trip needs active from and to addresses
     * and an active timeslot group, because the private call reads the server id of each.
     */
    public static SingleSource pricingQuoteForClassicTrip(TripsApi tripsApi, OneWayTrip trip, Account account) {
        return pricingQuoteClassicCall(tripsApi, trip, account);
    }

    /**
     * Reached from selector 2, or from any unlisted selector, of OneWayTripFunction. The trip must
     * have a request, because its id is sent.
     */
    public static SingleSource backupOptionsForTrip(TripsApi tripsApi, OneWayTrip trip, Account account) {
        return backupOptionsForTripCall(tripsApi, trip, account);
    }

    /**
     * Takes the shift-working request id directly instead of a trip, so the caller has to resolve
     * which request of the pair applies.
     */
    public static SingleSource backupOptionsForShiftWorkingRequest(TripsApi tripsApi, String requestId, Account account) {
        return backupOptionsForShiftWorkingRequestCall(tripsApi, requestId, account);
    }

    /**
     * Reached from selector 0 of OneWayTripFunction. The trip needs both active addresses, a shift
     * working card with an active time opening, and a shift working direction.
     */
    public static SingleSource pricingQuoteForShiftWorkingTrip(TripsApi tripsApi, OneWayTrip trip, Account account) {
        return pricingQuoteShiftWorkingCall(tripsApi, trip, account);
    }

    /**
     * Entry point of MultiTargetFunction for the shift-working backup options request.
     */
    public static SingleSource onFetchBackupOptionsForScoopName(TripsApi tripsApi, String requestId, Account account) {
        return backupOptionsForShiftWorkingRequest(tripsApi, requestId, account);
    }

    /**
     * Public entry to the unknown-type filter below. It returns a new list and leaves the argument
     * unchanged.
     */
    public static List<BackupCommuteOption> withoutUnknownOptions(List<BackupCommuteOption> backupCommuteOptions) {
        return OneWayTripHelper.filterOutUnknownOptions(backupCommuteOptions);
    }

    /**
     * Keeps the original order. For example, three options whose middle one has the unknown type
     * give a two-item list of the first and third, and an empty list gives an empty list.
     */
    private static List<BackupCommuteOption> filterOutUnknownOptions(@NonNull List<BackupCommuteOption> options) {
        List<BackupCommuteOption> filteredOptions = new ArrayList<>();
        for (BackupCommuteOption option : options) {
            if (option.getTypeEnum() != BackupOptionType.unknown) {
                filteredOptions.add(option);
            }
        }
        return filteredOptions;
    }

    /**
     * Shift-working trips look up options by the id of one request from the card's request pair,
     * while other modes use the trip's own request. Missing data yields a Single of an empty list
     * rather than an error, so subscribers see no options instead of a failure.
     */
    public static Single<List<BackupCommuteOption>> getBackupCommuteOptionsForOneWayTrip(@NonNull OneWayTrip trip) {

        TripsApi api = ApiProvider.Instance.tripsApi();

        if (trip.getScoopMode() == CardManager.ScoopMode.ShiftWorking) {

            // All three values are read below to pick the request id, so any null ends the lookup
            // early and logs an error.
            if (trip.getShiftWorkingDirection() == null || trip.getShiftWorkingCard() == null || trip.getShiftWorkingCard().getRequestPair() == null) {
                ScoopLog.logError("Missing shift working information for getting backup commute options");
                return Single.just(new ArrayList<>());
            }

            // goingToShift picks the going-to-shift request, and every other direction picks the
            // returning-from-shift request.
            String requestId = (trip.getShiftWorkingDirection() == ShiftWorkingDirection.goingToShift ?
                    trip.getShiftWorkingCard().getRequestPair().getGoingToShiftRequest().getId() :
                    trip.getShiftWorkingCard().getRequestPair().getReturningFromShiftRequest().getId());
            // The account Single feeds a MultiTargetFunction with selector 1, and its result
            // passes through AccountHoldResultMapper with 13. The classic path below uses
            // OneWayTripFunction selector 2 and 14 instead.
            return AccountShortcuts.account(Injector.appContainer, true)
                    .flatMap(new MultiTargetFunction(api, requestId, 1))
                    .map(new AccountHoldResultMapper(13));
        }

        // cannot get backup commute options with no active request
        if (trip.getRequest() == null) {
            return Single.just(new ArrayList<>());
        }

        return AccountShortcuts.account(Injector.appContainer, true)
                .flatMap(new OneWayTripFunction(api, trip, 2))
                .map(new AccountHoldResultMapper(14));
    }

    /**
     * Returns null, not a Single, when the trip is null, so callers must check before subscribing.
     */
    @Nullable
    public static Single<PricingQuote> getPricingQuoteSingleForOneWayTrip(
            @NonNull TripsApi api,
            @Nullable OneWayTrip trip) {

        if (trip == null) {
            return null;
        }

        // ShiftWorking uses selector 0, the shift-working quote. Any other mode falls to selector
        // 1, the classic quote.
        switch (trip.getScoopMode()) {
            case ShiftWorking:
                return AccountShortcuts.account(Injector.appContainer, true)
                        .flatMap(new OneWayTripFunction(api, trip, 0));
            default:
                return AccountShortcuts.account(Injector.appContainer, true)
                        .flatMap(new OneWayTripFunction(api, trip, 1));
        }
    }

    /**
     * Only Classic trips call the API, and they use the AccountManager singleton's token rather
     * than an account argument. Every other mode gets a local Single with availability 0. The trip
     * must be non-null, because its mode is read first.
     */
    public static Single<SecondSeatingAvailability> getSecondSeatingAvailabilityForOneWayTrip(
            TripsApi api,
            OneWayTrip trip) {

        // Instant.now() is taken when this method runs, not when the Single is subscribed.
        Single<SecondSeatingAvailability> secondSeatingSingle =
                Single.just(new SecondSeatingAvailability(0, Instant.now()));

        switch (trip.getScoopMode()) {
            case Classic:
                secondSeatingSingle = api.getSecondSeatingAvailability(
                        AccountManager.Instance.getBearerToken(),
                        trip.getActiveTimeslotGroup(),
                        ApiUtils.RequestVisibility.Background);
                break;
            default:
                break;
        }
        return secondSeatingSingle;
    }

    /**
     * Uses the same shift-working endpoint as the private trip-based call. The addresses come from
     * the partial request, the time opening is passed in, and the direction arrives as a ready
     * string.
     */
    public static Single<PricingQuote> getShiftWorkingPricingQuote(
            @NonNull TripsApi api,
            Account account,
            ShiftWorkingTimeOpening activeTimeOpening,
            PartialTripRequest otherRequest,
            String direction) {
        return api.getPricingQuoteShiftWorking(
                account.getBearerToken(),
                otherRequest.getFromAddressId(),
                otherRequest.getToAddressId(),
                activeTimeOpening.getId(),
                direction);
    }

    /**
     * The trailing true is passed unchanged, as in the classic backup call.
     */
    private static SingleSource backupOptionsForShiftWorkingRequestCall(TripsApi api, String tripId, Account account) {
        return api.getTripBackupOptionsShiftWorking(
                account.getBearerToken(),
                tripId,
                true);
    }

    private static SingleSource backupOptionsForTripCall(TripsApi api, OneWayTrip trip, Account account) {
        return api.getTripBackupOptions(
                account.getBearerToken(),
                trip.getRequest().getId(),
                true);
    }

    /**
     * The direction enum is sent as its toString() value.
     */
    private static SingleSource pricingQuoteShiftWorkingCall(TripsApi api, OneWayTrip trip, Account account) {
        return api.getPricingQuoteShiftWorking(
                account.getBearerToken(),
                trip.getActiveFromAddress().getServerId(),
                trip.getActiveToAddress().getServerId(),
                trip.getShiftWorkingCard().getActiveTimeOpening().getId(),
                trip.getShiftWorkingDirection().toString());
    }

    private static SingleSource pricingQuoteClassicCall(TripsApi api, OneWayTrip trip, Account account) {
        return api.getPricingQuoteClassic(
                account.getBearerToken(),
                trip.getActiveFromAddress().getServerId(),
                trip.getActiveToAddress().getServerId(),
                trip.getActiveTimeslotGroup().getServerId());
    }
}
