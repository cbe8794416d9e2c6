/*
 * Shows a full-screen bottom sheet listing the buildings eligible for check-in on one
 * WorkCalendarDay taken from its arguments. A tapped building id goes to the activity-scoped
 * CheckInStatusViewModel, where CheckInStatusFragment and SetWorkLocationFragment observe
 * selectedBuildingLiveData and submit the check-in, and the sheet then closes itself. Missing
 * arguments, a missing day, or a day whose eligible building list is null all dismiss the sheet
 * straight away.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentBuildingSelectionBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.BuildingAdapter
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModel
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

/**
 * Gives the user a bottom dialog sheet for selecting the building to check in to.
 */
class BuildingSelectionFragment : BottomSheetDialogFragment() {
    private val binding by viewBinding(FragmentBuildingSelectionBinding::bind)
    /**
     * Scoped to the activity, so this sheet shares one CheckInStatusViewModel instance with the
     * fragment that opened it, and that fragment receives the selection.
     */
    private val checkInStatusViewModel: CheckInStatusViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.checkInStatusViewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null arguments bundle and a bundle without a parcelable day both end in dismiss(), and
        // the close button is still wired afterwards in either case.
        arguments?.apply {
            val workCalendarDay: WorkCalendarDay? =
                getParcelable(KEY_WORK_CALENDAR_DAY)
            if (workCalendarDay != null) {
                populateBuildings(workCalendarDay)
            } else {
                dismiss()
            }
        } ?: dismiss()
        listenForClicks()
    }

    /**
     * Sets list of buildings to display and listens for selection updates.
     */
    private fun populateBuildings(workCalendarDay: WorkCalendarDay) {
        // Only a null list is treated as an error; an empty list still builds an adapter and shows
        // an empty sheet.
        val buildings = workCalendarDay.eligibleCheckInBuildings
        if (buildings != null) {
            // Each tap forwards the id, records the analytics event and then dismisses, so the
            // sheet closes after the first selection is forwarded.
            val adapter = BuildingAdapter(buildings) { selectedBuildingId ->
                checkInStatusViewModel.onBuildingSelectionUpdated(selectedBuildingId)
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.buildingSelection)
                dismiss()
            }
            binding.recyclerViewBuildings.adapter = adapter
            binding.recyclerViewBuildings.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        } else {
            ScoopLog.logError(" Attempting to display building selection for day that has no buildings.")
            dismiss()
        }
    }

    /**
     * Runs before onCreateView, so the full-screen, expanded setup is applied to the dialog before
     * its content view exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        configureDialogAsFullScreenExpanded(this, dialog)

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_building_selection, container)

    private fun listenForClicks() {
        binding.btnClose.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Creates a new instance of [BuildingSelectionFragment] with the provided work calendar day.
         */
        @JvmStatic
        fun newInstance(workCalendarDay: WorkCalendarDay): BuildingSelectionFragment {
            val fragment = BuildingSelectionFragment()
            val args = Bundle()
            // Stored as a parcelable argument under KEY_WORK_CALENDAR_DAY, the key onViewCreated
            // reads, so the day survives the fragment being recreated from saved state.
            args.putParcelable(KEY_WORK_CALENDAR_DAY, workCalendarDay)
            fragment.arguments = args
            return fragment
        }
    }

}
