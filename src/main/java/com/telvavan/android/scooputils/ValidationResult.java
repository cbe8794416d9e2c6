/*
 * Valid or Invalid, with a message stored on the shared constant itself.
 */
package com.telvavan.android.scooputils;

public enum ValidationResult {
  Valid,
  Invalid;

  private String message;

  public ValidationResult withMessage(final String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }
}
