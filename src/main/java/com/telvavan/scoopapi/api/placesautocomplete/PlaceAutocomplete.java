/*
 * Holds one suggestion from the places autocomplete endpoint as filled by Gson, read through
 * getters only, with the two text fields typed as CharSequence.
 */
package com.telvavan.scoopapi.api.placesautocomplete;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PlaceAutocomplete {
    @Expose
    private List<String> displayLines;
    @Expose
    private String description;
    @Expose
    private String placeId;

    public CharSequence getDescription() {
        return description;
    }

    public List<String> getDisplayLines() {
        return displayLines;
    }

    public CharSequence getPlaceId() {
        return placeId;
    }
}
