/*
 * Reserves space under each item in getItemOffsets and paints the divider into that space in
 * onDraw. Both skip detached views and the last adapter position, so they must agree on which
 * items get a divider.
 */
package com.telvavan.android.scoopandroid.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] below every item of a vertical list except the last, inset by the list's
 * horizontal padding. A null divider draws nothing.
 */
class RecyclerViewDividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get a bottom offset equal to the divider height, and
        // position 4 gets none.
        if (divider != null && position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider ?: return
        // Left and right come from the list's padding, so the divider spans the padded width.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // The divider starts below the child's bottom margin, which is where the offset
            // reserved in getItemOffsets begins.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
