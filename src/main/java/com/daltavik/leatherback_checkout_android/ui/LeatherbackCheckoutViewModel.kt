/*
 * Holds the checkout screen's state in three private MutableStateFlows, and exposes each one
 * read-only: connectivity, the encoded checkout URL with its environment flag, and whether a
 * dialog shows. Each update method replaces the whole value rather than changing it in place, and
 * StateFlow skips emitting a value equal to the current one.
 */
package com.daltavik.leatherback_checkout_android.ui

import androidx.lifecycle.ViewModel
import com.daltavik.leatherback_checkout_android.data.models.CheckoutUrlUiState
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.data.models.NetworkUiState
import com.daltavik.leatherback_checkout_android.utils.encodeWithUrl
import com.daltavik.leatherback_checkout_android.utils.toSerialize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class LeatherbackCheckoutViewModel : ViewModel() {

    private val _uiNetworkState: MutableStateFlow<NetworkUiState> = MutableStateFlow(NetworkUiState())
    val uiNetworkState: StateFlow<NetworkUiState> = _uiNetworkState.asStateFlow()

    private val _uiCheckoutUrlState: MutableStateFlow<CheckoutUrlUiState> = MutableStateFlow(CheckoutUrlUiState())
    val uiCheckoutUrlState: StateFlow<CheckoutUrlUiState> = _uiCheckoutUrlState.asStateFlow()

    private val _uiShowDialogState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val uiShowDialogState: StateFlow<Boolean> = _uiShowDialogState.asStateFlow()

    fun updateNetworkStatus(isConnected: Boolean) {
        _uiNetworkState.value = NetworkUiState(
            networkState = isConnected,
        )
    }

    /**
     * Builds the URL by serializing the parcel and encoding it with isProdEnv, and stores that
     * same flag beside it so the URL and the environment match.
     */
    fun updateCheckoutUrl(checkout: LeatherbackCheckoutParcel) {
        _uiCheckoutUrlState.value = CheckoutUrlUiState(
            url = checkout.toSerialize().encodeWithUrl(isProd = checkout.isProdEnv),
            isProdEnv = checkout.isProdEnv,
        )
    }

    fun showDialog(show: Boolean) {
        _uiShowDialogState.value = show
    }

}
