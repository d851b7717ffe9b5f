/*
 * A semantics block that gives a node the content description "error page", so it can be found by
 * that description.
 */
package com.daltavik

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ErrorPageSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p: SemanticsPropertyReceiver) {
        p.contentDescription = "error page"
    }
}
