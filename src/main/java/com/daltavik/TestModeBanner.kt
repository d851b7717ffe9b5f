/*
 * Draws a diagonal banner holding the localized test_mode text near the top end corner. A
 * full-width column aligned to the end holds a spacer and then a gray box rotated 45 degrees. The
 * caller's modifier starts the box's chain, so any size or position it sets comes before the
 * rotation, offset and background.
 */
package com.daltavik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.daltavik.leatherback_checkout_android.R
import com.daltavik.leatherback_checkout_android.ui.theme.grey

class TestModeBanner(
    private val modifier: Modifier
) {
    @Composable
    fun content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End
        ) {
            // Vertical padding on an empty Spacer gives it 20dp of height (10dp above plus 10dp
            // below), which pushes the banner down from the top.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            Box(
                modifier = modifier
                    .rotate(45f)
                    .offset(x = 20.dp, y = -15.dp)
                    .background(grey)
                    .padding(horizontal = 28.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.test_mode),
                    color = Color.White,
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
