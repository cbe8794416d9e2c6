package com.telvavan.scoopapi.constants;

/**
 * Error values the client reacts to. The *_CODE and ERROR_NOT_FOUND values are HTTP status codes;
 * the others are the error ids the server puts in meta.error.id (ScoopApiError.getErrorId()).
 */
public final class ErrorCodes {

    public static final int BAD_REQUEST_ERROR_CODE = 400;
    public static final int ERROR_NOT_FOUND = 404;
    /**
     * Not 409: a conflict with a top favorite is also a 409 and is told apart by its error id.
     */
    public static final int DUPLICATE_INVITE_ERROR_CODE = 422;

    public static final String EMAIL_DEACTIVATED = "EMAIL_DEACTIVATED";
    public static final String MAX_TOP_FAVORITES_EXCEEDED = "MAX_TOP_FAVORITES_EXCEEDED";
    public static final String PREVENTED_BY_ACCOUNT_HOLD = "PREVENTED_BY_ACCOUNT_HOLD";
    public static final String USER_IS_TOP_FAVORITE_ERROR_ID = "USER_IS_TOP_FAVORITE";

    private ErrorCodes() {
    }
}
