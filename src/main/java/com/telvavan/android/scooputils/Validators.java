/*
 * Static input checks for account forms: bank numbers, birth date, driver's license, email, name,
 * password, phone and verification code. Each check returns false for null or empty input before
 * anything else runs. License numbers are matched against per-state patterns built once in the
 * static block.
 */
package com.telvavan.android.scooputils;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;

public class Validators {

  /**
   * Allows an optional +1, separators, a 3-3-4 digit split and an optional "x" extension;
   * isPhoneValidUSNumber strips everything but digits and '+' first, so "(555) 123-4567" arrives
   * as "5551234567".
   */
  private static final String US_PHONE_REGEX =
      "^\\s*(?:\\+?1)?[-. (]*(\\d{3})[-. )]*(\\d{3})[-. ]*(\\d{4})(?: *x(\\d+))?\\s*$";
  private static final int PHONE_VERIFICATION_LENGTH = 6;
  /**
   * Both name bounds are exclusive: a trimmed name needs 2 to 300 characters.
   */
  private static final int ACCOUNT_NAME_MIN_LENGTH = 1;
  private static final int ACCOUNT_NAME_MAX_LENGTH = 301;
  private static final int ACCOUNT_PHONE_NUMBER_MIN_LENGTH = 7;
  private static final int ACCOUNT_AGE_MINIMUM_YEARS = 18;
  /**
   * Account number bounds are inclusive: 4 to 17 digits.
   */
  private static final int ACCOUNT_NUMBER_MIN_LENGTH = 4;
  private static final int ACCOUNT_NUMBER_MAX_LENGTH = 17;

  // Driver's license number patterns keyed by US state code
  private static Map<String, Pattern> regexes = new HashMap<>();

  static {
    // Keys must be upper-case codes and letters in patterns lowercase, matching how
    // isDriversLicenseValid normalizes both inputs; in the WA entry '*' is a literal allowed
    // character inside brackets.
    regexes.put("AK", Pattern.compile("^[0-9]{1,7}$"));
    regexes.put("AL", Pattern.compile("^[0-9]{7}$|^[a-z0-9]{6}$"));
    regexes.put("AR", Pattern.compile("^[0-9]{8,9}$"));
    regexes.put("AZ", Pattern.compile("^[abdy][0-9]{8}$|^[0-9]{9}$"));
    regexes.put("CA", Pattern.compile("^[a-z][0-9]{7}$"));
    regexes.put("CO", Pattern.compile("^[0-9]{9}$|^[a-z][0-9]{1,6}$"));
    regexes.put("CT", Pattern.compile("^[0-9]{9}$"));
    regexes.put("DC", Pattern.compile("^[0-9]{7}$|^[0-9]{9}$"));
    regexes.put("DE", Pattern.compile("^[0-9]{1,7}$"));
    regexes.put("FL", Pattern.compile("^[a-z][0-9]{1,12}$"));
    regexes.put("GA", Pattern.compile("^[0-9]{7,9}$"));
    regexes.put("HI", Pattern.compile("^[0-9]{9}$|^h[0-9]{8}$"));
    regexes.put("IA", Pattern.compile("^[0-9]{9}$|^[0-9]{3}[a-z]{2}[0-9]{4}$"));
    regexes.put("ID", Pattern.compile("^[0-9]{9}$|^[a-z]{2}[0-9]{6}[a-z]$"));
    regexes.put("IL", Pattern.compile("^[a-z0-9]{12}$"));
    regexes.put("IN", Pattern.compile("^[a-z0-9]{10,11}$"));
    regexes.put("KS", Pattern.compile("^k[0-9]{8}$|^[0-9]{9}$"));
    regexes.put("KY", Pattern.compile("^[a-z][0-9]{8}$"));
    regexes.put("LA", Pattern.compile("^[0-9]{9}$"));
    regexes.put("MA", Pattern.compile("^s[0-9]{8}$|^[0-9]{9}$"));
    regexes.put("MD", Pattern.compile("^[a-z][0-9]{12}$"));
    regexes.put("ME", Pattern.compile("^[0-9]{7}$"));
    regexes.put("MI", Pattern.compile("^[a-z][0-9]{12}$"));
    regexes.put("MN", Pattern.compile("^[a-z][0-9]{12}$"));
    regexes.put("MO", Pattern.compile("^[a-z][0-9]{5,9}$|^[0-9]{9}$"));
    regexes.put("MS", Pattern.compile("^[0-9]{9}$"));
    regexes.put("MT", Pattern.compile("^[0-9]{13}$|^[a-z]{9}$"));
    regexes.put("NC", Pattern.compile("^[0-9]{1,12}$"));
    regexes.put("ND", Pattern.compile("^[a-z]{3}[0-9]{6}$|^[0-9]{9}$"));
    regexes.put("NE", Pattern.compile("^[abceghv][0-9]{3,8}$"));
    regexes.put("NH", Pattern.compile("^[0-9]{2}[a-z]{3}[0-9]{5}$|^[a-z]{3}[0-9]{8}$"));
    regexes.put("NJ", Pattern.compile("^[a-z][0-9]{14}$"));
    regexes.put("NM", Pattern.compile("^[0-9]{9}$"));
    regexes.put("NV", Pattern.compile("^[0-9]{10}$|^[0-9]{12}$|^x[0-9]{8}$"));
    regexes.put("NY", Pattern.compile("^[a-z][0-9]{18}$|^[0-9]{9}$"));
    regexes.put("OH", Pattern.compile("^[a-z]{2}[0-9]{6}$"));
    regexes.put("OK", Pattern.compile("^[a-z][0-9]{9}$|^[0-9]{9}$"));
    regexes.put("OR", Pattern.compile("^[0-9]{1,9}$|^[a-z0-9]{7}$"));
    regexes.put("PA", Pattern.compile("^[0-9]{8}$"));
    regexes.put("RI", Pattern.compile("^[0-9]{7}$|^v[0-9]{6}$"));
    regexes.put("SC", Pattern.compile("^[0-9]{1,10}$"));
    regexes.put("SD", Pattern.compile("^[0-9]{6,9}$"));
    regexes.put("TN", Pattern.compile("^[0-9]{7,9}$"));
    regexes.put("TX", Pattern.compile("^[0-9]{8}$"));
    regexes.put("UT", Pattern.compile("^[0-9]{4,10}$"));
    regexes.put("VA", Pattern.compile("^[a-z][0-9]{8}$|^[0-9]{9}$"));
    regexes.put("VT", Pattern.compile("^[0-9]{8}$|^[0-9]{7}[a-z]$"));
    regexes.put("WA", Pattern.compile("^[a-z*]{7}[0-9]{3}[0-9a-z]{2}$|^[a-z*]{3}[0-9a-z]{9}$"));
    regexes.put("WI", Pattern.compile("^[a-z][0-9]{13}$"));
    regexes.put("WV", Pattern.compile("^[0-9]{7}$|^[a-z]{1,2}[0-9]{5,6}$"));
    regexes.put("WY", Pattern.compile("^[0-9]{9}$"));
  }

