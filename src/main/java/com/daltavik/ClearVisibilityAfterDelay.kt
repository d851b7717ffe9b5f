/*
 * Shows a flag for five seconds when the network is reported down; otherwise it leaves the flag
 * untouched.
 */
package com.daltavik

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun clearVisibilityAfterDelay(
    networkState: State<NetworkUiState>,
    visibilityState: MutableState<Boolean>
) {
    if (!networkState.value.networkState) {
        visibilityState.value = true
        delay(5000)
        visibilityState.value = false
    }
}
