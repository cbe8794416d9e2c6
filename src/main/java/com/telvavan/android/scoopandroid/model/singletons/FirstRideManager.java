package com.telvavan.android.scoopandroid.model.singletons;

import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;

/**
 * Holds what the first-ride onboarding flow works on: the request (or shift-working request pair)
 * being scheduled, its pricing quote and the context the flow was started from. Cleared on logout.
 */
public enum FirstRideManager {
    Instance;

    public enum RequestContext {
        scheduling,
        shortlist
    }

    @Nullable
    private TripRequest request;
    @Nullable
    private StagingShiftWorkingRequestPair shiftWorkingRequestPair;
    @Nullable
    private PricingQuote pricingQuote;
    @Nullable
    private RequestContext requestContext;

    /**
     * The signed-in account as the account repository holds it; null when none is cached.
     */
    @Nullable
    public Account account() {
        return Injector.appContainer.getGlobal().getRepository().getAccountRepository().getCachedAccount();
    }

    @Nullable
    public TripRequest getRequest() {
        return request;
    }

    public void setRequest(@Nullable TripRequest request) {
        this.request = request;
    }

    @Nullable
    public StagingShiftWorkingRequestPair getShiftWorkingRequestPair() {
        return shiftWorkingRequestPair;
    }

    public void setShiftWorkingRequestPair(@Nullable StagingShiftWorkingRequestPair shiftWorkingRequestPair) {
        this.shiftWorkingRequestPair = shiftWorkingRequestPair;
    }

    @Nullable
    public PricingQuote getPricingQuote() {
        return pricingQuote;
    }

    public void setPricingQuote(@Nullable PricingQuote pricingQuote) {
        this.pricingQuote = pricingQuote;
    }

    @Nullable
    public RequestContext getRequestContext() {
        return requestContext;
    }

    public void setRequestContext(@Nullable RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    public void clear() {
        request = null;
        shiftWorkingRequestPair = null;
        pricingQuote = null;
        requestContext = null;
    }
}
