/*
 * Shows a full-screen spinner, centred on the theme background inside CheckoutTheme, whose
 * diameter keeps pulsing between 20 and 50 dp. An infinite transition drives that size, and the
 * localized loading text becomes the spinner's accessibility label.
 */
package com.daltavik

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltavik.AppTheme.CheckoutTheme
import com.daltavik.leatherback_checkout_android.R

@Composable
fun LoadingIndicator() {
    val infiniteTransition = rememberInfiniteTransition()
    // Grows from 20f to 50f over 1000 ms and then shrinks back, so one full pulse takes 2 seconds;
    // reading the value through the delegate recomposes on every frame.
    val size by infiniteTransition.animateFloat(
        initialValue = 20f,
        targetValue = 50f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Resolved up here because stringResource is composable, while the semantics lambda below is
    // not.
    val loading = stringResource(R.string.loading)
    CheckoutTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 8 dp padding sits inside the animated size, so the ring is 16 dp narrower: 20 dp
            // gives 4 dp, 50 dp gives 34 dp.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(size.dp)
                    .padding(8.dp)
                    .animateContentSize()
                    .semantics(mergeDescendants = false) {
                        // With mergeDescendants false, this label stays on the indicator's own
                        // semantics node.
                        this.contentDescription = loading
                    },
                color = MaterialTheme.colors.primary,
                strokeWidth = 4.dp,
            )
        }
    }
}
