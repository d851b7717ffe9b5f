/*
 * Drives LeatherbackCheckoutActivity under Robolectric and checks what it loads, shows and
 * returns. launch puts the request parcel in the intent, and settle moves the main looper and the
 * hand-stepped compose clock after each action. The tests play the checkout page themselves by
 * calling the WebView's client callbacks, found through Robolectric shadows, and read outcomes
 * from the scenario's activity result.
 */
package com.daltavik.leatherback_checkout_android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltavik.CheckoutWebViewClient
import com.daltavik.leatherback_checkout_android.data.models.LeatherBackTransactionResponse
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.Currency
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.Environment
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.LeatherBackTransactionStatus
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class LeatherbackCheckoutActivityTest {
    /**
     * Sets no content of its own; its finders search the launched activity's compose content, and
     * its mainClock is the clock that launch and settle step.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The values here are the ones the decoded JSON in the first test is compared against, so a
     * change here needs the same change there.
     */
    private fun parcel(environment: Environment = Environment.STAGING, isProdEnv: Boolean = false) =
        LeatherbackCheckoutParcel.Builder()
            .withAmount(25.5)
            .withCurrencyCode(Currency.NGN)
            .withApiKey("key-1")
            .setIsCustomerInformationOptional(true)
            .withCustomerEmail("ada@example.com")
            .withCustomerName("Ada Obi")
            .withReference("ref-1")
            .withChannel(listOf("Card", "PayByTransfer"))
            .withEnvironment(environment)
            .setIsProdEnv(isProdEnv)
            .build()

    /** Starts the checkout as CheckoutManager does; the loading indicator animates, so the clock steps by hand. */
    private fun launch(parcel: LeatherbackCheckoutParcel = parcel()): ActivityScenario<LeatherbackCheckoutActivity> {
        // Switched off before the launch, so no frame is drawn until a test steps the clock.
        compose.mainClock.autoAdvance = false
        val intent = Intent(context, LeatherbackCheckoutActivity::class.java).putExtra("Checkout Params", parcel)
        return ActivityScenario.launchActivityForResult<LeatherbackCheckoutActivity>(intent)
            .also { settle() }
    }

    /** Delivers what is posted to the main thread, draws the next frame and delivers what it posted. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        // Idling on both sides of the one frame means the frame sees everything already posted,
        // and anything it posts runs before the test asserts.
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ActivityScenario<LeatherbackCheckoutActivity>.webView(): WebView {
        var webView: WebView? = null
        // onActivity runs the block on the main thread before returning, so webView is set by the
        // next line; first() is the checkout page.
        onActivity { webView = findWebViews(it.window.decorView).first() }
        return webView!!
    }

    /**
     * Depth first in child order, so a view placed later in the same parent comes later in the
     * list.
     */
    private fun findWebViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { findWebViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Plays the checkout page: the WebView reaches [url] and loads a resource there. */
    private fun reach(webView: WebView, url: String) {
        webView.loadUrl(url)
        // Under Robolectric loadUrl only records the address, so the resource callback is called
        // by hand; the test relies on the client reading the page address from view.url.
        shadowOf(webView).webViewClient.onLoadResource(webView, "$url/app.js")
    }

    private fun ActivityScenario<LeatherbackCheckoutActivity>.response(): LeatherBackTransactionResponse {
        // Reading result needs the activity to have finished with a result, so this also checks
        // that the checkout closed.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        return result.resultData.getParcelableExtra("Transaction Result", LeatherBackTransactionResponse::class.java)!!
    }

    @Test
    fun showsTheCheckoutPageOfTheRequestWithATestModeLabelUntilItLoads() {
        val scenario = launch()
        val webView = scenario.webView()
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://staging.checkout.example/popup/"))
        // The request travels as Base64 JSON after /popup/ in the loaded address, so decoding it
        // shows exactly which fields were sent.
        val json = Json.parseToJsonElement(String(Base64.getDecoder().decode(url.substringAfter("/popup/")))).jsonObject
        // Parsed objects are compared, so key order and line breaks in the expected text do not
        // matter, but any extra or missing key fails.
        assertEquals(
            Json.parseToJsonElement(
                """{"amount":25.5,"currencyCode":"NGN","key":"key-1","showPersonalInformation":true,
                "customerEmail":"ada@example.com","customerName":"Ada Obi","reference":"ref-1",
                "channels":["Card","PayByTransfer"],"applicationMode":"mobile","environment":"STAGING"}"""
            ) as JsonObject, json
        )
        compose.onNodeWithText("Test Mode").assertExists()
        compose.onNodeWithContentDescription("Loading").assertExists()

        // Stands in for the page finishing, which is what must remove the loading indicator.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        settle()
        compose.onNodeWithContentDescription("Loading").assertDoesNotExist()
    }

    @Test
    fun picksTheHostByEnvironmentAndHidesTheTestModeLabelInProduction() {
        val prod = launch(parcel(Environment.PROD, isProdEnv = true))
        assertTrue(shadowOf(prod.webView()).lastLoadedUrl.startsWith("https://pay.checkout.example/popup/"))
        compose.onNodeWithText("Test Mode").assertDoesNotExist()
        // Closed first, so the next launch's WebView and nodes are the only ones the test finds.
        prod.close()

        val dev = launch(parcel(Environment.DEV))
        assertTrue(shadowOf(dev.webView()).lastLoadedUrl.startsWith("https://dev.checkout.example/popup/"))
    }

    @Test
    fun returnsTheOutcomeThePageReachesToTheCaller() {
        val outcomes = listOf(
            "transaction-successful" to LeatherBackTransactionStatus.SUCCESS,
            "transaction-failed" to LeatherBackTransactionStatus.FAILED,
        )
        for ((page, status) in outcomes) {
            val scenario = launch()
            val webView = scenario.webView()
            reach(webView, "https://staging.checkout.example/pay")
            // An ordinary page must not end the checkout; only a result page should.
            scenario.onActivity { assertFalse(it.isFinishing) }
            reach(webView, "https://staging.checkout.example/$page?refId=TX-9&message=Payment%20received")
            // The expected response takes status, message and refId in that order, with %20 read
            // back as a space.
            assertEquals(LeatherBackTransactionResponse(status, "Payment received", "TX-9"), scenario.response())
            scenario.close()
        }
    }

    @Test
    fun reportsTheOutcomeOnceThoughTheResultPageLoadsMoreResources() {
        val reported = mutableListOf<LeatherBackTransactionStatus>()
        // Built directly with a result callback that records each status, a false load-failed
        // state and two no-op page callbacks, so no activity is involved.
        val client = CheckoutWebViewClient({ status, _, _ -> reported += status }, mutableStateOf(false), {}, {})
        val webView = WebView(context)
        webView.loadUrl("https://staging.checkout.example/transaction-successful?refId=TX-9")
        // Both resources load while the page stays on the result address, yet only one status may
        // be reported.
        listOf("app.js", "logo.png").forEach { client.onLoadResource(webView, it) }
        assertEquals(listOf(LeatherBackTransactionStatus.SUCCESS), reported)
    }

    @Test
    fun backAsksBeforeAbortingAndCancelKeepsTheCheckout() {
        val scenario = launch()
        scenario.onActivity { it.onBackPressed() }
        settle()
        compose.onNodeWithText("Cancel Payment").assertExists()
        compose.onNodeWithContentDescription("cancel dialog").performClick()
        settle()
        compose.onNodeWithText("Cancel Payment").assertDoesNotExist()
        assertEquals(Lifecycle.State.RESUMED, scenario.state)

        scenario.onActivity { it.onBackPressed() }
        settle()
        // Confirming ends the checkout as aborted with an empty refId.
        compose.onNodeWithContentDescription("ok").performClick()
        assertEquals(
            LeatherBackTransactionResponse(LeatherBackTransactionStatus.ABORTED, "Transaction Aborted", ""),
            scenario.response()
        )
    }

    @Test
    fun opensAPopupWindowOverThePageAndClosesIt() {
        val scenario = launch()
        val page = scenario.webView()
        val chrome = shadowOf(page).webChromeClient

        fun openWindow(): WebView.WebViewTransport {
            val transport = page.WebViewTransport()
            // The Message targets a main-thread handler with the transport as its obj; settle then
            // lets PopupWebView compose, set the transport's webView and send it.
            chrome.onCreateWindow(page, false, true, Message.obtain(android.os.Handler(Looper.getMainLooper()), 0, transport))
            settle()
            return transport
        }

        val transport = openWindow()
        var webViews = emptyList<WebView>()
        scenario.onActivity { webViews = findWebViews(it.window.decorView) }
        assertEquals(2, webViews.size)
        // The popup is the second view found and is the one placed in the transport, not the page
        // itself.
        assertSame(webViews[1], transport.webView)
        assertNotSame(page, transport.webView)

        // Clicking the popup's close control runs onClose, which clears the pending message and
        // removes the popup.
        compose.onNodeWithContentDescription("Cancel").performClick()
        settle()
        compose.onNodeWithContentDescription("Cancel").assertDoesNotExist()

        // The page's window.close reaches the popup's chrome client
        val popup = openWindow().webView
        // A fresh popup is opened, since the first left the composition; its chrome client's
        // onCloseWindow must take the same path as the close control.
        shadowOf(popup).webChromeClient.onCloseWindow(popup)
        settle()
        compose.onNodeWithContentDescription("Cancel").assertDoesNotExist()
    }

    @Test
    fun reloadsThePageOnlyAfterAHostLookupError() {
        val scenario = launch()
        val webView = scenario.webView()
        val client = shadowOf(webView).webViewClient
        val url = shadowOf(webView).lastLoadedUrl

        @Suppress("DEPRECATION")
        client.onReceivedError(webView, WebViewClient.ERROR_TIMEOUT, "timed out", url)
        settle()
        assertEquals(0, shadowOf(webView).reloadInvocations)

        @Suppress("DEPRECATION")
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", url)
        settle()
        // reloadInvocations counts reload calls, and the check only asks for one or more.
        assertTrue(shadowOf(webView).reloadInvocations > 0)
    }

    @Test
    fun showsTheSlowNetworkBannerForFiveSecondsWhenTheNetworkGoesDown() {
        launch()
        val banner = context.getString(com.daltavik.leatherback_checkout_android.R.string.slow_net)
        compose.onNodeWithText(banner).assertDoesNotExist()

        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED
            )
        )
        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle()
        // The banner is checked one second after the change, not at once.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(banner).assertExists()

        // Five more seconds, six in all, must have hidden the banner again.
        compose.mainClock.advanceTimeBy(5_000)
        compose.onNodeWithText(banner).assertDoesNotExist()
    }
}
