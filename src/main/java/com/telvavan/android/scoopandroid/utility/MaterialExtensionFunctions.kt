/*
 * Switches a MaterialButton between a busy state and a normal state. While busy it is disabled and
 * shows a spinning circular progress icon before its text; when normal it is enabled with no icon,
 * and a null flag counts as normal.
 */
package com.telvavan.android.scoopandroid.utility

import android.graphics.drawable.Drawable

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.widget.ViewUtils

fun MaterialButton.setShowProgress(showProgress: Boolean?) {
    val progressDrawable: CircularProgressDrawable?
    if (showProgress == true) {
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        // The small_margin dimension is converted through pixelsFromDP and truncated to whole
        // pixels for the icon padding.
        iconPadding = ViewUtils.pixelsFromDP(
                resources.getDimension(R.dimen.small_margin),
                context
        ).toInt()
        setTextColor(MaterialColors.getColor(this, R.attr.colorOnSurface))
        isEnabled = false
        progressDrawable = CircularProgressDrawable(context)
        progressDrawable.setStyle(CircularProgressDrawable.DEFAULT)
        progressDrawable.start()
    }
    else {
        isEnabled = true
        progressDrawable = null
        setTextColor(MaterialColors.getColor(this, R.attr.colorSurface))
    }
    icon = progressDrawable

    // The callback passes each invalidation from the animated drawable to the button so every
    // frame redraws. Schedule and unschedule requests are ignored.
    if (getIcon() != null) {
        getIcon()?.setCallback(object : Drawable.Callback {
            override fun invalidateDrawable(drawable: Drawable) {
                this@setShowProgress.invalidate()
            }

            override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, l: Long) {}
            override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {}
        })
    }
}
