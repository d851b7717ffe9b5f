/*
 * Holds the checkout request settings that buildPopupUrl serializes to JSON and embeds in the
 * popup address.
 */
package com.daltavik

import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name fixes the type's JSON identity to that full package path, whatever package the
 * class itself sits in.
 */
@Serializable
@SerialName("com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckout")
data class LeatherbackCheckout(
    val amount: Double,
    val currencyCode:String,
    val key: String,
    val showPersonalInformation:Boolean,
    val customerEmail:String,
    val customerName:String,
    val reference:String,
    val channels:List<String>,
    // Always written and expected in JSON, despite the default
    @Required val applicationMode:String="mobile",
    val environment: LeatherBackConstants.Environment,
)
