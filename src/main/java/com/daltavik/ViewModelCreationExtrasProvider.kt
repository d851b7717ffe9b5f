/*
 * Wraps the activity's default view model creation extras as a no-argument function, reading them
 * from the activity on every invoke.
 */
package com.daltavik

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
