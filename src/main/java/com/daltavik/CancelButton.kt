/*
 * Builds the dismiss counterpart of the ok button. content() pads the button horizontally and tags
 * it "cancel dialog" for accessibility. It then passes the localized cancel label, the theme's
 * background and primary colors and the stored onClick to ThemedActionButton. Because the colors
 * are read from MaterialTheme, the button follows whatever theme surrounds it.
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

class CancelButton(
    private val onClick: () -> Unit
) {

    @Composable
    fun content() {
        val modifier = Modifier.padding(horizontal = 10.dp)
            .semantics {
                this.applyCancelSemantics()
            }
        ThemedActionButton(
            modifier = modifier,
            color = MaterialTheme.colors.background,
            buttonTitle = stringResource(id = R.string.cancel),
            textColor = MaterialTheme.colors.primary,
            onClick = onClick
        )

    }

    companion object {
        /**
         * Sets the description that screen readers and tests use to find this button.
         */
        private fun SemanticsPropertyReceiver.applyCancelSemantics() {
            contentDescription = "cancel dialog"
        }
    }
}
