package com.daltavik.leatherback_checkout_android.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LeatherbackCheckoutActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun loadsTheCheckoutPageOfTheParcel() {
        val parcel = LeatherbackCheckoutParcel.Builder()
            .withAmount(10.0)
            .withCurrencyCode(LeatherBackConstants.Currency.NGN)
            .withApiKey("key")
            .withCustomerEmail("ada@example.com")
            .withCustomerName("Ada")
            .withReference("ref-1")
            .withChannel(listOf("Card"))
            .build()
        val intent = Intent(ApplicationProvider.getApplicationContext(), LeatherbackCheckoutActivity::class.java)
            .putExtra("Checkout Params", parcel)
        // The loading indicator animates until the page finishes, so the clock moves by hand
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch<LeatherbackCheckoutActivity>(intent).onActivity {
            compose.mainClock.advanceTimeByFrame()
            val url = shadowOf(findWebView(it.window.decorView)).lastLoadedUrl
            assertTrue(url, url.startsWith("https://pay.checkout.example/popup/"))
        }
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
