/*
 * Calls each CheckoutValidators function directly with boundary inputs. Each function's results
 * are gathered into one list of booleans, so a single assertion shows which input changed result.
 */
package com.daltavik.leatherback_checkout_android.utils

import com.daltavik.leatherback_checkout_android.utils.CheckoutValidators.validateAmount
import com.daltavik.leatherback_checkout_android.utils.CheckoutValidators.validateApiKey
import com.daltavik.leatherback_checkout_android.utils.CheckoutValidators.validateCurrencyCode
import com.daltavik.leatherback_checkout_android.utils.CheckoutValidators.validateCustomerEmail
import com.daltavik.leatherback_checkout_android.utils.CheckoutValidators.validateCustomerName
import com.daltavik.leatherback_checkout_android.utils.CheckoutValidators.validatePaymentChannel
import com.daltavik.leatherback_checkout_android.utils.CheckoutValidators.validateReference
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.Currency
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutValidatorsTest {

    @Test
    fun checksAmountCurrencyKeyAndReference() {
        // 0.99 fails and 1.0 passes, so the smallest accepted amount lies above 0.99 and at most
        // 1.0.
        assertEquals(listOf(false, true), listOf(validateAmount(0.99), validateAmount(1.0)))
        // Currency codes are matched case-sensitively: "gbp" fails where "GBP" passes. "USD" is
        // not accepted, and null is rejected rather than throwing.
        assertEquals(
            listOf(true, false, false, false),
            listOf("GBP", "gbp", "USD", null).map { validateCurrencyCode(it) }
        )
        // An empty key and an empty reference are both rejected.
        assertEquals(listOf(false, true), listOf(validateApiKey(""), validateApiKey("key")))
        assertEquals(listOf(false, true), listOf(validateReference(""), validateReference("order-1")))
    }

    @Test
    fun customerNameAndEmailMayBeEmptyOnlyWhenOptional() {
        // Each list holds an empty, a well-formed and a malformed value. Only the empty value
        // changes result with isFieldOptional, and the malformed one fails either way.
        val names = listOf("", "Ada Obi", "Ada!")
        assertEquals(listOf(false, true, false), names.map { validateCustomerName(it, isFieldOptional = false) })
        assertEquals(listOf(true, true, false), names.map { validateCustomerName(it, isFieldOptional = true) })

        // "ada@example" lacks a dot in its domain, which is enough to fail.
        val emails = listOf("", "ada@example.com", "ada@example")
        assertEquals(listOf(false, true, false), emails.map { validateCustomerEmail(it, isFieldOptional = false) })
        assertEquals(listOf(true, true, false), emails.map { validateCustomerEmail(it, isFieldOptional = true) })
    }

    @Test
    fun everyPaymentChannelMustBeOfferedForTheCurrency() {
        // Every listed channel must be offered: Card and PayByTransfer together pass for NGN but
        // fail for GBP. An empty list fails even for NGN, and a null currency fails.
        val both = listOf("Card", "PayByTransfer")
        assertEquals(
            listOf(true, false, false, false),
            listOf(
                validatePaymentChannel(both, Currency.NGN),
                validatePaymentChannel(both, Currency.GBP),
                validatePaymentChannel(emptyList(), Currency.NGN),
                validatePaymentChannel(both, null),
            )
        )
    }
}
