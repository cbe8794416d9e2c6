/*
 * Gson model for test results, not Parcelable like its siblings.
 */
package com.telvavan.scoopapi.api.covidvaccination

import com.google.gson.annotations.Expose

data class DiseaseTestResults(
    @Expose val covid19: Covid19?
) {
    data class Covid19(
        @Expose val testDate: String
    )
}
