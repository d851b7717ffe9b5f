/*
 * Wraps content in a Material theme that picks a dark or light palette and applies shared
 * typography and shapes. The choice defaults to the system's dark-mode setting, but a caller can
 * force either palette.
 */
package com.daltavik

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

internal object LeatherbackTheme {

    @Composable
    fun Theme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) = MaterialTheme(
        colors = if (darkTheme) darkColors else lightColors,
        typography = typography,
        shapes = shapes,
        content = content
    )

    /**
     * Uses the same primary, variant, secondary and on-colors as the light palette. Only
     * background and onBackground differ, with black and backgroundLight swapped between the two
     * palettes.
     */
    private val darkColors = darkColors(
        primary = linkBlue,
        primaryVariant = brandPrimary,
        secondary = errorRed,
        background = black,
        onPrimary = surfaceMuted,
        onSecondary = successGreen,
        onBackground = backgroundLight
    )


    private val lightColors = lightColors(
        primary = linkBlue,
        primaryVariant = brandPrimary,
        secondary = errorRed,
        background = backgroundLight,
        onPrimary = surfaceMuted,
        onSecondary = successGreen,
        onBackground = black
    )
}
