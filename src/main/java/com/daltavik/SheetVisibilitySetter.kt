/*
 * Callback object that stores each flag it receives into the given state; CheckoutSheetContent
 * uses it to record that the page has finished.
 */
package com.daltavik

import androidx.compose.runtime.MutableState

class SheetVisibilitySetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        state.value = show
    }
}
