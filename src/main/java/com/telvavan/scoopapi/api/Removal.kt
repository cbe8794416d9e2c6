/*
 * A Parcelable, Gson-mapped record that pairs its own private id with an id-only reference to the
 * removed assignment.
 */
package com.telvavan.scoopapi.api

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import kotlinx.parcelize.Parcelize

@Parcelize
class Removal(
    @field:Expose private var id: String,
    @field:Expose var removedAssignment: ScoopModelIdOnly
) : Parcelable
