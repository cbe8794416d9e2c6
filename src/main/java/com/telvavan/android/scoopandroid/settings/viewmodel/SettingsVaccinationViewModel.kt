/*
 * Loads the user's COVID vaccination status and the employer's vaccination policy when the view
 * model is created, and exposes them as read-only LiveData for a settings screen. One repository
 * fetch, with caching turned off, fills three streams: a warning string, whether the employer
 * collects vaccination status, and a VaccinationState that joins the user's status, the proof rule
 * and the proof review status. An HTTP not-found response counts as "no requirement" and is not
 * reported as an error. Any other failure is posted to the error stream.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.repositories.AccountAndVaccinationPolicyAndCovidTest
import com.telvavan.android.scoopandroid.repositories.CovidStatusRepository
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.covidvaccination.VaccinationStatusEnum
import com.telvavan.scoopapi.api.covidvaccination.VaccineProofReviewStatus
import com.telvavan.scoopapi.constants.ErrorCodes
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider.postError
import retrofit2.HttpException

@SuppressLint("CheckResult")
class SettingsVaccinationViewModel(
    private val covidStatusRepository: CovidStatusRepository
) : ViewModel() {
    private val doesEmployerRequireVaccineStatusMutable = MutableLiveData<Boolean>()
    val doesEmployerRequireVaccineStatus: LiveData<Boolean> = doesEmployerRequireVaccineStatusMutable

    private val userVaccineStatusMutable = MutableLiveData<VaccinationState>()
    val userVaccineStatus: LiveData<VaccinationState> = userVaccineStatusMutable

    private val vaccineRequirementsFormattableStringMutable =
        MutableLiveData<FormattableString?>()
    val vaccineRequirementsFormattableString: LiveData<FormattableString?> = vaccineRequirementsFormattableStringMutable

    /**
     * Filled only by postError in the failure branch of getAccountAndVaccinationPolicy.
     */
    private val errorMutable = MutableLiveData<Consumable<Throwable?>>()
    val error: LiveData<Consumable<Throwable?>> = errorMutable

    /**
     * The fetch starts at construction, so observers get values without calling anything. The
     * public method can be called again to refresh.
     */
    init {
        getAccountAndVaccinationPolicy()
    }

    /**
     * Checks if the employer requires a vaccination policy, and if so, returns
     * a formattable warning string
     */
    @Suppress("CascadeIf")
    private fun getVaccinationStatusWarningFormattableString(
        accountAndVaccinationPolicy: AccountAndVaccinationPolicyAndCovidTest
    ): FormattableString? {
        val isVaccinationStatusRequired =
            accountAndVaccinationPolicy.vaccinationPolicies.covid19.requireCollection

        val isVaccinationRequired =
            accountAndVaccinationPolicy.vaccinationPolicies.covid19.requireVaccination

        // A full vaccination requirement wins. With both requireVaccination and requireCollection
        // true, the vaccination-required warning is returned. With both false, null clears the
        // warning.
        return when {
            isVaccinationRequired -> {
                FormattableString(R.string.vaccination_required_warning)
            }
            isVaccinationStatusRequired -> {
                FormattableString(R.string.vaccination_status_required_warning)
            }
            else -> {
                null
            }
        }
    }

    fun getAccountAndVaccinationPolicy() {
        // allowCache = false asks the repository for fresh data on every call, including
        // refreshes.
        covidStatusRepository.fetchAccountAndVaccinationPolicyAndCovidTest(allowCache = false)
            .subscribe(
                { accountAndVaccinationPolicy ->
                    vaccineRequirementsFormattableStringMutable.value =
                        getVaccinationStatusWarningFormattableString(accountAndVaccinationPolicy)
                    doesEmployerRequireVaccineStatusMutable.value =
                        accountAndVaccinationPolicy.vaccinationPolicies.covid19.requireCollection
                    // The status and review status are null when the account has no covid19 status
                    // or no proof. isProofRequired comes from the employer policy, not from the
                    // account.
                    userVaccineStatusMutable.value = VaccinationState(
                        accountAndVaccinationPolicy.account.vaccinationStatus?.covid19?.vaccinationStatusEnum,
                        accountAndVaccinationPolicy.vaccinationPolicies.covid19.collectVaccinationProof,
                        accountAndVaccinationPolicy.account.vaccinationStatus?.covid19?.proof?.vaccineProofReviewStatusEnum
                    )
                },
                { throwable ->
                    if (throwable is HttpException && throwable.code() == ErrorCodes.ERROR_NOT_FOUND) {
                        // On not-found, only this flag is set. The warning and the user status
                        // keep their earlier values, or stay unset on the first load.
                        doesEmployerRequireVaccineStatusMutable.value = false
                    } else {
                        throwable.postError(errorMutable)
                    }
                }
            )
    }

    /**
     * Holds everything the screen needs to show the user's own vaccination state in a single
     * value.
     */
    data class VaccinationState(
        val vaccinationStatusEnum: VaccinationStatusEnum?,
        val isProofRequired: Boolean,
        val vaccineProofReviewStatus: VaccineProofReviewStatus?
    )
}
