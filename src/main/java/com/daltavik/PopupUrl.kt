/*
 * Builds the checkout popup address by serializing the receiver to JSON, Base64-encoding it and
 * appending it to a host chosen by environment; also reads one query parameter from a URL string.
 */
package com.daltavik

import android.net.Uri
import android.os.Build
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants
import kotlinx.serialization.json.Json

internal fun LeatherbackCheckout.buildPopupUrl(): String {
    // Any environment other than STAGING or DEV uses the pay host.
    val base = when (environment) {
        LeatherBackConstants.Environment.STAGING -> "https://staging.checkout.example"
        LeatherBackConstants.Environment.DEV     -> "https://dev.checkout.example"
        else -> "https://pay.checkout.example"
    }

    val jsonPayload = Json.encodeToString(LeatherbackCheckout.serializer(), this)

    // Both branches give standard Base64 with no line breaks: java.util.Base64 from API 26,
    // otherwise android.util with NO_WRAP.
    val payload = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            java.util.Base64.getEncoder()
                .encodeToString(jsonPayload.toByteArray(Charsets.UTF_8))
        }
        else -> {
            android.util.Base64.encodeToString(jsonPayload.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)
        }
    }

    return "$base/popup/$payload"
}

internal fun String.getQueryParameter(param: String): String {
    // A missing parameter and an empty value both return "".
    val value = Uri.parse(this).getQueryParameter(param) ?: return ""
    return if (value.isNotEmpty()) {
        // Turns any literal "%20" left in the value into spaces.
        value.replace("%20", " ")
    } else {
        ""
    }
}
