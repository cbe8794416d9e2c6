/*
 * Building id with an optional floor, which in turn always has a pod.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.Expose

data class StagingBuilding(
    @Expose val id: String,
    @Expose val floor: StagingFloor?
)
