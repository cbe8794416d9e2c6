/*
 * Lets a team lead set or edit attendance guidelines: minimum and maximum office days, which
 * weekdays are required, and whether the guidelines are enabled. Clicks go to a view model shared
 * across the nav graph, and the screen redraws only from that view model's LiveData streams. One
 * stream reports the saved configuration and picks "set" or "edit" wording. A second reports the
 * draft being edited, a third says whether Save is enabled, and a fourth reports save progress.
 * The view model is prepared in onCreate, before any view observer is attached.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentSetGuidelinesBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamNavigator
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.AttendanceGuidelinesViewModel.AttendanceGuideline
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.AttendanceGuidelinesViewModel.AttendanceGuidelinesResult
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.AttendanceGuidelinesViewModel.SavedAttendanceGuidelinesResult
import com.telvavan.android.scoopandroid.utility.addBottomViewInsetMargin
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.setShowProgress
import com.telvavan.android.scoopandroid.utility.toAlphaAdjustedColor
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.WorkAttendanceGuidelineDaysOfTheWeekEnum

class SetGuidelinesFragment : Fragment(R.layout.fragment_set_guidelines) {

    val binding by viewBinding { FragmentSetGuidelinesBinding.bind(it) }

    // Shared with the other screens of the attendance guidelines nav graph
    private val viewModel: AttendanceGuidelinesViewModel by navGraphViewModels(R.id.nav_graph_attendance_guidelines) {
        Injector.appContainer.hybridWork.viewModel.getAttendanceGuidelinesViewModelFactory(this)
    }
    private val teamNavigator by scoopNavigator { TeamNavigator(it) }

    companion object {
        @JvmStatic
        fun newInstance() = SetGuidelinesFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onViewCreated, so it happens once per fragment instance and not
        // again each time the view is recreated.
        viewModel.initForSettingGuidelines()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and added again with a new view. LiveData then delivers each stream's latest value,
        // which restores the screen.
        observeExistingAttendanceGuidelinesLiveData()
        observeChangesToAttendanceGuidelinesLiveData()
        listenForClicks()
        binding.setGuidelines.addBottomViewInsetMargin()
    }

    /**
     * Day cells only report the toggle to the view model. Their look changes later, when the
     * changes stream emits the new draft.
     */
    private fun listenForClicks() {
        binding.minDaysCell.setOnClickListener {
            teamNavigator.toMinMaxGuidelinesFragment(MinMaxGuidelinesFragment.MinOrMaxGuidelines.MIN)
        }
        binding.maxDaysCell.setOnClickListener {
            teamNavigator.toMinMaxGuidelinesFragment(MinMaxGuidelinesFragment.MinOrMaxGuidelines.MAX)
        }
        binding.mondayCell.setOnClickListener {
            viewModel.dayToggled(WorkAttendanceGuidelineDaysOfTheWeekEnum.Monday)
        }
        binding.tuesdayCell.setOnClickListener {
            viewModel.dayToggled(WorkAttendanceGuidelineDaysOfTheWeekEnum.Tuesday)
        }
        binding.wednesdayCell.setOnClickListener {
            viewModel.dayToggled(WorkAttendanceGuidelineDaysOfTheWeekEnum.Wednesday)
        }
        binding.thursdayCell.setOnClickListener {
            viewModel.dayToggled(WorkAttendanceGuidelineDaysOfTheWeekEnum.Thursday)
        }
        binding.fridayCell.setOnClickListener {
            viewModel.dayToggled(WorkAttendanceGuidelineDaysOfTheWeekEnum.Friday)
        }
        binding.setGuidelines.setOnClickListener {
            // The enabled flag is read from the switch at click time, not from the view model's
            // draft.
            viewModel.saveGuidelines(binding.enableGuidelinesSwitch.isChecked)
        }
        // CompoundButton also calls this listener when updateUIWithChanges sets isChecked to a
        // different value, not just on user taps.
        binding.enableGuidelinesSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.guidelinesEnabledToggled(isChecked)
        }
    }

    private fun observeChangesToAttendanceGuidelinesLiveData() {
        // A null emission throws a NullPointerException here, because of the non-null assertion.
        viewModel.attendanceGuidelineChangesLiveData.observe(viewLifecycleOwner) { attendanceGuidelinesResult ->
            updateUIWithChanges(attendanceGuidelinesResult!!)
        }

        viewModel.saveButtonEnabledState.observe(viewLifecycleOwner) {
            // A null value is skipped, so the button keeps its current enabled state.
            it?.let {
                binding.setGuidelines.isEnabled = it
            }
        }

        // A null wrapper, or a null from getValueAndConsume, falls through to the else branch, as
        // does any subtype not listed, and nothing happens.
        viewModel.attendanceGuidelinesNetworkResultLiveData.observe(viewLifecycleOwner) { consumable ->
            when (val value = consumable?.getValueAndConsume()) {
                is SavedAttendanceGuidelinesResult.Failed -> {
                    // A failed save stops the spinner and logs the throwable if there is one. No
                    // message is shown to the user.
                    binding.setGuidelines.setShowProgress(false)
                    value.throwable?.let { ErrorHandler.logError(it) }
                }

                AttendanceGuidelinesViewModel.SavedAttendanceGuidelinesResult.Loading -> {
                    binding.setGuidelines.setShowProgress(true)
                }

                SavedAttendanceGuidelinesResult.Success -> {
                    binding.setGuidelines.setShowProgress(false)
                    // After a successful save, the screen leaves itself and returns to the
                    // previous destination.
                    teamNavigator.popBackStack()
                }

                is SavedAttendanceGuidelinesResult.ValidationError -> {
                    // A validation error shows a caution toast with the message resolved against
                    // resources. The button's progress state is left as it is.
                    Dialogs.cautionScoopToast(
                        requireContext(),
                        value.formattableString.format(resources)
                    )
                }

                else -> {
                }
            }
        }
    }

    private fun observeExistingAttendanceGuidelinesLiveData() {
        // An existing configuration gives the "edit" title and button text and shows the enable
        // switch. No configuration gives the "set" wording and hides the switch and its helper
        // text. A disabled feature flag or a failed load leaves the views untouched, and a failure
        // is only logged.
        viewModel.attendanceGuidelinesLiveData.observe(viewLifecycleOwner) { attendanceGuidelinesResult ->
            when (attendanceGuidelinesResult) {
                is AttendanceGuidelinesResult.AttendanceGuidelinesSuccess -> {
                    updateActionBarText(
                        getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_edit_guidelines_actionbar)
                    )
                    binding.enableTextHelper.visibility = View.VISIBLE
                    binding.enableGuidelinesSwitch.visibility = View.VISIBLE
                    binding.setGuidelines.text = getString(
                        R.string.workplace_planner_team_tab_team_attendance_guidelines_save_guidelines_button_text
                    )
                }

                AttendanceGuidelinesResult.AttendanceGuidelinesFeatureFlagNotEnabled -> {
                }

                is AttendanceGuidelinesResult.Failed -> {
                    ErrorHandler.logError(attendanceGuidelinesResult.throwable)
                }

                AttendanceGuidelinesResult.NoAttendanceGuidelinesConfigured -> {
                    updateActionBarText(
                        getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_set_guidelines_actionbar)
                    )
                    binding.enableTextHelper.visibility = View.GONE
                    binding.enableGuidelinesSwitch.visibility = View.GONE
                    binding.setGuidelines.text = getString(
                        R.string.workplace_planner_team_tab_team_attendance_guidelines_set_guidelines_button_text
                    )
                }

            }
        }
    }

    /**
     * Sets a day cell's text color. Enabled and selected uses colorSurface, to stand out on the
     * filled circle from setCellSelected. Enabled and unselected uses colorOnSurface. Disabled
     * uses an alpha-adjusted colorOnSurface whatever the selection, so a disabled selected day
     * still sits on a filled circle.
     */
    private fun setCellEnabled(cell: TextView, isEnabled: Boolean, isSelected: Boolean) {
        if (isEnabled) {
            if (isSelected) {
                cell.setTextColor(MaterialColors.getColor(cell, R.attr.colorSurface))
            } else {
                cell.setTextColor(MaterialColors.getColor(cell, R.attr.colorOnSurface))
            }
        } else {
            cell.setTextColor(
                MaterialColors.getColor(cell, R.attr.colorOnSurface).toAlphaAdjustedColor()
            )
        }
    }

    /**
     * The filled blue circle marks a selected day. Clearing the background to null removes it.
     */
    private fun setCellSelected(cell: TextView, isSelected: Boolean) {
        if (isSelected) {
            cell.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.circle_filled_blue_large)
        } else {
            cell.background = null
        }
    }

    private fun updateActionBarText(actionBarHeader: String) {
        // Returns without changing anything if the host is not an AppCompatActivity or has no
        // support action bar.
        val ac: AppCompatActivity = requireActivity() as? AppCompatActivity ?: return
        val supportActionBar: ActionBar = ac.supportActionBar ?: return
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
        supportActionBar.title = actionBarHeader
    }

    /**
     * Redraws the whole draft: both subtitles, the five weekday cells and the enable switch.
     */
    private fun updateUIWithChanges(attendanceGuideline: AttendanceGuideline) {
        binding.minDaysCell.setSubtitle(
            if (attendanceGuideline.minDays == 0) {
                getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_none_days)
            } else {
                getNumberOfDaysFormattableString(attendanceGuideline.minDays).format(
                    resources
                )
            }
        )
        binding.maxDaysCell.setSubtitle(
            if (attendanceGuideline.maxDays >= 5) {
                getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_none_days)
            } else {
                getNumberOfDaysFormattableString(attendanceGuideline.maxDays).format(
                    resources
                )
            }
        )
        // Only days present in the list are redrawn. A weekday cell missing from the list keeps
        // whatever look it had before.
        attendanceGuideline.requiredDaysOfWeek.forEach {
            when (it.value) {
                WorkAttendanceGuidelineDaysOfTheWeekEnum.Monday -> {
                    setCellEnabled(binding.mondayCell, it.isEnabled, it.isSelected)
                    setCellSelected(binding.mondayCell, it.isSelected)
                }

                WorkAttendanceGuidelineDaysOfTheWeekEnum.Tuesday -> {
                    setCellEnabled(binding.tuesdayCell, it.isEnabled, it.isSelected)
                    setCellSelected(binding.tuesdayCell, it.isSelected)
                }

                WorkAttendanceGuidelineDaysOfTheWeekEnum.Wednesday -> {
                    setCellEnabled(binding.wednesdayCell, it.isEnabled, it.isSelected)
                    setCellSelected(binding.wednesdayCell, it.isSelected)
                }

                WorkAttendanceGuidelineDaysOfTheWeekEnum.Thursday -> {
                    setCellEnabled(binding.thursdayCell, it.isEnabled, it.isSelected)
                    setCellSelected(binding.thursdayCell, it.isSelected)
                }

                WorkAttendanceGuidelineDaysOfTheWeekEnum.Friday -> {
                    setCellEnabled(binding.fridayCell, it.isEnabled, it.isSelected)
                    setCellSelected(binding.fridayCell, it.isSelected)
                }

                WorkAttendanceGuidelineDaysOfTheWeekEnum.Saturday -> {
                    // unused for now
                }

                WorkAttendanceGuidelineDaysOfTheWeekEnum.Sunday -> {
                    // unused for now
                }

                // Entries with a null day value are ignored.
                null -> {

                }
                else -> Unit
            }
        }
        // Set after the cells. If this changes the switch state, it also runs the switch listener
        // registered in listenForClicks.
        binding.enableGuidelinesSwitch.isChecked = attendanceGuideline.areGuidelinesEnabled
    }

}
