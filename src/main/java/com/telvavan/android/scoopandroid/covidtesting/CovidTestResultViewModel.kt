/*
 * Backs a screen where the user picks the date of a COVID test and attaches an image or PDF of the
 * result, then uploads both. Setting latestDateSelected fetches the vaccination policy and fills
 * the list of selectable dates. The file-selection methods check the file's size before publishing
 * the attachment type. saveButtonState combines both streams, and saveAttachedTestResult sends the
 * file with the chosen date and then deletes the local file, whether the upload succeeds or fails.
 */
package com.telvavan.android.scoopandroid.covidtesting

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.repositories.CovidStatusRepository
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import java.io.File
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Bytes are divided by this value squared to get whole megabytes.
 */
private const val ONE_KB_IN_BYTES = 1024

/**
 * Upper size limit in megabytes; isFileValidSize rejects files of this size or larger.
 */
private const val TWENTY_FIVE_MB = 25

class CovidTestResultViewModel(
  val covidStatusRepository: CovidStatusRepository,
  val scoopAnalytics: ScoopAnalytics
) : ViewModel() {
  /**
   * Every assignment refetches, even when the value is unchanged; assigning null only stores it.
   */
  var latestDateSelected: String? = null
    set(value) {
      field = value
      fetchVaccinationPolicyAndPopulateDays(value)
    }

  /**
   * Holds the chosen file from selection until upload; clearAttachedFile deletes it from disk, not
   * just this reference.
   */
  private var selectedCovidTestFile: File? = null

  data class SelectableDate(
    val dateText: String,
    var isSelected: Boolean,
    val apiDate: String
  )

  private val selectableDatesMutable = MutableLiveData<ResultOf<List<SelectableDate>, FailureReasonTestDates>>()
  internal val selectableDates: LiveData<ResultOf<List<SelectableDate>, FailureReasonTestDates>>
    get() = selectableDatesMutable

  enum class DiseaseTestAttachmentFileTypes {
    IMAGE,
    PDF
  }

  private val fileAttachmentStateMutable = MutableLiveData<ResultOf<DiseaseTestAttachmentFileTypes, Boolean>?>()
  internal val fileAttachmentState: LiveData<ResultOf<DiseaseTestAttachmentFileTypes, Boolean>?> =
    fileAttachmentStateMutable.asLiveData()

  private val fileUploadNetworkCallMutable = MutableLiveData<Consumable<ResultOf<Boolean, Throwable>>>()
  internal val fileUploadNetworkCall: LiveData<Consumable<ResultOf<Boolean, Throwable>>>
    get() = fileUploadNetworkCallMutable

  /**
   * True only when exactly one date is selected and the attachment state yields a value through
   * getOrNull, so a size failure or a reset to null disables saving.
   */
  internal val saveButtonState: LiveData<Boolean> = selectableDates.combineWith(fileAttachmentState) { selectableDates, attachmentFileType ->
    (selectableDates?.getOrNull()?.count { it.isSelected } == 1) && (attachmentFileType?.getOrNull() != null)
  }

  private fun clearAttachedFile() {
    if (selectedCovidTestFile != null && selectedCovidTestFile?.exists() == true) {
      selectedCovidTestFile?.delete()
      selectedCovidTestFile = null
    }
  }

  /**
   * Publishes Loading before the fetch; a null date leaves the current list untouched.
   */
  private fun fetchVaccinationPolicyAndPopulateDays(latestSelectedDate: String?) {
    latestSelectedDate?.let {
      selectableDatesMutable.value = ResultOf.Loading

      covidStatusRepository.fetchAccountAndVaccinationPolicyAndCovidTest(
        true
      )
        .doOnSuccess { accountAndVaccinationPolicy ->
          // The expiration period decides how far back from the selected date a test may be dated.
          val testExpirationPeriod = accountAndVaccinationPolicy
            .vaccinationPolicies
            .covid19
            .testExpirationPeriodDays

          // Without a period no range can be built, so the error is logged and the dates are not
          // populated.
          if (testExpirationPeriod == null) {
            ScoopLog.logError("Attempting to collect covid test without testExpirationPeriodDays")
            throw IllegalStateException()
          }

          // `it` is the selected date from the outer let, not the fetched policy.
          populateAvailableTestDates(it, testExpirationPeriod)
        }
        .doOnError { throwable ->
          selectableDatesMutable.value = ResultOf.Failure(
            FailureReasonTestDates(
              throwable,
              isRecoverable = false
            )
          )
        }
        .subscribe()
    }
  }

  /**
   * The range starts at the selected date minus the period, but ends at today rather than at the
   * selected date. For example, with a period of 14, the first day is 14 days before the selected
   * date.
   */
  private fun populateAvailableTestDates(
    selectedDate: String,
    testExpirationPeriod: Int
  ) {
    val firstDayAvailable =
      DateUtils.getLocalDateFromDateString(
        selectedDate,
        DateTimeFormatter.ofPattern(
          "yyyy-MM-dd"
        )
      ).minusDays(testExpirationPeriod.toLong())
    // add one day on the end to make the range inclusive
    val lastAvailableDay = LocalDate.now().plusDays(1L)
    // Each day gets a display label and a yyyy-MM-dd value sent to the API, in reverse of the
    // order getDatesBetweenTwoDates returns.
    selectableDatesMutable.value = ResultOf.Success(
      DateUtils.getDatesBetweenTwoDates(firstDayAvailable, lastAvailableDay)
        .asReversed()
        .map {
          SelectableDate(
            it.format(DateTimeFormatter.ofPattern("EEE MM/d")),
            false,
            it.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
          )
        }
    )
  }

  /**
   * Works as a single-choice toggle: clicking the selected date clears all selections, and
   * clicking another selects only that one. Items are mutated in place and the same list is
   * republished so observers are notified.
   */
  fun dateClicked(toggledItem: SelectableDate) {
    selectableDatesMutable.value?.getOrNull()?.let { selectableDates ->
      val toSelect = !toggledItem.isSelected
      selectableDates.forEach { it.isSelected = false }
      toggledItem.isSelected = toSelect
      selectableDatesMutable.value = ResultOf.Success(selectableDates)
    }
  }

  fun imageSelected(filePath: String?) {
    filePath?.let { path ->
      selectedCovidTestFile = File(path)

      selectedCovidTestFile?.let {
        // Integer division truncates: 26,214,399 bytes gives 24 and passes, while 26,214,400 gives
        // 25 and fails.
        if (!isFileValidSize(it.length() / (ONE_KB_IN_BYTES * ONE_KB_IN_BYTES))) {
          fileAttachmentStateMutable.value = ResultOf.Failure(true)
          // Deletes the file at the chosen path on disk.
          clearAttachedFile()
        } else {
          fileAttachmentStateMutable.value =
            ResultOf.Success(DiseaseTestAttachmentFileTypes.IMAGE)
        }
      }
    }
  }

  fun pdfFileSelected(fileUri: Uri?) {
    // androidx toFile accepts only file-scheme URIs and throws for others, such as content URIs.
    fileUri?.let { uri ->
      uri.toFile()?.let { file ->
        selectedCovidTestFile = file
        selectedCovidTestFile?.let {
          if (!isFileValidSize(it.length() / (ONE_KB_IN_BYTES * ONE_KB_IN_BYTES))) {
            fileAttachmentStateMutable.value = ResultOf.Failure(true)
            clearAttachedFile()
          } else {
            fileAttachmentStateMutable.value =
              ResultOf.Success(DiseaseTestAttachmentFileTypes.PDF)
          }
        }
      }
    }
  }

  /**
   * Needs both a file and a selected date. With a file but no selected date nothing is emitted;
   * with no file, a Failure is emitted.
   */
  fun saveAttachedTestResult() {
    selectedCovidTestFile
      ?.let { file ->
        selectableDates.value?.getOrNull()?.firstOrNull { it.isSelected }?.let { date ->
          fileUploadNetworkCallMutable.value = Consumable(ResultOf.Loading)
          covidStatusRepository.saveCovidTestResult(
            file,
            date.apiDate
          )
            .doOnSuccess {
              // postValue is used here because these callbacks may run off the main thread.
              fileUploadNetworkCallMutable.postValue(Consumable(ResultOf.Success(true)))
              clearAttachedFile()
              scoopAnalytics.sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.covidTestAdded(date.apiDate)
              )
            }
            .doOnError { throwable ->
              fileUploadNetworkCallMutable.postValue(Consumable(ResultOf.Failure(throwable)))
              clearAttachedFile()
              // Resetting the attachment state to null turns the save button off until a new file
              // is chosen.
              fileAttachmentStateMutable.postValue(null)
            }
            .subscribe()
        }
      }
      ?: run {
        fileUploadNetworkCallMutable.value = Consumable(ResultOf.Failure(IllegalArgumentException()))
      }
  }

  @VisibleForTesting
  internal fun isFileValidSize(fileSizeInMB: Long): Boolean {
    // Strictly less than, so exactly 25 MB is rejected.
    return fileSizeInMB < TWENTY_FIVE_MB
  }

  /**
   * Every failure created in this class sets isRecoverable to false.
   */
  class FailureReasonTestDates(
    val throwable: Throwable?,
    val isRecoverable: Boolean
  )
}
