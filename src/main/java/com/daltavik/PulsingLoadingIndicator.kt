/*
 * Shows a full-screen loading view: a gray circle that pulses between 20 and 50 dp, centred above
 * a localized loading label. One infinite transition drives a single float, and each recomposition
 * reads it to resize the circle, so the view keeps redrawing at frame rate for as long as it stays
 * on screen.
 */
package com.daltavik

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltavik.LeatherbackTheme.Theme
import com.daltavik.leatherback_checkout_android.R

@Composable
fun PulsingLoadingIndicator() {
    // Remembered across recompositions, so the animation keeps its progress instead of restarting
    // whenever the composable recomposes.
    val infiniteTransition = rememberInfiniteTransition()
    // Grows from 20 to 50 over 1000 ms with FastOutSlowIn easing, then reverses back to 20, so one
    // full pulse takes 2 seconds.
    val dotSize by infiniteTransition.animateFloat(
        initialValue = 20f,
        targetValue = 50f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    val loadingText = stringResource(R.string.loading)
    Theme {
        // Pulsing dot whose size follows the animation, with the loading text below it
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The animated float is used directly as dp, so the circle's diameter moves from 20.dp
            // to 50.dp and back; clipping before the background keeps the gray round.
            Box(
                modifier = Modifier
                    .size(dotSize.dp)
                    .clip(CircleShape)
                    .background(Color.Gray)
            )
            BasicText(text = loadingText)
        }
    }
}
