/*
 * Exercises CheckoutManager.initialize against a Robolectric host activity. Each test builds a
 * checkout request and passes it with a launcher registered on the host's result registry, and any
 * error messages go into a list. A launch is detected through the host's shadow, which records the
 * next activity started for result. An invalid request must report an error and start nothing.
 */
package com.daltavik.leatherback_checkout_android.utils

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.ui.LeatherbackCheckoutActivity
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutManagerTest {
    /**
     * The launcher is registered by key straight on the registry, not through a lifecycle owner.
     * Its callback is empty because no test reads a result, only what was started.
     */
    private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val launcher = host.activityResultRegistry
        .register("checkout", ActivityResultContracts.StartActivityForResult()) {}
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private val errors = mutableListOf<String>()

    /**
     * Returns the unbuilt builder with every field valid for NGN, so a test can override one field
     * before build().
     */
    private fun valid() = LeatherbackCheckoutParcel.Builder()
        .withAmount(1.0)
        .withCurrencyCode(Currency.NGN)
        .withApiKey("key")
        .withCustomerName("Ada Obi")
        .withCustomerEmail("ada@example.com")
        .withReference("order-1")
        .withChannel(listOf("Card", "PayByTransfer"))

    /**
     * The context defaults to the host activity, and the error callback appends each reported
     * message to errors.
     */
    private fun initialize(parcel: LeatherbackCheckoutParcel, context: Context? = host) =
        CheckoutManager.initialize(context, parcel, launcher) { errors += it }

    @Test
    fun launchesTheCheckoutWithTheRequest() {
        initialize(valid().build())

        assertEquals(emptyList<String>(), errors)
        // The extra must equal a freshly built request, a different instance, so the parcel is
        // compared by value rather than identity.
        val started = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(ComponentName(host, LeatherbackCheckoutActivity::class.java), started.component)
        assertEquals(valid().build(), started.getParcelableExtra("Checkout Params", LeatherbackCheckoutParcel::class.java))
    }

    @Test
    fun reportsTheFirstInvalidFieldInOrderAndLaunchesNothing() {
        // One builder is mutated across the loop. Each pass calls initialize with the fields fixed
        // so far, which must report only the first field still invalid, and then fixes that field.
        // Example: on the first pass nothing is set, so only "Amount is Invalid" is reported; the
        // second pass has the amount fixed and reports only the currency.
        val request = LeatherbackCheckoutParcel.Builder()
        val fixes = listOf<() -> Unit>(
            { request.withAmount(1.0) },
            { request.withCurrencyCode(Currency.GBP) },
            { request.withApiKey("key") },
            { request.withChannel(listOf("Card")) },
            { request.withCustomerName("Ada") },
            { request.withCustomerEmail("ada@example.com") },
            { request.withReference("order-1") },
        )
        for (fix in fixes) {
            initialize(request.build())
            fix()
        }
        // With every field valid, the null context is the only error left, giving the eighth
        // message.
        initialize(request.build(), context = null)

        // Eight calls give eight messages, so each failing call reports exactly one error, in the
        // order amount, currency, key, channel, name, email, reference, context.
        assertEquals(
            listOf(
                "Amount is Invalid", "Currency is Invalid", "API KEY is Required", "Payment Channel is Invalid",
                "Customer Name is Invalid", "Customer Email is Invalid", "Reference is Required", "Context is Required"
            ),
            errors
        )
        // None of the failing calls started an activity.
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun optionalCustomerFieldsMayBeEmptyButNotMalformed() {
        // With customer information optional, an empty name and email report no error.
        initialize(valid().setIsCustomerInformationOptional(true).withCustomerName("").withCustomerEmail("").build())
        assertEquals(emptyList<String>(), errors)

        // Optional does not relax the format: a name with "!" and an email with no dot in its
        // domain each give one error.
        initialize(valid().setIsCustomerInformationOptional(true).withCustomerName("Ada!").build())
        initialize(valid().setIsCustomerInformationOptional(true).withCustomerEmail("ada@example").build())
        assertEquals(listOf("Customer Name is Invalid", "Customer Email is Invalid"), errors)
    }

    @Test
    fun rejectsAChannelTheCurrencyDoesNotOffer() {
        // valid() sets both Card and PayByTransfer, and GBP rejects that pair. The ordering test
        // shows that GBP accepts Card alone.
        initialize(valid().withCurrencyCode(Currency.GBP).build())
        assertEquals(listOf("Payment Channel is Invalid"), errors)
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }
}
