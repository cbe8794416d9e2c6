/*
 * Binds one pending top favorite Relationship to a CommunityListPersonCell, using the
 * pendingTopFavorites button type and marking whether the row ends its section.
 */
package com.telvavan.android.scoopandroid.community.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.community.dataclass.CommunityListModelData
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener
import com.telvavan.android.scoopandroid.community.view.CommunityListPersonCell
import com.telvavan.scoopapi.api.Relationship

class PendingTopFavoriteViewHolder(
	val personCell: CommunityListPersonCell
) : RecyclerView.ViewHolder(personCell) {

	var relationship: Relationship? = null

	fun initWithRelationship(
			relationship: Relationship,
			listActionListener: ListActionListener,
			currentAccountId: String?,
			isLastInList: Boolean,
	) {
		this.relationship = relationship
		// When currentAccountId is null the cell keeps whatever it showed before, last-item flag
		// included, though the relationship field is still updated.
		if (currentAccountId != null) {
			personCell.setViewItems(
					CommunityListModelData(
							relationship = relationship
					),
					personCell.context,
					listActionListener,
					CommunityListPersonCell.ButtonTypeEnum.pendingTopFavorites,
					currentAccountId
			)
			personCell.setIsLastItem(isLastInList)
		}
	}
}
