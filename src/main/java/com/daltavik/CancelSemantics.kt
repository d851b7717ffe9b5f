/*
 * A semantics block that gives a node the content description "cancel", usable wherever a
 * semantics lambda is expected.
 */
package com.daltavik

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object CancelSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p: SemanticsPropertyReceiver) {
        p.contentDescription = "cancel"
    }
}
