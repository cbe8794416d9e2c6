/*
 * Account settings patch whose exposed scheduling and communication parts default to fresh
 * instances.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class AccountSettingsPatch(
    @Expose
    val scheduling : SchedulingSettings = SchedulingSettings(),
    @Expose
    val communication: Communication = Communication(),
    var shouldDeleteVacation : Boolean = false
)
