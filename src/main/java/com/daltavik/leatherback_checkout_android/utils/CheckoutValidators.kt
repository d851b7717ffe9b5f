/*
 * Stateless checks for each checkout input, each answering true when the value is acceptable.
 * Currency and payment channel checks are tied together: the channels are valid only if every name
 * appears in the list that LeatherBackConstants.Payment.channel maps to the chosen currency.
 */
package com.daltavik.leatherback_checkout_android.utils

import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants

object CheckoutValidators {

    /**
     * Anything below 1 is rejected, so 0.5 fails and 1.0 passes.
     */
    fun validateAmount(amount: Double): Boolean = if (amount < 1) false else true

    fun validateCurrencyCode(currency: String?): Boolean {
        if (currency.isNullOrEmpty()) return false
        if (!checkIfCurrencyExists(currency)) return false
        return true
    }

    /**
     * The match is case-sensitive against each Currency's currencyName, so a code differing only
     * in letter case is rejected.
     */
    private fun checkIfCurrencyExists(currency: String) =
        LeatherBackConstants.Currency.values().any { it.currencyName.equals(currency, ignoreCase = false) }

    /**
     * Required: empty or non-matching names fail. Optional: empty passes, but non-empty text must
     * still match, so "Ann!" fails either way.
     */
    fun validateCustomerName(name: String, isFieldOptional: Boolean): Boolean {
        return if (!isFieldOptional && name.isEmpty()) false
        else if (!isFieldOptional && isCustomerNameInvalid(name)) false
        else !(isFieldOptional && name.isNotEmpty() && isCustomerNameInvalid(name))
    }

    // Returns true when the name does NOT match the allowed pattern
    private fun isCustomerNameInvalid(name: String) = !name.matches(Regex("^[\\p{L}0-9 .'&\\-_]+$"))

    /**
     * Same required/optional rules as validateCustomerName, using the email pattern.
     */
    fun validateCustomerEmail(email: String, isFieldOptional: Boolean): Boolean {
        return if (!isFieldOptional && email.isEmpty()) false
        else if (!isFieldOptional && isCustomerEmailInvalid(email)) false
        else !(isFieldOptional && email.isNotEmpty() && isCustomerEmailInvalid(email))
    }

    // Returns true when the email does NOT match the allowed pattern
    private fun isCustomerEmailInvalid(email: String) =
        !email.matches(Regex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"))

    fun validateApiKey(apiKey: String): Boolean = if (apiKey.isEmpty()) false else true

    /**
     * An empty channel list or a null currency fails before any lookup.
     */
    fun validatePaymentChannel(channel: List<String>, currencyCode: LeatherBackConstants.Currency?): Boolean {
        return when {
            channel.isNullOrEmpty() || (currencyCode == null) -> false
            !checkIfPaymentChannelExists(channel, currencyCode) -> false
            else -> true
        }
    }

    private fun checkIfPaymentChannelExists(
        channel: List<String>,
        currencyCode: LeatherBackConstants.Currency
    ): Boolean {
        // A currency with no map entry, or with a null or empty channel list, yields false;
        // otherwise every requested channel name must be in that list.
        if (!LeatherBackConstants.Payment.channel.containsKey(key = currencyCode)) return false
        LeatherBackConstants.Payment.channel[currencyCode]?.let {
            return if (it.isNullOrEmpty()) false
            else channel.all { channelName ->
                channelName in it
            }
        }
        return false
    }

    fun validateReference(reference: String): Boolean = if (reference.isEmpty()) false else true

}
