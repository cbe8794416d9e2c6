/*
 * Two Expose-marked flags that Gson maps for the driver and passenger roles.
 */
package com.telvavan.scoopapi.api

import com.google.gson.annotations.Expose

class ShiftWorking(
    @field:Expose var asDriver: Boolean,
    @field:Expose var asPassenger: Boolean
)
