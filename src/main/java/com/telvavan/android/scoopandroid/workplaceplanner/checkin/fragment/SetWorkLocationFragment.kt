/*
 * Lets the user set a day's work location in one tap: office, remote or out of office, with a
 * building picker for the basic tier. onViewCreated reads the day, observes CheckInStatusViewModel
 * and requests the check-in state. Each agreement-and-default-building result, success or failure,
 * then builds the picker for the current tier. Choices are submitted through the activity-scoped
 * SingleClickCheckInViewModel. A building chosen in BuildingSelectionFragment comes back through
 * selectedBuildingLiveData and is submitted there too. The office, remote and out-of-office
 * buttons first check that the cached account's email is verified.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentSetWorkLocationBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.getVerifyEmailModal
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.SingleClickCheckInViewModel
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

/**
 * Same value as the literal key used by onViewCreated and newInstance, and as
 * KEY_WORK_CALENDAR_DAY.
 */
const val KEY_WORK_CALENDAR_DAY_TO_SET = "WORK_CALENDAR_DAY"

/**
 * Fragment for displaying the location selection in HW Daily Single Click check in
 */
class SetWorkLocationFragment : Fragment(R.layout.fragment_set_work_location) {
    private val checkInStatusViewModel: CheckInStatusViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.checkInStatusViewModelFactory
    }
    private val checkInViewModel: SingleClickCheckInViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.singleClickCheckInViewModelFactory
    }
    /**
     * Resolved lazily, on the first email check.
     */
    private val accountRepository by lazy { Injector.appContainer.global.repository.accountRepository }
    private val binding by viewBinding(FragmentSetWorkLocationBinding::bind)

    var workCalendarDay: WorkCalendarDay? = null
    /**
     * Stays unknown until a successful result supplies an agreement, so a failure on the first
     * result renders the non-basic layout.
     */
    private var tier: Tier = Tier.unknown
    private var defaultBuildingId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            workCalendarDay = it.getParcelable("WORK_CALENDAR_DAY")
        }
        // Without a day, nothing is observed or wired, and the single-click flow is cancelled
        // through the view model.
        workCalendarDay?.let {
            observeCheckInStatusViewModel()
            checkInStatusViewModel.retrieveCheckInState()
            listenForClicks()
            val workAttendanceIndication = it.workAttendanceIndication
            // The cancel button shows only when the day already has an attendance indication.
            if (workAttendanceIndication == null) {
                binding.btnCancelSettingLocation.visibility = View.GONE
            } else {
                binding.btnCancelSettingLocation.visibility = View.VISIBLE
            }
        } ?: run {
            ScoopLog.logError("No workCalendarDay for SetWorkLocationFragment")
            checkInViewModel.onCanceled()
        }
    }

    private fun observeCheckInStatusViewModel() {
        // Both Success and Failure rebuild the picker. A failure keeps the previous tier and
        // default building, which are still the defaults on the first result. Other ResultOf
        // states change nothing.
        checkInStatusViewModel.agreementAndDefaultBuilding.observe(viewLifecycleOwner) {
            when (it) {
                is ResultOf.Success -> {
                    // Set the agreement tier
                    tier = it.result.agreement ?: Tier.unknown
                    // Set the default building id
                    defaultBuildingId = it.result.building
                    // Set the view with the tier and building we retrieved
                    workCalendarDay?.let { workCalendarDay ->
                        showSingleClickWorkLocationSettingView(workCalendarDay)
                    }
                }
                is ResultOf.Failure -> {
                    it.error?.let { error -> ErrorHandler.logError(error) }
                    workCalendarDay?.let { workCalendarDay ->
                        showSingleClickWorkLocationSettingView(workCalendarDay)
                    }
                }
                else -> Unit
            }
        }
        // The consumed id is submitted as working-from-office for this day; with a null day, the
        // value is not consumed.
        checkInStatusViewModel.selectedBuildingLiveData.observe(viewLifecycleOwner) { buildingId ->
            workCalendarDay?.let { workCalendarDay ->
                buildingId.valueAndConsume?.let {
                    checkInViewModel.onSubmitClicked(
                        IndicationStatus.workingFromOffice,
                        workCalendarDay,
                        buildingId = it
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSingleClickWorkLocationSettingView(workCalendarDay: WorkCalendarDay) {
        // For tiers other than basic, the listeners installed here are the ones that stay in
        // effect.
        listenForWorkLocationUpdated(workCalendarDay)
        when (tier) {
            Tier.basic -> {
                // Checks the field rather than the parameter. A non-empty eligible list swaps the
                // plain office button for the building dropdown row.
                if (this.workCalendarDay?.eligibleCheckInBuildings.isNullOrEmpty().not()) {
                    binding.layoutSingleClickWorkLocation.workLocationSetOffice.visibility = View.GONE
                    binding.layoutSingleClickWorkLocation.layoutBuildingSelection.root.visibility =
                        View.VISIBLE
                } else {
                    binding.layoutSingleClickWorkLocation.workLocationSetOffice.visibility = View.VISIBLE
                    binding.layoutSingleClickWorkLocation.layoutBuildingSelection.root.visibility =
                        View.GONE
                }
                val buildingId = defaultBuildingId
                // The default building is looked up on this day, so an id the day does not know
                // yields null and the generic office label.
                val defaultBuilding = buildingId?.let {
                    workCalendarDay.getBuildingById(it)
                }
                if (defaultBuilding != null) {
                    binding.layoutSingleClickWorkLocation.layoutBuildingSelection.txtBuildingSelection
                        .setText(getString(R.string.office_emoji) + " " + defaultBuilding.name)
                } else {
                    binding.layoutSingleClickWorkLocation.layoutBuildingSelection.txtBuildingSelection
                        .setText(R.string.emoji_office)
                }

                binding.layoutSingleClickWorkLocation.layoutBuildingSelection.txtBuildingSelection
                    .setOnClickListener {
                        // With a known default building, the tap submits at once using its id.
                        // Otherwise it opens the picker, which does nothing when the day has no
                        // eligible buildings.
                        if (defaultBuilding != null) {
                            checkInViewModel.onSubmitClicked(
                                IndicationStatus.workingFromOffice,
                                workCalendarDay,
                                buildingId = defaultBuilding.id
                            )
                        } else {
                            getBuildingSelection()
                        }
                    }
                // listenForWorkLocationUpdated ran first, so this replaces its office listener for
                // the basic tier; this one submits without a building and skips the analytics event.
                binding.layoutSingleClickWorkLocation.workLocationSetOffice.setOnClickListener {
                    if (!isEmailVerified()) {
                        showVerifyEmailBottomSheet()
                        return@setOnClickListener
                    }
                    checkInViewModel.onSubmitClicked(IndicationStatus.workingFromOffice, workCalendarDay, null)
                }
                // The dropdown arrow always opens the picker, even when a default building exists.
                binding.layoutSingleClickWorkLocation.layoutBuildingSelection.imgBuildingDropdown
                    .setOnClickListener { getBuildingSelection() }
            }
            else -> {
                // Every non-basic tier, including unknown, shows only the office button with the
                // emoji label.
                binding.layoutSingleClickWorkLocation.workLocationSetOffice.visibility = View.VISIBLE
                binding.layoutSingleClickWorkLocation.layoutBuildingSelection.root.visibility =
                    View.GONE
                binding.layoutSingleClickWorkLocation.workLocationSetOffice
                    .setText(R.string.emoji_office)
            }
        }
    }

    private fun isEmailVerified(): Boolean {
        // A missing cached account counts as verified, so the check passes.
        return accountRepository.cachedAccount?.isEmailVerified ?: true
    }

    private fun showVerifyEmailBottomSheet() {
        val modal = getVerifyEmailModal(requireContext())
        // Requires the fragment's context to be an AppCompatActivity; the cast throws
        // ClassCastException otherwise.
        modal.show(
            (context as AppCompatActivity).supportFragmentManager,
            "VERIFY_EMAIL_BOTTOM_SHEET"
        )
    }

    private fun listenForClicks() {
        // Cancel leaves the flow without submitting anything.
        binding.btnCancelSettingLocation.setOnClickListener { checkInViewModel.onCanceled() }
    }

    private fun getBuildingSelection() {
        // Shown in childFragmentManager without a tag. A null day, or a null or empty building
        // list, opens nothing.
        workCalendarDay?.let { workCalendarDay ->
            workCalendarDay.eligibleCheckInBuildings.takeIf { buildings -> !buildings.isNullOrEmpty() }?.let {
                BuildingSelectionFragment.newInstance(workCalendarDay).show(childFragmentManager, null)
            }
        }
    }

    private fun listenForWorkLocationUpdated(workCalendarDay: WorkCalendarDay) {
        binding.layoutSingleClickWorkLocation.workLocationSetOffice.setOnClickListener {
            if (!isEmailVerified()) {
                showVerifyEmailBottomSheet()
                return@setOnClickListener
            }
            // The office choice cancels the single-click flow and hands the day to
            // CheckInStatusViewModel instead of submitting a status here.
            checkInViewModel.onCanceled()
            checkInStatusViewModel.onWorkingFromOfficeClicked(workCalendarDay)
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.setStatusSelect(
                    "workingFromOffice",
                    workCalendarDay.localCalendarDate,
                    ""
                )
            )
        }
        binding.layoutSingleClickWorkLocation.workLocationSetRemote.setOnClickListener {
            if (!isEmailVerified()) {
                showVerifyEmailBottomSheet()
                return@setOnClickListener
            }
            // Remote and out-of-office submit directly, with no building.
            checkInViewModel.onSubmitClicked(IndicationStatus.workingFromHome, workCalendarDay, null)
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.setStatusSelect(
                    "workingFromHome",
                    workCalendarDay.localCalendarDate,
                    ""
                )
            )
        }
        binding.layoutSingleClickWorkLocation.workLocationSetOutOfOffice.setOnClickListener {
            if (!isEmailVerified()) {
                showVerifyEmailBottomSheet()
                return@setOnClickListener
            }
            checkInViewModel.onSubmitClicked(IndicationStatus.outOfOffice, workCalendarDay, null)
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.setStatusSelect(
                    "outOfOffice",
                    workCalendarDay.localCalendarDate,
                    ""
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(workCalendarDay: WorkCalendarDay): SetWorkLocationFragment {
            return SetWorkLocationFragment().also {
                it.arguments = Bundle().apply {
                    // The key is the literal that onViewCreated reads back.
                    putParcelable("WORK_CALENDAR_DAY", workCalendarDay)
                }
            }
        }
    }
}
