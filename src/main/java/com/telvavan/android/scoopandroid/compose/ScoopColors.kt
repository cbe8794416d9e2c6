/*
 * Defines fixed colors as top-level constants: a light set and a dark set whose members pair up by
 * the same name with a _light or _dark suffix, plus one unpaired red. Each value is a 32-bit ARGB
 * literal whose highest byte is alpha. Nothing here chooses between the two sets, so code wanting
 * a matching pair must read both names itself.
 */
package com.telvavan.android.scoopandroid.compose

import androidx.compose.ui.graphics.Color

/**
 * Holds the same value as md_theme_errorContainer_dark, but the two are separate constants, so
 * editing one leaves the other unchanged.
 */
val red_600 = Color(0xFFD41111)

/**
 * This value is repeated in md_theme_surfaceTint_light and md_theme_inversePrimary_dark, so all
 * three must be edited together to stay equal.
 */
val md_theme_primary_light = Color(0xFF266ED9)
val md_theme_onPrimary_light = Color(0xFFFFFFFF)
val md_theme_primaryContainer_light = Color(0xFFD4E2F7)
val md_theme_onPrimaryContainer_light = Color(0xFF13376C)
val md_theme_secondary_light = Color(0xFF2260BF)
val md_theme_onSecondary_light = Color(0xFFFFFFFF)
val md_theme_secondaryContainer_light = Color(0xFFD4E2F7)
val md_theme_onSecondaryContainer_light = Color(0xFF13376C)
val md_theme_tertiary_light = Color(0xFF2EB86F)
val md_theme_onTertiary_light = Color(0xFFFFFFFF)
val md_theme_tertiaryContainer_light = Color(0xFFD2F4E2)
val md_theme_onTertiaryContainer_light = Color(0xFF165A36)
val md_theme_error_light = Color(0xFFED1D1D)
val md_theme_onError_light = Color(0xFFFFFFFF)
val md_theme_errorContainer_light = Color(0xFFFBD0D0)
val md_theme_onErrorContainer_light = Color(0xFF760A0A)
val md_theme_outline_light = Color(0xFFAFB6C3)
val md_theme_background_light = Color(0xFFF0F1F5)
val md_theme_onBackground_light = Color(0xFF1F2530)
val md_theme_surface_light = Color(0xFFFFFFFF)
val md_theme_onSurface_light = Color(0xFF1F2530)
val md_theme_surfaceVariant_light = Color(0xFFF0F1F5)
val md_theme_onSurfaceVariant_light = Color(0xFF4A5364)
val md_theme_inverseSurface_light = Color(0xFF1F2530)
val md_theme_inverseOnSurface_light = Color(0xFFF5F5F8)
val md_theme_inversePrimary_light = Color(0xFF93B5EC)
val md_theme_surfaceTint_light = Color(0xFF266ED9)
val md_theme_outlineVariant_light = Color(0xFFE0E3EA)
/**
 * Scrim is fully opaque black (alpha FF) in both sets.
 */
val md_theme_scrim_light = Color(0xFF000000)
val md_theme_indigo_light = Color(0xFF6736E2)

val md_theme_color_button_warning_light = Color(0xFFF9BC1F)
val google_calendar_event_blue_light = Color(0xFF039be5)

/**
 * In the light set these subtle tones are opaque (alpha FF), so they look the same on any
 * background.
 */
val violet_subtle_light = Color(0xFFFAF2FD)
val violet_base_light = Color(0xFFAF26D9)
val orange_subtle_light = Color(0xFFFEF6F0)
val orange_base_light = Color(0xFFF47B25)
val sky_subtle_light = Color(0xFFF1FBFD)
val sky_base_light = Color(0xFF17A7CF)

/**
 * The dark primary reuses md_theme_inversePrimary_light, and md_theme_inversePrimary_dark reuses
 * md_theme_primary_light, so the pair is swapped between the sets.
 */
val md_theme_primary_dark = Color(0xFF93B5EC)
val md_theme_onPrimary_dark = Color(0xFF13376C)
val md_theme_primaryContainer_dark = Color(0xFF2260BF)
val md_theme_onPrimaryContainer_dark = Color(0xFFD4E2F7)
val md_theme_secondary_dark = Color(0xFFD4E2F7)
val md_theme_onSecondary_dark = Color(0xFF13376C)
val md_theme_secondaryContainer_dark = Color(0xFF1B4D98)
val md_theme_onSecondaryContainer_dark = Color(0xFFD4E2F7)
val md_theme_tertiary_dark = Color(0xFF99E5BD)
val md_theme_onTertiary_dark = Color(0xFF165A36)
val md_theme_tertiaryContainer_dark = Color(0xFF248F56)
val md_theme_onTertiaryContainer_dark = Color(0xFFEFFBF4)
val md_theme_error_dark = Color(0xFFF7A1A1)
val md_theme_onError_dark = Color(0xFF760A0A)
val md_theme_errorContainer_dark = Color(0xFFD41111)
val md_theme_onErrorContainer_dark = Color(0xFFFBD0D0)
val md_theme_outline_dark = Color(0xFF858E9E)
val md_theme_background_dark = Color(0xFF1F2530)
val md_theme_onBackground_dark = Color(0xFFF5F5F8)
val md_theme_surface_dark = Color(0xFF3A4355)
val md_theme_onSurface_dark = Color(0xFFF5F5F8)
val md_theme_surfaceVariant_dark = Color(0xFF4A5364)
val md_theme_onSurfaceVariant_dark = Color(0xFFE0E3EA)
val md_theme_inverseSurface_dark = Color(0xFFF5F5F8)
val md_theme_inverseOnSurface_dark = Color(0xFF1F2530)
val md_theme_inversePrimary_dark = Color(0xFF266ED9)
val md_theme_surfaceTint_dark = Color(0xFF93B5EC)
val md_theme_outlineVariant_dark = Color(0xFF6B7589)
val md_theme_scrim_dark = Color(0xFF000000)
val md_theme_indigo_dark = Color(0xFFAB8FEF)

val md_theme_color_button_warning_dark = Color(0xFFFCE19C)
val google_calendar_event_blue_dark = Color(0xFF6ABAE2)

/**
 * Unlike the light subtle tones, this one is translucent. Alpha 0x26 is 38/255, about 15%, over
 * the same RGB as violet_base_light, so what shows depends on what lies beneath.
 */
val violet_subtle_dark = Color(0x26AF26D9)
val violet_base_dark = Color(0xFFC767E4)
/**
 * Alpha 0x40 is 64/255, about 25%, over the RGB of orange_base_light, so this tint is stronger
 * than the violet and sky ones.
 */
val orange_subtle_dark = Color(0x40F47B25)
val orange_base_dark = Color(0xFFF69855)
val sky_subtle_dark = Color(0x2630C0E8)
val sky_base_dark = Color(0xFFA3E3F5)
