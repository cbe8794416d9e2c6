package com.telvavan.android.scoopandroid.utility

import android.util.Patterns
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Annotation tag that [linkify] puts on each web address and [urlAt] reads back.
 */
private const val URL_TAG = "URL"

/**
 * Styles every web address in the string with [linkStyle] and tags it with its URL, for a
 * ClickableText whose onClick passes the offset to [urlAt]. An address without a scheme, such as
 * "zoom.us/j/1", is tagged as https.
 */
fun String.linkify(linkStyle: SpanStyle): AnnotatedString = buildAnnotatedString {
    append(this@linkify)
    val matcher = Patterns.WEB_URL.matcher(this@linkify)
    while (matcher.find()) {
        val url = matcher.group()
        addStyle(linkStyle, matcher.start(), matcher.end())
        addStringAnnotation(
            URL_TAG,
            if (url.contains("://")) url else "https://$url",
            matcher.start(),
            matcher.end()
        )
    }
}

/**
 * Calls [onUrl] with the URL that [linkify] tagged at [offset]; does nothing when the offset is
 * not on a link.
 */
fun AnnotatedString.urlAt(offset: Int, onUrl: (String) -> Unit) {
    getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onUrl(it.item) }
}
