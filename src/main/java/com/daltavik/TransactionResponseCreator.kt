/*
 * Rebuilds transaction responses from a Parcel for Android's Parcelable machinery.
 */
package com.daltavik

import android.os.Parcel
import android.os.Parcelable
import com.daltavik.leatherback_checkout_android.data.models.LeatherBackTransactionResponse
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants

class TransactionResponseCreator : Parcelable.Creator<LeatherBackTransactionResponse> {
    override fun newArray(size: Int): Array<LeatherBackTransactionResponse?> {
        return arrayOfNulls(size)
    }

    /**
     * Reads the status name and then two strings, in the order they were written; a null string
     * throws through !!, and a status name matching no enum constant makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel): LeatherBackTransactionResponse? {
        return LeatherBackTransactionResponse(
            LeatherBackConstants.LeatherBackTransactionStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
