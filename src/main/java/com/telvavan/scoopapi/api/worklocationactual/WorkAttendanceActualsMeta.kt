package com.telvavan.scoopapi.api.worklocationactual

import com.google.gson.annotations.Expose

/**
 * Both flags are nullable, so a field absent from the response stays null.
 */
data class WorkAttendanceActualsMeta(
    /*
      Flag indicating whether actuals are enabled.
     */
    @Expose val isActualsEnabled: Boolean?,

    /*
      Flag indicating whether actuals are requested.
     */
    @Expose val isActualsRequested: Boolean?,
)
