/*
 * Shows a screen where the user picks an attendance status for one or more calendar days: in
 * office, at home or out of office. For office, the user also picks a building and a desk before
 * submitting. Each step depends on the one before it. onCreate reads the days, check-in state and
 * pre-select flag from the arguments. onCreateView then hands the days to the activity-scoped
 * CheckInViewModel. After that, onViewCreated registers the observers and click listeners. Each
 * IndicationViewState the view model emits refreshes workCalendarDays and availableBuildings, and
 * then sets the radio group, building selector, desk section and submit button. Clicks report back
 * through updateSelection and updateBuilding. A vaccine or COVID-test warning disables the office
 * option. It also opens bottom sheets, whose dismissal arrives as events on other shared view
 * models.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.covidtesting.CovidTestResultBottomSheetFragment
import com.telvavan.android.scoopandroid.covidtesting.CovidTestResultNavigationViewModel
import com.telvavan.android.scoopandroid.databinding.FragmentWorkAttendanceIndicationBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.locationactuals.WorkLocationCheckInViewModel
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.desks.getDeskHeaderFormattableString
import com.telvavan.android.scoopandroid.utility.desks.getDeskDescriptor1FormattableString
import com.telvavan.android.scoopandroid.utility.desks.getEligibilityFormattableString
import com.telvavan.android.scoopandroid.utility.desks.doesSeatingOpportunityHaveCapacityForAllDays
import com.telvavan.android.scoopandroid.utility.desks.getEligibleBuildingsForAllDays
import com.telvavan.android.scoopandroid.utility.getVerifyEmailModal
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.vaccines.VaccineCollectionViewModel
import com.telvavan.android.scoopandroid.vaccines.VaccineInfoCollectionBottomSheetFragment
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.workplaceplanner.floors.CalendarDetailsNavigationViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.BuildingAndDeskInfo
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.CheckInViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.CovidBannerType
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.IndicationViewState
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.VaccineWarningStatus
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.WorkAttendanceIndicationViewState
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.handleUrlClicks
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import java.util.Locale
import java.util.UUID

/**
 * Lets users pick the work status (In Office / At Home) and also see the available or
 * selected desk for checked in seatings.
 */
class CheckInFragment : Fragment(R.layout.fragment_work_attendance_indication) {

    // ========================================================================
    // Access to objects (view binding, view models, etc.)
    // ========================================================================

    val binding: FragmentWorkAttendanceIndicationBinding by viewBinding(
        FragmentWorkAttendanceIndicationBinding::bind
    )

    /**
     * Read only when submitting, to check whether the cached account has a verified email.
     */
    private val accountRepository: AccountRepository by lazy { Injector.appContainer.global.repository.accountRepository }

    /**
     * Scoped to the activity, so its state is shared with other fragments in the same activity and
     * outlives this fragment's view. onCreate clears it when new days arrive in the arguments.
     */
    @VisibleForTesting
    val viewModel: CheckInViewModel by activityViewModels(factoryProducer = CheckInViewModelFactoryProvider)

    private val workLocationCheckInViewModel: WorkLocationCheckInViewModel by activityViewModels(factoryProducer = WorkLocationCheckInViewModelFactoryProvider)

    /**
     * Observed only for the event telling this screen to close the vaccine bottom sheet and
     * refresh the warning.
     */
    private val vaccineInfoCollectionViewModel: VaccineCollectionViewModel by activityViewModels(factoryProducer = VaccineInfoCollectionViewModelFactoryProvider)

    /**
     * Delivers two events: dismiss the COVID test bottom sheet, or replace it with the vaccine
     * status sheet.
     */
    private val covidTestResultNavigationViewModel: CovidTestResultNavigationViewModel by activityViewModels(factoryProducer = CovidTestResultNavigationViewModelFactoryProvider)

    /**
     * Used to open the pod selection screen when the desk row is tapped.
     */
    private val calendarDetailsNavigationViewModel: CalendarDetailsNavigationViewModel by activityViewModels(factoryProducer = CalendarDetailsNavigationViewModelFactoryProvider)

    // ========================================================================
    // Instance variables
    // ========================================================================

    private lateinit var workCalendarDays: List<WorkCalendarDay>

    /**
     * Flag indicating whether the status screen is being used for a standard check in
     * or office / building selection.
     */
    private lateinit var checkInState: CheckInState

    /**
     * A list of available buildings.
     */
    private var availableBuildings: List<EligibleCheckInBuilding>? = null

    /**
     * Flag indicating whether office is pre-selected or not.
     */
    private var isOfficePreSelected = false

    /**
     * Created on the first request to show it, then reused for later show and hide requests. It is
     * dismissed in onDestroyView.
     */
    private var progressDialog: ProgressDialog? = null

    // ========================================================================
    // Helper methods (convenience getters etc.)
    // ========================================================================

    /**
     * Returns the current building selected in the spinner.
     */
    private val buildingSelected: EligibleCheckInBuilding?
        get() = binding.viewBuildingSelector.getSelectedItem()


    /**
     * Returns the current indication status that the user has selected.
     */
    private val indicationStatusSelected: IndicationStatus?
        get() {
            // The three selectors are checked in the order out of office, home, office. The result
            // is null when none is checked, for example right after setUnselected clears the radio
            // group.
            return if (binding.selectorViewOutOfOffice.isChecked) {
                IndicationStatus.outOfOffice
            } else if (binding.selectorViewWorkingFromHome.isChecked) {
                IndicationStatus.workingFromHome
            } else if (binding.selectorViewWorkingFromOffice.isChecked) {
                IndicationStatus.workingFromOffice
            } else {
                // A null status keeps the submit button disabled in updateSubmitButtonEnabled, and
                // makes onSubmitButtonClicked do nothing.
                null
            }
        }


