package com.telvavan.scoopapi.api.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * A reference to another model by its server id alone, as the API sends and expects it:
 * {"id": "..."}.
 */
@Parcelize
data class ScoopModelIdOnly(
    @Expose val id: String?
) : Parcelable
