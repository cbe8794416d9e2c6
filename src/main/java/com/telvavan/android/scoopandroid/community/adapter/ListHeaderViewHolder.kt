/*
 * Holds the section header row of the pending top favorites list, filling its text from one of two
 * string resources chosen by direction.
 */
package com.telvavan.android.scoopandroid.community.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.widget.view.ScoopListItemHeaderView

class ListHeaderViewHolder(val headerView: ScoopListItemHeaderView) : RecyclerView.ViewHolder(headerView) {
	/**
	 * Updates the header text for the incoming or outgoing pending Top Favorite offers.
	 */
	fun init(isIncoming: Boolean, numRelationships: Int) {
		if (isIncoming) {
			// numRelationships is passed as the format argument, so the header text shows the size
			// of its section.
			headerView.updateText(headerView.resources.getString(
				R.string.top_favorite_pending_incoming_header, numRelationships))
		} else {
			headerView.updateText(headerView.resources.getString(
				R.string.top_favorite_pending_outgoing_header, numRelationships))
		}
	}
}
