/*
 * Shows invites followed by relationships in one list, all bound through FavoriteViewHolder with a
 * single view type. Positions below invites.size map to invites and the rest are offset into
 * relationships; for example with 2 invites and 3 relationships, position 1 is invites[1],
 * position 3 is relationships[1], and only position 4 is flagged as last.
 */
package com.telvavan.android.scoopandroid.community.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener
import com.telvavan.android.scoopandroid.community.view.CommunityListPersonCell
import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.Relationship

class FavoritesListAdapter(
	var relationships: ArrayList<Relationship>,
	var invites: ArrayList<Invite>,
	val listActionListener: ListActionListener,
	val currentAccountId: String
) : RecyclerView.Adapter<FavoriteViewHolder>() {

	fun setNewRelationships(relationships: ArrayList<Relationship>) {
		this.relationships = relationships
		// Redraws every row, since both the position split and the last-item flag depend on the
		// list sizes.
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return relationships.size + invites.size
	}

	override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
		if (position < invites.size) {
			val invite = invites[position]
			holder.initWithInvite(
				invite,
				listActionListener,
				position == relationships.size + invites.size - 1,
				currentAccountId
			)
		} else {
			val relationship = relationships[position - invites.size]
			holder.initWithRelationship(
				relationship,
				listActionListener,
				position == relationships.size + invites.size - 1,
				currentAccountId
			)

		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
		val favoriteListItemCell = CommunityListPersonCell(parent.context)
		return FavoriteViewHolder(favoriteListItemCell)
	}
}
