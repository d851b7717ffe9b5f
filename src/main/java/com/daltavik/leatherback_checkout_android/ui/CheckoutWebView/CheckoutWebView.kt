/*
 * Shows a checkout page in an Android WebView inside a Compose Column and reports the payment
 * result to the caller. The factory builds and configures the WebView once. Its WebViewClient
 * reads the page URL to detect the success or failure path and records page-finished and
 * load-error state. The update block loads checkoutUrl on its first run only, then asks the caller
 * to reload while loading has failed or the network is down and the page has not finished. The
 * remembered flags and the caller-supplied hasPageFinished connect the client callbacks to that
 * reload check.
 */
package com.daltavik.leatherback_checkout_android.ui.CheckoutWebView

import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.daltavik.leatherback_checkout_android.R
import com.daltavik.leatherback_checkout_android.utils.checkPathContains
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.LeatherBackTransactionStatus
import com.daltavik.leatherback_checkout_android.utils.getQueryParamValueFromUrl
import kotlinx.coroutines.launch

@Composable
fun CheckoutWebView(
    checkoutUrl: String, networkState: Boolean = true,
    onSetWebView: (WebView) -> Unit,
    onBackEnabled: (Boolean) -> Unit,
    onResult: (LeatherBackTransactionStatus, String?, String?) -> Unit,
    onReload: () -> Unit,
    hasPageFinished: Boolean,
    onHasPageFinished: (Boolean) -> Unit,
    onHasPageLoaded: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    val context = LocalContext.current
    val contentDesc = context.resources.getString(R.string.leatherback_webview)
    val coroutine = rememberCoroutineScope()
    // Set by the WebViewClient callbacks. Because update reads it as Compose state, a change can
    // run update again, and that run performs the reload check.
    var loadFailed by remember {
        mutableStateOf(false)
    }
    // Keeps loadUrl to the first update run. Without it, every recomposition would restart the
    // checkout page.
    var hasLoadUrl by remember {
        mutableStateOf(false)
    }

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Scale relative to the longer screen side, in thousandths of a dp
    val scaleFactor = if (configuration.screenHeightDp > configuration.screenWidthDp) {
        configuration.screenHeightDp.toFloat() / 1000
    } else {
        configuration.screenWidthDp.toFloat() / 1000
    }
    Column(
        modifier = modifier.semantics { contentDescription = contentDesc },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AndroidView(
            factory = {
                WebView(it).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // setInitialScale takes a percentage. For example, density 2.0 with a longer
                    // side of 800dp gives scaleFactor 0.8, so 2.0 * 0.8 * 100 = 160%.
                    setInitialScale(
                        (density.density * scaleFactor * 100).toInt()
                    )
                    settings.apply {
                        javaScriptEnabled = true
                        // File and content-provider URLs stay blocked. Safe Browsing is set only
                        // from API 26, where the setting exists.
                        allowContentAccess = false
                        if (SDK_INT >= Build.VERSION_CODES.O) {
                            safeBrowsingEnabled = true
                        }
                        allowFileAccess =
                            false
                        // Uses the JVM http.agent property as the user agent instead of the
                        // WebView default.
                        userAgentString = System.getProperty("http.agent")
                    }

                    // Swallow all console output from the page
                    webChromeClient = object : WebChromeClient() {
                        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                            return true
                        }
                    }

                    webViewClient = object : WebViewClient() {
                        // Belongs to this client instance. Once set, both branches are skipped, so
                        // onResult fires at most once per WebView.
                        private var resultReported = false

                        // This runs for every resource the page loads and checks the page URL, not
                        // the resource URL, so only the first resource of a result page reports it.
                        override fun onLoadResource(view: WebView?, url: String?) {
                            if (!resultReported && view?.url.checkPathContains("/transaction-successful")) {
                                resultReported = true
                                onResult(
                                    LeatherBackTransactionStatus.SUCCESS,
                                    view?.url?.getQueryParamValueFromUrl("refId"),
                                    view?.url?.getQueryParamValueFromUrl("message")
                                )
                            } else if (!resultReported && view?.url.checkPathContains("/transaction-failed")) {
                                resultReported = true
                                onResult(
                                    LeatherBackTransactionStatus.FAILED,
                                    view?.url?.getQueryParamValueFromUrl("refId"),
                                    view?.url?.getQueryParamValueFromUrl("message")
                                )
                            } else {
                                super.onLoadResource(view, url)
                            }
                        }

                        // Clears the error flag at each new navigation. Otherwise a reload that
                        // succeeds would still look failed and trigger another onReload.
                        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                            loadFailed = false
                        }

                        // Reports the page as finished. The caller passes this back as
                        // hasPageFinished, which stops further automatic reloads.
                        override fun onPageFinished(view: WebView?, url: String?) {
                            onHasPageFinished(true)
                            onHasPageLoaded(true)
                        }

                        // This overload is also called for failed subresources, so a broken image
                        // alone can set loadFailed and lead to a reload.
                        override fun onReceivedError(
                            view: WebView?, request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            loadFailed = true
                        }


                    }
                    // Hands the caller the new instance as soon as it is built. update hands it
                    // over again on every run.
                    onSetWebView.invoke(this)
                }
            },
            update = {
                if (!hasLoadUrl) {
                    // The launched coroutine runs the load after update returns. hasLoadUrl is
                    // already true before the load starts, so a second update cannot queue another
                    // one.
                    coroutine.launch {
                        it.loadUrl(checkoutUrl)
                    }
                    hasLoadUrl = true
                }
                onSetWebView.invoke(it)
                if (((loadFailed || !networkState) && !hasPageFinished)) {
                    onReload()
                }
            },
        )
    }
}
