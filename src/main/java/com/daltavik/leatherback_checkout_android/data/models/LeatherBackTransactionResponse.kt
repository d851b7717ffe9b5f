/*
 * Holds a checkout transaction result that can be sent through a Parcel. writeToParcel writes
 * three strings in a fixed order, and TransactionResponseCreator must read them back in that same
 * order.
 */
package com.daltavik.leatherback_checkout_android.data.models

import android.os.Parcel
import android.os.Parcelable
import com.daltavik.TransactionResponseCreator
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants

data class LeatherBackTransactionResponse(
    val status: LeatherBackConstants.LeatherBackTransactionStatus,
    val message: String,
    val referenceId: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The status is written as its enum constant name, not its ordinal.
        dest.writeString(status.name)
        dest.writeString(message)
        dest.writeString(referenceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeatherBackTransactionResponse> =
            TransactionResponseCreator()
    }

}
