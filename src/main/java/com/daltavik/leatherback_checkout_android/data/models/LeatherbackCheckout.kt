/*
 * Serializable checkout request whose nine fields all lack defaults, so construction and kotlinx
 * deserialization both require every value, including the channel list.
 */
package com.daltavik.leatherback_checkout_android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class LeatherbackCheckout(
    val amount: Double,
    val currencyCode: String,
    val key: String,
    val showPersonalInformation: Boolean,
    val customerEmail: String,
    val customerName: String,
    val reference: String,
    val channels: List<String>,
    val applicationMode: String
)
