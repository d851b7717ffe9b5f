/*
 * Wraps content in MaterialTheme, choosing a dark or light palette and pairing it with Typography
 * and the Shapes from Shape.kt.
 */
package com.daltavik.leatherback_checkout_android.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Both palettes share primary, variant, secondary and the on-colors; only background and
 * onBackground swap between black and white.
 */
private val DarkColorPalette = darkColors(
    primary = blue,
    primaryVariant = Purple700,
    secondary = grey,
    background = black,
    onPrimary = lightGrey,
    onSecondary = neutralGrey,
    onBackground = white,
)

private val LightColorPalette = lightColors(
    primary = blue,
    primaryVariant = Purple700,
    secondary = grey,
    background = white,
    onPrimary = lightGrey,
    onSecondary = neutralGrey,
    onBackground = black,
)

@Composable
fun LeatherBackCheckoutTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    val colors: Colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
