/*
 * Immutable state pairing a URL with an environment flag that defaults to false.
 */
package com.daltavik.leatherback_checkout_android.data.models

data class CheckoutUrlUiState (
    val url: String = "",
    val isProdEnv: Boolean = false
)
