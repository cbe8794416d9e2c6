package com.telvavan.android.scoopandroid.community.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.ProfileActivity
import com.telvavan.android.scoopandroid.community.adapter.PendingTopFavoritesListAdapter
import com.telvavan.android.scoopandroid.community.dataclass.RelationshipsForFavoritesList
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener
import com.telvavan.android.scoopandroid.community.view.MaxTopFavoritesExceededView
import com.telvavan.android.scoopandroid.community.viewmodels.PendingTopFavoritesViewModel
import com.telvavan.android.scoopandroid.databinding.FragmentPendingTopFavoritesBinding
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.getActionsMenuId
import com.telvavan.android.scoopandroid.utility.getFirstTopFavoriteBottomSheetDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.ActionSheet
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuBuilder
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuDialog
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.CommunityAccountVM
import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.Relationship
import zendesk.support.guide.ViewArticleActivity

/**
 * Tag for the actions bottom sheet when it is shown through a fragment manager.
 */
const val TAG_ACTIONS_BOTTOM_SHEET = "ACTIONS_BOTTOM_SHEET"

/**
 * Lists the pending top favorite offers, incoming then outgoing, and lets the user accept or
 * decline an incoming offer or withdraw an outgoing one.
 */
class PendingTopFavoritesFragment : Fragment(R.layout.fragment_pending_top_favorites) {

    private val binding by viewBinding(FragmentPendingTopFavoritesBinding::bind)
    private val viewModel by viewModels<PendingTopFavoritesViewModel>()

    private lateinit var adapter: PendingTopFavoritesListAdapter
    private var progressDialog: ProgressDialog? = null
    private var bottomMenuDialog: BottomMenuDialog? = null
    private var currentAccountId: String = ""

