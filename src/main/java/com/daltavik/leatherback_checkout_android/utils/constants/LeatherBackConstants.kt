/*
 * Fixed values for the checkout SDK: currencies, environments, payment method names, transaction
 * statuses and the application mode, each an enum carrying a string name. The Payment.channel map
 * links each currency to the method names it offers, and IntentParams holds two string keys for
 * checkout parameters and the transaction result.
 */
package com.daltavik.leatherback_checkout_android.utils.constants

object LeatherBackConstants {

    enum class Currency(internal var currencyName: String) {
        GBP("GBP"),
        NGN("NGN");

        /**
         * Compares against every constant's currencyName with case-sensitive equality, so "gbp"
         * gives false while "GBP" gives true.
         */
        private fun checkCurrencyNameExists(name: String): Boolean {
            return Currency.values().any { currency ->
                currency.currencyName == name
            }
        }
    }

    /**
     * environmentName has no val or var, so it is only a constructor parameter and cannot be read
     * back from a constant.
     */
    enum class Environment(environmentName: String) {
        PROD("prod"),
        STAGING("staging"),
        DEV("dev")
    }

    enum class PaymentMethods(var paymentMethodName: String) {
        BANK_TRANSFER("PayByTransfer"),
        CARD("Card"),
        ACCOUNT("PayByAccount")
    }

    enum class LeatherBackTransactionStatus(internal var statusName: String) {
        SUCCESS("success"),
        FAILED("failed"),
        ABORTED("aborted")
    }

    enum class LeatherBackApplicationMode(val applicationModeName: String) {
        MOBILE("mobile")
    }

    object Payment {
        /**
         * NGN maps to ["Card", "PayByTransfer"] and GBP to ["Card", "PayByAccount"]; looking up
         * any other key returns null.
         */
        val channel = mapOf(
            Currency.NGN to listOf(
                PaymentMethods.CARD.paymentMethodName,
                PaymentMethods.BANK_TRANSFER.paymentMethodName
            ),
            Currency.GBP to listOf(
                PaymentMethods.CARD.paymentMethodName,
                PaymentMethods.ACCOUNT.paymentMethodName
            ),
        )
    }

    object IntentParams {
        const val CHECKOUT_PARAMS = "Checkout Params"
        const val LEATHERBACK_RESULT = "Transaction Result"
    }
}
