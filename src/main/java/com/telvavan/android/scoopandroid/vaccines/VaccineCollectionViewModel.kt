/*
 * Backs a screen where the user picks a COVID-19 vaccination status and may attach a proof file.
 * User actions update the private selectedStatus and selectedFile.
 * updateVaccinationProofStatusAndSetStatusEnabled combines that state with the fetched account and
 * policy to decide the proof status shown and whether the set-status button is enabled. Saving
 * fetches the account, sets the status if it differs, then uploads any attached file, chained as
 * RxJava Singles through CovidStatusRepository. Results reach the view only through LiveData, with
 * one-shot events wrapped in Consumable.
 */
package com.telvavan.android.scoopandroid.vaccines

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.repositories.AccountAndVaccinationPolicyAndCovidTest
import com.telvavan.android.scoopandroid.repositories.CovidStatusRepository
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.covidvaccination.VaccinationStatusEnum
import com.telvavan.scoopapi.api.covidvaccination.VaccineProofReviewStatus
import com.telvavan.scoopapi.constants.ErrorCodes
import io.reactivex.Single
import java.io.File
import retrofit2.HttpException

/**
 * Multiplied by itself to turn a byte length into whole megabytes.
 */
private const val ONE_KB_IN_BYTES = 1024
/**
 * Exclusive upper limit, in whole megabytes, for an attached proof file.
 */
private const val TWENTY_FIVE_MB = 25

