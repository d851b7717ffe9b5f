/*
 * Expands a bottom sheet only if it is currently collapsed; expand suspends while the sheet
 * animates.
 */
package com.daltavik

import androidx.compose.material.BottomSheetState

class ExpandBottomSheetCoroutine(
    private val sheetState: BottomSheetState
) {
    suspend fun expandIfCollapsed() {
        if (sheetState.isCollapsed) {
            sheetState.expand()
        }
    }
}
