/*
 * Holds a checkout screen's state as StateFlows: network UI state, a checkout URL state and sheet
 * visibility, each starting from a fixed initial value. loadCheckout turns a
 * LeatherbackCheckoutParcel into a LeatherbackCheckout, passes it to buildPopupUrl, and publishes
 * the resulting URL with the parcel's isProdEnv flag.
 */
package com.daltavik

import androidx.lifecycle.ViewModel
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CheckoutViewModel : ViewModel() {

    /**
     * Unlike the other flows, this MutableStateFlow is public, so code outside the class can write
     * the state that uiState exposes.
     */
    val mutableNetworkState = MutableStateFlow(NetworkUiState())
    val uiState: StateFlow<NetworkUiState> = mutableNetworkState.asStateFlow()

    // Checkout URL
    private val _checkoutState = MutableStateFlow(CheckoutUrlUiState("", false))
    /**
     * Read-only view; only this class writes _checkoutState.
     */
    val checkoutStateFlow: StateFlow<CheckoutUrlUiState> = _checkoutState.asStateFlow()

    private val _sheetVisibleState = MutableStateFlow(false)
    val sheetVisible = _sheetVisibleState.asStateFlow()

    /**
     * Replaces the checkout state with a popup URL built from the parcel. A null currency becomes
     * an empty currency name.
     */
    fun loadCheckout(checkout: LeatherbackCheckoutParcel) {
        // Assigning value replaces the whole state at once, and StateFlow emits nothing to
        // collectors if the new state equals the current one.
        _checkoutState.value =
            CheckoutUrlUiState(
                url =
                buildPopupUrl(
                    checkout =
                    LeatherbackCheckout(
                        amount = checkout.amount,
                        currencyName = checkout.currency?.currencyName ?: "",
                        reference = checkout.reference,
                        apiKey = checkout.apiKey,
                        channel = checkout.channel,
                        environment = checkout.environment,
                        customerInformationRequired = checkout.customerInformationRequired,
                        customerEmail = checkout.customerEmail,
                        customerName = checkout.customerName),
                ), isProdEnv = checkout.isProdEnv)
    }
}
