package com.telvavan.scoopapi.exception;

import androidx.annotation.Nullable;

/**
 * Thrown when the server could not resolve a place into an address. The message is the reason the
 * server gave, and may be null.
 */
public class AddressResolveException extends Exception {

    public AddressResolveException(@Nullable String reason) {
        super(reason);
    }
}
