package com.telvavan.android.scooputils

import java.net.URI
import java.net.URISyntaxException

object UrlUtils {
    @Throws(URISyntaxException::class)
    fun String.getDomainName(): String? {
        val uri = URI(this)
        return uri.host?.removePrefix("www.")
    }
}
