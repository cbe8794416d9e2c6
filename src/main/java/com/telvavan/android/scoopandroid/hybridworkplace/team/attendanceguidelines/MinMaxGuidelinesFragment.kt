/*
 * One screen picks either the minimum or the maximum number of office days, depending on a
 * MinOrMaxGuidelines argument. It shares the AttendanceGuidelinesViewModel scoped to the
 * attendance guidelines nav graph, so a choice lands in the same draft the rest of the flow edits.
 * On view creation it requests that mode's option rows, then labels and enables five rows from
 * them. It keeps a check mark on the row matching the draft's current value, and tapping a row
 * writes the value and pops back.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentMinMaxGuidelinesBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamNavigator
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ScoopLog
import kotlinx.android.parcel.Parcelize

/**
 * Argument key. getBundle and onViewCreated use the same text as a literal, so all three must
 * match.
 */
private const val IS_MIN_OR_MAX = "MIN_OR_MAX"

class MinMaxGuidelinesFragment : Fragment(R.layout.fragment_min_max_guidelines) {

    companion object {
        /**
         * Builds the arguments this fragment reads in onViewCreated.
         */
        fun getBundle(minOrMax: MinOrMaxGuidelines): Bundle {
            Bundle().let {
                it.putParcelable("MIN_OR_MAX", minOrMax)
                return it
            }
        }
    }

    val binding: FragmentMinMaxGuidelinesBinding by viewBinding(
        FragmentMinMaxGuidelinesBinding::bind
    )

    private val teamNavigator: TeamNavigator by scoopNavigator {
        TeamNavigator(
            it
        )
    }

    /**
     * Scoped to the nav graph rather than to this fragment, so it outlives the pop back and keeps
     * the selection for other screens in the same graph.
     */
    private val viewModel: AttendanceGuidelinesViewModel by navGraphViewModels(R.id.nav_graph_attendance_guidelines) {
        Injector.appContainer.hybridWork.viewModel.getAttendanceGuidelinesViewModelFactory(this)
    }

    /**
     * Parcelable so the mode can travel in the arguments bundle.
     */
    @Parcelize
    enum class MinOrMaxGuidelines : Parcelable {
        MIN,
        MAX
    }

    /**
     * Rows map to counts differently in each mode. In MIN mode, noDays is 0 and the first to fifth
     * rows are 1 to 5. In MAX mode, noDays is 5, meaning no maximum, and the first to fifth rows
     * are 0 to 4. This matches the lists from retrieveMinDays and retrieveMaxDays and the mapping
     * in setCheckMark, so all three change together.
     */
    private fun listenForClicks(minOrMax: MinOrMaxGuidelines) {
        binding.noDays.setOnClickListener {
            when (minOrMax) {
                MinOrMaxGuidelines.MIN -> viewModel.minDaysSelected(0)
                MinOrMaxGuidelines.MAX -> viewModel.maxDaysSelected(5)
            }
            teamNavigator.popBackStack()
        }

        binding.firstItem.setOnClickListener {
            when (minOrMax) {
                MinOrMaxGuidelines.MIN -> viewModel.minDaysSelected(1)
                MinOrMaxGuidelines.MAX -> viewModel.maxDaysSelected(0)
            }
            teamNavigator.popBackStack()
        }

        binding.secondItem.setOnClickListener {
            when (minOrMax) {
                MinOrMaxGuidelines.MIN -> viewModel.minDaysSelected(2)
                MinOrMaxGuidelines.MAX -> viewModel.maxDaysSelected(1)
            }
            teamNavigator.popBackStack()
        }

        binding.thirdItem.setOnClickListener {
            when (minOrMax) {
                MinOrMaxGuidelines.MIN -> viewModel.minDaysSelected(3)
                MinOrMaxGuidelines.MAX -> viewModel.maxDaysSelected(2)
            }
            teamNavigator.popBackStack()
        }

        binding.fourthItem.setOnClickListener {
            when (minOrMax) {
                MinOrMaxGuidelines.MIN -> viewModel.minDaysSelected(4)
                MinOrMaxGuidelines.MAX -> viewModel.maxDaysSelected(3)
            }
            teamNavigator.popBackStack()
        }

        binding.fifthItem.setOnClickListener {
            when (minOrMax) {
                MinOrMaxGuidelines.MIN -> viewModel.minDaysSelected(5)
                MinOrMaxGuidelines.MAX -> viewModel.maxDaysSelected(4)
            }
            teamNavigator.popBackStack()
        }
    }

    /**
     * The draft already holds a value, so observing it delivers that value at once and the current
     * check mark appears as the screen opens. Every later draft set redraws it.
     */
    private fun observeViewModel(minOrMax: MinOrMaxGuidelines) {
        viewModel.attendanceGuidelineChangesLiveData.observe(viewLifecycleOwner) {
            resetCheckedItem()
            setCheckMark(minOrMax, it)
        }

        viewModel.attendanceGuidelinesNumberOfDaysValuesLiveData.observe(viewLifecycleOwner) {
            populateListForDaySelection(it)
        }
    }

