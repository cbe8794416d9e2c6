package com.telvavan.android.scooputils;

import android.text.TextUtils;

public class InputUtils {
  /**
   * Always produces a +1 number: "5551112222" and "15551112222" both give "+15551112222". Null or
   * empty input gives "".
   */
  public static String formatPhone(String input) {
    if (TextUtils.isEmpty(input)) {
      return "";
    }
    // Remove any instances of +1 since it will cause double prepending of +1
    // This is in the remote case that the phone number being set contains +1
    String strippedInput = input.replace("+1", "");
    if (!strippedInput.isEmpty() && strippedInput.charAt(0) == '1') {
      // In case they type in 1 0001112222
      return "+" + strippedInput;
    }

    return "+" + "1" + strippedInput;
  }
}
