/*
 * Enum singleton that builds one Stripe, SystemApi, TrackApi and TripsApi client on first request
 * and caches it. Later calls return the same object.
 */
package com.telvavan.scoopapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.stripe.android.Stripe;
import com.telvavan.scoopapi.api.SystemApi;
import com.telvavan.scoopapi.constants.APIKeyConstants;

public enum ApiProvider {
    Instance;

    private Stripe stripeApi;
    private SystemApi systemApi;

    private TrackApi trackApi;
    private TripsApi tripsApi;

    
    /**
     * The Stripe client is built with the context from the first call and the key from
     * APIKeyConstants.getStripeKey. Contexts passed on later calls are not used.
     */
    public Stripe stripeApi(Context context) {
        if (stripeApi == null) {
            stripeApi = new Stripe(context, APIKeyConstants.getStripeKey());
        }
        return stripeApi;
    }

    public SystemApi systemApi() {
        if (systemApi == null) {
            systemApi = new SystemApi();
        }
        return systemApi;
    }

    public TrackApi trackApi() {
        if (trackApi == null) {
            trackApi = new TrackApi();
        }
        return trackApi;
    }

    /**
     * Provides convenience wrapper around the trips API.
     */
    @NonNull
    public TripsApi tripsApi() {
        if (tripsApi == null) {
            tripsApi = new TripsApi();
        }
        return tripsApi;
    }
}