    // ========================================================================
    // Click listeners
    // ========================================================================

    private fun handleVaccineWarningClick(view: View) {
        // Taken from the current value of the account LiveData. It may be null, and is passed to
        // the bottom sheet as is.
        val currentVaccinationStatus =
            viewModel.getAccountAndVaccinationPolicy().value?.account?.vaccinationStatus?.covid19?.vaccinationStatusEnum
        // Reads the current warning snapshot rather than observing it. Only the Visible state
        // opens a sheet, so taps in any other state are ignored.
        val vaccinationStatusLiveData = viewModel.isVaccineWarningVisible().value
        if (vaccinationStatusLiveData is VaccineWarningStatus.Visible) {
            // A required test opens the COVID test sheet for the date of the last day in
            // workCalendarDays. Its tag is what onVaccineCollectionDismissed and
            // onVaccineStatusCollectionShown search for when closing it.
            if (vaccinationStatusLiveData.covidBannerType is CovidBannerType.CovidTestRequired) {
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.addNegativeCovidTestAlert)
                CovidTestResultBottomSheetFragment.newInstance(
                    workCalendarDays.last().localCalendarDate
                )
                    .show(parentFragmentManager, "COVID_TEST_BOTTOM_SHEET")
            } else {
                // An existing COVID status sends the edit event, and otherwise the set event. This
                // is the same rule updateWarningBannerForVaccineStatus uses to label the button.
                if (vaccinationStatusLiveData.covidBannerType is CovidBannerType.FullCovidVaccinationRequired &&
                    (vaccinationStatusLiveData.covidBannerType as CovidBannerType.FullCovidVaccinationRequired).doesCovidStatusExist
                ) {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.editVaccinationStatusAlert)
                } else {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.setVaccinationStatusAlert)
                }

