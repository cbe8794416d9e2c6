/*
 * Shows whether a team's attendance guidelines are enabled, disabled, not configured or switched
 * off by feature flag, and links to the screen that sets them. onCreate copies the team key and
 * type from the fragment arguments into a view model shared across the attendance guidelines
 * navigation graph. onViewCreated then sets the action bar, starts observing the view model's
 * result LiveData and wires the click listeners. Each result type shows or hides a different set
 * of views.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentAttendanceGuidelinesBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamNavigator
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.team.TeamType

class AttendanceGuidelinesFragment :
    Fragment(R.layout.fragment_attendance_guidelines) {

    /**
     * Scoped to the nav graph rather than this fragment, so other destinations in that graph get
     * the same instance and the same team fields; the injector's factory is built with this
     * fragment.
     */
    private val viewModel: AttendanceGuidelinesViewModel by navGraphViewModels(
        R.id.nav_graph_attendance_guidelines
    ) {
        Injector.appContainer.hybridWork.viewModel.getAttendanceGuidelinesViewModelFactory(this)
    }

    /**
     * Bound to the fragment's view, so it is only used from onViewCreated onward, including in the
     * observer and click listeners.
     */
    val binding: FragmentAttendanceGuidelinesBinding by viewBinding(
        FragmentAttendanceGuidelinesBinding::bind
    )

    private val teamNavigator: TeamNavigator by scoopNavigator { TeamNavigator(it) }

    /**
     * Both controls open the same set-guidelines screen; only the tracked analytics event differs,
     * so the two taps stay distinguishable in analytics.
     */
    private fun listenForClicks() {
        binding.btnSetAttendanceGuidelines.setOnClickListener {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.setAttendanceGuidelines)
            teamNavigator.toSetGuidelinesFragment()
        }
        binding.attendanceGuidelines.setOnClickListener {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.teamAttendanceGuidelines)
            teamNavigator.toSetGuidelinesFragment()
        }
    }

    /**
     * Observing with viewLifecycleOwner ties the observer to the view, so a re-created view
     * registers a fresh observer. Each branch changes only the views it names; for example, Failed
     * hides the guidelines row but leaves the other groups as they were.
     */
    private fun observeAttendanceGuidelinesLiveData() {
        viewModel.attendanceGuidelinesLiveData
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is AttendanceGuidelinesViewModel.AttendanceGuidelinesResult.AttendanceGuidelinesSuccess -> {
                        binding.run {
                            attendanceGuidelines.isVisible = true
                            noAttendanceGuidelinesConfiguredViewGroup.isGone = true
                            // The row's bottom subtitle is the enabled or disabled string, chosen
                            // by the flag on the loaded guidelines.
                            if (result.attendanceGuidelines.isEnabled) {
                                attendanceGuidelines.setBottomSubtitle(
                                    getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_enabled)
                                )
                            } else {
                                attendanceGuidelines.setBottomSubtitle(
                                    getString(R.string.workplace_planner_team_tab_team_attendance_guidelines_disabled)
                                )
                            }
                        }
                    }

                    is AttendanceGuidelinesViewModel.AttendanceGuidelinesResult.Failed -> {
                        ErrorHandler.logError(result.throwable)
                        binding.attendanceGuidelines.isGone = true
                    }

                    is AttendanceGuidelinesViewModel.AttendanceGuidelinesResult.NoAttendanceGuidelinesConfigured -> {
                        binding.run {
                            noAttendanceGuidelinesConfiguredViewGroup.isVisible = true
                            attendanceGuidelines.isGone = true
                        }
                    }

                    // Unlike NoAttendanceGuidelinesConfigured, this case also shows the
                    // admin-disabled view and hides the set button, so the user cannot navigate to
                    // setting guidelines.
                    AttendanceGuidelinesViewModel.AttendanceGuidelinesResult.AttendanceGuidelinesFeatureFlagNotEnabled -> {
                        // attendance guidelines should be entirely hidden unless the feature is turned on
                        binding.run {
                            attendanceGuidelines.isGone = true
                            attendanceGuidelinesAdminDisabledView.isVisible = true
                            btnSetAttendanceGuidelines.isGone = true
                            noAttendanceGuidelinesConfiguredViewGroup.isVisible = true
                        }
                    }
                }
            }
    }

    /**
     * Changes the title, up indicator and visibility only when the host is an AppCompatActivity
     * with a support action bar; otherwise it does nothing.
     */
    private fun updateActionBarText(actionBarHeader: String) {
        with(requireActivity()) {
            if (this is AppCompatActivity) {
                val actionBar = supportActionBar
                actionBar?.run {
                    title = actionBarHeader
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_back_android_24)
                    show()
                }
            }
        }
    }

    companion object {
        /**
         * The keys written here must match the ones onCreate reads back.
         */
        fun getBundle(teamReferenceKey: String, teamType: TeamType): Bundle = Bundle().apply {
            putString("TEAM_REFERENCE_KEY", teamReferenceKey)
            putParcelable("TEAM_TYPE_KEY", teamType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // teamReferenceKey is assigned only when the argument is present, so a missing key keeps
        // the shared view model's earlier value. teamType is always assigned and is set to null
        // when absent.
        arguments?.run {
            getString("TEAM_REFERENCE_KEY")?.let { teamReferenceKey ->
                viewModel.teamReferenceKey = teamReferenceKey
            }

            val teamType: TeamType? = getParcelable("TEAM_TYPE_KEY")
            viewModel.teamType = teamType
        }
    }

    /**
     * Runs after onCreate, so the view model's team fields are already set when the observer
     * attaches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateActionBarText(
            getString(R.string.workplace_planner_team_tab_attendance_guidelines_header)
        )

        observeAttendanceGuidelinesLiveData()
        listenForClicks()
    }
}