    /**
     * Expects at least five entries, with index i going to the i-th numbered row; both retrieve
     * functions supply exactly five. The noDays row is neither labelled nor enabled or disabled
     * here.
     */
    private fun populateListForDaySelection(dayValues: List<AttendanceGuidelinesViewModel.DayValue>) {
        val zeroPair = dayValues[0]
        binding.firstItem.setHeader(zeroPair.headerText.format(resources))
        binding.firstItem.setCellEnabled(zeroPair.isEnabled)

        val onePair = dayValues[1]
        binding.secondItem.setHeader(onePair.headerText.format(resources))
        binding.secondItem.setCellEnabled(onePair.isEnabled)

        val twoPair = dayValues[2]
        binding.thirdItem.setHeader(twoPair.headerText.format(resources))
        binding.thirdItem.setCellEnabled(twoPair.isEnabled)

        val threePair = dayValues[3]
        binding.fourthItem.setHeader(threePair.headerText.format(resources))
        binding.fourthItem.setCellEnabled(threePair.isEnabled)

        val fourPair = dayValues[4]
        binding.fifthItem.setHeader(fourPair.headerText.format(resources))
        binding.fifthItem.setCellEnabled(fourPair.isEnabled)
    }

    /**
     * Clears every check so that only the one set next remains.
     */
    private fun resetCheckedItem() {
        binding.noDays.setImageRight(null)
        binding.firstItem.setImageRight(null)
        binding.secondItem.setImageRight(null)
        binding.thirdItem.setImageRight(null)
        binding.fourthItem.setImageRight(null)
        binding.fifthItem.setImageRight(null)
    }

    /**
     * Uses the same row mapping as listenForClicks. A value outside 0 to 5 leaves no row checked.
     */
    private fun setCheckMark(
        minOrMax: MinOrMaxGuidelines,
        it: AttendanceGuidelinesViewModel.AttendanceGuideline
    ) {
        when (minOrMax) {
            MinOrMaxGuidelines.MIN -> {
                when (it.minDays) {
                    0 -> binding.noDays.setImageRight(R.drawable.ic_confirm_24)
                    1 -> binding.firstItem.setImageRight(R.drawable.ic_confirm_24)
                    2 -> binding.secondItem.setImageRight(R.drawable.ic_confirm_24)
                    3 -> binding.thirdItem.setImageRight(R.drawable.ic_confirm_24)
                    4 -> binding.fourthItem.setImageRight(R.drawable.ic_confirm_24)
                    5 -> binding.fifthItem.setImageRight(R.drawable.ic_confirm_24)
                }
            }
            MinOrMaxGuidelines.MAX -> {
                when (it.maxDays) {
                    0 -> binding.firstItem.setImageRight(R.drawable.ic_confirm_24)
                    1 -> binding.secondItem.setImageRight(R.drawable.ic_confirm_24)
                    2 -> binding.thirdItem.setImageRight(R.drawable.ic_confirm_24)
                    3 -> binding.fourthItem.setImageRight(R.drawable.ic_confirm_24)
                    4 -> binding.fifthItem.setImageRight(R.drawable.ic_confirm_24)
                    5 -> binding.noDays.setImageRight(R.drawable.ic_confirm_24)
                }
            }
        }
    }

    /**
     * retrieve runs before observing because the option list is shared by both modes. Calling it
     * first replaces any list left by the other mode before the observer reads it. A missing mode
     * logs an error and backs out. With no arguments bundle at all, nothing is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val minOrMaxGuidelines = it.getParcelable<MinOrMaxGuidelines>("MIN_OR_MAX")

            when (minOrMaxGuidelines) {
                null -> {
                    ScoopLog.logError("No min or max set for MinMaxGuidelinesFragment.")
                    requireActivity().onBackPressed()
                }
                MinOrMaxGuidelines.MIN -> {
                    updateActionBarText(
                        getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_minimum)
                    )
                    viewModel.retrieveMinDays()
                    binding.minMaxHelperText.text =
                        getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_min_days_validation_message)
                    observeViewModel(minOrMaxGuidelines)
                    listenForClicks(minOrMaxGuidelines)
                }
                MinOrMaxGuidelines.MAX -> {
                    updateActionBarText(
                        getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_maximum)
                    )
                    viewModel.retrieveMaxDays()
                    binding.minMaxHelperText.text =
                        getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_max_days_validation_message)
                    observeViewModel(minOrMaxGuidelines)
                    listenForClicks(minOrMaxGuidelines)
                }
            }
        }
    }

    /**
     * Sets the title only when the host is an AppCompatActivity that has a support action bar.
     */
    private fun updateActionBarText(actionBarHeader: String) {
        if (requireActivity() is AppCompatActivity) {
            ((requireActivity()) as AppCompatActivity).supportActionBar?.title = actionBarHeader
        }
    }
}
