/*
 * Innermost staging level, holding only the pod's id from JSON.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.Expose

data class StagingPod(
    @Expose val id: String
)
