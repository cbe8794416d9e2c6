/*
 * Robolectric unit tests of the static Validators checks, run under a plain Application: phone
 * numbers against the US rule, name, password, verification code and e-mail checks, and the
 * driver's licence check for one state.
 */
package com.telvavan.android.scooputils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sign-up and phone-verification rules that the registration and MFA screens rest on, and the
 * licence rule of the first ride's driver step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorsTest {

  @Test
  public void usPhoneNumbersPassTheUsRuleAndTheGlobalOneOnTheTypedText() {
    assertTrue(Validators.isPhoneValidUSNumber("555-123-4567"));
    assertTrue(Validators.isPhoneValidUSNumber("+15551234567"));
    // The parenthesised area-code form is rejected, while dashed digits and the +1 form pass.
    assertFalse(Validators.isPhoneValidUSNumber("(555) 123-4567"));
    assertFalse(Validators.isPhoneValidUSNumber("123-4567"));
    assertFalse(Validators.isPhoneValidUSNumber(""));
  }

  @Test
  public void namesPasswordsAndCodesFollowTheirLengths() {
    // A name of spaces alone fails, while two letters pass.
    assertFalse(Validators.isNameValid("   "));
    assertTrue(Validators.isNameValid("Al"));
    // With a minimum of 8, "short" (5 characters) fails and "longenough" (10) passes.
    assertFalse(Validators.isPasswordValid("short", 8));
    assertTrue(Validators.isPasswordValid("longenough", 8));
    // Six characters pass even with a letter among them; five digits fail.
    assertTrue(Validators.isPhoneVerificationCodeValid("12345a"));
    assertFalse(Validators.isPhoneVerificationCodeValid("12345"));
    assertTrue(Validators.isEmailAddressValid("rider@example.com"));
    assertFalse(Validators.isEmailAddressValid("rider@"));
  }

  @Test
  public void aHawaiiLicenceWithItsLetterPrefixPasses() {
    // For "HI", an H prefix before eight digits passes and an X prefix fails.
    assertTrue(Validators.isDriversLicenseValid("H12345678", "HI"));
    assertFalse(Validators.isDriversLicenseValid("X12345678", "HI"));
  }
}
