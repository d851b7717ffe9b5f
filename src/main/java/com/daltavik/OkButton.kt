/*
 * Wraps a confirm action in a themed button. content() builds a horizontally padded modifier
 * tagged "ok" for accessibility. It then hands that modifier, the localized ok label, the theme's
 * background and primary colors and the stored click callback to ThemedActionButton. The callback
 * is fixed at construction and passed on unchanged.
 */
package com.daltavik

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.daltavik.leatherback_checkout_android.R

class OkButton(
    private val onClick: () -> Unit
) {
    @Composable
    fun content() {
        val modifier = Modifier
            .padding(horizontal = 10.dp)
            .semantics {
                applyOkSemantics()
            }

        ThemedActionButton(
            modifier = modifier,
            color = MaterialTheme.colors.background,
            buttonTitle = stringResource(R.string.ok),
            textColor = MaterialTheme.colors.primary,
            onClick = onClick
        )
    }

    companion object {
        /**
         * Private helper used only by content(); it sets the description that identifies this
         * button to screen readers and tests.
         */
        private fun SemanticsPropertyReceiver.applyOkSemantics() {
            contentDescription = "ok"
        }
    }
}
