/*
 * A semantics block that sets a node's content description to the title passed in at construction,
 * so one class serves any label.
 */
package com.daltavik

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSemantics(private val title: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p: SemanticsPropertyReceiver) {
        p.contentDescription = title
    }
}
