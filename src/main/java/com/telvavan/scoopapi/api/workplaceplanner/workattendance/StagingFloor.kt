/*
 * Floor id plus one pod, non-null unlike the building's floor.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.Expose

data class StagingFloor(
    @Expose val id: String,
    @Expose val pod: StagingPod
)
