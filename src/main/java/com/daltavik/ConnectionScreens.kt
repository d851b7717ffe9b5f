/*
 * Provides composable wrappers for connection-related screens: a banner overlay, an animated
 * overlay, an error dialog with retry and cancel callbacks, a single-color themed button, a
 * circular no-connection image and a confirmation dialog. Most wrappers place their content inside
 * Theme, but the action button builds its own MaterialTheme. Callers own all state, passing in the
 * visibility flags and click callbacks.
 */
@file:JvmName("ConnectionScreens")

package com.daltavik

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.daltavik.LeatherbackTheme.Theme
import com.daltavik.leatherback_checkout_android.R

@Composable
fun ModalOverlay(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier reaches TestModeBanner unchanged, so the caller decides its size and
    // placement.
    Theme {
        TestModeBanner(
            modifier = modifier
        ).content()
    }
}

@Composable
fun AnimatedOverlay(
    modifier: Modifier = Modifier,
    visible: Boolean
) {
    // When visible turns false, the fade and slide-out run before the content leaves composition.
    // When it turns true, the fade and slide-in play.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + slideInVertically(),
        exit = fadeOut() + slideOutVertically()
    ) {
        AnimatedOverlayContent(modifier)
    }
}

@Composable
fun ConnectionErrorDialog(
    modifier: Modifier = Modifier,
    title: String = "Connection Failed!",
    msg: String,
    onTryAgainClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Theme {
        // Arguments are passed by position, so their order must match
        // ConnectionErrorDialogContent's parameters. The title is "Connection Failed!" unless the
        // caller gives one.
        ConnectionErrorDialogContent(
            modifier,
            title,
            msg,
            onTryAgainClicked,
            onCancelClicked
        )
    }
}

@Composable
fun ThemedActionButton(
    modifier: Modifier = Modifier,
    color: Color,
    buttonTitle: String,
    textColor: Color,
    onClick: () -> Unit
) {
    // Every slot, including the on-colors, gets the same color, so any theme-derived color inside
    // the button resolves to color. The label color comes from textColor instead.
    val themedColors = Colors(
        primary = color,
        primaryVariant = color,
        secondary = color,
        secondaryVariant = color,
        background = color,
        surface = color,
        error = color,
        onPrimary = color,
        onSecondary = color,
        onBackground = color,
        onSurface = color,
        onError = color,
        isLight = !isSystemInDarkTheme()
    )

    MaterialTheme(
        colors = themedColors
    ) {
        Button(
            onClick = onClick,
            modifier = modifier
        ) {
            ButtonLabel(text = buttonTitle, color = textColor).run { content() }
        }
    }
}

@Composable
fun NoInternetImage(
    @DrawableRes imageRes: Int,
    color: Color,
) {
    // The 150 dp circle holds a 100 dp image, which leaves a 25 dp band of color on each side.
    Box(
        modifier = Modifier
            .size(150.dp)
            .background(color, CircleShape),
        contentAlignment = Alignment.Center // Center the image inside the circle
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = stringResource(R.string.no_internet),
            modifier = Modifier.size(100.dp) // Adjust image size
        )
    }
}

@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onCancelClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
) {
    // When visible is false, which is the default, nothing is composed and neither callback can
    // fire.
    if (visible) {
        Theme {
            AlertDialogContent(onCancelClicked, modifier, onConfirmClicked).content()
        }
    }
}
