/*
 * A Parcelable pair of start and end integers, both exposed to Gson.
 */
package com.telvavan.scoopapi.api.backupcommute

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
class LinkTextRange(
    @Expose
    val start: Int,
    @Expose
    val end: Int
) : Parcelable
