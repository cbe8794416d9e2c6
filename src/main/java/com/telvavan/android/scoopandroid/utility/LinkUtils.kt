package com.telvavan.android.scoopandroid.utility

import com.telvavan.scoopapi.api.backupcommute.Link

/**
 * Links a string of text and a set of indices of links using HTML markup.
 *
 * @param string original text to display
 * @param links List of Link objects marking start and end indices of links
 * @return String of HTML text marked up with <a href></a> tags
 */
fun linkHtmlTextFromStringAndLinkWithIndices(string: String, links: List<Link>): String {
    // Link ranges index the original string and must be ascending and non-overlapping. offset
    // shifts them past inserted tags. For "Tap here" with range 4..8 and url u, the 12-character
    // open tag goes at 4 and "</a>" at 8+12=20.
    val text = StringBuilder(string)
    var offset = 0
    for (link in links) {
        val openLinkTag = "<a href='" + link.url + "'>"
        text.insert(link.linkTextRange.start + offset, openLinkTag)
        offset += openLinkTag.length
        text.insert(link.linkTextRange.end + offset, "</a>")
        offset += "</a>".length
    }
    return text.toString()
}
