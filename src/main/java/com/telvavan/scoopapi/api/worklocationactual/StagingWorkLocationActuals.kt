/*
 * Pairs a staging type with an optional building, referenced only by its id.
 */
package com.telvavan.scoopapi.api.worklocationactual

import com.google.gson.annotations.Expose

data class StagingWorkLocationActuals(
    @Expose val building: StagingBuilding?,
    @Expose val type: StagingType
) {
    data class StagingBuilding(
        @Expose val id: String,
    )
}