    private val listActionListener = object : ListActionListener {
        override fun showProfileClicked(account: CommunityAccountVM) {
            ProfileActivity.start(requireContext(), account)
        }

        override fun showTopFavoritesActionsClicked(relationship: Relationship?, invite: Invite?, currentAccountId: String) {
            showActions(relationship, currentAccountId)
        }

        // The rows of this screen raise only the profile and top favorite actions events.
        override fun startLoadingFavorites() {}
        override fun favoriteButtonClicked(account: CommunityAccountVM) {}
        override fun showPendingTopFavoritesClicked(relationshipsForFavoritesList: RelationshipsForFavoritesList) {}
        override fun showFavoritesActionsClicked(relationship: Relationship?, invite: Invite?, currentAccountId: String) {}
        override fun addFavoritesClicked(addFavoriteType: CommunityAddFavoriteFragment.AddFavoriteType) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        currentAccountId = args.getString(CURRENT_ACCOUNT_ID_KEY, "")
        // Only a new view model takes the offers from the arguments; a kept one already holds
        // the offers as they were after the last change.
        if (viewModel.incomingOffers.value == null) {
            viewModel.setOffers(
                args.getParcelableArrayList<Relationship>(INCOMING_OFFERS_KEY) ?: arrayListOf(),
                args.getParcelableArrayList<Relationship>(OUTGOING_OFFERS_KEY) ?: arrayListOf(),
                currentAccountId
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PendingTopFavoritesListAdapter(
            ArrayList(viewModel.incomingOffers.value.orEmpty()),
            ArrayList(viewModel.outgoingOffers.value.orEmpty()),
            listActionListener,
            currentAccountId
        )
        binding.communityListPendingTopFavoritesList.layoutManager = LinearLayoutManager(requireContext())
        binding.communityListPendingTopFavoritesList.adapter = adapter

        viewModel.maxTopFavoritesExceeded.observe(viewLifecycleOwner) { handleMaxTopFavoritesExceeded(this, it) }
        viewModel.incomingOffers.observe(viewLifecycleOwner) { updateIncomingOffers(this, it) }
        viewModel.outgoingOffers.observe(viewLifecycleOwner) { updateOutgoingOffers(this, it) }
        viewModel.showFirstTopFavoriteModal.observe(viewLifecycleOwner) { showFirstTopFavoriteModal(this, it) }
        viewModel.navigateBack.observe(viewLifecycleOwner) { handleNavigateBack(this, it) }
        viewModel.isProgressDialogVisible.observe(viewLifecycleOwner) { toggleProgressDialog(this, it) }
    }

    private fun showActions(relationship: Relationship?, currentAccountId: String) {
        if (relationship == null) {
            return
        }
        val shouldDismissListener = ActionSheet.getAutoDismissDialogListener(
            TAG_ACTIONS_BOTTOM_SHEET,
            requireActivity().supportFragmentManager
        )
        // A double tap must not stack two action sheets.
        if (bottomMenuDialog?.isVisible != true) {
            bottomMenuDialog = BottomMenuBuilder()
                .sheet(getActionsMenuId(relationship, null, currentAccountId, false))
                .setOnItemClickListener { actionId ->
                    handleActionSelected(relationship, this, shouldDismissListener, actionId)
                }
                .setShouldShowNextButtons(false)
                .build(requireActivity().menuInflater, requireContext())
            bottomMenuDialog?.show(requireActivity().supportFragmentManager, TAG_ACTIONS_BOTTOM_SHEET)
        }
    }

    private fun openTopFavoritesArticle() {
        ViewArticleActivity.builder(SystemInfoManager.getZendeskTopFavoritesArticleId())
            .withContactUsButtonVisible(false)
            .show(requireContext())
    }

    companion object {
        private const val INCOMING_OFFERS_KEY = "INCOMING_OFFERS"
        private const val OUTGOING_OFFERS_KEY = "OUTGOING_OFFERS"
        private const val CURRENT_ACCOUNT_ID_KEY = "CURRENT_ACCOUNT_ID"

        @JvmStatic
        fun newInstance(
            incomingTopFavoriteOffers: List<Relationship>,
            outgoingTopFavoriteOffers: List<Relationship>,
            currentAccountId: String
        ): PendingTopFavoritesFragment = PendingTopFavoritesFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(INCOMING_OFFERS_KEY, ArrayList(incomingTopFavoriteOffers))
                putParcelableArrayList(OUTGOING_OFFERS_KEY, ArrayList(outgoingTopFavoriteOffers))
                putString(CURRENT_ACCOUNT_ID_KEY, currentAccountId)
            }
        }

        /*
         * Entry points for PendingTopFavoritesObserver, RoundedSheetClickListener and the action
         * sheet's item listener.
         */

        @JvmStatic
        fun handleMaxTopFavoritesExceeded(fragment: PendingTopFavoritesFragment, maxTopFavorites: Consumable<Int>) {
            val max = maxTopFavorites.valueAndConsume ?: return
            val maxView = MaxTopFavoritesExceededView(fragment.requireContext(), max)
            val modal = RoundedBottomSheetDialogFragment.newInstance(maxView)
            maxView.setOnCancelListener { dismissMaxTopFavoritesModal(modal, it) }
            modal.show(fragment.requireActivity().supportFragmentManager, "MAX_TOP_FAVORITES_EXCEEDED_BOTTOM_SHEET")
        }

        @JvmStatic
        fun dismissMaxTopFavoritesModal(modal: RoundedBottomSheetDialogFragment, view: View) {
            modal.dismiss()
        }

        @JvmStatic
        fun updateIncomingOffers(fragment: PendingTopFavoritesFragment, incomingOffers: List<Relationship>) {
            fragment.adapter.setNewIncomingOffers(ArrayList(incomingOffers))
        }

        @JvmStatic
        fun updateOutgoingOffers(fragment: PendingTopFavoritesFragment, outgoingOffers: List<Relationship>) {
            fragment.adapter.setNewOutgoingOffers(ArrayList(outgoingOffers))
        }

        @JvmStatic
        fun showFirstTopFavoriteModal(fragment: PendingTopFavoritesFragment, show: Consumable<Boolean>) {
            if (show.valueAndConsume == true) {
                getFirstTopFavoriteBottomSheetDialog(fragment.requireContext()) { fragment.openTopFavoritesArticle() }
                    .show(fragment.requireActivity().supportFragmentManager, "FIRST_TOP_FAVORITE_BOTTOM_SHEET")
            }
        }

        @JvmStatic
        fun handleNavigateBack(fragment: PendingTopFavoritesFragment, navigateBack: Consumable<Boolean>) {
            if (navigateBack.valueAndConsume == true) {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
        }

        @JvmStatic
        fun toggleProgressDialog(fragment: PendingTopFavoritesFragment, visible: Consumable<Boolean>) {
            // An already consumed value leaves the dialog as it is.
            when (visible.valueAndConsume) {
                true -> if (fragment.progressDialog?.isShowing != true) {
                    fragment.progressDialog = Dialogs.progressDialog(fragment.context)
                }
                false -> fragment.progressDialog?.dismiss()
                null -> {}
            }
        }

        /**
         * Runs the action picked in the sheet of an incoming or outgoing offer, then dismisses the
         * sheet whatever the action was.
         */
        @JvmStatic
        fun handleActionSelected(
            relationship: Relationship,
            fragment: PendingTopFavoritesFragment,
            shouldDismissListener: BottomMenuDialog.ShouldDismissListener,
            actionId: Int
        ) {
            val offerId = relationship.topFavoriteOffer?.id ?: ""
            when (actionId) {
                R.id.action_accept_request -> {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.incomingTopFavoriteEditAccept(offerId)
                    )
                    fragment.viewModel.acceptOffer(relationship)
                }
                R.id.action_decline_request -> {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.incomingTopFavoriteEditDecline(offerId)
                    )
                    fragment.viewModel.declineOffer(relationship)
                }
                R.id.action_delete_request -> {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.outgoingTopFavoriteEditDelete(offerId)
                    )
                    fragment.viewModel.deleteOffer(relationship)
                }
                R.id.action_close -> {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.topFavoriteActionsClose(relationship.account.id)
                    )
                }
            }
            shouldDismissListener.shouldDismiss()
        }
    }
}
