/*
 * Holds one building name, exposed to Gson when fields are filtered by Expose.
 */
package com.telvavan.scoopapi.api.workplaceplanner.building

import com.google.gson.annotations.Expose

data class StagingBuildingToAdd(
    @Expose
    val name: String,
)
