/*
 * A semantics block, visible only inside this module, that gives a node the content description
 * "ok".
 */
package com.daltavik

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object OkSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p: SemanticsPropertyReceiver) {
        p.contentDescription = "ok"
    }
}
