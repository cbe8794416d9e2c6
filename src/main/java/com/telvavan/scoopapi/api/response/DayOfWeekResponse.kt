/*
 * Morning and evening flags for one weekday; isEitherEnabled is true if at least one is set.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class DayOfWeekResponse(
    @Expose
    val morning: Boolean,
    @Expose
    val evening: Boolean,
) {

    fun isEitherEnabled(): Boolean {
        return morning || evening
    }
}
