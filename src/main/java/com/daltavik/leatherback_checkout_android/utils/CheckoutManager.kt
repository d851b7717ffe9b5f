/*
 * Validates a checkout request and, if every field passes, launches the checkout screen through
 * the caller's result launcher. Checks run in a fixed order and return at the first failure, so
 * onInitializeError gets one message and nothing is launched. A null context is reported only
 * after all fields pass.
 */
package com.daltavik.leatherback_checkout_android.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.ui.LeatherbackCheckoutActivity
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants

object CheckoutManager {
    fun initialize(
        context: Context?,
        leatherbackCheckout: LeatherbackCheckoutParcel,
        startActivityResult: ActivityResultLauncher<Intent>,
        onInitializeError: ((String) -> Unit)
    ) {
        // Amounts below 1 are rejected, so 0 or any negative amount fails here.
        if (leatherbackCheckout.amount < 1) {
            return onInitializeError("Amount is Invalid")
        }

        val currencyCode = leatherbackCheckout.currencyCode?.currencyName
        // The name must equal that of a declared Currency value; null or empty fails before the
        // lookup.
        if (currencyCode.isNullOrEmpty() || LeatherBackConstants.Currency.values()
                .find { it.currencyName.equals(currencyCode) } == null
        ) {
            return onInitializeError("Currency is Invalid")
        }

        if (leatherbackCheckout.key.isEmpty()) {
            return onInitializeError("API KEY is Required")
        }

        val channel = leatherbackCheckout.channel
        // An empty channel list or a null currency leaves this null, which the next check rejects.
        val availableChannels =
            if (channel.isNotEmpty() && leatherbackCheckout.currencyCode != null) {
                LeatherBackConstants.Payment.channel[leatherbackCheckout.currencyCode]
            } else null

        // Every requested channel must be in the list mapped to the currency, and one unknown
        // entry rejects the request.
        if (availableChannels.isNullOrEmpty() || channel.any { !availableChannels.contains(it) }) {
            return onInitializeError("Payment Channel is Invalid")
        }

        val customerName = leatherbackCheckout.customerName
        // When customer information is not required, the name must be non-empty and match the
        // pattern. When it is required, an empty name passes and only a non-empty one is checked.
        if ((!leatherbackCheckout.personalInformationFlag && customerName.isEmpty()) || (!leatherbackCheckout.personalInformationFlag && !customerName.matches(
                Regex(
                    "^[\\p{L}0-9 .'&\\-_]+\$"
                )
            )) || (leatherbackCheckout.personalInformationFlag && customerName.isNotEmpty() && !customerName.matches(
                Regex(
                    "^[\\p{L}0-9 .'&\\-_]+\$"
                )
            ))
        ) {
            return onInitializeError("Customer Name is Invalid")
        }

        val emailRegex = Regex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")
        val customerEmail = leatherbackCheckout.customerEmail
        if ((!leatherbackCheckout.personalInformationFlag && customerEmail.isEmpty()) || (!leatherbackCheckout.personalInformationFlag && !customerEmail.matches(
                emailRegex
            )) || (leatherbackCheckout.personalInformationFlag && customerEmail.isNotEmpty() && !customerEmail.matches(
                emailRegex
            ))
        ) {
            return onInitializeError("Customer Email is Invalid")
        }

        if (leatherbackCheckout.reference.isEmpty()) {
            return onInitializeError("Reference is Required")
        }

        context?.let {
            val intent = Intent(it, LeatherbackCheckoutActivity::class.java)
                .putExtra("Checkout Params", leatherbackCheckout)

            startActivityResult.launch(intent)
        } ?: return onInitializeError("Context is Required")
    }
}
