/*
 * Exposes the trip, match, cancellation, second seating, shift working, pricing, backup option and
 * feedback endpoints as RxJava Single calls, each result observed on the Android main thread. The
 * constructor builds two clients of the same Retrofit interface. One client is built with the
 * HandleErrors option and serves user-facing calls. The other is built without options and serves
 * background calls, and three methods choose between the two by RequestVisibility. Most methods
 * forward their arguments unchanged. A few reshape data on the way: cancellation explanations
 * become CancellationOption objects, create and edit share one entry point, a cancelled request
 * gets its status set locally, and time slot lookups derive their window and date from a
 * TimeSlotGroup.
 */
package com.telvavan.scoopapi;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.CancellationQuote;
import com.telvavan.scoopapi.api.Feedback;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.RequestFeedback;
import com.telvavan.scoopapi.api.RouteBlock;
import com.telvavan.scoopapi.api.StagingSecondSeatingRequest;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption;
import com.telvavan.scoopapi.api.backupcommute.BackupOptionRedemptionResponse;
import com.telvavan.scoopapi.api.backupcommute.StagingBackupOptionRedemptionClassic;
import com.telvavan.scoopapi.api.backupcommute.StagingBackupOptionRedemptionShiftWorking;
import com.telvavan.scoopapi.api.request.StagingTentativeTripRequestWrapper;
import com.telvavan.scoopapi.api.request.StagingUsedSuggestion;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.BlockAccountBody;
import com.telvavan.scoopapi.api.response.CancelMatchBody;
import com.telvavan.scoopapi.api.response.CancellationExplanationResponse;
import com.telvavan.scoopapi.api.response.CancellationRequest;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;
import com.telvavan.scoopapi.api.response.SecondSeatingClaimResponse;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.TripRequestSuggestion;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingAvailability;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;
import com.telvavan.scoopapi.api.secondseating.StagingProspectiveTripClaim;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Singleton;

import org.threeten.bp.LocalDate;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Access to trip-related endpoints.
 */
@Singleton
public class TripsApi {

    public static final String NOT_AVAILABLE_IN_YOUR_AREA = "NOT_AVAILABLE_IN_YOUR_AREA";
    public static final String ROUTE_BLOCK_DOES_NOT_MATCH_TRIP = "route block does not match trip";

    /**
     * Client built in setupRestAdapters with the HandleErrors option; the methods that are not
     * marked background use it.
     */
    private TripsApiService webService;
    /**
     * Client built without options; used by the background calls, such as pricing quotes,
     * suggestions, the shift working calls and the backup options calls.
     */
    private TripsApiService backgroundWebService;

    /**
     * Both service fields are assigned here, so every public call can rely on them being non-null
     * once construction returns.
     */
    public TripsApi() {
        setupRestAdapters();
    }

    /**
     * Joins latitude and longitude with a comma and no space, using Java's double-to-string rules.
     * For example, 37.5 and -122.25 give "37.5,-122.25", while a latitude of 0.0001 prints as
     * "1.0E-4".
     */
    private String toApiString(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }

