/*
 * Animates the expand arrow on section header rows, while other rows fall back to the default
 * animations. For header holders, recordPreLayoutInformation and recordPostLayoutInformation store
 * the arrow's rotation before and after a layout. animateChange then turns the arrow between those
 * two angles. Updated holders are always reused, so the old and new holders are the same view and
 * the two angles show its real change.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * A [DefaultItemAnimator] that always reuses updated view holders (canReuseUpdatedViewHolder
 * returns true) and animates the rotation of the coworker header's expansion arrow.
 */
class ExpandableItemAnimator : DefaultItemAnimator() {

	override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preInfo: ItemHolderInfo, postInfo: ItemHolderInfo): Boolean {
		if (preInfo is CoworkerHeaderAnimationHolderInfo &&
			postInfo is CoworkerHeaderAnimationHolderInfo &&
			newHolder is CoworkerHeaderViewHolder) {

			// For example, collapsing a section records 0 before and 180 after, so the arrow turns
			// from 0 to 180 degrees.
			val anim = ObjectAnimator.ofFloat(newHolder.imgExpand, View.ROTATION, preInfo.arrowRotation, postInfo.arrowRotation)
			anim.addListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					newHolder.imgExpand.rotation = postInfo.arrowRotation // Because we reuse holders, make sure this has the correct final rotation.
					dispatchAnimationFinished(newHolder)
				}
			})
			anim.start()
		}
		// The default change handling still runs for every holder, including header rows.
		return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
	}

	override fun recordPostLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder): ItemHolderInfo {
		return if (viewHolder is CoworkerHeaderViewHolder) {
			CoworkerHeaderAnimationHolderInfo().setFrom(viewHolder)
		} else {
			super.recordPostLayoutInformation(state, viewHolder)
		}
	}

	override fun recordPreLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder, changeFlags: Int, payloads: MutableList<Any>): ItemHolderInfo {
		return if (viewHolder is CoworkerHeaderViewHolder) {
			CoworkerHeaderAnimationHolderInfo().setFrom(viewHolder)
		} else {
			super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
		}
	}

	override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
		return true
	}

	/**
	 * Stores the arrow rotation next to the standard bounds so it can be read in animateChange.
	 */
	internal inner class CoworkerHeaderAnimationHolderInfo : ItemHolderInfo() {

		internal var arrowRotation: Float = 0.toFloat()

		override fun setFrom(holder: RecyclerView.ViewHolder): ItemHolderInfo {
			if (holder is CoworkerHeaderViewHolder) {
				arrowRotation = holder.imgExpand.rotation
			}
			return super.setFrom(holder)
		}
	}
}

/**
 * Arrow rotations in degrees for a collapsed and an expanded section header. They are the two end
 * points of the animation.
 */
const val COLLAPSED_ROTATION_DEG = 180.0f
const val EXPANDED_ROTATION_DEG = 0.0f
