/*
 * Bundles an account with its vaccination policies, and the COVID-19 test results are optional.
 */
package com.telvavan.android.scoopandroid.repositories

import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.covidvaccination.DiseaseTestResults
import com.telvavan.scoopapi.api.covidvaccination.VaccinationPolicies

data class AccountAndVaccinationPolicyAndCovidTest(
        val account: Account,
        val vaccinationPolicies: VaccinationPolicies,
        val covidTestResults: DiseaseTestResults.Covid19? = null
)
