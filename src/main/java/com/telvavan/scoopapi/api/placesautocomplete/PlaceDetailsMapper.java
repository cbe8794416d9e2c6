/*
 * Adapts GooglePlaceApi.resolveAddress to an RxJava Function so getPlaceDetails can map each
 * response to an Address; a thrown AddressResolveException becomes the Single's error.
 */
package com.telvavan.scoopapi.api.placesautocomplete;

import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.exception.AddressResolveException;

import io.reactivex.functions.Function;

final class PlaceDetailsMapper implements Function<GooglePlaceApi.PlaceDetailsResponse, Address> {
    @Override
    public final Address apply(GooglePlaceApi.PlaceDetailsResponse response) throws AddressResolveException {
        return GooglePlaceApi.resolveAddress(response);
    }
}