                // The sheet shows the banner's own text. The VACCINE_BOTTOM_SHEET tag lets the
                // dismissal observer find and close it.
                VaccineInfoCollectionBottomSheetFragment.newInstance(
                    currentVaccinationStatus,
                    vaccinationStatusLiveData.bannerText.format(resources)
                ).show(
                    parentFragmentManager,
                    "VACCINE_BOTTOM_SHEET"
                )
            }
        }
    }

    /**
     * Bound to the error layout's verify button. It opens the same vaccine sheet as the banner,
     * but with a fixed warning string instead of the banner text.
     */
    private fun onVaccineRequiredWarningClick(view: View) {
        val currentVaccinationStatus =
            viewModel.getAccountAndVaccinationPolicy().value?.account?.vaccinationStatus?.covid19?.vaccinationStatusEnum
        VaccineInfoCollectionBottomSheetFragment.newInstance(
            currentVaccinationStatus,
            getString(R.string.vaccination_required_warning)
        ).show(parentFragmentManager, "VACCINE_BOTTOM_SHEET")
    }

    /**
     * The tap is ignored while the office selector is disabled, which the vaccine warning observer
     * does for the Visible and ErrorVisible states.
     */
    private fun onWorkingFromOfficeClick(view: View) {
        // Selected working from the office.
        // Show available buildings in the building spinner.
        if (binding.selectorViewWorkingFromOffice.isEnabled) {
            sendAnalyticsForStatus(IndicationStatus.workingFromOffice)
            // The radio check and building selector are updated right away. The choice is then
            // reported to the view model.
            setWorkingFromOfficeChecked()
            viewModel.updateSelection(IndicationStatus.workingFromOffice)
        }
    }

    /**
     * Home and out of office are not gated by isEnabled, so they stay selectable while a vaccine
     * warning is shown.
     */
    private fun onWorkingFromHomeClick(view: View) {
        sendAnalyticsForStatus(IndicationStatus.workingFromHome)
        setWorkingFromHomeChecked()
        viewModel.updateSelection(IndicationStatus.workingFromHome)
    }

    /**
     * Same order as the other selectors: analytics, then the local radio state, then the view
     * model.
     */
    private fun onOutOfOfficeClick(view: View) {
        sendAnalyticsForStatus(IndicationStatus.outOfOffice)
        setOutOfOfficeChecked()
        viewModel.updateSelection(IndicationStatus.outOfOffice)
    }

    private fun onSubmitClick(view: View) {
        onSubmitButtonClicked()
    }

    /**
     * The desk row acts only while btnSelectSeating is visible. That button is made visible by
     * updateDeskSectionForSelectedSeatingWithCapacity.
     */
    private fun handleDeskClick(view: View) {
        if (binding.btnSelectSeating.isVisible) {
            val allSeats = viewModel.getSeatingOpportunities()
            // With no seating opportunities, null or empty, a caution toast is shown instead of
            // opening the pod selector.
            if (allSeats.isNullOrEmpty()) {
                Dialogs.cautionScoopToast(
                    requireContext(),
                    getString(R.string.no_seats_available)
                )
            } else {
                // Navigate to the pod selector screen with selected seat.
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.viewDesksAvailable)
                // Passes the current selection (possibly null), every seating opportunity and all
                // selected days, so the pod selector can check capacity across the same days.
                calendarDetailsNavigationViewModel.showPodSelectionForSetStatusScreen(
                    viewModel.getSelectedSeatingOpportunity(),
                    viewModel.getSeatingOpportunities(),
                    workCalendarDays
                )
            }
        }
    }

    /**
     * Add click listeners to the various layouts and buttons.
     */
    private fun listenForClicks() {
        // Each selector listener records analytics, checks its radio button and tells the view
        // model about the new status.
        binding.selectorViewWorkingFromOffice.setOnClickListener { view ->
            onWorkingFromOfficeClick(view)
        }

        binding.selectorViewWorkingFromHome.setOnClickListener { view ->
            onWorkingFromHomeClick(view)
        }

        binding.selectorViewOutOfOffice.setOnClickListener { view ->
            onOutOfOfficeClick(view)
        }

        binding.btnSubmit.setOnClickListener { view ->
            onSubmitClick(view)
        }

        // Desk clicks are registered in their own method.
        listenForDeskClicks()

        // Banner action button: opens the COVID test sheet or the vaccine sheet, depending on the
        // current banner type.
        binding.layoutVaccineWarning.btnWarningAction.setOnClickListener { view ->
            handleVaccineWarningClick(view)
        }

        // Shown only in the ErrorVisible warning state.
        binding.layoutVaccineError.btnVerifyVaccination.setOnClickListener { view ->
            onVaccineRequiredWarningClick(view)
        }

        // Open links tapped in the attendance status blurb.
        with(binding.txtAttendanceStatusVisibleBlurb) {
            // Links in the blurb open through SCIntent using this fragment's context.
            handleUrlClicks { url -> SCIntent.goToUrl(this@CheckInFragment.context, url) }
        }
    }

    /**
     * Click listener for Desk Layout where user is able to choose desks.
     */
    private fun listenForDeskClicks() {
        binding.layoutDesk.setOnClickListener { view ->
            handleDeskClick(view)
        }
    }

    // ========================================================================
    // LiveData / view model objects' observers
    // ========================================================================

    /**
     * Observe changes in the user's selection of building, floor and desk. When the user cancels
     * the flow, go back.
     */
    private fun observeBuildingFloorAndDeskChanges() {
        // The view state observer is registered here together with the cancel event, so both are
        // tied to the same view lifecycle owner.
        observeViewState()
        // The cancel event is delivered as a Consumable, so each event can be acted on once.
        viewModel.getOnCanceledLiveData().observe(
            viewLifecycleOwner,
            ::onBuildingFlowFinished
        )
    }

    private fun onBuildingFlowFinished(finishFragmentEvent: Consumable<Boolean>) {
        // A null from valueAndConsume is ignored. Only a true value triggers the back press.
        val shouldFinish = finishFragmentEvent.valueAndConsume
        if (shouldFinish != null && shouldFinish) {
            //should finish current Activity
            requireActivity().onBackPressed()
        }
    }

    /**
     * Observe changes to the visibility of the progress dialog.
     */
    private fun observeProgressDialogVisibility() {
        // The view model decides when the progress dialog shows, for example while a submission is
        // running.
        viewModel.isProgressDialogVisible().observe(
            viewLifecycleOwner,
            ::onProgressDialogVisibilityChanged
        )
    }

    /**
     * Kept as a named method so it can be passed as a method reference to observe.
     */
    private fun onProgressDialogVisibilityChanged(show: Boolean) {
        updateProgressDialogVisibility(show)
    }

    /**
     * Observe changes for closing the current vaccine collection bottom sheet and re-fetching
     * up-to-date vaccination status to display or close to vaccine warning.
     */
    private fun observeVaccineInfoCollectionViewModel() {
        // When the vaccine sheet is finished, the warning state is fetched again and the sheet is
        // closed by its tag.
        vaccineInfoCollectionViewModel.dismissVaccineCollectionBottomSheet.observe(
            viewLifecycleOwner
        ) {
            // A null or already consumed event does nothing, so repeated deliveries of the same
            // LiveData value do not close anything.
            if (it?.valueAndConsume != null) {
                // The refetch goes through isVaccineWarningVisible, whose observer updates the
                // banners and re-enables or disables the office selector.
                viewModel.fetchVaccineWarningVisibilityInfo()
                val vaccineInfoCollectionFragment =
                    parentFragmentManager.findFragmentByTag("VACCINE_BOTTOM_SHEET")
                (vaccineInfoCollectionFragment as? BottomSheetDialogFragment)?.dismiss()
            }
        }

        // Same dismissal flow as the vaccine sheet, but for the COVID test sheet.
        covidTestResultNavigationViewModel.dismissCovidTestResultBottomSheet.observe(
            viewLifecycleOwner
        ) { consumable ->
            onVaccineCollectionDismissed(consumable)
        }

        // Lets the test sheet hand off to the vaccine sheet.
        covidTestResultNavigationViewModel.showCovidVaccineStatusCollection.observe(
            viewLifecycleOwner
        ) { consumable ->
            onVaccineStatusCollectionShown(consumable)
        }
    }

    /**
     * Refetches the warning state before closing the sheet tagged COVID_TEST_BOTTOM_SHEET. A
     * missing fragment or a different type is skipped by the safe cast.
     */
    private fun onVaccineCollectionDismissed(consumable: Consumable<Boolean>?) {
        if (consumable?.valueAndConsume != null) {
            viewModel.fetchVaccineWarningVisibilityInfo()
            val vaccineInfoCollectionFragment =
                parentFragmentManager.findFragmentByTag("COVID_TEST_BOTTOM_SHEET")
            (vaccineInfoCollectionFragment as? BottomSheetDialogFragment)?.dismiss()
        }
    }

    /**
     * Closes the COVID test sheet first, then opens the vaccine sheet with the "status required"
     * message and the current status, which may be null.
     */
    private fun onVaccineStatusCollectionShown(consumable: Consumable<Boolean>?) {
        if (consumable?.valueAndConsume != null) {
            (parentFragmentManager.findFragmentByTag("COVID_TEST_BOTTOM_SHEET") as? BottomSheetDialogFragment)
                ?.dismiss()
            VaccineInfoCollectionBottomSheetFragment.newInstance(
                viewModel.getAccountAndVaccinationPolicy().value?.account?.vaccinationStatus?.covid19?.vaccinationStatusEnum,
                getString(R.string.vaccination_status_required_warning)
            ).show(parentFragmentManager, "VACCINE_BOTTOM_SHEET")
        }
    }

    /**
     * Observe the changes to LiveData objects from
     * the view model and populate the view accordingly.
     */
    private fun observeViewModel() {
        // Registers, in order, the view state and cancel observers, the progress dialog observer
        // and the sheet dismissal observers, then the error and vaccine warning observers below.
        observeBuildingFloorAndDeskChanges()

        observeProgressDialogVisibility()

        observeVaccineInfoCollectionViewModel()
        // Errors are only logged. Nothing in the view changes.
        viewModel.getError().observe(viewLifecycleOwner) { exception: Throwable? ->
            if (exception != null) {
                // Log the error for debugging
                Log.d("javaClass", "Re-observing after Fragment re-creation")
                ErrorHandler.logError(exception)
            }
        }
        // Three states drive the banner layouts and the office selector. A null value matches no
        // branch and leaves the view as it is.
        viewModel.isVaccineWarningVisible().observe(
            viewLifecycleOwner
        ) { vaccinationWarningStatus: VaccineWarningStatus? ->
            if (vaccinationWarningStatus == VaccineWarningStatus.NotVisible) {
                // NotVisible hides both layouts and makes the office option selectable again.
                binding.layoutVaccineWarning.root.visibility = View.GONE
                binding.layoutVaccineError.root.visibility = View.GONE
                binding.selectorViewWorkingFromOffice.isEnabled = true
            } else if (vaccinationWarningStatus is VaccineWarningStatus.Visible) {
                // Office is disabled while a warning shows. If office was already checked, the
                // selection is cleared so office cannot be submitted.
                binding.selectorViewWorkingFromOffice.isEnabled = false
                if (indicationStatusSelected == IndicationStatus.workingFromOffice) {
                    setUnselected()
                }
                binding.layoutVaccineWarning.root.visibility = View.VISIBLE
                binding.layoutVaccineError.root.visibility = View.GONE
                // The banner text is a formattable value, resolved against the fragment's
                // resources.
                binding.layoutVaccineWarning.txtInlineWarning.text =
                    vaccinationWarningStatus.bannerText.format(resources)
                // The banner type decides the action button: add a negative test, or set or edit
                // the vaccination status.
                if (vaccinationWarningStatus.covidBannerType is CovidBannerType.CovidTestRequired) {
                    updateWarningBannerForCovidTest(
                        vaccinationWarningStatus.covidBannerType as CovidBannerType.CovidTestRequired
                    )
                } else {
                    updateWarningBannerForVaccineStatus(vaccinationWarningStatus)
                }
            } else if (vaccinationWarningStatus == VaccineWarningStatus.ErrorVisible) {
                // ErrorVisible follows the same office-disabling rule, but shows the error layout
                // instead of the warning banner.
                binding.selectorViewWorkingFromOffice.isEnabled = false
                if (indicationStatusSelected == IndicationStatus.workingFromOffice) {
                    setUnselected()
                }
                binding.layoutVaccineWarning.root.visibility = View.GONE
                binding.layoutVaccineError.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Observe the view state to detect changes in work calendar day,
     * seating opportunities and seat availability.
     */
    private fun observeViewState() {
        // Every emitted IndicationViewState passes through onIndicationViewStateChanged.
        viewModel.getWorkDayBuildingLiveData().observe(
            viewLifecycleOwner,
            ::onIndicationViewStateChanged
        )
    }

    /**
     * Null states are ignored. Buildings and seating are refreshed before the radio state is
     * switched, so setWorkingFromOfficeChecked reads the current availableBuildings.
     */
    private fun onIndicationViewStateChanged(calendarDayLiveData: IndicationViewState?) {
        if (calendarDayLiveData != null) {
            // Don't populate / update view if submission has been completed.
            if (calendarDayLiveData.viewState != WorkAttendanceIndicationViewState.SUBMISSION_COMPLETED) {
                // Also updates workCalendarDays, which the analytics methods and checkCapacity
                // read later.
                populateUsingWorkDayBuildingData(calendarDayLiveData)
                updateSeatingSection(calendarDayLiveData)
            }
            // Maps the view model's state onto the radio group. Any other state leaves the
            // selectors untouched.
            when (calendarDayLiveData.viewState) {
                // Pre-selection happens once. With IS_OFFICE_SELECTED true, the first UNSELECTED
                // state asks the view model for office and clears the flag. Any later UNSELECTED
                // state calls setUnselected instead.
                WorkAttendanceIndicationViewState.UNSELECTED -> {
                    //Pre-select office if required
                    if (isOfficePreSelected) {
                        viewModel.updateSelection(IndicationStatus.workingFromOffice)
                        isOfficePreSelected = false
                    } else {
                        setUnselected()
                    }
                }
                WorkAttendanceIndicationViewState.SELECTED_GOING_TO_OFFICE -> setWorkingFromOfficeChecked()
                WorkAttendanceIndicationViewState.SELECTED_WORKING_FROM_HOME -> setWorkingFromHomeChecked()
                WorkAttendanceIndicationViewState.SELECTED_OUT_OF_OFFICE -> setOutOfOfficeChecked()
                // The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry
                // is popped along with everything above it.
                WorkAttendanceIndicationViewState.SUBMISSION_COMPLETED -> {
                    // Close this screen by popping the attendance bottom sheet off the back stack.
                    requireActivity().supportFragmentManager.popBackStack("INDICATE_ATTENDANCE_BOTTOM_SHEET", 1)
                }
                else -> {}
            }
        }
    }

    // ========================================================================
    // Util methods and click handlers for selections / actions within view
    // ========================================================================

    private fun onSubmitButtonClicked() {
        // Check if user's email is verified first.
        // If email verification required modal displayed, then user can't submit a status.
        if (!checkIsEmailVerifiedAndDisplayVerificationRequest()) {
            // A false result means the verify email modal is already shown, so submission stops
            // here.
            return
        }
        // Set status
        val indicationSelection = indicationStatusSelected
        // With no status checked nothing is submitted, and no building ID is stored.
        if (indicationSelection != null) {
            // When the status working from office is selected, use selected building.
            // If there are available buildings but none selected, log an error.
            if ((!availableBuildings.isNullOrEmpty())
                && buildingSelected == null
                && indicationSelection == IndicationStatus.workingFromOffice
            ) {
                // Only logged. Submission continues without a building.
                val error = "Buildings exist but none is selected for working from office status!"
                ScoopLog.logError(error)
            }
            // Analytics are sent before onSubmitClicked, while the current seating selection is
            // still readable from the view model.
            sendAnalyticsForSubmit()
            // The view model performs the submission. Its SUBMISSION_COMPLETED state later closes
            // this screen.
            viewModel.onSubmitClicked(indicationSelection, requireContext())

            // Also store the last building ID selection locally for remembering the last selected building.
            val buildingId = buildingSelected?.id
            // Stored whenever the selector has a building, whatever the submitted status. A null
            // building leaves the last stored ID unchanged.
            buildingId?.let {
                HybridWorkSharedPrefsUtil.updateMostRecentBuildingId(
                    requireContext(),
                    buildingId
                )
            }
        }
    }

    /**
     * Track analytics for each [WorkCalendarDay] and
     * [IndicationStatus] selected.
     */
    private fun sendAnalyticsForStatus(indicationStatus: IndicationStatus) {
        // For one day the multi-day ID is empty. For several days, one random UUID is shared by
        // every event from this tap. For example, three days produce three events with the same
        // UUID.
        val isSingleStatus = workCalendarDays.size == 1
        val multiDayId = if (isSingleStatus) "" else UUID.randomUUID().toString()
        for (day in workCalendarDays) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.setStatusSelect(
                    indicationStatus.toString(),
                    day.localCalendarDate,
                    multiDayId
                )
            )
        }
    }

    /**
     * Track analytics for each [WorkCalendarDay] submitted.
     */
    private fun sendAnalyticsForSubmit() {
        // A new UUID is made for each submit, separate from the one used when the status was
        // selected.
        val isSingleStatus = workCalendarDays.size == 1
        val multiDayId = if (isSingleStatus) "" else UUID.randomUUID().toString()
        for (day in workCalendarDays) {
            val submitDeskSelected: String
            val submitStatus: String
            // Flex seating reports "flex" with an empty desk value. Otherwise a known eligibility
            // type is lowercased and paired with the seating's building ID. With no seating
            // selected, both values are empty.
            if (viewModel.getSelectedSeatingOpportunity()?.isFlex == true) {
                submitStatus = "flex"
                submitDeskSelected = ""
            } else if (viewModel.getSelectedSeatingOpportunity()?.eligibilityType != null) {
                // Locale.US keeps the lowercased value the same on every device locale.
                submitStatus = viewModel.getSelectedSeatingOpportunity()?.eligibilityType.toString()
                    .lowercase(Locale.US)
                submitDeskSelected = viewModel.getSelectedSeatingOpportunity()?.building?.id ?: ""
            } else {
                submitStatus = ""
                submitDeskSelected = ""
            }
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.setStatusConfirm(
                    day.localCalendarDate,
                    multiDayId,
                    indicationStatusSelected?.name ?: "",
                    workCalendarDays.size,
                    submitStatus,
                    submitDeskSelected
                )
            )
        }
    }

    /**
     * Non-office states hide the building and desk sections, since those only apply to the office
     * status.
     */
    private fun setOutOfOfficeChecked() {
        binding.radioGroup.check(R.id.selector_view_out_of_office)
        updateSubmitButtonEnabled()
        hideBuildingSelection()
        hideDesks()
    }

    /**
     * The radio group is cleared before updateSubmitButtonEnabled runs. That makes
     * indicationStatusSelected null, which disables submit.
     */
    private fun setUnselected() {
        binding.radioGroup.clearCheck()
        hideBuildingSelection()
        hideDesks()
        updateSubmitButtonEnabled()
    }

    private fun setWorkingFromHomeChecked() {
        binding.radioGroup.check(R.id.selector_view_working_from_home)
        updateSubmitButtonEnabled()
        hideBuildingSelection()
        hideDesks()
    }

    /**
     * Unlike the other setters, this leaves the desk section alone. updateSeatingSection shows or
     * hides it from the view state.
     */
    private fun setWorkingFromOfficeChecked() {
        binding.radioGroup.check(R.id.selector_view_working_from_office)
        updateSubmitButtonEnabled()
        showBuildingSelection()
    }

    /**
     * Hides the building selection, since
     * the choice of building is only relevant for working from office status.
     */
    private fun hideBuildingSelection() {
        // Uses GONE, so the hidden section takes no layout space.
        binding.layoutBuilding.visibility = View.GONE
    }

    /**
     * Hides the desk choice, since
     * the choice of desk is only relevant for working from office status.
     */
    private fun hideDesks() {
        // Also stops desk taps, since the row is no longer visible.
        binding.layoutDesk.visibility = View.GONE
    }

    /**
     * Displays the building spinner for selecting a building.
     */
    private fun showBuildingSelection() {
        // With no eligible buildings the selector stays hidden.
        // toggleSubmitButtonEnabledForWorkingFromOffice then enables submit, because the building
        // list is empty.
        if (!availableBuildings.isNullOrEmpty()) {
            binding.layoutBuilding.visibility = View.VISIBLE
            // checkCapacity enables submit whenever there is no capacity error. The call after it
            // then applies the stricter office rules.
            checkCapacity()
            updateSubmitButtonEnabled()
        } else {
            hideBuildingSelection()
        }
    }

    /**
     * Shows the capacity info error text view.
     */
    private fun showCapacityError() {
        // Colored with the theme's error color, unlike the remaining capacity text, which uses
        // colorOnSurface.
        binding.capacityInfoText.visibility = View.VISIBLE
        binding.capacityInfoText.setTextColor(
            MaterialColors.getColor(
                binding.capacityInfoText,
                R.attr.colorError
            )
        )
        hideDesks()
        // Turned off here directly. The later updateSubmitButtonEnabled calls keep it off, because
        // they use the same capacity test.
        binding.btnSubmit.isEnabled = false
        // Track analytics only for standard check in.
        if (checkInState == CheckInState.STANDARD_CHECK_IN) {
            // One event per day. With no building selected, the ID is sent as the string "null",
            // because toString is called on a null value.
            for (day in workCalendarDays) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.viewAction.maxBuildingCapacityError(
                        day.localCalendarDate,
                        indicationStatusSelected?.name ?: "",
                        buildingSelected?.id.toString()
                    )
                )
            }
        }
        // Chooses between "building at capacity" and "no desks available", based on whether the
        // building itself is full.
        if (viewModel.hasReachedBuildingCapacity(buildingSelected?.id)) {
            binding.capacityInfoText.setText(R.string.building_at_capacity)
        } else {
            binding.capacityInfoText.setText(R.string.no_desks_available)
        }
    }

    /**
     * Shows remaining capacity for single day set status.
     */
    private fun showRemainingCapacityForSingleDaySetStatus() {
        // A null remaining capacity hides the text. Otherwise the formatted value is shown in the
        // normal surface color.
        val remainingCapacity = viewModel.getBuildingRemainingCapacity(buildingSelected?.id)
        remainingCapacity?.let {
            binding.capacityInfoText.setTextColor(
                MaterialColors.getColor(
                    binding.capacityInfoText,
                    R.attr.colorOnSurface
                )
            )
            binding.capacityInfoText.text = remainingCapacity.format(resources)
            binding.capacityInfoText.visibility = View.VISIBLE
        } ?: run {
            binding.capacityInfoText.visibility = View.GONE
        }
    }

    /**
     * Enables or disables the submit button depending on the selected status
     * and, for working from office, on the building and desk selection.
     */
    private fun updateSubmitButtonEnabled() {
        // No status disables submit. Home or out of office enables it. Office defers to the
        // building and desk checks.
        indicationStatusSelected?.let {
            if (it == IndicationStatus.workingFromOffice) {
                toggleSubmitButtonEnabledForWorkingFromOffice()
            } else {
                binding.btnSubmit.isEnabled = true
            }
        } ?: run {
            binding.btnSubmit.isEnabled = false
        }
    }

    private fun toggleSubmitButtonEnabledForWorkingFromOffice() {
        // Counts as at capacity only while the building selector is visible. A hidden selector
        // never blocks submit for capacity.
        val buildingAtCapacity =
            viewModel.hasNoSeatsAvailable(buildingSelected?.id) && binding.layoutBuilding.isVisible
        // With buildings present, submit needs either a chosen desk or a building with no desks
        // configured, and no capacity block. For example, BuildingSelectedNoDeskSelected keeps it
        // disabled. With no buildings, office can be submitted as is.
        if (!availableBuildings.isNullOrEmpty()) {
            // Reads the current value of getCalendarDayLiveData. A null value counts as neither
            // allowed state, which disables submit.
            val buildingAndDeskInfo = viewModel.getCalendarDayLiveData().value?.buildingAndDeskInfo
            binding.btnSubmit.isEnabled =
                (buildingAndDeskInfo is BuildingAndDeskInfo.BuildingAndDeskSelected && !buildingAtCapacity) ||
                        (buildingAndDeskInfo is BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured
                                && !buildingAtCapacity)
        } else {
            binding.btnSubmit.isEnabled = true
        }
    }

    /**
     * Display desk information if the current seating option has capacity.
     */
    private fun updateDeskSectionForSelectedSeatingWithCapacity(currentSeatingInfo: SeatingOpportunity) {
        // All three texts and the select seating button are shown together. The header and first
        // descriptor may format to null when their helpers return nothing.
        binding.layoutDesk.visibility = View.VISIBLE
        binding.txtDeskDetails1.visibility = View.VISIBLE
        binding.txtDeskDetails2.visibility = View.VISIBLE
        binding.txtDeskHeader.text =
            getDeskHeaderFormattableString(
                currentSeatingInfo.isFlex,
                currentSeatingInfo.pod?.neighborhood
            )
                ?.format(resources)
        binding.txtDeskDetails1.text = getDeskDescriptor1FormattableString(
            currentSeatingInfo.pod?.getParsedEligibilityType(),
            currentSeatingInfo.floor?.floorNumber,
            currentSeatingInfo.pod?.seatLabels
        )?.format(resources)

        // Describes eligibility from the flex flag, the pod eligibility type and the department.
        binding.txtDeskDetails2.text = getEligibilityFormattableString(
            isFlexSpace = currentSeatingInfo.isFlex,
            podEligibilityType = currentSeatingInfo.eligibilityType,
            department = currentSeatingInfo.department
        ).format(resources)
        // Showing this button is what lets handleDeskClick open the pod selector.
        binding.btnSelectSeating.visibility = View.VISIBLE
    }

    /**
     * Sets up the warning banner action for a required COVID test.
     */
    private fun updateWarningBannerForCovidTest(covidBannerType: CovidBannerType.CovidTestRequired) {
        // The add test button is hidden when the selected date falls outside the valid test
        // period. The analytics event is sent on every banner update of this type.
        binding.layoutVaccineWarning.btnWarningAction.text = getString(R.string.add_negative_covid_test)
        binding.layoutVaccineWarning.btnWarningAction.visibility =
            if (covidBannerType.isDateSelectedOutsideOfValidTestPeriodWindow) View.GONE else View.VISIBLE
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.covidTestAlert)
    }

    /**
     * Sets up the warning banner action for setting or editing the vaccination status.
     */
    private fun updateWarningBannerForVaccineStatus(vaccinationWarningStatus: VaccineWarningStatus.Visible) {
        // Defaults to "set", and switches to "edit" only when a full vaccination banner reports an
        // existing status.
        binding.layoutVaccineWarning.btnWarningAction.text = getString(R.string.set_vaccination_status)
        if (vaccinationWarningStatus.covidBannerType is CovidBannerType.FullCovidVaccinationRequired &&
            (vaccinationWarningStatus.covidBannerType as CovidBannerType.FullCovidVaccinationRequired).doesCovidStatusExist
        ) {
            binding.layoutVaccineWarning.btnWarningAction.text = getString(R.string.edit_vaccination_status)
        }
    }

    /**
     * Checks if email is verified and displays verification required modal when email is not verified.
     */
    fun checkIsEmailVerifiedAndDisplayVerificationRequest(): Boolean {
        // A null cached account is treated as verified, so only a known unverified account blocks
        // submission.
        val cachedAccount = accountRepository.cachedAccount
        if (cachedAccount != null && !cachedAccount.isEmailVerified) {
            getVerifyEmailModal(requireContext())
                .show(requireActivity().supportFragmentManager, "VERIFY_EMAIL_BOTTOM_SHEET")
            return false
        }
        return true
    }

    @VisibleForTesting
    internal fun checkCapacity() {
        // A capacity error is shown only when no seats are available and the building selector is
        // visible.
        if (viewModel.hasNoSeatsAvailable(buildingSelected?.id) && binding.layoutBuilding.isVisible == true) {
            showCapacityError()
        } else {
            // Remaining capacity is shown only for a single day. For several days the capacity
            // text is hidden.
            if (workCalendarDays.size == 1) {
                showRemainingCapacityForSingleDaySetStatus()
            } else {
                binding.capacityInfoText.visibility = View.GONE
            }
            // Submit is enabled unconditionally here. Callers follow with
            // updateSubmitButtonEnabled to apply the status, building and desk rules.
            binding.btnSubmit.isEnabled = true
        }
    }

    private fun updateProgressDialogVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            // let returns Unit when a dialog exists and null only when none has been made. The
            // null result is the signal to create one.
            val showProgressDialog = progressDialog?.let { dialog ->
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            if (showProgressDialog == null) {
                // No progress dialog yet, so create one.
                progressDialog = Dialogs.greenBoxProgressDialog(requireContext())
            }
        } else {
            // Hiding when no dialog was ever created does nothing.
            progressDialog?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Replaces the stored days and recomputes the buildings eligible for all of them, before the
     * selector is rebuilt.
     */
    internal fun populateUsingWorkDayBuildingData(indicationViewState: IndicationViewState) {
        // Update buildings and building capacity info.
        workCalendarDays = indicationViewState.workCalendarDays
        availableBuildings = workCalendarDays.getEligibleBuildingsForAllDays()
        // Preselects the building from the current state, if there is one.
        setUpBuildings(
            availableBuildings,
            indicationViewState.buildingAndDeskInfo.buildingIfAvailable
        )
    }

    @VisibleForTesting
    internal fun setUpBuildings(
        eligibleCheckInBuildings: List<EligibleCheckInBuilding>?,
        selectedBuilding: EligibleCheckInBuilding?
    ) {
        // A null list leaves the selector as it is. An empty list hides both sections. A non-empty
        // list rebuilds the selector and re-registers the listener on every state update.
        eligibleCheckInBuildings?.let { buildings ->
            if (buildings.isEmpty()) {
                hideBuildingSelection()
                hideDesks()
            } else {
                // Add buildings based on the list received,
                // and look for and set the current building/desk selections.
                binding.viewBuildingSelector.setEligibleCheckInBuildings(buildings, null)
                // Selecting before checkCapacity lets the capacity checks read the building from
                // the state.
                binding.viewBuildingSelector.setSelectedEligibleCheckInBuilding(selectedBuilding)
                checkCapacity()
                updateSubmitButtonEnabled()
                // Listen for changes to the current building selection and
                // update the view whenever selection changes.
                binding.viewBuildingSelector.setOnBuildingSelectedListener { selectedBuilding ->
                    checkCapacity()
                    // In the listener, the view is refreshed first, then a non-null building is
                    // pushed to the view model, then analytics are sent.
                    updateSubmitButtonEnabled()
                    // Update the view model also to store changes for any
                    // new day buildings created in the flow.
                    selectedBuilding?.let { viewModel.updateBuilding(it) }
                    // Track analytics
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.buildingSelection)
                }
            }
        }
    }

    /**
     * Called after populateUsingWorkDayBuildingData for the same state. It stores the days again
     * and decides the desk section from the building and desk info.
     */
    private fun updateSeatingSection(indicationViewState: IndicationViewState) {
        // Store work calendar days for use when other work status changes.
        workCalendarDays = indicationViewState.workCalendarDays
        // Seating selection section is visible only for going to office status.
        // For other status, hide the section.
        if (indicationViewState.viewState != WorkAttendanceIndicationViewState.SELECTED_GOING_TO_OFFICE) {
            // The desk section exists only for the office status.
            hideDesks()
            return
        }
        val currentSeatingInfo = indicationViewState.buildingAndDeskInfo
        when (currentSeatingInfo) {
            is BuildingAndDeskInfo.BuildingSelectedNoDeskSelected -> {
                // A building without a desk shows the desk row with a "select a desk" prompt and
                // hides both detail lines.
                binding.layoutDesk.visibility = View.VISIBLE
                binding.txtDeskHeader.text = getString(R.string.select_a_desk)
                binding.txtDeskDetails1.visibility = View.GONE
                binding.txtDeskDetails2.visibility = View.GONE
            }
            is BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured -> {
                hideDesks()
            }
            is BuildingAndDeskInfo.NoBuildingOrDeskSelected -> {
                hideDesks()
            }
            is BuildingAndDeskInfo.BuildingAndDeskSelected -> {
                // Capacity is checked on every selected day for the chosen seating's uniqueId.
                // Details are shown only if each day has room.
                val hasCapacity =
                    doesSeatingOpportunityHaveCapacityForAllDays(
                        indicationViewState.workCalendarDays,
                        (indicationViewState.buildingAndDeskInfo as BuildingAndDeskInfo.BuildingAndDeskSelected).seatingOpportunity
                            .uniqueId
                    )
                if (hasCapacity) {
                    updateDeskSectionForSelectedSeatingWithCapacity((indicationViewState.buildingAndDeskInfo as BuildingAndDeskInfo.BuildingAndDeskSelected).seatingOpportunity)
                } else {
                    // A chosen seat with no capacity is expected to mean a full building. A
                    // mismatch is logged, and the desk section is hidden either way.
                    val abstractBuildingAndDeskInfo =
                        indicationViewState.buildingAndDeskInfo.buildingIfAvailable
                    // There is no capacity for the selected seat, so the building
                    // is expected to be full.
                    if (abstractBuildingAndDeskInfo != null && !abstractBuildingAndDeskInfo.hasReachedBuildingCapacity()) {
                        // Something doesn't match, so
                        // log that info, but handle as if building is full.
                        ScoopLog.logError("No capacity for selected pod but building still has capacity")
                    }
                    hideDesks()
                }
            }
            else -> {}
        }
    }

    // ========================================================================
    // Lifecycle methods
    // ========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each argument is read separately. A missing bundle leaves workCalendarDays and
        // checkInState unset.
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read with the WORK_CALENDAR_DAY key, which has the same value as the literal
            // getBundle writes.
            val calendarDay = it.getParcelableArrayList<WorkCalendarDay>(WORK_CALENDAR_DAY)
            calendarDay?.let { workDay ->
                workCalendarDays = workDay
                // Clears the shared view model only when new days arrive, so stale data from an
                // earlier use is dropped.
                viewModel.clearDataForFirstInit()
            }
        }
        arguments?.let {
            // checkInState is set only when the argument is present.
            it.getParcelable<CheckInState>(CHECK_IN_STATE)?.let { state ->
                checkInState = state
            }
        }
        arguments?.let {
            // Defaults to false. The flag is read once in onIndicationViewStateChanged on the
            // first UNSELECTED state.
            isOfficePreSelected = it.getBoolean(IS_OFFICE_SELECTED, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the view exists and relies on onCreate having set workCalendarDays. The
        // warning fetch starts early, so its result can arrive once the observers are attached.
        viewModel.initWithCalendarDays(workCalendarDays, requireContext())
        viewModel.fetchVaccineWarningVisibilityInfo()
        // The base class inflates the layout passed to the Fragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // A dialog still showing is dismissed before the view goes away.
        progressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the click listeners.
        observeViewModel()
        listenForClicks()
        // Same multi-day ID rule as the analytics helpers: empty for one day, one shared UUID for
        // several days.
        var multiDayId = UUID.randomUUID().toString()
        val isSingleStatus = workCalendarDays.size == 1
        if (isSingleStatus) {
            multiDayId = ""
        }
        // One view event per day, carrying that day's current status name or an empty string.
        for (day in workCalendarDays) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.viewAction.viewCheckIn(
                    day.localCalendarDate,
                    multiDayId,
                    day.workAttendanceIndication?.status?.name ?: ""
                )
            )
        }
        // When nested two levels deep, the grandparent fragment is told to update its action bar
        // for this view.
        if (parentFragment?.parentFragment != null) {
            (parentFragment?.parentFragment as CalendarDayDetailsOverlayContainerFragment)
                .updateActionBarForIndicationView()
        }
    }

    // ========================================================================
    // Companion object
    // ========================================================================

    companion object {
        /**
         * Create a bundle for passing work calendar day.
         */
        fun getBundle(
            calendarDays: ArrayList<WorkCalendarDay>,
            checkInState: CheckInState,
            isOfficeSelected: Boolean
        ): Bundle {
            // Builds the arguments that onCreate reads back, using the same three keys.
            val bundle = Bundle()
            // This literal equals the WORK_CALENDAR_DAY constant used in onCreate.
            bundle.putParcelableArrayList("WORK_CALENDAR_DAY", calendarDays)
            bundle.putParcelable(CHECK_IN_STATE, checkInState)
            bundle.putBoolean(IS_OFFICE_SELECTED, isOfficeSelected)
            return bundle
        }
    }
}

// 'WorkCalendarDay' key for passing current day's work calendar data.
const val WORK_CALENDAR_DAY = "WORK_CALENDAR_DAY"

// Key used for passing the check in state.
const val CHECK_IN_STATE = "CHECK_IN_STATE"

// Key used for passing pre-selected office status flow.
const val IS_OFFICE_SELECTED = "IS_OFFICE_SELECTED"
