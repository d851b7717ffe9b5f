/*
 * Adapts sheet expansion to a plain callback: each call launches a coroutine in the given scope
 * and returns at once.
 */
package com.daltavik

import androidx.compose.material.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExpandSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            ExpandBottomSheetCoroutine(sheetState).expandIfCollapsed()
        }
    }
}
