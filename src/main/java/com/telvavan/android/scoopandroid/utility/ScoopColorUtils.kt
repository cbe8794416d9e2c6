package com.telvavan.android.scoopandroid.utility

import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils

object ScoopColorUtils {
    /**
     * Half of the 0–255 alpha range. With the default, 0xFF112233 becomes 0x80112233, about 50%
     * opaque.
     */
    const val ALPHA_HALF = 128

    /**
     * Gets alpha-adjusted color, using the color, and an int-value for alpha between 0 and 255.
     * This is currently a wrapper around [ColorUtils.setAlphaComponent], but has extra default
     * arguments, and is a more descriptive name.
     */
    @JvmStatic
    @ColorInt
    fun @receiver:ColorInt Int.toAlphaAdjustedColor(
        @IntRange(from = 0, to = 255) alpha: Int = ALPHA_HALF
    ) = ColorUtils.setAlphaComponent(this, alpha)

    /**
     * The same as [toAlphaAdjustedColor] above, taking the color as an argument.
     */
    @JvmName("toAlphaAdjustedColorOf")
    @ColorInt
    fun toAlphaAdjustedColor(
        @ColorInt color: Int,
        @IntRange(from = 0, to = 255) alpha: Int = ALPHA_HALF
    ) = ColorUtils.setAlphaComponent(color, alpha)
}

/**
 * Top-level form of [ScoopColorUtils.toAlphaAdjustedColor].
 */
@ColorInt
fun @receiver:ColorInt Int.toAlphaAdjustedColor(
    @IntRange(from = 0, to = 255) alpha: Int = ScoopColorUtils.ALPHA_HALF
) = ColorUtils.setAlphaComponent(this, alpha)

/**
 * Top-level form of [ScoopColorUtils.toAlphaAdjustedColor], taking the color as an argument.
 */
@JvmName("toAlphaAdjustedColorOf")
@ColorInt
fun toAlphaAdjustedColor(
    @ColorInt color: Int,
    @IntRange(from = 0, to = 255) alpha: Int = ScoopColorUtils.ALPHA_HALF
) = ColorUtils.setAlphaComponent(color, alpha)
