package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

private fun transformPage(pageMarginPx: Int, offsetPx: Int, pager: ViewPager2, page: View, position: Float) {
    // Example: margin 8, offset 20, position 1 gives -36, pulling the next page 36px inward.
    val offset: Float = position * -(2 * pageMarginPx + offsetPx)
    when (ViewCompat.getLayoutDirection(pager)) {
        // Pages are mirrored in RTL, so the shift is negated.
        ViewCompat.LAYOUT_DIRECTION_RTL -> page.translationX = -offset
        else -> page.translationX = offset
    }
}

fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 3

    setPageTransformer { page, position -> transformPage(pageMarginPx, offsetPx, this, page, position) }
}
