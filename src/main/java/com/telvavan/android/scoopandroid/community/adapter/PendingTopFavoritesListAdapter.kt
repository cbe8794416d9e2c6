/*
 * Flattens incoming and outgoing pending top favorite offers into one list of rows held in
 * recyclerViewCellData: an incoming header, the incoming rows, an outgoing header, then the
 * outgoing rows. Every count, view type and bind reads that cached list, so whenever either source
 * list changes setupRecyclerViewCellData has to run before the adapter is notified, as both
 * setters do. Header rows bind to ListHeaderViewHolder with their section size, and relationship
 * rows bind to PendingTopFavoriteViewHolder.
 */
package com.telvavan.android.scoopandroid.community.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener
import com.telvavan.android.scoopandroid.community.view.CommunityListPersonCell
import com.telvavan.android.scoopandroid.widget.view.ScoopListItemHeaderView
import com.telvavan.scoopapi.api.Relationship

class PendingTopFavoritesListAdapter(
	var incomingTopFavorites: ArrayList<Relationship>,
	var outgoingTopFavorites: ArrayList<Relationship>,
	var listActionListener: ListActionListener,
	var currentAccountId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	var recyclerViewCellData = arrayListOf<RecyclerViewCellData>()

	/**
	 * Builds the rows right away so getItemCount is correct before the first layout.
	 */
	init {
		setupRecyclerViewCellData()
	}

	private fun setupRecyclerViewCellData() {
		recyclerViewCellData.clear()

		// A section's header is added only when that section has entries; with 2 incoming and 0
		// outgoing the rows are incoming header, relationship, relationship marked last, for a
		// count of 3.
		if (incomingTopFavorites.size > 0) {
			recyclerViewCellData.add(RecyclerViewCellData(
					isIncoming = true,
					recyclerViewCellType = RecyclerViewCellType.HEADER
			))
		}
		for (i in incomingTopFavorites.indices) {
			recyclerViewCellData.add(RecyclerViewCellData(
					relationship = incomingTopFavorites[i],
					isIncoming = true,
					isLastInList = i == incomingTopFavorites.size - 1,
					recyclerViewCellType = RecyclerViewCellType.RELATIONSHIP
			))
		}

		if (outgoingTopFavorites.size > 0) {
			recyclerViewCellData.add(RecyclerViewCellData(
					isIncoming = false,
					recyclerViewCellType = RecyclerViewCellType.HEADER
			))
		}
		for (i in outgoingTopFavorites.indices) {
			recyclerViewCellData.add(RecyclerViewCellData(
					relationship = outgoingTopFavorites[i],
					isIncoming = false,
					isLastInList = i == outgoingTopFavorites.size - 1,
					recyclerViewCellType = RecyclerViewCellType.RELATIONSHIP
			))
		}
	}

	override fun getItemCount(): Int {
		return recyclerViewCellData.size
	}

	// 0 is a header row, 1 is a relationship row
	override fun getItemViewType(position: Int): Int {
		return if (recyclerViewCellData[position].recyclerViewCellType == RecyclerViewCellType.HEADER) {
			0
		} else {
			1
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast relies on onCreateViewHolder having made a ListHeaderViewHolder for type 0 and
		// a PendingTopFavoriteViewHolder for any other type.
		if (getItemViewType(position) == 0) {
			(holder as ListHeaderViewHolder).init(
					recyclerViewCellData[position].isIncoming,
					if (recyclerViewCellData[position].isIncoming) {
						incomingTopFavorites.size
					} else {
						outgoingTopFavorites.size
					})
		} else {
			// A relationship row whose relationship is null binds nothing here.
			recyclerViewCellData[position].relationship?.let {
				(holder as PendingTopFavoriteViewHolder).initWithRelationship(
						it,
						listActionListener,
						currentAccountId,
						recyclerViewCellData[position].isLastInList
				)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Any type other than 0 gets a person cell, matching the 1 that getItemViewType returns
		// for relationship rows.
		return when (viewType) {
			0 -> ListHeaderViewHolder(
				ScoopListItemHeaderView(parent.context, null, 0)
			)
			else -> PendingTopFavoriteViewHolder(
				CommunityListPersonCell(parent.context)
			)
		}
	}

	fun setNewIncomingOffers(incomingTopFavorites: ArrayList<Relationship>) {
		this.incomingTopFavorites = incomingTopFavorites
		setupRecyclerViewCellData()
		notifyDataSetChanged()
	}

	fun setNewOutgoingOffers(outgoingTopFavorites: ArrayList<Relationship>) {
		this.outgoingTopFavorites = outgoingTopFavorites
		setupRecyclerViewCellData()
		notifyDataSetChanged()
	}
}
