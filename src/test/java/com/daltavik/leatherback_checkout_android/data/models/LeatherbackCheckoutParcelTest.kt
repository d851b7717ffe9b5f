/*
 * Checks that a LeatherbackCheckoutParcel written to an Android Parcel and read back through its
 * CREATOR equals the original. roundTrip does the write, rewind and read, and the single test runs
 * it on a fully built request and a sparse one.
 */
package com.daltavik.leatherback_checkout_android.data.models

import android.os.Parcel
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.Currency
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Parcel needs Android's own implementation, which Robolectric supplies on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class LeatherbackCheckoutParcelTest {

    private fun roundTrip(checkout: LeatherbackCheckoutParcel): LeatherbackCheckoutParcel {
        val parcel = Parcel.obtain()
        checkout.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so without this rewind the creator
        // would read nothing that was written.
        parcel.setDataPosition(0)
        return LeatherbackCheckoutParcel.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun readsBackEveryFieldInTheOrderItWasWritten() {
        val full = LeatherbackCheckoutParcel.Builder()
            .withAmount(12.5)
            .withCurrencyCode(Currency.GBP)
            .withApiKey("key")
            .withEnvironment(Environment.DEV)
            .setIsCustomerInformationOptional(true)
            .withCustomerEmail("ada@example.com")
            .withCustomerName("Ada Obi")
            .withReference("order-1")
            .withChannel(listOf("Card", "PayByAccount"))
            .build()
        val noCurrency = LeatherbackCheckoutParcel.Builder()
            .withApiKey("other key")
            .withCustomerEmail("bo@example.com")
            .withCustomerName("Bo")
            .withReference("order-2")
            .setIsProdEnv(true)
            .build()

        assertEquals(full, roundTrip(full))
        assertEquals(noCurrency, roundTrip(noCurrency))
    }
}
