/*
 * Bundles the checkout settings (amount, optional currency, key, environment, customer details,
 * reference and channels) into one Parcelable value that can be passed between Android components.
 * A Builder collects these with defaults, and build() maps its fields onto the constructor.
 * writeToParcel then flattens them in a fixed order, which the CREATOR must read back in the same
 * order. hashCode and toString are overridden, while equals stays the data-class default over all
 * ten properties.
 */
package com.daltavik.leatherback_checkout_android.data.models

import android.os.Parcel
import android.os.Parcelable
import com.daltavik.ParcelCreator
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants

/**
 * Values are never checked here, so the Builder's default amount of -1.0 reaches an instance
 * unchanged when withAmount is not called.
 */
data class LeatherbackCheckoutParcel(
    val amount: Double,
    val currencyCode: LeatherBackConstants.Currency?,
    val key: String,
    val environment: LeatherBackConstants.Environment,
    val personalInformationFlag: Boolean,
    val customerEmail: String,
    val customerName: String,
    val reference: String,
    val channel: List<String>,
    val isProdEnv: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeatherbackCheckoutParcel> = ParcelCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {


        // The write order is the parcel layout: environment goes last even though it is the fourth
        // constructor parameter, so any reordering must be mirrored on the reading side.
        dest.writeDouble(amount)

        // The optional currency code is preceded by a presence flag
        if (currencyCode == null) {
            // A lone 0 means null, while a 1 is always followed by the enum constant's name.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(currencyCode.name)
        }
        dest.writeString(key)
        // Booleans are stored as ints, 1 for true and 0 for false, as with isProdEnv below.
        dest.writeInt(if (personalInformationFlag) 1 else 0)
        dest.writeString(customerEmail)
        dest.writeString(customerName)
        dest.writeString(reference)
        dest.writeStringList(channel)
        dest.writeInt(if (isProdEnv) 1 else 0)
        dest.writeString(environment.name)

    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0
    }

    override fun toString(): String =
        "LeatherbackCheckoutParcel(amount=$amount, currencyCode=$currencyCode, key=$key, " +
            "personalInformationFlag=$personalInformationFlag, customerEmail=$customerEmail, " +
            "customerName=$customerName, reference=$reference, channel=$channel, " +
            "isProdEnv=$isProdEnv, environment=$environment)"

    // Environment is hashed last, after isProdEnv
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, with a null currency adding 0. All
        // ten fields compared by the generated equals are hashed, so equal instances hash alike.
        var result = amount.hashCode()
        result = result * 31 + (currencyCode?.hashCode() ?: 0)
        result = result * 31 + key.hashCode()
        result = result * 31 + personalInformationFlag.hashCode()
        result = result * 31 + customerEmail.hashCode()
        result = result * 31 + customerName.hashCode()
        result = result * 31 + reference.hashCode()
        result = result * 31 + channel.hashCode()
        result = result * 31 + isProdEnv.hashCode()
        result = result * 31 + environment.hashCode()
        return result
    }


    data class Builder(
        var amount: Double = -1.0,
        var currencyCode: LeatherBackConstants.Currency? = null,
        var apiKey: String = "",
        var environment: LeatherBackConstants.Environment = LeatherBackConstants.Environment.PROD,
        var isCustomerInformationRequired: Boolean = false,
        var customerEmail: String = "",
        var customerName: String = "",
        var reference: String = "",
        var channel: List<String> = emptyList(),
        var isProdEnv: Boolean = false
    ) {

        /**
         * Every with/set method returns this builder through apply, so calls can be chained.
         */
        fun withAmount(amount: Double) = apply { this.amount = amount }

        fun withCurrencyCode(currencyCode: LeatherBackConstants.Currency): Builder =
            apply { this.currencyCode = currencyCode }

        fun withApiKey(apiKey: String): Builder =
            apply { this.apiKey = apiKey }

        /**
         * Stores its argument unchanged in isCustomerInformationRequired, which build passes on as
         * personalInformationFlag.
         */
        fun setIsCustomerInformationOptional(isRequired: Boolean): Builder =
            apply { this.isCustomerInformationRequired = isRequired }

        fun withCustomerEmail(customerEmail: String): Builder =
            apply { this.customerEmail = customerEmail }

        fun withCustomerName(customerName: String): Builder =
            apply { this.customerName = customerName }

        fun withReference(reference: String): Builder =
            apply { this.reference = reference }

        fun withChannel(channel: List<String>): Builder = apply { this.channel = channel }

        fun setIsProdEnv(isProdEnv: Boolean): Builder = apply { this.isProdEnv = isProdEnv }

        fun withEnvironment(env: LeatherBackConstants.Environment): Builder =
            apply { this.environment = env }

        /**
         * apiKey becomes key. Fields never set keep their defaults, such as an empty key and a
         * PROD environment alongside isProdEnv false, because those two are set independently.
         */
        fun build() = LeatherbackCheckoutParcel(
            amount,
            currencyCode,
            apiKey,
            environment,
            isCustomerInformationRequired,
            customerEmail,
            customerName,
            reference,
            channel,
            isProdEnv
        )
    }

}
