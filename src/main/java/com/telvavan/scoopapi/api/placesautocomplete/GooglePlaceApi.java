/*
 * Exposes a single shared entry point for place lookups. It builds a Retrofit service from the
 * shared rest adapter, queries it for autocomplete suggestions or place details, and delivers
 * results on the Android main thread. Place details pass through PlaceDetailsMapper, which hands
 * each response back to resolveAddress. An unresolved status therefore reaches the subscriber as
 * an AddressResolveException error on the Single instead of an Address.
 */
package com.telvavan.scoopapi.api.placesautocomplete;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.ResolvedAddressResponse;
import com.telvavan.scoopapi.exception.AddressResolveException;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Facade over the retrofit places service for autocomplete and place resolution.
 */
public enum GooglePlaceApi {

    /**
     * Sole enum constant, so there is one shared instance, and its constructor wires placesService
     * before any lookup can run.
     */
    Instance;

    private static final String TAG = GooglePlaceApi.class.getSimpleName();

    private PlacesService placesService;

    GooglePlaceApi() {
        setupRestAdapters();
    }

    /**
     * Called from PlaceDetailsMapper. Only the unresolved status throws, carrying the server's
     * reason text; any other status converts the address field.
     */
    static Address resolveAddress(PlaceDetailsResponse response)
            throws AddressResolveException {
        if (response.status == ResolvedStatus.unresolved) {
            throw new AddressResolveException(response.reason);
        }
        return Address.from(response.address);
    }

    public Single<List<PlaceAutocomplete>> getAutocomplete(String partialAddress) {
        // observeOn only moves where results are delivered; the thread the request runs on is left
        // to the service and adapter.
        return placesService.getAutocomplete(partialAddress).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Address> getPlaceDetails(String placeId) {
        // @QueryMap sends each entry as a query parameter, so the resolve request goes out with
        // placeId set to the given id.
        Map<String, String> options = new HashMap<>();
        options.put("placeId", placeId);
        return placesService
                .getPlaceDetails(options)
                .map(new PlaceDetailsMapper())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void setupRestAdapters() {
        // Replaces the service with one built from whatever adapter ApiUtils returns at call time.
        // The constructor runs this once, and a later call rebuilds it.
        placesService = ApiUtils.getRestAdapter().create(PlacesService.class);
    }

    public interface PlacesService {

        @GET("places/autocomplete")
        Single<List<PlaceAutocomplete>> getAutocomplete(@Query("q") String partialAddress);

        @GET("/places/resolve")
        Single<PlaceDetailsResponse> getPlaceDetails(@QueryMap Map<String, String> options);
    }


    public class PlaceDetailsResponse {
        @Expose
        @Nullable
        ResolvedAddressResponse address;

        @Expose
        ResolvedStatus status;

        @Expose
        @Nullable
        String reason;

        private PlaceDetailsResponse() {
        }
    }

    public enum ResolvedStatus {
        resolved, unresolved ;
    }
}
