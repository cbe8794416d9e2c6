/*
 * Text helpers: wrapping in HTML bold tags, turning a substring into a colored clickable span,
 * finding a substring's span bounds, and capitalizing words.
 */
package com.telvavan.android.scooputils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Locale;

public class StringUtils {

  public static String getBoldHtmlString(String str) {
    return "<b>" + str + "</b>";
  }

  /**
   * Only the first occurrence of support is styled; when it is absent a warning is logged and the
   * plain text is returned. For msg "Contact support today" and support "support", both spans
   * cover indexes 8 to 15, and text inserted at the start joins the span while text at the end
   * does not.
   */
  public static SpannableString getScoopCareSpan(String msg, String support, int scoopColor,
                                                 View.OnClickListener contactSupportListener) {
    final ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View textView) {
        contactSupportListener.onClick(textView);
      }
    };

    final ForegroundColorSpan foregroundColorSpan =
        new ForegroundColorSpan(scoopColor);

    SpannableString spannableString = new SpannableString(msg);

    final int spanStartIndex = msg.indexOf(support);
    if (spanStartIndex < 0) {
      ScoopLog.logWarn("Can't find support email");
      return spannableString;
    }
    spannableString.setSpan(clickableSpan,
        spanStartIndex,
        spanStartIndex + support.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(foregroundColorSpan,
        spanStartIndex,
        spanStartIndex + support.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  public static List<Integer> getSpanStartIndexAndEndIndex(String msg, String split) {
    List<Integer> spanIndexes = Lists.newArrayList();
    // split is a regular expression to String.split. For "Tap here now" and "here", the first
    // piece "Tap " gives start 4 and end 8; when split is absent the first piece is the whole
    // message, so start equals its length.
    String[] splitMsg = msg.split(split);
    int spanStartIndex = splitMsg[0].length();
    int spanEndIndex = spanStartIndex + split.length();

    spanIndexes.add(spanStartIndex);
    spanIndexes.add(spanEndIndex);
    return spanIndexes;
  }

  @Nullable
  public static String capitalizeFirstLetter(@Nullable final String string) {
    if (string == null || string.isEmpty()) {
      return string;
    }
    // Only the first character changes; Locale.US keeps the upper-casing independent of the device
    // locale.
    return string.substring(0, 1).toUpperCase(Locale.US) + string.substring(1);
  }

  public static String toTitleCase(String str) {
    if (str == null) {
      return null;
    }
    // space starts true so the first non-whitespace character is title-cased; every later letter
    // in a word is lowercased, so "hELLO wORLD" becomes "Hello World".
    boolean space = true;
    StringBuilder builder = new StringBuilder(str);
    final int len = builder.length();
    for (int i = 0; i < len; ++i) {
      char c = builder.charAt(i);
      if (space) {
        if (!Character.isWhitespace(c)) {
          // Convert to title case and switch out of whitespace mode.
          builder.setCharAt(i, Character.toTitleCase(c));
          space = false;
        }
      } else {
        if (Character.isWhitespace(c)) {
          space = true;
        } else {
          builder.setCharAt(i, Character.toLowerCase(c));
        }
      }
    }

    return builder.toString();
  }
}
