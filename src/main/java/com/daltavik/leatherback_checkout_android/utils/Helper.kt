/*
 * Helpers for the checkout flow: the serializable model is built from the parcel form, turned into
 * JSON and Base64, and placed in a popup URL on a production or staging host. The string helpers
 * read query parameters and test paths, returning "" or false for null or empty input.
 */
package com.daltavik.leatherback_checkout_android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckout
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants
import java.util.Base64
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun Context?.isContextNotNull() = this != null

/**
 * The safe cast gives null if the service is not a ConnectivityManager.
 */
fun Context.getConnectivityManager(): ConnectivityManager? =
    getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

/**
 * A null currency becomes an empty currencyCode, and applicationMode is always set to MOBILE.
 */
fun LeatherbackCheckoutParcel.toSerialize(): LeatherbackCheckout =
    LeatherbackCheckout(
        amount = amount,
        currencyCode = currencyCode?.currencyName.orEmpty(),
        key = key,
        showPersonalInformation = personalInformationFlag,
        customerEmail = customerEmail,
        customerName = customerName,
        reference = reference,
        channels = channel,
        applicationMode = LeatherBackConstants.LeatherBackApplicationMode.MOBILE.applicationModeName
    )

/**
 * The Base64 text of the object's JSON is appended after "/popup/" on the host chosen by isProd.
 */
fun LeatherbackCheckout.encodeWithUrl(isProd: Boolean): String {
    val leatherbackBaseUrl = "https://staging.checkout.example"
    val mainUrl = if (isProd) "https://pay.checkout.example"
    else leatherbackBaseUrl

    val encodedData = encodeToBase64Uri(Json.encodeToString(this))
    return "$mainUrl/popup/$encodedData"
}

/**
 * Both branches use the standard Base64 alphabet with no line breaks, so output matches across API
 * levels.
 */
fun encodeToBase64Uri(data: String): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Base64.getEncoder().encodeToString(data.toByteArray())
    } else {
        android.util.Base64.encodeToString(data.toByteArray(), android.util.Base64.NO_WRAP)
    }
}

/**
 * A missing parameter gives "", and any literal "%20" left in the value turns into a space.
 */
fun String.getQueryParamValueFromUrl(param: String): String =
    Uri.parse(this).getQueryParameter(param).modifyParamValueSpaces()

fun String?.modifyParamValueSpaces(): String {
    if (this.isNullOrEmpty()) return ""
    return this.replace("%20", " ", ignoreCase = false)
}

/**
 * Null or empty receivers return false; the check is case-sensitive.
 */
fun String?.checkPathContains(path: String): Boolean {
    if (this.isNullOrEmpty()) return false
    return this.contains(path, ignoreCase = false)
}
