/*
 * Rebuilds a checkout parcel from an Android Parcel by reading its fields in one fixed order. That
 * order has to match the order the fields were written in, because a single mismatch shifts every
 * read that follows.
 */
package com.daltavik

import android.os.Parcel
import android.os.Parcelable
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants

internal class ParcelCreator : Parcelable.Creator<LeatherbackCheckoutParcel> {
    override fun newArray(size: Int): Array<LeatherbackCheckoutParcel?> {
        return arrayOfNulls(size)
    }

    /**
     * Currency is stored as an int flag, followed by its enum name only when the flag is nonzero;
     * a zero flag gives null and no string is read. Booleans are stored as ints, where zero means
     * false. Both enum lookups throw if the stored name is null or unknown.
     */
    override fun createFromParcel(source: Parcel): LeatherbackCheckoutParcel {
        // The environment is read last from the parcel
        return LeatherbackCheckoutParcel (
            amount = source.readDouble(),
            currencyCode = if (source.readInt() == 0) null else LeatherBackConstants.Currency.valueOf(source.readString()!!),
            key = source.readString()!!,
            personalInformationFlag = source.readInt() != 0,
            customerEmail = source.readString()!!,
            customerName = source.readString()!!,
            reference = source.readString()!!,
            channel = source.createStringArrayList()!!,
            isProdEnv = source.readInt() != 0,
            environment = LeatherBackConstants.Environment.valueOf(source.readString()!!)
        )
    }

}
