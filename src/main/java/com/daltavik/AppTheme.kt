package com.daltavik

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Both palettes share primary, secondary and their on-colors; only background and onBackground
 * swap between dark and light.
 */
object AppTheme {

    private val darkColors: Colors =
        darkColors(
            primary = ThemeColors.infoColor,
            primaryVariant = ThemeColors.primaryColor,
            secondary = ThemeColors.errorColor,
            background = ThemeColors.blackColor,
            onPrimary = ThemeColors.warningColor,
            onSecondary = ThemeColors.successColor,
            onBackground = ThemeColors.backgroundColor)

    private val lightColors: Colors =
        lightColors(
            primary = ThemeColors.infoColor,
            primaryVariant = ThemeColors.primaryColor,
            secondary = ThemeColors.errorColor,
            background = ThemeColors.backgroundColor,
            onPrimary = ThemeColors.warningColor,
            onSecondary = ThemeColors.successColor,
            onBackground = ThemeColors.blackColor)

    /**
     * Follows the system dark setting unless darkThemeState is passed; typography and shapes are
     * the same in both modes.
     */
    @Composable
    fun CheckoutTheme(
        darkThemeState: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        MaterialTheme(
            colors = if (darkThemeState) darkColors else lightColors,
            typography = AppTypography.typography,
            shapes = AppShapes.appShapes
        ) {
            content()
        }
    }
}
