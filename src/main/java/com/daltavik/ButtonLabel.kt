/*
 * Renders the stored text in the stored color using the theme's subtitle2 style. content() is a
 * RowScope extension, so it can only be called from inside a Row-based scope such as a button's
 * content.
 */
package com.daltavik

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * ButtonLabel
 *
 * A composable that displays the label text inside the button.
 */
class ButtonLabel(
    private val text: String,
    private val color: Color
) {

    @Composable
    fun RowScope.content() {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.subtitle2
        )
    }

}
