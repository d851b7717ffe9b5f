/*
 * Callback object that writes each loading flag it receives into the shared Compose state, which
 * recomposes that state's readers.
 */
package com.daltavik

import androidx.compose.runtime.MutableState

class LoadingStateSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        state.value = loading
    }
}
