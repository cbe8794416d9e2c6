/*
 * Wraps a feature flag whose isEnabled is nullable, so callers must handle null as well as true
 * and false.
 */
package com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines

import com.google.gson.annotations.Expose

data class WorkAttendanceGuidelinesFeatureFlag(
    @Expose val isEnabled: Boolean?
)
