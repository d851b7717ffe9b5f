/*
 * Tests the URL string helpers. encodeWithUrl turns a serialized checkout into a host URL, then
 * "/popup/", then a Base64 JSON payload. The other extensions read query values, turn %20 into
 * spaces and match paths.
 */
package com.daltavik.leatherback_checkout_android.utils

import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.Currency
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class HelperTest {

    @Test
    fun encodesTheCheckoutAsJsonInTheUrlOfItsHost() {
        // Customer information is optional and no name or email is set, so the payload must carry
        // both as empty strings.
        val checkout = LeatherbackCheckoutParcel.Builder()
            .withAmount(5.0)
            .withCurrencyCode(Currency.NGN)
            .withApiKey("key")
            .setIsCustomerInformationOptional(true)
            .withReference("order-1")
            .withChannel(listOf("Card"))
            .build()
            .toSerialize()

        val prod = checkout.encodeWithUrl(isProd = true)
        // Everything before "/popup/" is the production host, and the rest is the payload.
        assertEquals("https://pay.checkout.example/popup/", prod.substringBefore("/popup/") + "/popup/")
        // Compared as parsed JSON, so key order and spacing do not matter. The payload must decode
        // with the basic java.util.Base64 decoder. The API key appears as "key", the optional flag
        // as "showPersonalInformation", and "applicationMode":"mobile" is added though never set.
        assertEquals(
            Json.parseToJsonElement(
                """{"amount":5.0,"currencyCode":"NGN","key":"key","showPersonalInformation":true,"customerEmail":"",
                "customerName":"","reference":"order-1","channels":["Card"],"applicationMode":"mobile"}"""
            ),
            Json.parseToJsonElement(String(Base64.getDecoder().decode(prod.substringAfter("/popup/")))).jsonObject
        )
        // Staging differs only in the host prefix, and the payload is identical in both modes.
        assertEquals(prod.replace("https://pay.", "https://staging."), checkout.encodeWithUrl(isProd = false))
    }

    @Test
    fun readsQueryValuesAndPaths() {
        // message holds an encoded space, refId is not read, and reason is absent.
        val url = "https://pay.checkout.example/transaction-failed?refId=TX-1&message=Card%20declined"
        // The value comes back with %20 turned into a space. An absent key gives an empty string,
        // not null.
        assertEquals("Card declined", url.getQueryParamValueFromUrl("message"))
        assertEquals("", url.getQueryParamValueFromUrl("reason"))
        assertEquals("Card declined", "Card%20declined".modifyParamValueSpaces())
        // null becomes an empty string.
        assertEquals("", null.modifyParamValueSpaces())

        // Path matching is case-sensitive, so the upper-cased URL no longer contains
        // "/transaction-failed". A null URL gives false.
        assertEquals(
            listOf(true, false, false),
            listOf(url, url.uppercase(), null).map { it.checkPathContains("/transaction-failed") }
        )
    }
}
