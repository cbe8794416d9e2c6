/*
 * Holds fixed web addresses for the health and safety help pages, as compile-time string
 * constants.
 */
package com.telvavan.android.scoopandroid.utility

object ScoopUrls {
    const val HEALTH_AND_SAFETY_GUIDELINES = "https://help.example/hc/en-us/articles/360046872874-Coronavirus-Health-and-Safety-Guidelines"
    const val HEALTH_AND_SAFETY_SYMPTOMS = "https://www.cdc.gov/coronavirus/2019-ncov/symptoms-testing/symptoms.html"
}
