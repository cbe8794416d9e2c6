/*
 * Groups the text, circle and favorite icon sizes into two sealed presets, each with defaults a
 * caller can override one field at a time.
 */
package com.telvavan.android.scoopandroid.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes for hybrid work user images
 */
sealed class HybridWorkUserImageSize(
    open val textSize: TextUnit,
    open val circleSize: Dp,
    open val favoriteIconSize: Dp
) {
    /**
     * Two thirds of Regular in text and circle size: 20 sp text in a 40 dp circle.
     */
    data class Small(
        override val textSize: TextUnit = 20.sp,
        override val circleSize: Dp = 40.dp,
        override val favoriteIconSize: Dp = 16.dp
    ) : HybridWorkUserImageSize(textSize, circleSize, favoriteIconSize)

    /**
     * The text size stays numerically half the circle diameter, the same ratio Small uses.
     */
    data class Regular(
        override val textSize: TextUnit = 30.sp,
        override val circleSize: Dp = 60.dp,
        override val favoriteIconSize: Dp = 22.dp
    ) : HybridWorkUserImageSize(textSize, circleSize, favoriteIconSize)
}
