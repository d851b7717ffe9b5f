package com.daltavik

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun showLoadingAfterDelay(uiState:State<NetworkUiState>, mutableStateF: MutableState<Boolean>
) {
    if(!uiState.value.networkState ) {

            mutableStateF.value = true
        // Connection is checked only once; the flag clears after five seconds regardless.
        delay(5000)

    mutableStateF.value = false
        }
}
