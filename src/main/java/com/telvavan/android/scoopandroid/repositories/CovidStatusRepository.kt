/*
 * Loads a combined snapshot of the account, its vaccination policies and its covid19 test results,
 * keeping the latest one in memory, and uploads test results, vaccine proof and vaccination
 * status. Each upload gets the account, calls accountsApi with its bearer token, then runs a fresh
 * fetch that replaces the cached snapshot. The one cache field is set only inside the fetch chain
 * and cleared by invalidateCache.
 */
package com.telvavan.android.scoopandroid.repositories

import com.telvavan.scoopapi.AccountsApi
import com.telvavan.scoopapi.api.covidvaccination.StagingCovidVaccinationStatus
import com.telvavan.scoopapi.api.covidvaccination.StagingVaccinationStatus
import com.telvavan.scoopapi.api.covidvaccination.VaccinationStatusEnum
import io.reactivex.Single
import java.io.File

/**
 * Disease classification sent with every covid test upload.
 */
private const val COVID19_DISEASE_CLASSIFICATION = "covid19"

class CovidStatusRepository(
        val accountRepository: AccountRepository,
        val accountsApi: AccountsApi
) {
    /**
     * Null until a fetch succeeds, and again after invalidateCache.
     */
    var accountAndVaccinationPolicyAndCovidTest: AccountAndVaccinationPolicyAndCovidTest? = null

    fun fetchAccountAndVaccinationPolicyAndCovidTest(
        allowCache: Boolean
    ): Single<AccountAndVaccinationPolicyAndCovidTest> {
        // The cache is used only when the caller allows it and a value exists. Otherwise the
        // account, policies and test results load one after another, since the later calls need
        // the account's bearer token.
        return if (allowCache && accountAndVaccinationPolicyAndCovidTest != null) {
            Single.just(accountAndVaccinationPolicyAndCovidTest!!)
        } else {
            accountRepository.getAccountSingle(false).flatMap { account ->
                accountsApi.getVaccinationPolicies(account.bearerToken)
                    .flatMap { vaccinationPolicies ->
                        accountsApi.getAccountDiseaseTestResults(account.bearerToken)
                            .map { diseaseTestResults ->
                                val accountAndVaccinationPolicyAndCovidTest =
                                    AccountAndVaccinationPolicyAndCovidTest(account, vaccinationPolicies, diseaseTestResults.covid19)
                                // Stored only on success, so a failed fetch keeps the previous
                                // snapshot.
                                this.accountAndVaccinationPolicyAndCovidTest = accountAndVaccinationPolicyAndCovidTest
                                accountAndVaccinationPolicyAndCovidTest
                            }
                    }
            }
        }
    }

    fun invalidateCache() {
        accountAndVaccinationPolicyAndCovidTest = null
    }

    fun saveCovidTestResult(testResult: File, testDate: String): Single<Any> {
        // The save response is discarded. The returned Single emits the refreshed snapshot, typed
        // as Any.
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                accountsApi.saveCovidTest(account.bearerToken, testResult, testDate, COVID19_DISEASE_CLASSIFICATION)
                    .flatMap { fetchAccountAndVaccinationPolicyAndCovidTest(false) }
            }
    }

    /**
     * Same flow as saveCovidTestResult: the proof is uploaded and a fresh snapshot is emitted.
     */
    fun saveVaccineProof(vaccinationStatusId: String, vaccineProof: File): Single<Any> {
        return accountRepository.getAccountSingle(true).flatMap { account ->
            accountsApi.saveVaccinationProof(account.bearerToken, vaccinationStatusId, vaccineProof)
                .flatMap { fetchAccountAndVaccinationPolicyAndCovidTest(false) }
        }
    }

    fun setVaccineStatus(vaccinationStatus: VaccinationStatusEnum): Single<AccountAndVaccinationPolicyAndCovidTest> {
        // The status is sent as the enum's string form.
        val status =
            StagingVaccinationStatus(
                StagingCovidVaccinationStatus(vaccinationStatus.toString())
            )
        // The cache is cleared once the save succeeds. The refetch skips the cache anyway, so the
        // cache stays empty only if that refetch fails.
        return accountRepository.getAccountSingle(true).flatMap { account ->
            accountsApi.saveVaccinationStatus(account.bearerToken, status).doOnSuccess { invalidateCache() }
                .flatMap { fetchAccountAndVaccinationPolicyAndCovidTest(false) }
        }
    }
}