    /**
     * Gets the list of flat cards.
     *
     * @see com.telvavan.scoopapi.api.response.FlatCard
     */
    public Single<List<FlatCard>> getFlatCards(
        String token,
        ApiUtils.RequestVisibility requestVisibility
    ) {
        // Switching on a null requestVisibility throws NullPointerException before any request is
        // made. Any enum value not listed falls to default, which uses the user-facing client.
        switch (requestVisibility) {
            case UserFacing:
                return webService.getFlatCards(token)
                    .observeOn(AndroidSchedulers.mainThread());
            case Background:
                return backgroundWebService.getFlatCards(token)
                    .observeOn(AndroidSchedulers.mainThread());
            default:
                return webService.getFlatCards(token)
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public Single<List<FlatCard>> getFlatCardsForDateAndTimeWindow(
        String token,
        String localCalendarDate,
        String timeWindow
    ) {
        // Only the background client is used here, whatever the caller's visibility. The date and
        // window are sent as query strings exactly as given.
        return backgroundWebService.getFlatCardsForDateAndTimeWindow(
            token,
            localCalendarDate,
            timeWindow
        ).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gets the match for a particular uuid.
     *
     * @param tripUuid   the id of the trip we want details for
     */
    public Single<Match> getMatch(String token, String tripUuid) {
        return webService.getMatch(token, tripUuid)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Cancels a given match given the parameters specified in the request.
     *
     * @param tripServerId the serverId of the trip to be cancelled
     */
    public Single<Object> cancelMatch(
        String token,
        String tripServerId,
        CancellationRequest cancellationRequest
    ) {
        // The trip server id fills the {matchId} path segment of the cancellations endpoint. The
        // response body is passed through untyped.
        return webService.cancelMatch(token, tripServerId, cancellationRequest)
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<?> dismissFeedback(String token, Match match) {
        // Only the match's server id is sent; the rest of the Match is not used.
        return webService.dismissFeedback(token, match.getServerId())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<?> blockAccountInBackground(
        @NonNull String token,
        @NonNull Account account
    ) {
        // The account is wrapped in a BlockAccountBody and posted through the background client.
        return backgroundWebService.blockAccount(token, new BlockAccountBody(account))
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gets the route blocks for the given match.
     */
    public Single<List<RouteBlock>> getRouteBlocks(String token, Match match) {
        return webService.getRouteBlocks(token, match.getServerId())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Submits the given route block.
     */
    public Single<RouteBlock> submitRouteBlock(String token, RouteBlock routeBlock) {
        return webService.submitRouteBlock(token, routeBlock)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gets a list of CancellationOptions for the given match
     *
     * @see CancellationOption
     */
    public Single<List<CancellationOption>> getCancellationOptions(
        String token,
        String tripRequestServerId,
        @NonNull String removedAssignment
    ) {
        // The server id fills {matchId}, and removedAssignment becomes a query parameter. The map
        // step runs before observeOn, so the conversion happens on whichever thread delivers the
        // response, and only the converted list is delivered on the main thread.
        return webService.getCancellationExplanations(
            token,
            tripRequestServerId,
            removedAssignment
        ).map(TripsApi::toCancellationOptions)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Converts a list of CancellationExplanations to a list of CancellationOptions, copying each
     * explanation's description onto the matching {@link CancellationOption}
     *
     * @see CancellationOption
     * @see CancellationExplanationResponse
     */
    public static List<CancellationOption> toCancellationOptions(
        List<CancellationExplanationResponse> cancellationExplanations
    ) {
        // An empty input list yields an empty result, and a null input list throws
        // NullPointerException at the loop. The output keeps the input's order, one option per
        // explanation.
        List<CancellationOption> cancellationOptions = Lists.newArrayList();
        for (CancellationExplanationResponse explanation : cancellationExplanations) {
            // Each explanation's type string is mapped through fromApiType. The returned option
            // then has the server's description copied onto it, so the text shown comes from the
            // response, not from the option type.
            CancellationOption option = CancellationOption.fromApiType(explanation.getType());
            option.setDescription(explanation.getDescription());
            cancellationOptions.add(option);
        }
        return cancellationOptions;
    }

    /**
     * Returns a quote for cancelling a trip with the given option.
     */
    public Single<CancellationQuote> getCancellationQuote(
        String token,
        String tripRequestServerId,
        CancellationOption option,
        @NonNull String removedAssignment
    ) {
        // The option is turned back into its API string for the explanationType query. The same
        // removedAssignment used to fetch the options should be passed here so that both requests
        // describe the same cancellation.
        return webService.getCancellationQuote(
            token,
            tripRequestServerId,
            option.getApiType(),
            removedAssignment
        ).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the claim body as given and returns the server's claim response.
     */
    public Single<SecondSeatingClaimResponse> claimSecondSeatingProspectiveTrip(
        String token,
        StagingProspectiveTripClaim stagingProspectiveTripClaim
    ) {
        return webService.claimProspectiveTrip(token, stagingProspectiveTripClaim)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The from and to values are passed straight into the query string, as is timeSlotGroupId; no
     * address lookup happens here.
     */
    public Single<List<SecondSeatingProspectiveTrip>> getSecondSeatingProspectiveTrips(
        String token,
        String from,
        String to,
        String timeSlotGroupId
    ) {
        return webService.getSecondSeatingProspectiveTrips(
            token,
            from,
            to,
            timeSlotGroupId
        ).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service method takes the replace id before the body, so the argument order is swapped
     * relative to this method's signature. The request is a POST with a replace query, not a PUT.
     */
    public Single<SecondSeatingRequest> replaceSecondSeatingRequest(
        String token,
        StagingSecondSeatingRequest request,
        String replaceServerId
    ) {
        return webService.replaceSecondSeatingRequest(token, replaceServerId, request)
            .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Create or edit the given request for the given request's ID. Note this will handle creating
     * and editing requests, and is just a convenience. If the request does not have an old server ID
     * yet (null or empty), it is a create call. If it does, then it is an
     * edit to an existing request.
     */
    public Single<TripRequest> createOrEditRequest(String token, TripRequest request) {
        // Runs before the branch, so both the create path and the edit path send the prepared
        // request.
        request.prepareForSerialization();
        // TextUtils.isEmpty treats both null and "" as empty. For example, an old server id of ""
        // creates a new request, while "abc" posts to the same trips/requests path with
        // replace=abc.
        if (TextUtils.isEmpty(request.getOldServerId())) {
            return webService.createRequest(token, request)
                .observeOn(AndroidSchedulers.mainThread());
        } else {
            return webService.editRequest(token, request.getOldServerId(), request)
                .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Generates tentative trip suggestions for the given request.
     */
    public Single<List<TripRequestSuggestion>> generateTripSuggestion(
        @NonNull String token,
        @NonNull StagingTentativeTripRequestWrapper request
    ) {
        // Uses the background client, so failures here bypass the HandleErrors handling of the
        // user-facing client.
        return backgroundWebService.generateTripSuggestion(token, request)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Retrieve the pricing quote for a classic trip
     */
    public Single<PricingQuote> getPricingQuoteClassic(
        @NonNull String token,
        @Nullable String startAddressId,
        @Nullable String endAddressId,
        @Nullable String timeSlotGroupId
    ) {
        // The three ids are nullable here. Retrofit leaves out a @Query parameter whose value is
        // null, so a null timeSlotGroupId sends only the address ids.
        return backgroundWebService.getPricingQuoteClassic(
            token,
            startAddressId,
            endAddressId,
            timeSlotGroupId
        ).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Retrieve the pricing quote for a given second seating timeSlotGroupId
     */
    public Single<PricingQuote> getPricingQuoteSecondSeating(
        @NonNull String token,
        @NonNull String startAddressId,
        @NonNull String endAddressId,
        @NonNull String timeSlotGroupId
    ) {
        // Same pricing call shape as the classic quote, but against the second seating path and
        // with every id required.
        return backgroundWebService.getPricingQuoteSecondSeating(
            token,
            startAddressId,
            endAddressId,
            timeSlotGroupId
        ).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Retrieve the pricing quote for a given shift working opening
     */
    public Single<PricingQuote> getPricingQuoteShiftWorking(
        @NonNull String token,
        @NonNull String startAddressId,
        @NonNull String endAddressId,
        @NonNull String shiftWorkingTimeOpening,
        @NonNull String shiftWorkingDirection
    ) {
        // The opening and direction are sent as plain strings. Callers holding typed values must
        // convert them first, as getShiftWorkingTimeOpenings does with toString.
        return backgroundWebService.getPricingQuoteShiftWorking(
            token,
            startAddressId,
            endAddressId,
            shiftWorkingTimeOpening,
            shiftWorkingDirection
        ).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Object> deleteSecondSeatingRequest(String token, String requestServerId) {
        // The request server id fills the {requestId} path segment of a DELETE.
        return webService.deleteSecondSeatingRequest(token, requestServerId)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Marks the given suggestion as "used".
     */
    public Single<TripRequestSuggestion> updateUsedTripSuggestion(
        @NonNull String token,
        @NonNull String suggestionId,
        @NonNull StagingUsedSuggestion suggestion
    ) {
        // Sent as a PATCH on the suggestion's path, with the usage details in the body.
        return backgroundWebService.useSuggestion(token, suggestionId, suggestion)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Cancels the given trip request.
     *
     * @param requestToCancel the request to cancel
     * @return the request marked as cancelled, or an error
     */
    public Single<TripRequest> cancelRequest(String token, TripRequest requestToCancel) {
        // The request's getId value fills the DELETE path. On success the response body is ignored
        // and the caller's own TripRequest instance is marked cancelled and emitted. On error the
        // status is left untouched and the error propagates.
        return webService.cancelRequest(token, requestToCancel.getId())
            .map(response -> applyCancelledStatus(requestToCancel, response))
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<SecondSeatingAvailability> getSecondSeatingAvailability(
        String token,
        TimeSlotGroup timeSlotGroup,
        ApiUtils.RequestVisibility requestVisibility
    ) {
        // Same visibility routing as getFlatCards: a null value throws, and an unlisted value
        // falls to the user-facing client.
        switch (requestVisibility) {
            case UserFacing:
                // Only the time slot group's server id reaches the server.
                return webService.getSecondSeatingAvailability(
                        token,
                        timeSlotGroup.getServerId()
                    )
                    .observeOn(AndroidSchedulers.mainThread());
            case Background:
                return backgroundWebService.getSecondSeatingAvailability(
                        token,
                        timeSlotGroup.getServerId()
                    )
                    .observeOn(AndroidSchedulers.mainThread());
            default:
                return webService.getSecondSeatingAvailability(
                        token,
                        timeSlotGroup.getServerId()
                    )
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public Single<List<ShiftWorkingCard>> getShiftWorkingCards(
        String token,
        ApiUtils.RequestVisibility requestVisibility
    ) {
        // Same routing rule as the other visibility switches; a null requestVisibility throws
        // NullPointerException.
        switch (requestVisibility) {
            case UserFacing:
                return webService.getShiftWorkingCards(token)
                    .observeOn(AndroidSchedulers.mainThread());
            case Background:
                return backgroundWebService.getShiftWorkingCards(token)
                    .observeOn(AndroidSchedulers.mainThread());
            default:
                return webService.getShiftWorkingCards(token)
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public Single<List<ShiftWorkingCard>> getShiftWorkingCardsForDate(
        String token,
        String localCalendarDate
    ) {
        // Always uses the background client, unlike getShiftWorkingCards, which routes by
        // visibility.
        return backgroundWebService.getShiftWorkingCardsForDate(
            token,
            localCalendarDate
        ).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Despite their names, the two address parameters are Address objects. Their server ids are
     * extracted before the call, so a null address throws NullPointerException here rather than
     * producing a failed Single.
     */
    public Single<List<ShiftWorkingTimeOpening>> getShiftWorkingTimeOpenings(
        String token,
        Address startAddressId,
        Address endAddressId,
        String localCalendarDate,
        ShiftWorkingDirection shiftWorkingDirection
    ) {
        // The direction is sent as its toString value, so the server must accept that exact text.
        return backgroundWebService.getShiftWorkingTimeOpenings(
            token,
            startAddressId.getServerId(),
            endAddressId.getServerId(),
            localCalendarDate,
            shiftWorkingDirection.toString()
        ).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<TimeSlotGroup>> getTimeSlotGroups(
        String token,
        Address fromAddress,
        Address toAddress,
        TimeSlotGroup timeSlotGroup
    ) {
        // Only two windows exist here: any group where isMorning is false is requested as
        // "evening".
        String timeWindow = timeSlotGroup.isMorning() ? "morning" : "evening";
        // The calendar date is taken after placing the anchor time in the zone returned by the
        // origin address. Near midnight, that can give a different day than the device's own zone
        // would.
        LocalDate date = timeSlotGroup.getAnchorTime()
            .atZone(fromAddress.getTimeZoneOrSystemDefault())
            .toLocalDate();
        // LocalDate.toString yields the ISO yyyy-MM-dd form expected by the localCalendarDate
        // query.
        return webService.getTimeSlotGroups(
            token,
            fromAddress.getServerId(),
            toAddress.getServerId(),
            timeWindow,
            date.toString()
        ).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ShiftWorkingRequestPair> createShiftWorkingRequestPair(
        String token,
        StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair
    ) {
        // Creates a new pair through the background client; the replace variant below posts to the
        // same path.
        return backgroundWebService.createShiftWorkingRequestPair(token, stagingShiftWorkingRequestPair)
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ShiftWorkingRequestPair> replaceShiftWorkingRequestPair(
        String token,
        StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair,
        String shiftWorkingRequestPairServerId
    ) {
        // The service method takes the replace id before the body, which is the reverse of this
        // method's parameter order.
        return backgroundWebService.replaceShiftWorkingRequestPair(
                token,
                shiftWorkingRequestPairServerId,
                stagingShiftWorkingRequestPair
            )
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Object> cancelShiftWorkingRequestPair(
        String token,
        String shiftWorkingRequestPairServerId
    ) {
        // Cancelling a pair is a DELETE on the pair's path; the response body is passed through
        // untyped.
        return backgroundWebService.deleteShiftWorkingRequestPair(
            token,
            shiftWorkingRequestPairServerId
        ).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<BackupCommuteOption>> getTripBackupOptions(
        @NonNull String token,
        @NonNull String tripRequestId,
        boolean includePreviouslyAvailableOptions
    ) {
        // The boolean is sent as the query value true or false. The request id goes under the
        // tripRequest key.
        return backgroundWebService.getBackupOptions(
            token,
            tripRequestId,
            includePreviouslyAvailableOptions
        ).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<BackupCommuteOption>> getTripBackupOptionsShiftWorking(
        @NonNull String token,
        @NonNull String shiftWorkingRequestId,
        boolean includePreviouslyAvailableOptions
    ) {
        // Same view as getTripBackupOptions, but keyed by shiftWorkingRequest instead of
        // tripRequest.
        return backgroundWebService.getBackupOptionsShiftWorking(
            token,
            shiftWorkingRequestId,
            includePreviouslyAvailableOptions
        ).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BackupOptionRedemptionResponse> redeemBackupOption(
        @NonNull String token,
        @NonNull StagingBackupOptionRedemptionClassic stagingBackupOptionRedemption
    ) {
        // The body's static type selects the classic overload of redeemBackupOption on the service
        // interface.
        return backgroundWebService.redeemBackupOption(token, stagingBackupOptionRedemption)
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BackupOptionRedemptionResponse> redeemBackupOptionShiftWorking(
        @NonNull String token,
        @NonNull StagingBackupOptionRedemptionShiftWorking stagingBackupOptionRedemption
    ) {
        // The static type StagingBackupOptionRedemptionShiftWorking selects the second overload.
        // Both overloads post to the same path and differ only in the body they serialize.
        return backgroundWebService.redeemBackupOption(
            token,
            stagingBackupOptionRedemption
        ).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RequestFeedback> getRequestFeedback(@NonNull String token, @NonNull Match match) {
        // The match's server id fills {matchId} of the feedback facts endpoint.
        return webService.getRequestFeedback(token, match.getServerId())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Feedback> sendFeedback(String token, Match match, Feedback feedback) {
        // Posts the feedback body to the match's feedback path and returns the server's copy.
        return webService.postFeedback(token, match.getServerId(), feedback)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calling this again replaces both clients, so any injected or earlier service is discarded.
     */
    public void setupRestAdapters() {
        // A mutable one-element list holding the HandleErrors option for the user-facing adapter.
        List<ApiUtils.RetrofitOptions> errorHandlerOption =
            Lists.newArrayList(ApiUtils.RetrofitOptions.HandleErrors);

        webService = ApiUtils.getRestAdapter(errorHandlerOption)
            .create(TripsApiService.class);

        // The no-argument overload is used, so this client gets no RetrofitOptions.
        backgroundWebService = ApiUtils.getRestAdapter()
            .create(TripsApiService.class);
    }

    /**
     * Leaves the current web services in place and returns this instance.
     */
    @VisibleForTesting
    public TripsApi injectWebService(TripsApiService tripsApiService) {
        return this;
    }

    /**
     * Retrofit interface shared by both clients. Each method maps to one HTTP call, and where an
     * Authorization header parameter is declared, the caller's token is sent in it unchanged.
     */
    public interface TripsApiService {

        @GET("trips/matches/{matchId}")
        Single<Match> getMatch(@Header("Authorization") String userToken,
            @Path("matchId") String tripUuid);

        /**
         * Declares no Authorization header. The nullable emailDomains is left out of the query
         * when null.
         */
        @GET("trips/shiftWorking/availability")
        Single<ShiftWorkingAvailability> getShiftWorkingAvailability(
            @NonNull @Query("from") String startAddressId,
            @NonNull @Query("to") String endAddressId,
            @NonNull @Query("fromZip") String startZip,
            @NonNull @Query("toZip") String endZip,
            @Nullable @Query("emailDomains") String emailDomains,
            @NonNull @Query("shiftWorkingDirection") String shiftWorkingDirection
        );

        /**
         * Route blocks are selected by a match query parameter rather than a path segment.
         */
        @GET("trips/matches/routeBlocks")
        Single<List<RouteBlock>> getRouteBlocks(
            @Header("Authorization") String userToken,
            @Query("match") String matchId
        );

        @POST("trips/matches/routeBlocks")
        Single<RouteBlock> submitRouteBlock(
            @Header("Authorization") String userToken,
            @Body RouteBlock routeBlock
        );

        /**
         * POSTs to the match's blockSimilar path with no body.
         */
        @POST("trips/matches/{matchId}/blockSimilar")
        Single<Object> blockMatch(@Header("Authorization") String userToken,
            @Path("matchId") String matchId);

        /**
         * Replacing a second seating request is a POST to the collection path with a replace query
         * naming the request being superseded.
         */
        @POST("trips/secondSeating/requests")
        Single<SecondSeatingRequest> replaceSecondSeatingRequest(
            @Header("Authorization") String userToken,
            @Query("replace") String replaceId,
            @Body StagingSecondSeatingRequest stagingSecondSeatingRequest
        );

        @POST("trips/secondSeating/prospectiveTrips/claim")
        Single<SecondSeatingClaimResponse> claimProspectiveTrip(
            @Header("Authorization") String userToken,
            @Body StagingProspectiveTripClaim stagingProspectiveTripClaim
        );

        @GET("trips/secondSeating/prospectiveTrips")
        Single<List<SecondSeatingProspectiveTrip>> getSecondSeatingProspectiveTrips(
            @Header("Authorization") String userToken,
            @Query("from") String from,
            @Query("to") String to,
            @Query("timeSlotGroup") String timeSlotGroup
        );

        @GET("trips/secondSeating/availability")
        Single<SecondSeatingAvailability> getSecondSeatingAvailability(
            @Header("Authorization") String userToken,
            @Query("timeSlotGroup") String timeSlotGroup
        );

        @DELETE("trips/secondSeating/requests/{requestId}")
        Single<Object> deleteSecondSeatingRequest(
            @Header("Authorization") String userToken,
            @Path("requestId") String requestId
        );

        /**
         * Cancels the given match through the older cancel endpoint.
         *
         * @param userToken   the token for the user
         * @param matchId     the id of the match we're cancelling
         * @return the updated match
         */
        @POST("trips/matches/{matchId}/cancel")
        Single<Match> deprecatedCancelMatch(@Header("Authorization") String userToken,
            @Path("matchId") String matchId,
            @Body CancelMatchBody cancelMatchBody);

        /**
         * Served under the match path, although TripsApi passes a trip request server id as
         * matchId.
         */
        @GET("trips/matches/{matchId}/cancellations/explanationTypes")
        Single<List<CancellationExplanationResponse>> getCancellationExplanations(
            @Header("Authorization") String userToken,
            @Path("matchId") String matchId,
            @Query("removedAssignment") String removedAssignment
        );

        @GET("trips/matches/{matchId}/cancellations/quote")
        Single<CancellationQuote> getCancellationQuote(
            @Header("Authorization") String userToken,
            @Path("matchId") String matchId,
            @Query("explanationType") String explanationType,
            @Query("removedAssignment") String removedAssignment
        );

        /**
         * The newer cancel endpoint; it returns an untyped body rather than the updated Match.
         */
        @POST("trips/matches/{matchId}/cancellations")
        Single<Object> cancelMatch(@Header("Authorization") String userToken,
            @Path("matchId") String matchId,
            @Body CancellationRequest cancellationRequest);

        /**
         * This path starts with a slash, which Retrofit resolves from the host root of the base
         * URL. The paths without a leading slash are resolved relative to the base URL's own path.
         */
        @GET("/trips/secondSeating/pricingQuote")
        Single<PricingQuote> getPricingQuoteSecondSeating(
            @Header("Authorization") String token,
            @Query("fromAddress") String fromAddressId,
            @Query("toAddress") String toAddressId,
            @Query("timeSlotGroup") String timeSlotGroupId
        );

        /**
         * Leading slash, so this is resolved from the host root like the other pricing quote
         * paths.
         */
        @GET("/trips/pricingQuote")
        Single<PricingQuote> getPricingQuoteClassic(
            @Header("Authorization") String token,
            @Query("fromAddress") String startAddressId,
            @Query("toAddress") String endAddressId,
            @Query("timeSlotGroup") String timeSlotGroupId
        );

        /**
         * Leading slash as well; the opening and direction are both query strings.
         */
        @GET("/trips/shiftWorking/pricingQuote")
        Single<PricingQuote> getPricingQuoteShiftWorking(
            @Header("Authorization") String token,
            @Query("fromAddress") String startAddressId,
            @Query("toAddress") String endAddressId,
            @Query("shiftWorkingTimeOpening") String shiftWorkingTimeOpeningId,
            @Query("shiftWorkingDirection") String shiftWorkingDirection
        );

        /**
         * Reads the feedback facts for a match; postFeedback writes to the parent path.
         */
        @GET("trips/matches/{matchId}/feedback/facts")
        Single<RequestFeedback> getRequestFeedback(@Header("Authorization") String userToken,
            @Path("matchId") String matchId);

        @POST("trips/matches/{matchId}/feedback")
        Single<Feedback> postFeedback(@Header("Authorization") String userToken,
            @Path("matchId") String matchId,
            @Body Feedback feedback);

        /**
         * Dismissal is a body-less POST on the match's feedback path.
         */
        @POST("trips/matches/{matchId}/feedback/dismiss")
        Single<Object> dismissFeedback(@Header("Authorization") String userToken,
            @Path("matchId") String matchId);

        /**
         * Same path as the next method; this one sends no date or window filter.
         */
        @GET("views/flatCards")
        Single<List<FlatCard>> getFlatCards(@Header("Authorization") String userToken);

        /**
         * Adds localCalendarDate and timeWindow filters to the flat cards view.
         */
        @GET("views/flatCards")
        Single<List<FlatCard>> getFlatCardsForDateAndTimeWindow(
            @Header("Authorization") String userToken,
            @Query("localCalendarDate") String calendarDate,
            @Query("timeWindow") String timeWindow
        );

        /**
         * Returns generated suggestions for the tentative request in the body.
         */
        @POST("trips/requests/suggestions/generate")
        Single<List<TripRequestSuggestion>> generateTripSuggestion(
            @Header("Authorization") String userToken,
            @Body StagingTentativeTripRequestWrapper tentativeTripRequest
        );

        /**
         * The account to block travels in the body, not in the path.
         */
        @POST("trips/matches/blocks")
        Single<Object> blockAccount(
            @Header("Authorization") String userToken,
            @Body BlockAccountBody blockAccountBody
        );

        /**
         * Create and edit share this path; editRequest adds a replace query.
         */
        @POST("trips/requests")
        Single<TripRequest> createRequest(
            @Header("Authorization") String userToken,
            @Body TripRequest tripRequest
        );

        /**
         * Shares its path with replaceShiftWorkingRequestPair, which adds a replace query.
         */
        @POST("trips/shiftWorking/requestPairs")
        Single<ShiftWorkingRequestPair> createShiftWorkingRequestPair(
            @Header("Authorization") String userToken,
            @Body StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair
        );

        @POST("trips/shiftWorking/requestPairs")
        Single<ShiftWorkingRequestPair> replaceShiftWorkingRequestPair(
            @Header("Authorization") String userToken,
            @Query("replace") String id,
            @Body StagingShiftWorkingRequestPair stagingShiftWorkingRequestPair
        );

        /**
         * The pair id fills {requestPairId} of the DELETE.
         */
        @DELETE("trips/shiftWorking/requestPairs/{requestPairId}")
        Single<Object> deleteShiftWorkingRequestPair(
            @Header("Authorization") String userToken,
            @Path("requestPairId") String requestPairId
        );

        /**
         * Keyed by tripRequest; the shift working variant uses the same path with a different key.
         */
        @GET("views/tripBackupOptions")
        Single<List<BackupCommuteOption>> getBackupOptions(
            @Header("Authorization") String userToken,
            @Query("tripRequest") String tripRequestId,
            @Query("includePreviouslyAvailableOptions") boolean includePreviouslyAvailableOptions
        );

        @GET("views/tripBackupOptions")
        Single<List<BackupCommuteOption>> getBackupOptionsShiftWorking(
            @Header("Authorization") String userToken,
            @Query("shiftWorkingRequest") String shiftWorkingRequestId,
            @Query("includePreviouslyAvailableOptions") boolean includePreviouslyAvailableOptions
        );

        /**
         * Overloaded with the next method on body type; both post to
         * trips/backupOptionRedemptions.
         */
        @POST("trips/backupOptionRedemptions")
        Single<BackupOptionRedemptionResponse> redeemBackupOption(
            @Header("Authorization") String userToken,
            @Body
            StagingBackupOptionRedemptionClassic stagingBackupOptionRedemption
        );

        @POST("trips/backupOptionRedemptions")
        Single<BackupOptionRedemptionResponse> redeemBackupOption(
            @Header("Authorization") String userToken,
            @Body
            StagingBackupOptionRedemptionShiftWorking stagingBackupOptionRedemption
        );

        /**
         * Unfiltered shift working cards; the next method adds a date filter on the same path.
         */
        @GET("views/shiftWorkingCards")
        Single<List<ShiftWorkingCard>> getShiftWorkingCards(
            @Header("Authorization") String userToken
        );

        @GET("views/shiftWorkingCards")
        Single<List<ShiftWorkingCard>> getShiftWorkingCardsForDate(
            @Header("Authorization") String userToken,
            @Query("localCalendarDate") String localCalendarDate
        );

        /**
         * Every value is a plain string; TripsApi converts Address and direction objects before
         * calling.
         */
        @GET("trips/shiftWorking/timeOpenings")
        Single<List<ShiftWorkingTimeOpening>> getShiftWorkingTimeOpenings(
            @Header("Authorization") String userToken,
            @Query("fromAddress") String fromAddressId,
            @Query("toAddress") String toAddressId,
            @Query("localCalendarDate") String localCalendarDate,
            @Query("shiftWorkingDirection") String shiftWorkingDirection
        );

        /**
         * timeWindow and localCalendarDate are the values derived in TripsApi.getTimeSlotGroups.
         */
        @GET("trips/timeSlotGroups")
        Single<List<TimeSlotGroup>> getTimeSlotGroups(
            @Header("Authorization") String userToken,
            @Query("fromAddress") String fromAddressId,
            @Query("toAddress") String toAddressId,
            @Query("timeWindow") String timeWindow,
            @Query("localCalendarDate") String calendarDate
        );

        /**
         * A DELETE whose untyped response is discarded by TripsApi.cancelRequest.
         */
        @DELETE("trips/requests/{requestId}")
        Single<Object> cancelRequest(@Header("Authorization") String userToken,
            @Path("requestId") String requestId);

        /**
         * The replace query names the request being superseded; the body carries the new version.
         */
        @POST("trips/requests")
        Single<TripRequest> editRequest(@Header("Authorization") String userToken,
            @Query("replace") String tripRequestId,
            @Body TripRequest serverRequest);

        /**
         * PATCH updates the suggestion in place and returns it.
         */
        @PATCH("trips/requests/suggestions/{suggestionId}")
        Single<TripRequestSuggestion> useSuggestion(@Header("Authorization") String userToken,
            @Path("suggestionId") String suggestionId,
            @Body StagingUsedSuggestion suggestion);
    }

    /**
     * Ignores its second argument. It mutates the given request and returns that same instance, so
     * any other holder of the request also sees the cancelled status.
     */
    public static TripRequest applyCancelledStatus(TripRequest tripRequest, Object object) {
        tripRequest.setStatus(PartialTripRequest.RequestStatus.cancelled);
        return tripRequest;
    }
}
