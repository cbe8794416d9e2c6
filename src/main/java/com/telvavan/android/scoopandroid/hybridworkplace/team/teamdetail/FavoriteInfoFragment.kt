/*
 * Shows the user's favorite coworkers, fed by the favorites LiveData of an activity-scoped
 * TeamsOverviewViewModel. onViewCreated starts observing that data, wires the empty-state button,
 * toolbar menu and navigation, then hides the activity's support action bar. Loading shows a
 * progress dialog and Failure closes the screen. Each Success maps the records to TeamMemberData
 * and shows either an empty state or a rebuilt two-tab pager. The pager rebuild detaches the
 * previous tab mediator and listener first, and the selected tab index survives the rebuild.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentFavoriteInfoBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.AddFavoritesSearchBottomSheetFragment
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo.TeamInfoPagerAdapter
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview.TeamsOverviewViewModel
import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.utility.TrackEvent

class FavoriteInfoFragment : Fragment(R.layout.fragment_favorite_info) {

    private val binding by viewBinding(FragmentFavoriteInfoBinding::bind)

    /**
     * Scoped to the activity, so every fragment in the same activity that uses this view model
     * sees the same favorites data; the factory comes from the Injector app container.
     */
    private val teamsOverviewViewModel by activityViewModels<TeamsOverviewViewModel>(
        factoryProducer = {
            Injector.appContainer.hybridWork.viewModel.teamViewModelFactory
        }
    )

    /**
     * Set by the tab listener and read on each pager rebuild, so a new Success result reopens the
     * tab the user last chose; 0 is the schedule tab.
     */
    private var currentSelectedTabIndex = 0

    /**
     * Shared by the Loading, Success and Failure branches; the Loading branch stores the dialog it
     * gets back so a later branch can hide that same dialog.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Kept so the next rebuild can detach this mediator before attaching a new one to the same
     * tabs and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Kept so it can be removed before a new listener is added; otherwise each rebuild would add
     * another listener and send duplicate analytics events.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private fun initActionBar() {
        // The add-favorites action lives on this fragment's own toolbar, and the activity's
        // support action bar is hidden while this screen shows.
        binding.toolbarFavoritesDetails.inflateMenu(R.menu.menu_add_favorites)
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide()
    }

    private fun initTeamFragmentPager(teamDataSource: TeamDataSource) {
        val pagerAdapter = TeamInfoPagerAdapter(this, teamDataSource)

        binding.viewPager.adapter = pagerAdapter
        // Passing false jumps without animation. For example, if the user was on the details tab
        // (index 1) and new favorites arrive, the new adapter opens on index 1 again.
        binding.viewPager.setCurrentItem(currentSelectedTabIndex, false)

        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.tabsTeamDetails, binding.viewPager
        ) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.schedule_teams)
            } else {
                tab.text = getString(R.string.details_teams)
            }
        }.also { it.attach() }

        // Runs on every rebuild, so the listener is replaced each time the pager is recreated.
        observeTabSelected()
    }

    private fun listenForClicks() {
        binding.btnAddFavoritesEmptyState.setOnClickListener {
            showAddFavoritesBottomSheet()
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.addFavoriteCoworkers
            )
        }

        binding.toolbarFavoritesDetails.setOnMenuItemClickListener { menuItem ->
            return@setOnMenuItemClickListener if (menuItem.itemId == R.id.action_add_favorites) {
                showAddFavoritesBottomSheet()
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.addFavoriteCoworkers
                )
                true
            } else {
                false
            }
        }

        binding.toolbarFavoritesDetails.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeTabSelected() {
        // Removes the previous listener so each tab selection sends exactly one analytics event.
        tabSelectedListener?.let { binding.tabsTeamDetails.removeOnTabSelectedListener(it) }
        binding.tabsTeamDetails.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is treated as position 0.
                    currentSelectedTabIndex = tab?.position ?: 0
                    if (currentSelectedTabIndex == 0) {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.favoritesSchedule
                        )
                    } else {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.favoritesDetails
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) { /* Unused */ }

                override fun onTabReselected(tab: TabLayout.Tab?) { /* Unused */ }
            }.also { tabSelectedListener = it }
        )
    }

    private fun observeViewModel() {
        teamsOverviewViewModel.favoritesLiveData
            .observe(viewLifecycleOwner) { workAttendanceRecordResult ->
                when (workAttendanceRecordResult) {
                    is ResultOf.Failure -> {
                        // Dismisses the dialog and leaves the screen, then logs the error if the
                        // result carries one.
                        progressDialog.hideProgressDialog()
                        requireActivity().onBackPressed()
                        workAttendanceRecordResult.error?.let { ErrorHandler.logError(it) }
                    }

                    is ResultOf.Loading -> {
                        // The existing dialog is passed in and the returned one is stored, so the
                        // Success or Failure branch can hide it later.
                        progressDialog = progressDialog.createAndShowProgressDialog(requireContext())
                    }

                    is ResultOf.Success -> {
                        progressDialog.hideProgressDialog()
                        val favorites = workAttendanceRecordResult.result
                        val favoriteData = mutableListOf<TeamMemberData>()

                        for (favoriteRecord in favorites) {
                            val account = favoriteRecord.workAttendanceRecord.account
                            val profilePhotoUrl = account.profilePhoto?.baseUrl
                            // A record counts as a favorite only when it has a relationship.
                            val isFavorite = favoriteRecord.relationship != null
                            val favorite = TeamMemberData(
                                id = account.id,
                                firstName = account.firstName,
                                lastName = account.lastName,
                                profilePhoto = profilePhotoUrl,
                                isFavorite = isFavorite
                            )
                            favoriteData.add(favorite)
                        }

                        // With no favorites, an analytics event is sent, the empty state with its
                        // add button is shown, and the pager and tabs are hidden without building
                        // an adapter.
                        if (favoriteData.isEmpty()) {
                            ScoopAnalytics.getInstance().sendTrackEvent(
                                TrackEvent.workplacePlannerAction.viewAction.noFavoritesYet
                            )
                            binding.layoutNoFavorites.isVisible = true
                            binding.viewPager.isVisible = false
                            binding.tabsTeamDetails.isVisible = false
                            return@observe
                        }

                        // Visibility is reset here because an earlier emission may have switched
                        // to the empty state.
                        binding.layoutNoFavorites.isVisible = false
                        binding.viewPager.isVisible = true
                        binding.tabsTeamDetails.isVisible = true

                        initTeamFragmentPager(TeamDataSource.Favorites(favoriteData))
                    }
                }
            }
    }

    private fun showAddFavoritesBottomSheet() {
        AddFavoritesSearchBottomSheetFragment.newInstance().show(
            childFragmentManager,
            "ADD_FAVORITES_BOTTOM_SHEET"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation uses viewLifecycleOwner, so the observer stops when this view is destroyed
        // and resumes with the new view if it is recreated.
        observeViewModel()

        listenForClicks()

        initActionBar()

        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.workplacePlannerAction.viewAction.favoriteCoworkerScreen
        )
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle setup.
         */
        @JvmStatic
        fun newInstance() = FavoriteInfoFragment()
    }
}
