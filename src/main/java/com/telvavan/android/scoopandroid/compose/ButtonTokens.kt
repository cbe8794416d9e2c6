package com.telvavan.android.scoopandroid.compose

import androidx.compose.ui.unit.dp

/**
 * Tokens representing button-based values.
 */
object ButtonTokens {
    val FlatUnselectedOutlineWidth = 1f.dp
    const val FlatDisabledUnselectedOutlineOpacity = 0.12f

    // Mimics Material's compose library opaque disabled states
    const val MATERIAL_EMPHASIS_DISABLED = 0.38f
    const val ALPHA_70_PERCENT = 0.70f
}
