/*
 * Supplies the activity's view model store through a plain no-argument function type, reading it
 * on each invoke.
 */
package com.daltavik

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
