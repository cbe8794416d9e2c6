/*
 * Shows one team member's profile screen, built from a TeamMemberData passed in the fragment
 * arguments under TEAM_MEMBER_DATA. onViewCreated hides the action bar, reads that argument and
 * hands it to init, which wires the observer and click listeners and then asks the view model to
 * load that member's state. The favorite button sends toggle requests through the view model, and
 * the observed results drive both the button's selected state and a progress dialog kept in a
 * field. The current user sees an edit-profile button instead of favorite.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.community

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.SettingsActivity
import com.telvavan.android.scoopandroid.databinding.FragmentUserProfileBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.utility.updateFavoriteButtonSelected
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog

/**
 * Bundle key written by both companion builders and read in onViewCreated, so all three must use
 * this same constant.
 */
const val TEAM_MEMBER_DATA = "TEAM_MEMBER_DATA"

@StabilityInferred(parameters = 0)
class UserProfileFragment : Fragment(R.layout.fragment_user_profile) {
    /**
     * Kept between emissions so that a later Success or Failure can hide the dialog that a Loading
     * emission created.
     */
    private var progressDialog: ProgressDialog? = null

    private val binding by viewBinding(FragmentUserProfileBinding::bind)

    private val userProfileViewModel by viewModels<UserProfileViewModel> {
        Injector.appContainer.hybridWork.viewModel.userProfileViewModelFactory
    }

    /**
     * The observer and listeners are set up before initWithTeamMemberId, so they are in place when
     * the load for this id starts.
     */
    private fun init(teamMemberData: TeamMemberData) {
        observeViewModel()
        listenForClicks(teamMemberData)
        userProfileViewModel.initWithTeamMemberId(teamMemberData.id)

        // Only current user sees 'edit profile', rest see 'favorite'
        updateButtonVisibility(teamMemberData)

        // A null or empty lastName gives the first name alone; otherwise the first and last names
        // are joined by one space.
        binding.txtName.text = if (!teamMemberData.lastName.isNullOrEmpty()) {
            "${teamMemberData.firstName} ${teamMemberData.lastName}"
        } else {
            teamMemberData.firstName
        }
        binding.imgUserProfile.setUserInfo(
            teamMemberData.profilePhoto,
            teamMemberData.firstName[0].toString(),
            teamMemberData.id
        )
    }

    private fun initActionBar() {
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide()
    }

    private fun listenForClicks(teamMemberData: TeamMemberData) {
        binding.btnFavorite.setOnClickListener {
            // The request inverts the button's current selected state: selected sends false and
            // unselected sends true. The button itself only changes once a Success result arrives.
            if (it.isSelected) {
                userProfileViewModel.updateFavoriteStatus(teamMemberData.id, false)
            } else {
                userProfileViewModel.updateFavoriteStatus(teamMemberData.id, true)
            }
        }

        binding.btnEditProfile.setOnClickListener {
            SettingsActivity.start(requireContext(), SettingsActivity.ScreenState.Profile)
        }

        binding.toolbarProfile.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeViewModel() {
        userProfileViewModel.isFavorite().observe(viewLifecycleOwner) { isFavoriteResultOf ->
            when {
                // A failure logs the error if one is present and hides the dialog, leaving the
                // button's previous selected state in place.
                isFavoriteResultOf is ResultOf.Failure -> {
                    isFavoriteResultOf.error?.let { ErrorHandler.logError(it) }
                    progressDialog?.let { it.hideProgressDialog() }
                }

                isFavoriteResultOf == ResultOf.Loading -> {
                    // Creation goes through the current, possibly null, field, and the returned
                    // dialog is stored so the Success or Failure branches can hide it.
                    progressDialog = progressDialog.createAndShowProgressDialog(requireContext())
                }

                isFavoriteResultOf is ResultOf.Success -> {
                    val isFavorite = isFavoriteResultOf.result
                    binding.btnFavorite.updateFavoriteButtonSelected(requireContext(), isFavorite)
                    progressDialog?.let { it.hideProgressDialog() }
                }
            }
        }
    }

    private fun updateButtonVisibility(teamMemberData: TeamMemberData) {
        when {
            // Exactly one of the two buttons is visible: the current user gets edit profile, and
            // everyone else gets favorite.
            userProfileViewModel.isIdCurrentUser(teamMemberData.id) -> {
                binding.btnFavorite.isVisible = false
                binding.btnEditProfile.isVisible = true
            }

            else -> {
                binding.btnFavorite.isVisible = true
                binding.btnEditProfile.isVisible = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar()
        // When no arguments are set at all, nothing is initialised and the screen stays in its
        // layout state. Arguments that lack the parcelable are logged, and the screen backs out.
        this.arguments?.let { arguments ->
            arguments.getParcelable<TeamMemberData>(TEAM_MEMBER_DATA)?.let {
                init(it)
            } ?: run {
                ScoopLog.logError("No team member data when displaying UserProfileFragment.")
                requireActivity().onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Builds the same arguments as newInstance without creating the fragment, for callers that
         * attach the bundle themselves.
         */
        fun getBundle(teamMemberData: TeamMemberData) = Bundle().apply {
            putParcelable(TEAM_MEMBER_DATA, teamMemberData)
        }

        @JvmStatic
        fun newInstance(teamMemberData: TeamMemberData): UserProfileFragment {
            val userProfileFragment = UserProfileFragment()
            val args = Bundle().apply {
                putParcelable(TEAM_MEMBER_DATA, teamMemberData)
            }
            userProfileFragment.arguments = args
            return userProfileFragment
        }
    }
}
