package com.daltavik.example

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.IntentCompat
import androidx.test.core.app.ActivityScenario
import com.daltavik.leatherback_checkout_android.data.models.LeatherBackTransactionResponse
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.ui.LeatherbackCheckoutActivity
import com.daltavik.leatherback_checkout_android.utils.CheckoutManager
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A host app's screen, as a library user writes one: it asks for a checkout and reads the outcome. */
class ExampleHostActivity : ComponentActivity() {
    var response: LeatherBackTransactionResponse? = null
    var error: String? = null

    private val checkout = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        response = result.data?.let {
            IntentCompat.getParcelableExtra(it, "Transaction Result", LeatherBackTransactionResponse::class.java)
        }
        println("Checkout returned: $response")
    }

    fun pay(reference: String) {
        val request = LeatherbackCheckoutParcel.Builder()
            .withAmount(2500.0)
            .withCurrencyCode(LeatherBackConstants.Currency.NGN)
            .withApiKey("test-key")
            .withCustomerName("Ada Obi")
            .withCustomerEmail("ada@example.com")
            .withReference(reference)
            .withChannel(listOf("Card", "PayByTransfer"))
            .withEnvironment(LeatherBackConstants.Environment.STAGING)
            .build()
        CheckoutManager.initialize(this, request, checkout) { message ->
            error = message
            println("Checkout refused: $message")
        }
    }
}

/**
 * Runs the example host through one checkout, with Robolectric as Android:
 * `mvn test -Dtest=CheckoutExample`. The checkout page is a remote server that is not here, so the
 * example plays its part, giving the WebView the address a successful payment ends on.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutExample {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun payOnceThenSendABadRequest() {
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        host.pay(reference = "order-42")

        // Android starts the checkout with the intent the launcher was given
        val request = shadowOf(host).nextStartedActivityForResult.intent
        compose.mainClock.autoAdvance = false
        val checkout = ActivityScenario.launchActivityForResult<LeatherbackCheckoutActivity>(request)
        compose.mainClock.advanceTimeByFrame()
        var webView: WebView? = null
        checkout.onActivity { webView = findWebView(it.window.decorView) }
        println("Checkout opened: ${shadowOf(webView).lastLoadedUrl}")

        // The page's part: the payment succeeds and the page loads its result screen
        val done = "https://staging.checkout.example/transaction-successful?refId=TX-1001&message=Payment%20successful"
        webView!!.loadUrl(done)
        shadowOf(webView).webViewClient.onLoadResource(webView, "$done/app.js")
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(host).receiveResult(request, checkout.result.resultCode, checkout.result.resultData)
        assertEquals(LeatherBackConstants.LeatherBackTransactionStatus.SUCCESS, host.response?.status)

        host.pay(reference = "")
        assertEquals("Reference is Required", host.error)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
