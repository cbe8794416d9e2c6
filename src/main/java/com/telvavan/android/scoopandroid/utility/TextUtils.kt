package com.telvavan.android.scoopandroid.utility

import android.text.Html
import android.text.Spanned

/**
 * FROM_HTML_MODE_LEGACY needs API 24 and puts blank lines between block elements.
 */
fun setTextHTML(html: String): Spanned {
    return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
}

/** Extension form of [setTextHTML] for callers that format a string first. */
@JvmName("setTextHTMLOf")
fun String.setTextHTML(): Spanned = setTextHTML(this)
