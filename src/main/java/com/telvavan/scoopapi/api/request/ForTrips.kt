/*
 * Groups one DayOfWeek value per weekday, Monday to Sunday, each defaulting to its own new
 * instance so no two days share state.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class ForTrips(
    @Expose
    val monday: DayOfWeek = DayOfWeek(),
    @Expose
    val tuesday: DayOfWeek = DayOfWeek(),
    @Expose
    val wednesday: DayOfWeek = DayOfWeek(),
    @Expose
    val thursday: DayOfWeek = DayOfWeek(),
    @Expose
    val friday: DayOfWeek = DayOfWeek(),
    @Expose
    val saturday: DayOfWeek = DayOfWeek(),
    @Expose
    val sunday: DayOfWeek = DayOfWeek()
)
