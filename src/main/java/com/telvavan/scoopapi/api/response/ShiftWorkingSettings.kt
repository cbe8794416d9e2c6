/*
 * Carries one Gson-exposed flag saying whether shift working is enabled.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class ShiftWorkingSettings(
    @Expose val isEnabled: Boolean
)
