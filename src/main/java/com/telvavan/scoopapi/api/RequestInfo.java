package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;

import com.telvavan.scoopapi.utils.ApiUtils.RequestVisibility;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Holds information about a request: its status, visibility and error.
 */
public class RequestInfo {

    @NonNull
    private final UUID id;
    @NonNull
    private final Status status;
    @NonNull
    private final RequestVisibility visibility;

    /**
     * Null for IN_PROGRESS and SUCCESS, and set for FAILURE.
     */
    @Nullable
    private final RequestError requestError;


    /**
     * Use the factory methods instead. Each instance gets a new random UUID, so two infos with the
     * same status and visibility still have different ids.
     */
    private RequestInfo(@NonNull RequestInfo.Status status, @NonNull RequestVisibility visibility, @Nullable RequestError requestError) {
        this.status = status;
        this.visibility = visibility;
        this.requestError = requestError;
        this.id = UUID.randomUUID();
    }

    /**
     * Generate a Failure request info instance.
     *
     * @param visibility the visibility of the request.
     */
    public static RequestInfo failure(@NonNull RequestVisibility visibility ,@NonNull RequestError throwable) {
        // Only a failure carries an error. inProgress() and success() always set it to null.
        return new RequestInfo(Status.FAILURE, visibility, throwable);
    }

    /**
     * Generate a InProgress request info instance.
     *
     * @param visibility the visibility of the request.
     */
    public static RequestInfo inProgress(@NonNull RequestVisibility visibility) {
        return new RequestInfo(Status.IN_PROGRESS, visibility, null);
    }

    /**
     * Generate a Success request info instance.
     *
     * @param visibility the visibility of the request.
     */
    public static RequestInfo success(@NonNull RequestVisibility visibility) {
        return new RequestInfo(Status.SUCCESS, visibility, null);
    }

    /**
     * @return the id
     */
    @NonNull
    public UUID getId() {
        return id;
    }

    /**
     * @return the requestError
     */
    @Nullable
    public RequestError getRequestError() {
        return requestError;
    }

    /**
     * @return the status
     */
    @NonNull
    public Status getStatus() {
        return status;
    }

    /**
     * @return the visibility
     */
    @NonNull
    public RequestVisibility getVisibility() {
        return visibility;
    }

    public enum Status {SUCCESS, IN_PROGRESS, FAILURE}
}
