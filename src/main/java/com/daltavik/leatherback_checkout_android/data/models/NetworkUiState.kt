/*
 * Wraps one Boolean network flag, which is true in a default instance.
 */
package com.daltavik.leatherback_checkout_android.data.models

data class NetworkUiState (
    val networkState: Boolean = true
)
