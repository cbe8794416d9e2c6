/*
 * Supplies a ViewPager2 fragment adapter whose page list lives in an AsyncListDiffer. Callers pass
 * new lists to submitList, and the differ compares them with the given item callback off the main
 * thread. It then reports inserts, moves and removals to this adapter, and afterwards getItem,
 * getItemCount and getCurrentList read the committed list.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.telvavan.android.scoopandroid.R

/**
 * Extended version of [FragmentStateAdapter] that utilizes [AsyncListDiffer] to update itself.
 */
abstract class DiffFragmentStateAdapter<T>(
    fragment: Fragment, diffCallback: DiffUtil.ItemCallback<T>
) : FragmentStateAdapter(fragment) {

    /**
     * Because the differ is given this adapter, it sends list changes straight to the adapter's
     * notify methods.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun getItem(position: Int) = differ.currentList[position]

    override fun getItemCount() = differ.currentList.size

    @JvmOverloads
    fun submitList(list: List<T>?, commitCallback: Runnable? = null) {
        differ.submitList(list, commitCallback)
    }

    fun getCurrentList(): List<T> = differ.currentList

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        // Add horizontal margin around each page
        val medMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.medium_margin)
        // Each bind replaces the page's layout params with full-size ones that have a medium
        // margin left and right and none at top or bottom.
        if (holder.itemView is FrameLayout) {
            holder.itemView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(medMargin, 0, medMargin, 0)
            }
        }
    }
}
