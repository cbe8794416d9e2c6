package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

/**
 * used to store the morning and evening settings for a given day in the week
 */
data class DayOfWeek(
    @Expose
    var morning: Boolean? = null,
    @Expose
    var evening: Boolean? = null
) {
    /**
     * Sets both halves together; passing null clears both back to unset.
     */
    fun setFullDay(isEnabled: Boolean?) {
        morning = isEnabled
        evening = isEnabled
    }
}
