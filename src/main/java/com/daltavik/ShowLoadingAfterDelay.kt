/*
 * When the network flag is false, shows visibility for five seconds, then hides it.
 */
package com.daltavik

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun showLoadingAfterDelay(networkState:State<NetworkUiState>, visibilityState: MutableState<Boolean>
) {
    if(!networkState.value.networkState ) {

            visibilityState.value = true
        // If cancelled here, the reset below never runs.
        delay(5000)

    visibilityState.value = false
        }
}
