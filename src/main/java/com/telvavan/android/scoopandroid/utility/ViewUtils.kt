/*
 * Helps activities draw behind the system bars. One function makes the window edge to edge with
 * transparent bars. Two others install inset listeners that keep a view clear of the bottom bar,
 * one through its bottom margin and one through its bottom padding. The last checks whether two
 * visible views overlap on screen.
 */
package com.telvavan.android.scoopandroid.utility

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun View.addBottomViewInsetMargin() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val innerInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = innerInsets.bottom
        // Reassigning the same params requests a new layout, so the changed margin takes effect.
        v.layoutParams = v.layoutParams
        // Returning CONSUMED stops these insets from reaching the view's children.
        WindowInsetsCompat.CONSUMED
    }
}

fun View.addBottomViewInsetPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val innerInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // This replaces all of the view's padding: a 48px bar gives padding (0, 0, 0, 48) and
        // clears any earlier left, top or right padding.
        v.setPadding(0, 0, 0, innerInsets.bottom)
        WindowInsetsCompat.CONSUMED
    }
}

fun AppCompatActivity.configureEdgeToEdgeWithTransparentTopAndBottom() {
    // Only API 29 and above go edge to edge; older devices keep the default window.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}

fun doViewsOverlap(view1: View, view2: View): Boolean {
    // Views that are not visible never count as overlapping.
    if (view1.visibility != View.VISIBLE || view2.visibility != View.VISIBLE) return false

    // Screen coordinates put both views in one frame even when their parents differ; the sizes
    // come from the last measure pass.
    val view1Coords = IntArray(2)
    val view2Coords = IntArray(2)
    view1.getLocationOnScreen(view1Coords)
    view2.getLocationOnScreen(view2Coords)
    val dimens1 = Rect(
        view1Coords[0],
        view1Coords[1],
        view1Coords[0] + view1.measuredWidth,
        view1Coords[1] + view1.measuredHeight
    )
    val dimens2 = Rect(
        view2Coords[0],
        view2Coords[1],
        view2Coords[0] + view2.measuredWidth,
        view2Coords[1] + view2.measuredHeight
    )
    // Rect.intersect shrinks dimens1 to the overlap, but only the boolean is used; edges that just
    // touch, such as right 100 against left 100, return false.
    return dimens1.intersect(dimens2)
}
