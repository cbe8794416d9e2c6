package com.telvavan.android.scoopandroid.utility

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.android.material.color.MaterialColors

/**
 * Dims the part of [text] after the first [separator] to half the theme's primary text colour;
 * "9:00 am | Standup" keeps "9:00 am |" as it is. Text without the separator is returned as it is.
 */
fun applyAlphaToTextAfterSeparator(text: String, separator: String, context: Context): CharSequence {
    val separatorIndex = text.indexOf(separator)
    if (separatorIndex < 0) return text
    val textColor = MaterialColors.getColor(context, android.R.attr.textColorPrimary, Color.BLACK)
    return SpannableString(text).apply {
        setSpan(
            ForegroundColorSpan(textColor.toAlphaAdjustedColor()),
            separatorIndex + separator.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
