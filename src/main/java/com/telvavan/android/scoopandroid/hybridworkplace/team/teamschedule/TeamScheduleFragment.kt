/*
 * Shows the schedule of a selected team or favorites list, grouped by day. The team comes in the
 * fragment arguments set by newInstance; onCreateView hands it to the schedule view model and
 * sends a view analytics event. onViewCreated observes the view model's attendance records, which
 * drive a progress dialog, an empty state or the list adapter. It also observes the
 * activity-scoped toolbar view model, whose search text filters those records. Row taps go to the
 * user profile through the navigator.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentTeamScheduleBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamNavigator
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo.TeamInfoMenuData
import com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo.TeamInfoToolbarInteractionViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.addBottomViewInsetPadding
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

private const val SELECTED_TEAM = "SELECTED_TEAM"

/**
 * Displays the team members and their attendance status.
 *
 */
class TeamScheduleFragment : Fragment(R.layout.fragment_team_schedule) {

    private val binding: FragmentTeamScheduleBinding by viewBinding(
        FragmentTeamScheduleBinding::bind
    )

    /**
     * Each of these is resolved lazily on first use; the toolbar view model is scoped to the
     * activity, so its search state is shared with other parts of the same activity.
     */
    private val teamNavigator: TeamNavigator by scoopNavigator(::TeamNavigator)
    private val teamScheduleViewModel: TeamScheduleViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.teamScheduleViewModelFactory
    }

    private val teamInfoToolbarInteractionViewModel: TeamInfoToolbarInteractionViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.teamInfoToolbarInteractionViewModelFactory
    }

    /**
     * Created in onViewCreated; updateAdapterWithTeam drops any records that arrive while it is
     * still null.
     */
    internal var adapter: TeamScheduleRecyclerViewAdapter? = null

    var progressDialog: ProgressDialog? = null

    companion object {
        @JvmStatic
        fun newInstance(teamData: TeamDataSource): TeamScheduleFragment {
            val fragment = TeamScheduleFragment()
            val bundle = Bundle().apply {
                putParcelable("SELECTED_TEAM", teamData)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If the bundle holds no team, the error is logged and the screen is left through back
        // navigation; if there are no arguments at all, nothing is initialised.
        arguments?.let { bundle ->
            bundle.getParcelable<TeamDataSource>("SELECTED_TEAM")?.let {
                teamScheduleViewModel.init(it)
                sendAnalyticsViewEvent(it)
            } ?: run {
                ScoopLog.logError("Team details are null")
                requireActivity().onBackPressed()
            }
        }

        // The superclass inflates the layout passed to the Fragment constructor, which the binding
        // then binds to.
        return super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
    }

    /**
     * Dismissed with the view, so a dialog left open by a pending load does not stay on screen
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissProgressDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing before the adapter exists still works, because LiveData only delivers once the
        // view lifecycle is started, and that happens after onViewCreated returns.
        observeViewModel()
        initAdapter()

        binding.recyclerView.addBottomViewInsetPadding()
    }

    private fun initAdapter() {
        adapter = TeamScheduleRecyclerViewAdapter { teamMemberData ->
            teamNavigator.toUserProfileFragment(teamMemberData)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    private fun observeViewModel() {
        // Failure only hides the dialog and leaves the previous list or empty state on screen.
        teamScheduleViewModel.attendanceRecordsForTeam.observe(viewLifecycleOwner) { result ->

            when (result) {
                is ResultOf.Failure -> {
                    dismissProgressDialog()
                }
                ResultOf.Loading -> {
                    showProgressDialog()
                }
                is ResultOf.Success -> {
                    dismissProgressDialog()

                    // An empty result hides the list and shows the no-coworkers message, with a
                    // hint to try another name.
                    if (result.result.isEmpty()) {
                        binding.recyclerView.visibility = View.GONE
                        binding.txtEmptySearchSecondary.visibility = View.VISIBLE
                        binding.txtEmptyState.visibility = View.VISIBLE
                        binding.txtEmptyState.text = getString(R.string.no_coworkers_found)
                        binding.txtEmptySearchSecondary.text =
                            getString(R.string.try_using_a_different_name)
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        updateAdapterWithTeam(result.result)
                        binding.txtEmptyState.visibility = View.GONE
                        binding.txtEmptySearchSecondary.visibility = View.GONE
                    }
                }
            }
        }

        // Only a visible search with non-null text triggers a search; other toolbar states leave
        // the current filter in place.
        teamInfoToolbarInteractionViewModel.toolbarInfoLiveData.observe(viewLifecycleOwner) { data ->
            if (data is TeamInfoMenuData.SearchVisible) data.searchQueryText?.let { query ->
                searchForCoworker(query)
            }
        }
    }

    private fun searchForCoworker(coworkerName: String) {
        // Whitespace-only text such as "  " counts as empty and restores the full team instead of
        // filtering.
        if (coworkerName.trim().isNotEmpty()) {
            teamScheduleViewModel.filterCoworkersByName(coworkerName)
        } else {
            teamScheduleViewModel.showAllTeamMembers()
        }
    }

    private fun sendAnalyticsViewEvent(team: TeamDataSource) {
        when (team) {
            is TeamDataSource.Favorites -> {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.viewAction.viewFavoritesSchedule
                )
            }
            else -> {
                // Only an explicit true marks the team as direct reports; false and null both
                // report "peer_team".
                val teamType = if (team.isCurrentUserTeamLeadOrNull == true) {
                    "direct_reports"
                } else {
                    "peer_team"
                }
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.viewAction.teamSchedule(teamType)
                )
            }
        }
    }

    private fun showProgressDialog() {
        // Repeated Loading results reuse the open dialog instead of stacking a new one; otherwise
        // a fresh dialog replaces the reference.
        if (progressDialog?.isShowing == true) return
        progressDialog = Dialogs.greenBoxProgressDialog(requireContext())
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        // The reference is kept after dismissal, so a later showProgressDialog finds it not
        // showing and creates a new one.
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun updateAdapterWithTeam(workAttendanceRecordAndFavoriteStatuses: List<TeamScheduleViewModel.WorkAttendanceRecordAndFavoriteStatus>) {
        adapter?.updateItemsInAdapter(workAttendanceRecordAndFavoriteStatuses)
    }
}
