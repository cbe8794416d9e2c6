/*
 * Supplies RecyclerView's DiffUtil with rules for telling when rows of a coworker details list
 * stay the same between an old and a new list. Rows with no record detail are compared by their
 * section header text, formatted with the given Resources. Rows with a record are matched by
 * account id. A matched row counts as unchanged only while its end-of-section and end-of-list
 * flags, taken from CoworkerDetailsAndFavoritesAdapter, stay the same.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters

import android.content.res.Resources
import androidx.recyclerview.widget.DiffUtil
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.RecordOrStatusWithHeader

class CoworkerDetailsDiffUtil(
	private val oldList: List<RecordOrStatusWithHeader>,
	private val newList: List<RecordOrStatusWithHeader>,
	private val resources: Resources
) : DiffUtil.Callback() {

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldList[oldItemPosition]
		val newItem = newList[newItemPosition]

		// When both rows have no record detail, they match if their headers format to equal
		// strings. Otherwise, two records for account id 42 are the same item even if other fields
		// differ.
		return if (oldItem.recordDetail == null && newItem.recordDetail == null) {
			return oldItem.sectionHeader?.format(resources) == newItem.sectionHeader?.format(resources)
		} else {
			oldItem.recordDetail?.record?.account?.id == newItem.recordDetail?.record?.account?.id
		}
	}

	override fun getOldListSize(): Int {
		return oldList.size
	}

	override fun getNewListSize(): Int {
		return newList.size
	}

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldList[oldItemPosition]
		val newItem = newList[newItemPosition]

		return when {
			oldItem.recordDetail == null && newItem.recordDetail == null -> {
				return oldItem.sectionHeader?.format(resources) == newItem.sectionHeader?.format(resources)
			}
			oldItem.recordDetail?.record?.account?.id == oldItem.recordDetail?.record?.account?.id -> {
				// A row that moves from the middle of a section to its end flips the first flag,
				// so it is reported as changed and rebound.
				CoworkerDetailsAndFavoritesAdapter.isLastItemForSection(oldItemPosition, oldList) == CoworkerDetailsAndFavoritesAdapter.isLastItemForSection(newItemPosition, newList)
					&& CoworkerDetailsAndFavoritesAdapter.isLastItemOnScreen(oldItemPosition, oldList) == CoworkerDetailsAndFavoritesAdapter.isLastItemOnScreen(newItemPosition, newList)
			}
			else -> false
		}
	}
}
