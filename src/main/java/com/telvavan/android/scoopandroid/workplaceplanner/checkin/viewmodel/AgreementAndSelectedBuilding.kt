/*
 * Holds a nullable Tier agreement and a nullable building string together, compared by both
 * values.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import com.telvavan.scoopapi.api.response.Tier

data class AgreementAndSelectedBuilding(val agreement: Tier?, val building: String?)
