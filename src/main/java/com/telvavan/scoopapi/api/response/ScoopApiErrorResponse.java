/*
 * Turns the JSON error envelope into a ScoopApiError. Its meta block holds the status code and an
 * optional error body with id, title, detail and account holds.
 */
package com.telvavan.scoopapi.api.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.ScoopApiError;

import java.util.List;

/**
 * Class that represents errors from the Scoop API
 */
public class ScoopApiErrorResponse {

    @Expose private ScoopErrorStatusResponse meta;

    /**
     * Without meta the result is a generic unknown error. With meta the status is always copied,
     * and the error fields are copied only when an error body exists; the url is never copied.
     */
    public ScoopApiError errorFromResponse() {
        if (meta != null) {
            ScoopApiError e = new ScoopApiError();
            e.setStatus(meta.statusCode);
            if (meta.error != null) {
                e.setErrorId(meta.error.id);
                e.setTitle(meta.error.title);
                e.setDetail(meta.error.detail);

                if (meta.error.accountHolds != null) {
                    e.setAccountHolds(meta.error.accountHolds);
                }
            }
            return e;
        } else {
            return ScoopApiError.unknownApiError("No meta");
        }
    }

    public static class ScoopErrorStatusResponse {
        @Expose int statusCode;
        @Expose ScoopErrorResponse error;

        /**
         * The private constructors mean only this class or reflection can create instances.
         */
        private ScoopErrorStatusResponse() {}
    }

    public static class ScoopErrorResponse {
        @Expose private String id;
        @Expose private String url;
        @Expose private String title;
        @Expose private String detail;
        @Expose @Nullable List<AccountHold> accountHolds;

        private ScoopErrorResponse() {}
    }
}
