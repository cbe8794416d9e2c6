/*
 * An immutable, Gson-mapped pair of id-only account references, with the manager first and the
 * report second.
 */
package com.telvavan.scoopapi.api

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

data class StagingDirectReport(
    @field:Expose
    val managerAccount: ScoopModelIdOnly,
    @field:Expose
    val reportAccount: ScoopModelIdOnly,
)
