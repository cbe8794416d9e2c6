/*
 * Exposes check-in status, desk details, the customer tier and the default building to a screen
 * through LiveData. It also sends one-shot navigation and dialog events wrapped in Consumable.
 * Construction starts two fetches: the agreement tier and the hybrid work plan. Their results are
 * merged into agreementAndDefaultBuilding. Check-in status is fetched only when
 * retrieveCheckInState or onCheckInPolicyAccepted is called, and desk details are rebuilt each
 * time initializeDeskInfo receives a day and its indication.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scooputils.AccountViewModelFactoryProvider

import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.hybridworkplace.locationactuals.CheckInRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository.AgreementResult
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.utility.desks.getDeskDescriptor1FormattableString
import com.telvavan.android.scoopandroid.utility.desks.getDeskHeaderFormattableString
import com.telvavan.android.scoopandroid.utility.desks.getEligibilityFormattableString
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkAttendanceIndication
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

/**
 * ViewModel which manages the check-in status, the desk info, the customer tier and the default
 * building of the hybrid work plan.
 */
class CheckInStatusViewModel(
    private val checkInRepository: CheckInRepository,
    private val workplacePlannerRepository: WorkplacePlannerRepository,
    private val agreementRepository: AgreementRepository,
    private val hybridWorkSettingsRepository: HybridWorkSettingsRepository
) : ViewModel() {

  //region Fields -------------------------------------------------------------
  private val onShowStatusSelection =
      MutableLiveData<Consumable<WorkCalendarDayAndLocationSelection>>()
  val onShowStatusSelectionLiveData: LiveData<Consumable<WorkCalendarDayAndLocationSelection>> =
      onShowStatusSelection

  /**
   * Navigation targets are wrapped in Consumable so an observer can act on each tap once rather
   * than again when it re-observes the same value.
   */
  private val navigateToViewPass = MutableLiveData<Consumable<WorkCalendarDay>>()
  val navigateToViewPassLiveData: LiveData<Consumable<WorkCalendarDay>> = navigateToViewPass

  private val navigateToDeskInfo = MutableLiveData<Consumable<WorkCalendarDay>>()
  val navigateToDeskInfoLiveData: LiveData<Consumable<WorkCalendarDay>> = navigateToDeskInfo

  /**
   * The posted value is always true; only the arrival of the event carries meaning.
   */
  private val navigateToBulkCalendarDaySelection = MutableLiveData<Consumable<Boolean>>()
  val navigateToBulkCalendarDaySelectionLiveData:
      LiveData<Consumable<Boolean>> =
      navigateToBulkCalendarDaySelection

  private val showCheckInPolicy = MutableLiveData<Consumable<List<WorkCalendarDay>>>()
  val onShowCheckInPolicyLiveData: LiveData<Consumable<List<WorkCalendarDay>>> = showCheckInPolicy

  /**
   * Callers in this class always post a DeskInfo, using all-null fields when there is nothing to
   * show, rather than posting null itself.
   */
  private val showDeskInfo = MutableLiveData<DeskInfo?>()
  val showDeskInfoLiveData: LiveData<DeskInfo?> = showDeskInfo

  private val checkInStatusMutableLiveData = MutableLiveData<CheckInStatus>()
  val checkInStatusLiveData: LiveData<CheckInStatus> = checkInStatusMutableLiveData

  /**
   * Goes from Loading to either Success with a tier or an error handed to postError, on each
   * retrieveCustomerTier call.
   */
  private val agreementResultMutableLiveData = MutableLiveData<ResultOf<Tier, Throwable>>()
  val agreementResult = agreementResultMutableLiveData.asLiveData()

  private val selectedBuildingMutableLiveData = MutableLiveData<Consumable<String>>()
  val selectedBuildingLiveData = selectedBuildingMutableLiveData.asLiveData()

  /**
   * Never set to Loading here; Success holds the default building id, which is null when the plan
   * has no default building.
   */
  private val defaultBuildingMutableLiveData = MutableLiveData<ResultOf<String?, Throwable>>()

  /**
   * Agreement failure is checked before building failure, so when both fail only the agreement
   * error is reported. Example: tier Success(x) and building Success(null) give
   * Success(AgreementAndSelectedBuilding(x, null)).
   */
  val agreementAndDefaultBuilding: LiveData<ResultOf<AgreementAndSelectedBuilding, Throwable>> =
      agreementResultMutableLiveData.combineWith(
          defaultBuildingMutableLiveData) { agreementResult, defaultBuilding ->
            when {
              // Loading outranks Failure: an agreement Failure while the building is still Loading
              // still yields Loading.
              agreementResult is ResultOf.Loading || defaultBuilding is ResultOf.Loading ->
                  ResultOf.Loading
              agreementResult is ResultOf.Failure -> ResultOf.Failure(agreementResult.error)
              defaultBuilding is ResultOf.Failure -> ResultOf.Failure(defaultBuilding.error)
              else ->
                  ResultOf.Success(
                      AgreementAndSelectedBuilding(
                          agreement =
                              (agreementResult as? ResultOf.Success<Tier?, *>)?.result,
                          building =
                              (defaultBuilding as? ResultOf.Success<String?, *>)?.result))
            }
          }

  //endregion

  init {
    // Both fetches start at construction; the tier call sets Loading synchronously before its
    // request goes out.
    retrieveCustomerTier()
    retrieveHybridWorkPlan()
  }

  /**
   * allowCache = false makes each call ask for fresh status instead of a cached one.
   */
  private fun refreshCheckInStatus() {
    @SuppressLint("CheckResult")
    checkInRepository
        .getLocationCheckInStatus(allowCache = false)
        .doOnSuccess {
          // The flag is nullable and only an explicit true means a check-in is required; false or
          // null both map to CheckedIn.
          if (it.isActualsRequested == true) {
            checkInStatusMutableLiveData.value = CheckInStatus.CheckInRequired
          } else {
            checkInStatusMutableLiveData.value = CheckInStatus.CheckedIn
          }
        }
        .doOnError {
          // Every error is logged and then treated as CheckInNotRequired rather than left unset.
          ErrorHandler.logError(it)
          checkInStatusMutableLiveData.value = CheckInStatus.CheckInNotRequired
        }
        .subscribe()
  }

  /**
   * Builds the desk header, desk descriptor and eligibility strings from the checked-in building
   * of the indication and posts them as [DeskInfo].
   */
  private fun updateSeatingInfoForCheckIn(
      workAttendanceIndication: WorkAttendanceIndication,
      workCalendarDay: WorkCalendarDay?
  ) {
    // A null isFlexCheckIn is treated as not flex.
    val isFlex = workAttendanceIndication.isFlexCheckIn == true
    // Safe calls along building, floor and pod mean any missing level yields null inputs for the
    // formatters rather than an exception.
    val neighborhood = workAttendanceIndication.building?.floor?.pod?.neighborhood
    val deskHeaderFormattableString = getDeskHeaderFormattableString(isFlex, neighborhood)
    val deskDescriptorType =
        workAttendanceIndication.building?.floor?.pod?.eligibilityTypeEnum
    val floorNumber = workAttendanceIndication.building?.floor?.floorNumber
    val seatLabels = workAttendanceIndication.building?.floor?.pod?.seatLabels
    val deskDescriptor1FormattableString =
        getDeskDescriptor1FormattableString(deskDescriptorType, floorNumber, seatLabels)
    val eligibilityFormattableString =
        getEligibilityFormattableString(
            isFlex, deskDescriptorType, department = workCalendarDay?.department)
    // The header decides everything: if no header string is produced, all fields are null even
    // when descriptor or eligibility strings exist.
    showDeskInfo.value =
        deskHeaderFormattableString?.let {
          DeskInfo(
              title = it,
              info1 = deskDescriptor1FormattableString,
              info2 = eligibilityFormattableString,
              shouldShowViewButton =
                  !workCalendarDay?.eligibleBuildingForCheckIn?.floors.isNullOrEmpty())
        }
            ?: DeskInfo(title = null, info1 = null, info2 = null, null)
  }

  /**
   * Clears desk details unless the indication is working from office; otherwise derives them from
   * the indication's building and the day's department.
   */
  fun initializeDeskInfo(
      workCalendarDay: WorkCalendarDay?,
      indication: WorkAttendanceIndication?,
  ) {
    // If not work from office, no need to show desk info.
    if (indication == null || indication.status != IndicationStatus.workingFromOffice) {
      showDeskInfo.value =
          DeskInfo(title = null, info1 = null, info2 = null, null)
      return
    }
    updateSeatingInfoForCheckIn(indication, workCalendarDay)
  }

  /**
   * Wraps the id so the building choice is delivered once to the observer.
   */
  fun onBuildingSelectionUpdated(buildingId: String) {
    selectedBuildingMutableLiveData.value = Consumable(buildingId)
  }

  fun onBulkCalendarTapped() {
    navigateToBulkCalendarDaySelection.value = Consumable(true)
  }

  fun onViewDeskTapped(workCalendarDay: WorkCalendarDay) {
    navigateToDeskInfo.value = Consumable(workCalendarDay)
  }

  fun onViewPassTapped(workCalendarDay: WorkCalendarDay) {
    navigateToViewPass.value = Consumable(workCalendarDay)
  }

  fun onWorkingFromOfficeClicked(workCalendarDay: WorkCalendarDay) {
    onShowStatusSelection.value =
        Consumable(
            WorkCalendarDayAndLocationSelection(
                workCalendarDay, locationSelection = IndicationStatus.workingFromOffice))
  }

  /**
   * Public entry that triggers a fresh check-in status fetch.
   */
  fun retrieveCheckInState() {
    refreshCheckInStatus()
  }

  /**
   * Asks the screen to show the check-in policy for these days; handled once.
   */
  fun onShowCheckInPolicy(workCalendarDays: List<WorkCalendarDay>) {
    showCheckInPolicy.value = Consumable(workCalendarDays)
  }

  /**
   * The policy was accepted with no status to set, so the check-in state is fetched again.
   */
  fun onCheckInPolicyAccepted() {
    refreshCheckInStatus()
  }

  //region Tier ----------------------------------------------------------------
  @SuppressLint("CheckResult")
  fun retrieveCustomerTier() {
    // Setting Loading first makes agreementAndDefaultBuilding report Loading again during a
    // refresh, not the previous result.
    agreementResultMutableLiveData.value = ResultOf.Loading
    // skipCache = true asks for a fresh agreement on every call. A missing agreement is reported
    // as Success(Tier.noAgreement), not as a failure.
    agreementRepository
        .fetchAgreement(skipCache = true)
        .subscribe(
            { agreementResult: AgreementResult ->
              when (agreementResult) {
                is AgreementResult.ExistingAgreement ->
                    agreementResultMutableLiveData.value =
                        ResultOf.Success(agreementResult.agreement.customer.tierEnum)
                is AgreementResult.NoAgreement ->
                    agreementResultMutableLiveData.value = ResultOf.Success(Tier.noAgreement)
              }
            },
            { error: Throwable ->
              AccountViewModelFactoryProvider.postError(error, agreementResultMutableLiveData)
            })
  }

  /**
   * Unlike the tier fetch, the plan may come from cache, and this method does not set Loading
   * before it starts.
   */
  @SuppressLint("CheckResult")
  fun retrieveHybridWorkPlan() {
    hybridWorkSettingsRepository
        .getHybridWorkPlan(allowCache = true)
        .subscribe(
            { hybridWorkPlan: HybridWorkPlan ->
              defaultBuildingMutableLiveData.value =
                  ResultOf.Success(hybridWorkPlan.defaultBuilding?.id)
            },
            { error: Throwable ->
              AccountViewModelFactoryProvider.postError(error, defaultBuildingMutableLiveData)
            })
  }

  //endregion
  enum class CheckInStatus {
    /**
     * Set when the status response does not explicitly request actuals.
     */
    CheckedIn,
    /**
     * Set only when the status request fails.
     */
    CheckInNotRequired,
    /**
     * Set only when isActualsRequested is true.
     */
    CheckInRequired
  }
}