  public static boolean isBankAccountNumberValid(final String string) {
    if (TextUtils.isEmpty(string)) {
      return false;
    }
    // isDigitsOnly rejects signs, spaces and separators, so "1234" passes and "12-34" fails.
    return TextUtils.isDigitsOnly(string)
        && string.length() >= ACCOUNT_NUMBER_MIN_LENGTH
        && string.length() <= ACCOUNT_NUMBER_MAX_LENGTH;
  }

  public static boolean isBankRoutingNumberValid(final String string) {
    if (TextUtils.isEmpty(string)) {
      return false;
    }
    // Only an upper bound applies: any 1 to 9 digits pass.
    return TextUtils.isDigitsOnly(string)
        && string.length() <= 9;
  }

  public static boolean isBirthDateValid(final String string) {
    if (TextUtils.isEmpty(string)) {
      return false;
    }
    // LocalDate.parse needs ISO yyyy-MM-dd and throws on other formats; the age is whole years up
    // to the device's current date, so a birthday one day short of the 18th gives 17 and fails.
    return Period.between(LocalDate.parse(string), LocalDate.now())
        .getYears() >= ACCOUNT_AGE_MINIMUM_YEARS;
  }

  public static boolean isDriversLicenseValid(final String driversLicenseNumber,
                                              final String driversLicenseState) {
    if (TextUtils.isEmpty(driversLicenseNumber) || TextUtils.isEmpty(driversLicenseState)) {
      return false;
    }
    // Unknown state codes give no pattern and fail. For "ca" and "A1234567" the lookup key is "CA"
    // and the number becomes "a1234567", matching one letter then seven digits.
    Pattern regex = regexes.get(driversLicenseState.toUpperCase(Locale.US));
    if (regex == null) {
      return false;
    }
    Matcher matcher = regex.matcher(driversLicenseNumber.toLowerCase(Locale.US));

    return matcher.matches();
  }

  public static boolean isEmailAddressValid(final String string) {
    if (TextUtils.isEmpty(string)) {
      return false;
    }
    return Patterns.EMAIL_ADDRESS.matcher(string).matches();
  }

  public static boolean isNameValid(final String string) {
    if (TextUtils.isEmpty(string)) {
      return false;
    }
    // Both checks use the trimmed length, so surrounding spaces do not count.
    return string.trim().length() > ACCOUNT_NAME_MIN_LENGTH
        && string.trim().length() < ACCOUNT_NAME_MAX_LENGTH;
  }

  public static boolean isPasswordValid(final String value, final int minimumLength) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    // Only length is checked, against the caller's minimum.
    return value.length() >= minimumLength;
  }

  /**
   * isGlobalPhoneNumber checks the characters used, and the 7-character minimum counts formatting
   * characters too.
   */
  public static boolean isPhoneValid(final String string) {
    if (TextUtils.isEmpty(string)) {
      return false;
    }
    // Validates length as well
    return PhoneNumberUtils.isGlobalPhoneNumber(string)
        && string.length() >= ACCOUNT_PHONE_NUMBER_MIN_LENGTH;
  }

  public static boolean isPhoneValidUSNumber(final String string) {
    if (TextUtils.isEmpty(string)) {
      return false;
    }
    // Stripping keeps digits and '+', so spaces, brackets, dashes and letters vanish before the US
    // pattern; the final check still runs on the original formatted string.
    final String deformatPhoneNumber = string.replaceAll("[^0-9+]", "");
    if (!deformatPhoneNumber.matches(US_PHONE_REGEX)) {
      return false;
    }
    return isPhoneValid(string);
  }

  public static boolean isPhoneVerificationCodeValid(final String value) {
    // Exactly 6 characters of any kind; the content is not checked for digits.
    return !TextUtils.isEmpty(value) && value.length() == PHONE_VERIFICATION_LENGTH;
  }
}
