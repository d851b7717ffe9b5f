/*
 * Builds the checkout popup address from a checkout config and reads query values back out of URL
 * strings.
 */
package com.daltavik

import android.net.Uri
import android.os.Build
import android.util.Base64
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants
import kotlinx.serialization.json.Json

fun buildCheckoutUrl(checkout: LeatherbackCheckout): String {
    val base = when (checkout.environment) {
        LeatherBackConstants.Environment.STAGING -> "https://staging.checkout.example"
        LeatherBackConstants.Environment.DEV -> "https://dev.checkout.example"
        else -> "https://pay.checkout.example"
    }

    // The whole config, environment included, becomes JSON and then Base64 without line breaks;
    // both branches give the same text, the second only below API 26.
    val jsonString = Json.encodeToString(LeatherbackCheckout.serializer(), checkout)
    val encoded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        java.util.Base64.getEncoder().encodeToString(jsonString.toByteArray())
    } else {
        Base64.encodeToString(jsonString.toByteArray(), Base64.NO_WRAP)
    }

    return "$base/popup/$encoded"
}

fun String.getDecodedQueryParam(param: String): String {
    // Returns an empty string when the parameter is absent, and turns any literal %20 left in the
    // value into a space.
    val value = Uri.parse(this).getQueryParameter(param) ?: return ""
    return if (value.isEmpty()) value else value.replace("%20", " ")
}
