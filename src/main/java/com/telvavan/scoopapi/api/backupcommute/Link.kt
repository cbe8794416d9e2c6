/*
 * A Parcelable pairing a URL with the text range the link covers.
 */
package com.telvavan.scoopapi.api.backupcommute

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
class Link(
    @Expose
    val url: String,
    @Expose
    val linkTextRange: LinkTextRange
) : Parcelable
