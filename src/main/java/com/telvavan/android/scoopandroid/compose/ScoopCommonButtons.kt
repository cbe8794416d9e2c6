/*
 * Wraps Material 3 outlined buttons and the divider so they share the theme's outline colors and
 * the ButtonTokens width and opacity values. The neutral button and the toggleable button both
 * take their unchecked border from neutralBorder, so their enabled and disabled outlines match.
 * The toggle changes only the container fill and border, and only while checked.
 */
package com.telvavan.android.scoopandroid.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A full-width 1dp line in the theme's outline variant color.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier) {
    // Uses the button outline width token as the line thickness, so dividers are as thick as
    // button borders.
    androidx.compose.material3.HorizontalDivider(
        modifier = modifier,
        thickness = ButtonTokens.FlatUnselectedOutlineWidth,
        color = MaterialTheme.colorScheme.outlineVariant
    )
}

/**
 * Outlined button colors with primary-colored content.
 */
@Composable
fun outlinedPrimaryButtonColors(): ButtonColors =
    ButtonDefaults.outlinedButtonColors(
        contentColor = MaterialTheme.colorScheme.primary,
        disabledContentColor = MaterialTheme.colorScheme.onSurface
            .copy(alpha = ButtonTokens.MATERIAL_EMPHASIS_DISABLED)
    )

/**
 * Outline in the theme's outline color, faded when disabled.
 */
@Composable
private fun neutralBorder(enabled: Boolean): BorderStroke =
    BorderStroke(
        ButtonTokens.FlatUnselectedOutlineWidth,
        if (enabled) {
            MaterialTheme.colorScheme.outline
        } else {
            // A disabled outline uses the on-surface color at the disabled outline opacity, not a
            // faded version of the outline color.
            MaterialTheme.colorScheme.onSurface.copy(alpha = ButtonTokens.FlatDisabledUnselectedOutlineOpacity)
        }
    )

/**
 * An outlined button with a neutral (outline colored) border and on-surface content.
 */
@Composable
fun OutlinedNeutralButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    content: @Composable RowScope.() -> Unit
) {
    // The border is rebuilt from enabled on each call; callers can override the colors but not the
    // border.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        border = neutralBorder(enabled),
        content = content
    )
}

/**
 * An outlined neutral button that shows a checked state: checked fills it with the primary
 * container color and draws the border in primary.
 */
@Composable
fun OutlinedNeutralToggleableButton(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (checked) MaterialTheme.colorScheme.primaryContainer else Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = if (checked) {
                // A checked but disabled button keeps its filled look at ALPHA_70_PERCENT alpha
                // instead of turning transparent.
                MaterialTheme.colorScheme.primaryContainer.copy(alpha = ButtonTokens.ALPHA_70_PERCENT)
            } else {
                Color.Transparent
            },
        ),
        border = if (checked && enabled) {
            // The border is primary only when the button is checked and enabled. A checked but
            // disabled button falls through to the faded neutral border, as does every unchecked
            // state.
            BorderStroke(ButtonTokens.FlatUnselectedOutlineWidth, MaterialTheme.colorScheme.primary)
        } else {
            neutralBorder(enabled)
        },
        content = content
    )
}