class VaccineCollectionViewModel(
    val covidStatusRepository: CovidStatusRepository
) : ViewModel() {
    /**
     * Null until updateSelectedStatus is called; only fullyVaccinated brings the proof section
     * into play.
     */
    @VisibleForTesting
    var selectedStatus: VaccinationStatusEnum? = null
    /**
     * Set by fileSelected and cleared by clearAttachedFile, which also deletes the file from disk.
     */
    private var selectedFile: File? = null

    private val dismissVaccineCollectionBottomSheetMutable = MutableLiveData<Consumable<Boolean>>()
    val dismissVaccineCollectionBottomSheet: LiveData<Consumable<Boolean>> =
        dismissVaccineCollectionBottomSheetMutable

    private val isProgressDialogVisibleMutable = MutableLiveData<Boolean>()
    val isProgressDialogVisible: LiveData<Boolean> = isProgressDialogVisibleMutable

    /**
     * The Boolean is true only for an oversized file from fileSelected, which has a null
     * Throwable, and false for failed repository calls, so the view can tell them apart.
     */
    private val errorMutable = MutableLiveData<Consumable<Pair<Throwable?, Boolean>>>()
    val error: LiveData<Consumable<Pair<Throwable?, Boolean>>> = errorMutable

    private val vaccinationProofStatusMutable = MutableLiveData<VaccinationProofStatus>()
    val vaccinationProofStatus: LiveData<VaccinationProofStatus> = vaccinationProofStatusMutable

    private val isSetStatusButtonEnabledMutable = MutableLiveData<Boolean>()
    val isSetStatusButtonEnabled: LiveData<Boolean> = isSetStatusButtonEnabledMutable

    private val sendAnalyticsMutable = MutableLiveData<Consumable<TrackEvent>>()
    val sendAnalytics: LiveData<Consumable<TrackEvent>> = sendAnalyticsMutable

    /**
     * selectedStatus is still null here, so this call only sets NOT_VISIBLE and disables the
     * button, without a fetch.
     */
    init {
        // Fetch static data
        updateVaccinationProofStatusAndSetStatusEnabled(true)
    }

    /**
     * Uploads only when a file is attached and the account already has a covid19 status record,
     * whose id the proof is saved against; otherwise it passes the input through unchanged so the
     * chain still succeeds.
     */
    private fun attemptFileUploadIfNecessary(accountAndVaccinationPolicyAndCovidTest: AccountAndVaccinationPolicyAndCovidTest): Single<out Any> {
        val file = selectedFile
        val covid19 = accountAndVaccinationPolicyAndCovidTest.account.vaccinationStatus?.covid19
        return if (file != null && covid19 != null) {
            // Attempt to upload vaccine proof
            covidStatusRepository.saveVaccineProof(covid19.id, file)
        } else {
            Single.just(accountAndVaccinationPolicyAndCovidTest)
        }
    }

    /**
     * Any other enum value maps to an empty string, so the event is still sent with a blank
     * status.
     */
    private fun getVaccineStatusAnalyticsString(status: VaccinationStatusEnum): String =
        when (status) {
            VaccinationStatusEnum.fullyVaccinated -> "fullyVaccinated"
            VaccinationStatusEnum.notVaccinated -> "notVaccinated"
            VaccinationStatusEnum.preferNotToSay -> "preferNotToSay"
            else -> ""
        }

    /**
     * setVaccineStatus emits the updated account data, so the upload uses the covid19 record as it
     * stands after the status change.
     */
    private fun updateVaccinationStatusAndAttemptProofUpload(
        vaccinationStatus: VaccinationStatusEnum
    ): Single<Any> = covidStatusRepository
        .setVaccineStatus(vaccinationStatus)
        .flatMap { attemptFileUploadIfNecessary(it) }

    fun clearAttachedFile() {
        // If the file no longer exists on disk, the reference is kept.
        if (selectedFile?.exists() == true) {
            selectedFile?.delete()
            selectedFile = null
        }
    }

    fun fileSelected(file: File) {
        // Assigned before the size check so clearAttachedFile can delete an oversized file.
        selectedFile = file

        // Integer division truncates: 26,214,399 bytes gives 24 and passes, while 26,214,400 bytes
        // gives 25 and fails.
        if (!isFileValidSize(file.length() / (ONE_KB_IN_BYTES * ONE_KB_IN_BYTES))) {
            errorMutable.value = Consumable(Pair(null, true))
            clearAttachedFile()
        }

        // After a rejected file selectedFile is null again, so this may fetch the policy instead
        // of showing REQUIRED_ADDED_FOR_UPLOAD.
        updateVaccinationProofStatusAndSetStatusEnabled(true)
    }

    fun onCloseTapped() {
        dismissVaccineCollectionBottomSheetMutable.value = Consumable(true)
    }

    /**
     * The returned Disposable is not kept, hence the lint suppression; the chain runs to
     * completion on its own.
     */
    @SuppressLint("CheckResult")
    fun onSetStatusTapped(vaccinationStatus: VaccinationStatusEnum) {
        // Update analytics
        sendAnalyticsMutable.value = Consumable(
            TrackEvent.workplacePlannerAction.buttonPress
                .setVaccinationStatus(getVaccineStatusAnalyticsString(vaccinationStatus))
        )

        // Show progress
        isProgressDialogVisibleMutable.value = true

        // Attempt to grab the current policies, which may be needed to upload proof
        covidStatusRepository
            .fetchAccountAndVaccinationPolicyAndCovidTest(true)
            .flatMap {
                // The check reads the selectedStatus field set through updateSelectedStatus, while
                // the update sends the tapped argument.
                if (selectedStatus != it.account.vaccinationStatus?.covid19?.vaccinationStatusEnum) {
                    // If status has changed, update the status first before attempting to upload proof
                    updateVaccinationStatusAndAttemptProofUpload(vaccinationStatus)
                } else {
                    // If the status has not changed, try and upload any file needed and update
                    attemptFileUploadIfNecessary(it)
                }
            }
            .doOnSuccess {
                // On success the progress dialog is hidden, the sheet is dismissed, and the
                // attached file is deleted and forgotten.
                isProgressDialogVisibleMutable.postValue(false)
                dismissVaccineCollectionBottomSheetMutable.postValue(Consumable(true))
                clearAttachedFile()
                sendAnalyticsMutable.value =
                    Consumable(TrackEvent.workplacePlannerAction.buttonPress.vaccinationProofAdded)
            }
            .doOnError {
                // Failures keep the sheet open and any attached file, reporting the error with
                // false as a non-size error.
                isProgressDialogVisibleMutable.postValue(false)
                errorMutable.postValue(Consumable(Pair(it, false)))
            }
            .subscribe()
    }

    /**
     * Any change of status re-derives the proof state, allowing cached data.
     */
    fun updateSelectedStatus(selectedStatus: VaccinationStatusEnum?) {
        this.selectedStatus = selectedStatus
        updateVaccinationProofStatusAndSetStatusEnabled(true)
    }

    /**
     * Decides the proof status and button state. Statuses other than fullyVaccinated, and an
     * attached file, are settled locally; otherwise the account and policy are fetched, with
     * allowCache passed through to the repository.
     */
    fun updateVaccinationProofStatusAndSetStatusEnabled(allowCache: Boolean) {
        // Example: preferNotToSay hides the proof section and enables the button; null hides it
        // and disables the button.
        if (selectedStatus == null || selectedStatus != VaccinationStatusEnum.fullyVaccinated) {
            vaccinationProofStatusMutable.value = VaccinationProofStatus.NOT_VISIBLE
            isSetStatusButtonEnabledMutable.value = selectedStatus != null
            return
        }

        // A file awaiting upload satisfies the requirement without asking the server.
        if (selectedFile != null) {
            vaccinationProofStatusMutable.value =
                VaccinationProofStatus.REQUIRED_ADDED_FOR_UPLOAD
            isSetStatusButtonEnabledMutable.value = true
            return
        }

        // Only progress if file is not selected.
        isProgressDialogVisibleMutable.value = true

        // The progress dialog is shown only on this path, and both callbacks hide it.
        covidStatusRepository.fetchAccountAndVaccinationPolicyAndCovidTest(allowCache)
            .doOnSuccess {
                isProgressDialogVisibleMutable.value = false

                // When proof is not required, only the button state changes and the previous proof
                // status value stays as it was.
                val isProofRequired = it.vaccinationPolicies.covid19.collectVaccinationProof
                if (isProofRequired) {
                    if (it.account.vaccinationStatus?.covid19?.proof == null) {
                        vaccinationProofStatusMutable.value =
                            VaccinationProofStatus.REQUIRED_NOT_UPLOADED
                        isSetStatusButtonEnabledMutable.value = false
                    } else {
                        // Pending, rejected and verified proofs enable saving; unknown is treated
                        // as not uploaded and disables it.
                        when (it.account.vaccinationStatus?.covid19?.proof?.vaccineProofReviewStatusEnum) {
                            VaccineProofReviewStatus.pending -> {
                                vaccinationProofStatusMutable.value =
                                    VaccinationProofStatus.REQUIRED_PENDING
                                isSetStatusButtonEnabledMutable.value = true
                            }
                            VaccineProofReviewStatus.rejected -> {
                                vaccinationProofStatusMutable.value =
                                    VaccinationProofStatus.REQUIRED_REJECTED
                                isSetStatusButtonEnabledMutable.value = true
                            }
                            VaccineProofReviewStatus.verified -> {
                                vaccinationProofStatusMutable.value =
                                    VaccinationProofStatus.REQUIRED_APPROVED
                                isSetStatusButtonEnabledMutable.value = true
                            }
                            VaccineProofReviewStatus.unknown -> {
                                vaccinationProofStatusMutable.value =
                                    VaccinationProofStatus.REQUIRED_NOT_UPLOADED
                                isSetStatusButtonEnabledMutable.value = false
                            }
                            // A proof with no review status is shown as not required but keeps the
                            // button disabled.
                            null -> {
                                // No review status on the proof
                                vaccinationProofStatusMutable.value =
                                    VaccinationProofStatus.NOT_REQUIRED
                                isSetStatusButtonEnabledMutable.value = false
                            }
                        }
                    }
                } else {
                    isSetStatusButtonEnabledMutable.value = selectedStatus != null
                }
            }
            .doOnError { error ->
                isProgressDialogVisibleMutable.value = false

                // On failure the proof section is shown as not required and saving is allowed, so
                // a failed lookup does not block the user.
                vaccinationProofStatusMutable.value = VaccinationProofStatus.NOT_REQUIRED
                if (selectedStatus != null) {
                    isSetStatusButtonEnabledMutable.value = true
                }
                // A non-HTTP error gives null here, whose code never equals ERROR_NOT_FOUND, so it
                // is reported and logged.
                val httpError = (error as? HttpException)
                // A missing policy (not found) is not reported as an error
                if (httpError?.code() != ErrorCodes.ERROR_NOT_FOUND) {
                    errorMutable.value = Consumable(Pair(error, false))
                    ScoopLog.logError(
                        "Error getting vaccine policies.",
                        error
                    )
                }
            }
            .subscribe()
    }

    /**
     * True for 0 to 24 whole megabytes.
     */
    internal fun isFileValidSize(fileSizeInMB: Long): Boolean = (fileSizeInMB < TWENTY_FIVE_MB)

    /**
     * Proof-section states for the view; NOT_VISIBLE applies to any status other than
     * fullyVaccinated, and REQUIRED_ADDED_FOR_UPLOAD means a local file is waiting to be sent.
     */
    enum class VaccinationProofStatus {
        NOT_REQUIRED,
        REQUIRED_NOT_UPLOADED,
        REQUIRED_ADDED_FOR_UPLOAD,
        REQUIRED_APPROVED,
        REQUIRED_PENDING,
        REQUIRED_REJECTED,
        NOT_VISIBLE,
    }
}
