package com.telvavan.android.scoopandroid.community.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.community.adapter.FavoritesListAdapter
import com.telvavan.android.scoopandroid.community.adapter.TopFavoritesListAdapter
import com.telvavan.android.scoopandroid.community.dataclass.RelationshipsForFavoritesList
import com.telvavan.android.scoopandroid.community.fragment.CommunityAddFavoriteFragment
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener
import com.telvavan.android.scoopandroid.databinding.ViewFavoritesListLoadedBinding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.CommunityAccountVM
import com.telvavan.scoopapi.api.Relationship

/**
 * Keeps track of the view representing the list of favorites, tracking analytics and more
 */
class FavoritesListView(
    myContext: Context,
    private val numTopFavorites: Int,
    private val relationshipsForFavoritesList: RelationshipsForFavoritesList,
    private val listActionListener: ListActionListener,
    swipeRefreshListener: SwipeRefreshLayout.OnRefreshListener,
    private val currentAccountId: String
) : LinearLayout(myContext) {

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    private val binding: ViewFavoritesListLoadedBinding =
        ViewFavoritesListLoadedBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var topFavoritesLayoutManager: LinearLayoutManager
    lateinit var topFavoritesAdapter: TopFavoritesListAdapter
    lateinit var favoritesLayoutManager: LinearLayoutManager
    lateinit var favoritesAdapter: FavoritesListAdapter
    private var wasScrollEventSent = false

    /**
     * Both lists are set up before the scroll listener, because it reads the lateinit favorites
     * adapter and layout manager.
     */
    init {
        setUpFavoritesList()
        setUpTopFavoritesList()
        addScrollListener()
        initializeText()
        binding.inviteCellFavorite.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addFavorite)
            listActionListener.addFavoritesClicked(CommunityAddFavoriteFragment.AddFavoriteType.FAVORITE)
        }
        binding.swipeRefreshFavoritesList.setOnRefreshListener(swipeRefreshListener)
    }

    /**
     * Sends the bottom-of-list event once per arrival at the end, and re-arms it when the last
     * item scrolls out of view.
     */
    private fun addScrollListener() {
        binding.communityListFavoritesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItemPosition: Int = favoritesLayoutManager.findLastVisibleItemPosition()
                val numFavorites: Int = favoritesAdapter.itemCount
                val lastPosition = numFavorites - 1

                if (lastVisibleItemPosition == lastPosition) {
                    // With an empty list, lastPosition is -1, and findLastVisibleItemPosition also
                    // returns -1 (NO_POSITION), so the two match. The size check keeps that case
                    // from sending the event.
                    if (!wasScrollEventSent && numFavorites > 0) {
                        // We have scrolled to the bottom of the list.
                        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.communityAction.scrollAction.peopleListBottom)
                        wasScrollEventSent = true
                    }
                }

                if (wasScrollEventSent && lastVisibleItemPosition != lastPosition) {
                    // The user scrolled up from the bottom, so reset this.
                    wasScrollEventSent = false
                }
            }
        })
    }

    private fun initializeText() {
        binding.txtTopFavoritesDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.txtFavoritesDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.txtTopFavoritesDescription.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.learnAboutTopFavoritesCommunity)
        }
        binding.txtFavoritesDescription.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.learnAboutFavoritesCommunity)
        }

        // The pending count is read when the header is tapped, not when it is built.
        val topFavoriteClickListener = View.OnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.favoriteAction.buttonPress.pendingTopFavorites(
                    relationshipsForFavoritesList.incomingTopFavoriteOffers.size
                            + relationshipsForFavoritesList.outgoingTopFavoriteOffers.size
                )
            )
            listActionListener.showPendingTopFavoritesClicked(relationshipsForFavoritesList)
        }
        // This counts incoming and outgoing offers. The top favorites row only shows outgoing
        // ones.
        val numPendingTopFavorites: Int =
            relationshipsForFavoritesList.incomingTopFavoriteOffers.size +
                    relationshipsForFavoritesList.outgoingTopFavoriteOffers.size
        // With no pending offers the header gets an empty link text, but the click listener is
        // still attached.
        if (numPendingTopFavorites == 0) {
            binding.headerTopFavorites.setLinkString("", topFavoriteClickListener)
        } else {
            val pendingTopFavoritesText: String =
                resources.getString(R.string.top_favorites_pending, numPendingTopFavorites)
            binding.headerTopFavorites.setLinkString(pendingTopFavoritesText, topFavoriteClickListener)
        }
    }

    private fun onAddTopFavoriteClicked() {
        listActionListener.addFavoritesClicked(CommunityAddFavoriteFragment.AddFavoriteType.TOP_FAVORITE)
    }

    private fun onProfilePhotoClicked(relationship: Relationship) {
        listActionListener.showProfileClicked(CommunityAccountVM(relationship))
    }

    private fun onTopFavoriteActionsClicked(relationship: Relationship) {
        listActionListener.showTopFavoritesActionsClicked(relationship, null, relationshipsForFavoritesList.currentAccountId)
    }

    private fun setUpFavoritesList() {
        // The adapter gets its own copies of the favorites and invites, so changes on either side
        // are not shared.
        favoritesAdapter = FavoritesListAdapter(
            ArrayList(relationshipsForFavoritesList.favorites),
            ArrayList(relationshipsForFavoritesList.invites),
            listActionListener,
            currentAccountId
        )
        favoritesLayoutManager = LinearLayoutManager(context)
        binding.communityListFavoritesList.layoutManager = favoritesLayoutManager
        binding.communityListFavoritesList.adapter = favoritesAdapter

        favoritesAdapter.notifyDataSetChanged()
    }

    private fun setUpTopFavoritesList() {
        // Confirmed top favorites come first and outgoing offers follow. The adapter receives
        // numTopFavorites alongside this list.
        val topFavorites =
            ArrayList<Relationship>(relationshipsForFavoritesList.confirmedTopFavorites)
        topFavorites.addAll(relationshipsForFavoritesList.outgoingTopFavoriteOffers)
        topFavoritesAdapter = TopFavoritesListAdapter(
            topFavorites, numTopFavorites,
            { relationship: Relationship -> onProfilePhotoClicked(relationship) },
            { onAddTopFavoriteClicked() },
            { relationship: Relationship -> onTopFavoriteActionsClicked(relationship) }
        )
        // The top favorites scroll sideways, in normal (not reversed) order.
        topFavoritesLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.communityListTopFavoritesList.layoutManager = topFavoritesLayoutManager
        binding.communityListTopFavoritesList.adapter = topFavoritesAdapter

        topFavoritesAdapter.notifyDataSetChanged()
    }

    /**
     * Safe to call when no refresh is running; it only clears an active spinner.
     */
    fun stopRefresh() {
        if (binding.swipeRefreshFavoritesList.isRefreshing) {
            binding.swipeRefreshFavoritesList.isRefreshing = false
        }
    }

    companion object {
        /*
         * Entry points for FavoritesListClickListener and FavoritesListViewClickListener; each
         * does what the matching listener set in init and initializeText does.
         */

        @JvmStatic
        fun learnAboutTopFavoritesClicked(view: View) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.learnAboutTopFavoritesCommunity)
        }

        @JvmStatic
        fun learnAboutFavoritesClicked(view: View) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.learnAboutFavoritesCommunity)
        }

        @JvmStatic
        fun pendingTopFavoritesClicked(favoritesListView: FavoritesListView, view: View) {
            val pendingOffers = favoritesListView.relationshipsForFavoritesList
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.favoriteAction.buttonPress.pendingTopFavorites(
                    pendingOffers.incomingTopFavoriteOffers.size + pendingOffers.outgoingTopFavoriteOffers.size
                )
            )
            favoritesListView.listActionListener.showPendingTopFavoritesClicked(pendingOffers)
        }

        @JvmStatic
        fun addFavoriteClicked(favoritesListView: FavoritesListView, view: View) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addFavorite)
            favoritesListView.listActionListener.addFavoritesClicked(CommunityAddFavoriteFragment.AddFavoriteType.FAVORITE)
        }
    }
}
