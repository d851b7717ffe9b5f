/*
 * Wraps a Surface in the AnimatedVisibilityScope receiver with a red fill and 4dp elevation,
 * forwarding the caller's modifier and taking its content from CheckoutComposables.themedSlowNetContent.
 */
package com.daltavik

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.AnimatedOverlayContent(modifier: Modifier) {
    Surface(
        color = Color.Red,
        elevation = 4.dp,
        content = CheckoutComposables.themedSlowNetContent,
        modifier = modifier
    )
}
