/*
 * Groups three Expose-marked trip-type objects so Gson maps them as one nested JSON object.
 */
package com.telvavan.scoopapi.api

import com.google.gson.annotations.Expose

class HasEverScheduledTripByType(
    @field:Expose var classic: Classic,
    @field:Expose var classicSecondSeating: ClassicSecondSeating,
    @field:Expose var shiftWorking: ShiftWorking
)
