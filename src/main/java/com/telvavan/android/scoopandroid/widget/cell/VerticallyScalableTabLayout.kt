/*
 * Makes a TabLayout as tall as its tallest child by measuring each child at its natural height,
 * then forcing that maximum as an exact height.
 */
package com.telvavan.android.scoopandroid.widget.cell

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class VerticallyScalableTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An UNSPECIFIED height lets each child report its natural height; for example,
            // children of 48 and 72 px give maxHeight 72, and with no children the height is 0.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val measuredHeight = child.measuredHeight
            maxHeight = Math.max(measuredHeight, maxHeight)
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
