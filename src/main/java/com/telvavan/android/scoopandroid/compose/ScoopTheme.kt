/*
 * Sets up the app's Material 3 colors: ScoopMaterialTheme picks the dark or light scheme and also
 * publishes that choice through LocalScoopDarkTheme. Extra colors that have no scheme role are
 * exposed as composable getters. Each getter calls themed, which reads that local first and falls
 * back to the system setting only outside the theme. This keeps the extra colors in step with the
 * scheme, even when a caller forces darkTheme against the system setting.
 */
package com.telvavan.android.scoopandroid.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Built once, when the file is loaded; any role not passed here keeps lightColorScheme's default
 * value.
 */
private val LightColors = lightColorScheme(
    primary = md_theme_primary_light,
    onPrimary = md_theme_onPrimary_light,
    primaryContainer = md_theme_primaryContainer_light,
    onPrimaryContainer = md_theme_onPrimaryContainer_light,
    secondary = md_theme_secondary_light,
    onSecondary = md_theme_onSecondary_light,
    secondaryContainer = md_theme_secondaryContainer_light,
    onSecondaryContainer = md_theme_onSecondaryContainer_light,
    tertiary = md_theme_tertiary_light,
    onTertiary = md_theme_onTertiary_light,
    tertiaryContainer = md_theme_tertiaryContainer_light,
    onTertiaryContainer = md_theme_onTertiaryContainer_light,
    error = md_theme_error_light,
    onError = md_theme_onError_light,
    errorContainer = md_theme_errorContainer_light,
    onErrorContainer = md_theme_onErrorContainer_light,
    outline = md_theme_outline_light,
    background = md_theme_background_light,
    onBackground = md_theme_onBackground_light,
    surface = md_theme_surface_light,
    onSurface = md_theme_onSurface_light,
    surfaceVariant = md_theme_surfaceVariant_light,
    onSurfaceVariant = md_theme_onSurfaceVariant_light,
    inverseSurface = md_theme_inverseSurface_light,
    inverseOnSurface = md_theme_inverseOnSurface_light,
    inversePrimary = md_theme_inversePrimary_light,
    surfaceTint = md_theme_surfaceTint_light,
    outlineVariant = md_theme_outlineVariant_light,
    scrim = md_theme_scrim_light,
)

/**
 * Passes the same roles as LightColors, taken from the dark palette, so switching themes changes
 * the same set of roles.
 */
private val DarkColors = darkColorScheme(
    primary = md_theme_primary_dark,
    onPrimary = md_theme_onPrimary_dark,
    primaryContainer = md_theme_primaryContainer_dark,
    onPrimaryContainer = md_theme_onPrimaryContainer_dark,
    secondary = md_theme_secondary_dark,
    onSecondary = md_theme_onSecondary_dark,
    secondaryContainer = md_theme_secondaryContainer_dark,
    onSecondaryContainer = md_theme_onSecondaryContainer_dark,
    tertiary = md_theme_tertiary_dark,
    onTertiary = md_theme_onTertiary_dark,
    tertiaryContainer = md_theme_tertiaryContainer_dark,
    onTertiaryContainer = md_theme_onTertiaryContainer_dark,
    error = md_theme_error_dark,
    onError = md_theme_onError_dark,
    errorContainer = md_theme_errorContainer_dark,
    onErrorContainer = md_theme_onErrorContainer_dark,
    outline = md_theme_outline_dark,
    background = md_theme_background_dark,
    onBackground = md_theme_onBackground_dark,
    surface = md_theme_surface_dark,
    onSurface = md_theme_onSurface_dark,
    surfaceVariant = md_theme_surfaceVariant_dark,
    onSurfaceVariant = md_theme_onSurfaceVariant_dark,
    inverseSurface = md_theme_inverseSurface_dark,
    inverseOnSurface = md_theme_inverseOnSurface_dark,
    inversePrimary = md_theme_inversePrimary_dark,
    surfaceTint = md_theme_surfaceTint_dark,
    outlineVariant = md_theme_outlineVariant_dark,
    scrim = md_theme_scrim_dark,
)

/**
 * Whether the enclosing ScoopMaterialTheme is dark; null outside of one.
 */
private val LocalScoopDarkTheme = compositionLocalOf<Boolean?> { null }

/**
 * The app's Material 3 theme, light or dark, from the palettes in ScoopColors.kt.
 */
@Composable
fun ScoopMaterialTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Providing the flag around MaterialTheme lets themed see it inside content. For example,
    // darkTheme = false on a device in dark mode yields LightColors and the light variants of the
    // colors below.
    CompositionLocalProvider(LocalScoopDarkTheme provides darkTheme) {
        MaterialTheme(
            colorScheme = if (darkTheme) DarkColors else LightColors,
            content = content
        )
    }
}

/**
 * The dark variant inside a dark ScoopMaterialTheme, the light one inside a light one; outside of
 * the theme the system setting decides.
 */
@Composable
private fun themed(light: Color, dark: Color): Color =
    if (LocalScoopDarkTheme.current ?: isSystemInDarkTheme()) dark else light

// Theme-aware colors that have no Material color scheme role.

val md_theme_indigo: Color
    /**
     * Each getter is composable and calls themed on every read, so it must be read during
     * composition. The values are not cached, so a theme change takes effect on recomposition.
     */
    @Composable get() = themed(md_theme_indigo_light, md_theme_indigo_dark)

val gold_warning: Color
    /**
     * Takes its light and dark pair from the palette's warning button colors.
     */
    @Composable get() = themed(md_theme_color_button_warning_light, md_theme_color_button_warning_dark)

val google_calendar_event_blue: Color
    @Composable get() = themed(google_calendar_event_blue_light, google_calendar_event_blue_dark)

val violet_subtle: Color
    @Composable get() = themed(violet_subtle_light, violet_subtle_dark)

val violet_base: Color
    @Composable get() = themed(violet_base_light, violet_base_dark)

val orange_subtle: Color
    @Composable get() = themed(orange_subtle_light, orange_subtle_dark)

val orange_base: Color
    @Composable get() = themed(orange_base_light, orange_base_dark)

val sky_subtle: Color
    @Composable get() = themed(sky_subtle_light, sky_subtle_dark)

val sky_base: Color
    @Composable get() = themed(sky_base_light, sky_base_dark)
