package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;

/**
 * The address the server resolved a place into. Address.from(ResolvedAddressResponse) turns it
 * into an Address without a server id.
 */
public class ResolvedAddressResponse {

    @Expose
    private String streetAddress = "";

    @Expose
    private String city = "";

    @Expose
    private String state = "";

    @Expose
    private String country = "";

    @Expose
    private String postalCode = "";

    @Expose
    private LatLng coordinates;

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public LatLng getCoordinates() {
        return coordinates;
    }
}
