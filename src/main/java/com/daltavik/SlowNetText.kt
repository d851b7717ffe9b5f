/*
 * Shows one padded line of white text, taken from the slow_net string resource in the theme's
 * subtitle1 style, and tags it with the content description "error" so screen readers and UI tests
 * can find it by that tag.
 */
package com.daltavik

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.daltavik.leatherback_checkout_android.R

object SlowNetText {

    @Composable
    fun slowNetText() {
        Text(
            text = stringResource(R.string.slow_net),
            modifier = Modifier
                .padding(8.dp)
                .semantics { applyErrorSemantics() },
            color = Color.White,
            style = MaterialTheme.typography.subtitle1
        )
    }

    /**
     * Runs inside the Text's semantics block, so the description attaches to that Text node only.
     */
    private fun SemanticsPropertyReceiver.applyErrorSemantics() {
        contentDescription = "error"
    }
}
