package com.telvavan.android.scooputils

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvavan.android.scoopandroid.R
import java.util.Locale

fun String.camelToSnakeCase(): String {
    // The lookbehind keeps a leading capital from gaining an underscore: "userId" becomes
    // "user_Id" and then "user_id", while "Id" becomes "id".
    val camelRegex = "(?<=[a-zA-Z])[A-Z]".toRegex()
    val snakeRegex = "_[a-zA-Z]".toRegex()

    return camelRegex.replace(this) {
        "_${it.value}"
    }.lowercase(Locale.ROOT)
}

/**
 * Make any substring of a TextView become clickable
 *
 * @param fullString full String which has the string that want to be converted to hyperlink
 * @param stringToLinkify string that needs to be converted to hyperlink
 * @param onSpanClicked code to execute when a [stringToLinkify] is hit */
fun TextView.setClickableTextInTextView(
    fullString: String,
    stringToLinkify: String,
    onSpanClicked: () -> Unit
) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onSpanClicked()
        }
    }

    val spannableString = SpannableStringBuilder(fullString)
    // Only the first occurrence of stringToLinkify is made clickable, and none when it is absent.
    val startIndex = fullString.indexOf(stringToLinkify)
    val endIndex = startIndex + stringToLinkify.length
    if (startIndex >= 0) {
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    setText(spannableString, TextView.BufferType.SPANNABLE)

    // A transparent highlight keeps the pressed link from showing a colored background.
    highlightColor = Color.TRANSPARENT
    ContextCompat.getColor(context, R.color.blue)
    setLinkTextColor(Color.BLUE)
    // Without LinkMovementMethod the ClickableSpan never receives taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Given a string containing raw html, creates a [Spanned] text that can be displayed in a
 * [TextView]
 */
fun setTextHTML(html: String): Spanned {
    val result: Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    return result
}
