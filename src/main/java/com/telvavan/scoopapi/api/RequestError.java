/*
 * Pairs a Throwable with the ScoopApiError that ScoopApiError.fromThrowable derives from it once,
 * at construction.
 */
package com.telvavan.scoopapi.api;

import com.telvavan.scoopapi.ScoopApiError;

public class RequestError {
    private Throwable error;
    private ScoopApiError scoopError;

    public RequestError(Throwable error){
        this.error = error;
        scoopError = ScoopApiError.fromThrowable(error);
    }

    public Throwable getError(){
        return error;
    }

    public ScoopApiError getScoopError(){
        return scoopError;
    }

}
