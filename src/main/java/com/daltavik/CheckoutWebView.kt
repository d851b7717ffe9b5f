/*
 * Shows a checkout page inside a Compose layout through an Android WebView, with JavaScript and
 * DOM storage on, content and file access off, safe browsing on API 26 and up, and support for
 * multiple windows. CheckoutWebView builds its WebView once in the AndroidView factory, loads the
 * URL on the first update pass, and hands the view to the caller on creation and on every update.
 * When the chrome client stores a new-window Message in the shared newWindowResult state,
 * PopupWebView is drawn over the page, and clearing that state on close removes it.
 */
package com.daltavik

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Message
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.daltavik.leatherback_checkout_android.R
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.LeatherBackTransactionStatus
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun CheckoutWebView(
    checkoutUrl: String,
    isConnected: Boolean = true,
    onSetWebView: (WebView) -> Unit,
    onBackEnabled: (Boolean) -> Unit,
    onResult: (LeatherBackTransactionStatus, String?, String?) -> Unit,
    onReload: () -> Unit,
    hasLoaded: Boolean,
    onHasPageFinished: (Boolean) -> Unit,
    onHasPageLoaded: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val context: Context = LocalContext.current
    val contentDesc = context.resources.getString(R.string.leatherback_webview)
    val coroutineScope = rememberCoroutineScope()
    val loadFailed = remember { mutableStateOf(false) }
    val hasLoadUrl = remember { mutableStateOf(false) }

    // Pending popup window message
    val newWindowResult: MutableState<Message?> = remember { mutableStateOf(null) }
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val deviceHeightDp = configuration.screenHeightDp
    val deviceWidthDp = configuration.screenWidthDp
    // The longer screen side in dp is divided by 1000, so an 800 by 400 dp screen gives 0.8
    // whether it is held upright or sideways.
    val factor = if(deviceHeightDp > deviceWidthDp) {
        deviceHeightDp.toFloat() / 1000
    } else {
        deviceWidthDp.toFloat() / 1000
    }

    // The result is a percentage for setInitialScale; for example, 0.8 times a density of 2.625
    // times 100 gives 210.
    val leatherbackScale = (factor * density.density * 100).toInt()

    Box(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = contentDesc
        }
    ) {
        AndroidView(
            factory = { newContext ->
                WebView(newContext).apply {

                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setInitialScale(leatherbackScale)
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true

                    // Block content URL and file access from the WebView.
                    settings.allowContentAccess = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        settings.safeBrowsingEnabled = true
                    }
                    settings.allowFileAccess = false
                    // The user agent is taken from the http.agent system property rather than left
                    // at the WebView's own default.
                    settings.userAgentString = System.getProperty("http.agent")
                    // Enable support for multiple windows.
                    settings.setSupportMultipleWindows(true)

                    // The chrome client is given newWindowResult, and a non-null value there is
                    // what makes PopupWebView appear below.
                    webChromeClient = CreateWindowChromeClient(
                        newWindowResult
                    )

                    webViewClient = CheckoutWebViewClient(
                        onResult = onResult,
                        loadFailed = loadFailed,
                        onPageLoaded = onHasPageFinished,
                        onLoadingChanged = onHasPageLoaded
                    )
                    // The caller gets the view as soon as it exists, and update hands it over
                    // again on later passes.
                    onSetWebView(this)
                }
            },
            update = { newWebView ->
                with(newWebView) {
                    // Only the first checkoutUrl is loaded, because hasLoadUrl is remembered
                    // across recompositions.
                    if (!hasLoadUrl.value) {
                        coroutineScope.launch {
                            loadUrl(checkoutUrl)
                        }
                        // The flag is set right away rather than inside the coroutine, so another
                        // update pass before the launch runs cannot start a second load.
                        hasLoadUrl.value = true
                    }
                    onSetWebView(newWebView)
                    // AndroidView reruns update when state read inside it changes, so a change to
                    // loadFailed brings this block back, and onReload fires on each pass while it
                    // stays true.
                    if (loadFailed.value) {
                        onReload()
                    }
                }
            }
        )

        // Closing the popup sets the message back to null, which drops PopupWebView from the
        // composition.
        val popupMessage = newWindowResult.value
        if (popupMessage != null) {
            PopupWebView(popupMessage) {
                newWindowResult.value = null
            }
        }
    }

}

/**
 * A second WebView with the same settings is set up to receive the page's new window, and it is
 * returned through the Message transport.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PopupWebView(
    transport: Message?,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    // Remembered, so a recomposition reuses the one popup view that the transport received.
    val popupWebView = remember { WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowContentAccess = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.safeBrowsingEnabled = true
        }
        settings.allowFileAccess = false
        settings.userAgentString = System.getProperty("http.agent")

        webViewClient = PopupWebViewClient()
        // onClose is passed to the chrome client, so the page's window can use the same close path
        // as the button.
        webChromeClient = CloseWindowChromeClient(
            onClose
        )
    } }
    val hasSentTransport = remember { mutableStateOf(false) }

    // The white full-size column hides the checkout page while the popup is shown, with the close
    // button above the popup view.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        // Close button
        IconButton(
            onClick = onClose,
            content = CloseIconComposables.closeIcon
        )
        // Hand the popup WebView to the waiting window transport.
        AndroidView(
            factory = { popupWebView},
            onRelease = { it.destroy() },
            update = { webView ->
                // The Message can be sent only once, and update runs again on later passes.
                if (transport != null && !hasSentTransport.value) {
                    hasSentTransport.value = true
                    (transport.obj as WebView.WebViewTransport).webView = webView
                    // sendToTarget returns the Message to the WebView that asked for a new window,
                    // once the transport's webView field has been set to the popup view.
                    transport.sendToTarget()
                }
            }
        )
    }
}
