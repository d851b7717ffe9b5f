/*
 * Watches a checkout page in a WebView and turns its navigation into callbacks for the hosting UI.
 * Each resource load checks the page's current URL for a success or failed path and reports the
 * status, with query values, once. Page start clears the shared load-failed flag, a host lookup
 * error sets it, and page finish signals loaded.
 */
package com.daltavik

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.LeatherBackTransactionStatus

class CheckoutWebViewClient(
    private  val onResult: (status: LeatherBackTransactionStatus, refId: String?, message: String?) -> Unit,
    private val loadFailed: MutableState<Boolean>,
    private val onPageLoaded: (loaded: Boolean) -> Unit,
    private val onLoadingChanged: (loading: Boolean) -> Unit,
)  : WebViewClient() {
    // Set by the first result, so the result page's later resources report nothing more.
    private var resultReported = false

    override fun onLoadResource(view: WebView?, url: String?) {
        when {
            // Tests the page URL, not the loading resource's URL, so any resource fetched on a
            // result page can trigger the report; success is matched before failure.
            !resultReported && view?.url.isNullOrEmpty().not() && view?.url.toString().contains("/transaction-successful") -> {
                resultReported = true
                onResult(
                    LeatherBackTransactionStatus.SUCCESS,
                    view?.url?.getDecodedQueryParam("refId"),
                    view?.url?.getDecodedQueryParam("message"),
                )
            }

            !resultReported && view?.url.isNullOrEmpty().not() && view?.url.toString().contains("/transaction-failed") -> {
                resultReported = true
                onResult(
                    LeatherBackTransactionStatus.FAILED,
                    view?.url?.getDecodedQueryParam("refId"),
                    view?.url?.getDecodedQueryParam("message"),
                )
            }
            else -> super.onLoadResource(view, url)
        }
    }
    /**
     * Clears a failure left from an earlier load, so a retry starts without the error state.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        loadFailed.value = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onPageLoaded.invoke(true)
        onLoadingChanged.invoke(true)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Only a host lookup error sets the flag; any other error code writes false.
        loadFailed.value = (errorCode == ERROR_HOST_LOOKUP)

        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
