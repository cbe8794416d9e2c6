/*
 * An immutable, Gson-mapped pair of id-only account references naming the previous manager and the
 * new manager.
 */
package com.telvavan.scoopapi.api

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

data class StagingManagerReplacement(
    @field:Expose
    val previousManagerAccount: ScoopModelIdOnly,

    @field:Expose
    val newManagerAccount: ScoopModelIdOnly,
)
