/*
 * Holds a checkout URL together with a flag for whether it belongs to the production environment.
 */
package com.daltavik

data class CheckoutUrlUiState(
    val url: String,
    val isProdEnv: Boolean,
)
