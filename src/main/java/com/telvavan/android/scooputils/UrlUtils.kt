package com.telvavan.android.scooputils

import java.net.URI
import java.net.URISyntaxException

object UrlUtils {
    @Throws(URISyntaxException::class)
    fun getDomainName(url: String): String? {
        val uri = URI(url)
        return uri.host?.removePrefix("www.")
    }
}
