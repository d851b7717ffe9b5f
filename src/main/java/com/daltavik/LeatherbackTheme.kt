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
import com.daltavik.leatherback_checkout_android.ui.theme.Purple700
import com.daltavik.leatherback_checkout_android.ui.theme.Shapes
import com.daltavik.leatherback_checkout_android.ui.theme.Typography
import com.daltavik.leatherback_checkout_android.ui.theme.black
import com.daltavik.leatherback_checkout_android.ui.theme.blue
import com.daltavik.leatherback_checkout_android.ui.theme.lightGrey
import com.daltavik.leatherback_checkout_android.ui.theme.neutralGrey
import com.daltavik.leatherback_checkout_android.ui.theme.white
import com.daltavik.leatherback_checkout_android.ui.theme.wine

internal object LeatherbackTheme {

    @Composable
    fun Theme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) = MaterialTheme(
        colors = if (darkTheme) darkColors else lightColors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )

    /**
     * Uses the same primary, variant, secondary and on-colors as the light palette. Only
     * background and onBackground differ, with black and white swapped between the two
     * palettes.
     */
    private val darkColors = darkColors(
        primary = blue,
        primaryVariant = Purple700,
        secondary = wine,
        background = black,
        onPrimary = lightGrey,
        onSecondary = neutralGrey,
        onBackground = white
    )


    private val lightColors = lightColors(
        primary = blue,
        primaryVariant = Purple700,
        secondary = wine,
        background = white,
        onPrimary = lightGrey,
        onSecondary = neutralGrey,
        onBackground = black
    )
}
