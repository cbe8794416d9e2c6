/*
 * Holds one nullable enabled flag, left null unless set.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class ShiftWorkingSettings(
    @Expose var isEnabled: Boolean? = null,
)
