package com.telvavan.scoopapi.api.worklocationactual

import com.google.gson.annotations.SerializedName

/**
 * Staging types for Work Location Actuals recordings.
 * Directly maps to the api's value.
 */
enum class StagingType {
    /**
     * Gson reads and writes the lowercase "manual", not the constant name.
     */
    @SerializedName("manual")
    Manual
}
