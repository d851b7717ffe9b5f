/*
 * Supplies the Material colors, typography and shapes for the checkout UI. Two fixed palettes
 * share the primary, secondary and on-colors and differ only in background and onBackground, where
 * black and white swap places. CheckoutTheme picks one palette by a flag and wraps the given
 * content in MaterialTheme, so every composable inside reads these values from the theme.
 */
package com.daltavik

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import com.daltavik.leatherback_checkout_android.ui.theme.Purple700
import com.daltavik.leatherback_checkout_android.ui.theme.Shapes
import com.daltavik.leatherback_checkout_android.ui.theme.Typography
import com.daltavik.leatherback_checkout_android.ui.theme.black
import com.daltavik.leatherback_checkout_android.ui.theme.blue
import com.daltavik.leatherback_checkout_android.ui.theme.grey
import com.daltavik.leatherback_checkout_android.ui.theme.lightGrey
import com.daltavik.leatherback_checkout_android.ui.theme.neutralGrey
import com.daltavik.leatherback_checkout_android.ui.theme.white

object AppTheme {

    private val darkColors: Colors =
        darkColors(
            primary = blue,
            primaryVariant = Purple700,
            secondary = grey,
            background = black,
            onPrimary = lightGrey,
            onSecondary = neutralGrey,
            onBackground = white)

    private val lightColors: Colors =
        lightColors(
            primary = blue,
            primaryVariant = Purple700,
            secondary = grey,
            background = white,
            onPrimary = lightGrey,
            onSecondary = neutralGrey,
            onBackground = black)

    @Composable
    fun CheckoutTheme(
        darkThemeState: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        MaterialTheme(
            colors = if (darkThemeState) darkColors else lightColors,
            typography = Typography,
            shapes = Shapes
        ) {
            content()
        }
    }
}
