/*
 * Checked exception that carries a message for a password that fails validation.
 */
package com.telvavan.android.scoopandroid.utility.exception;

public class PasswordValidationException extends Exception {
    public PasswordValidationException(String message) {
        super(message);
    }
}
