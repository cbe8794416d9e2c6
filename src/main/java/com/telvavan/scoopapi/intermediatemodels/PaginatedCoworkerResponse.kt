package com.telvavan.scoopapi.intermediatemodels

import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker

/**
 * One page of coworkers and the token that fetches the next page. coworkers is null when the
 * response had no body; queryToken is null on the last page.
 */
data class PaginatedCoworkerResponse(
    val coworkers: List<Coworker>?,
    val queryToken: String?
)
