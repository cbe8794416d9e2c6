package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.children
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewAdjustableWidthSingleLineListBinding
import com.telvavan.android.scoopandroid.utility.doViewsOverlap
import kotlin.math.max

private const val MAX_VIEWS_TO_ADD = 20

/**
 * A view that displays a list of views in a single line with a "+ X" view to show the number of
 * additional items that are not displayed.
 */
class AdjustableWidthSingleLineList : RelativeLayout {
    private val binding =
        ViewAdjustableWidthSingleLineListBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /** Add a list of views to be displayed. */
    fun addViews(views: List<View>) {
        // Clears earlier children so each call replaces the list instead of appending to it.
        binding.layoutViews.removeAllViews()
        views.take(MAX_VIEWS_TO_ADD).forEach { binding.layoutViews.addView(it) }
        // Views beyond the cap are counted but never added. For example, 25 views add 20 and count
        // 5; 12 views give 0.
        val additionalViewCount = max(views.size - MAX_VIEWS_TO_ADD, 0)
        // doViewsOverlap ignores a hidden indicator, so it is shown again for the check below,
        // which hides it when nothing overlaps.
        binding.txtAdditionalViews.visibility = VISIBLE
        // Posted so the overlap check runs after the newly added children have been laid out and
        // have positions to compare.
        binding.layoutViews.post {
            updateOverflowCount(additionalViewCount)
        }
    }

    /**
     * Removes the views starting from the first one that overlaps the count indicator and shows
     * how many views are not displayed, or hides the indicator if no view overlaps it.
     */
    private fun updateOverflowCount(numValues: Int) {
        var timesOverlapped = 0
        var foundOverflow = false
        binding.layoutViews.children.forEach {
            // forEach cannot break, so the flag skips the remaining children once the list has
            // been trimmed.
            if (foundOverflow) return@forEach
            if (doViewsOverlap(it, binding.txtAdditionalViews)) {
                // Removes the overlapping child and every child after it. For example, 25 views
                // with an overlap at index 3 remove 17 and show "+22".
                val removedCount = binding.layoutViews.childCount - timesOverlapped
                binding.layoutViews.removeViews(timesOverlapped, removedCount)
                binding.txtAdditionalViews.text =
                    context.getString(R.string.plus_x, (removedCount + numValues).toString())
                foundOverflow = true
                return@forEach
            }
            ++timesOverlapped
        }
        if (!foundOverflow) {
            binding.txtAdditionalViews.visibility = GONE
        }

        // Place the text view after the list, aligned to the right edge of the parent.
        val layoutParams = binding.txtAdditionalViews.layoutParams as LayoutParams
        layoutParams.addRule(ALIGN_PARENT_RIGHT)
        layoutParams.addRule(END_OF, R.id.layoutViews)
        binding.txtAdditionalViews.layoutParams = layoutParams
    }
}
