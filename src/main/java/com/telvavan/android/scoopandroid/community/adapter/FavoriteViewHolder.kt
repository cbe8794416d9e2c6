/*
 * Binds one CommunityListPersonCell row for either an Invite or a Relationship, storing the bound
 * item on the holder and forwarding it with the listener and current account id to the cell.
 */
package com.telvavan.android.scoopandroid.community.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.community.dataclass.CommunityListModelData
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener
import com.telvavan.android.scoopandroid.community.view.CommunityListPersonCell
import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.Relationship

class FavoriteViewHolder(
	val personCell: CommunityListPersonCell
) : RecyclerView.ViewHolder(personCell) {
	var relationship: Relationship? = null
	var invite: Invite? = null

	fun initWithInvite(
		invite: Invite,
		listActionListener: ListActionListener,
		isLastItem: Boolean,
		currentAccountId: String?
	) {
		this.invite = invite
		// With a null account id the invite path changes nothing on the cell, not even the
		// last-item flag, unlike initWithRelationship.
		if (currentAccountId != null) {
			personCell.setPendingInviteViewItems(
				invite,
				listActionListener,
				currentAccountId
			)
			personCell.setIsLastItem(isLastItem)
		}
	}

	fun initWithRelationship(
		relationship: Relationship,
		listActionListener: ListActionListener,
		isLastItem: Boolean,
		currentAccountId: String?
	) {
		this.relationship = relationship
		if (currentAccountId != null) {
			personCell.setViewItems(
				CommunityListModelData(
					relationship = relationship
				),
				personCell.context,
				listActionListener,
				CommunityListPersonCell.ButtonTypeEnum.favoritesButton,
				currentAccountId
			)
		}
		// Runs whether or not currentAccountId is null.
		personCell.setIsLastItem(isLastItem)
	}

}
