/*
 * Semantics block that labels a node for accessibility services with the fixed description
 * "error"; the slow-network text uses it.
 */
package com.daltavik

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ErrorContentDescription:(SemanticsPropertyReceiver)->Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "error" }
}
