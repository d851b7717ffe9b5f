/*
 * Watches a payment page in a WebView and turns its navigation into checkout outcomes. Each
 * resource load checks the current page URL. Once that URL contains a success or failure path,
 * onResult gets the matching status with the refId and message query values, and resultReported
 * blocks any second report. loadFailed is cleared when a page starts and set on a host-lookup
 * error.
 */
package com.daltavik

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants

class PaymentWebViewClient(
    val onResult: (status: LeatherBackConstants.LeatherBackTransactionStatus, txnID: String?, message: String?) -> Unit,
    val loadFailed: MutableState<Boolean>,
    val onLoadComplete: (Boolean) -> Unit,
    val onLoadCompleteListener: (Boolean) -> Unit,
) : WebViewClient() {
    // Set by the first result, so the result page's later resources report nothing more.
    private var resultReported = false

    /**
     * Both callbacks receive true on every finished page; loadFailed is not consulted here.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        onLoadComplete(true)
        onLoadCompleteListener(true)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        println(view?.url)
        println("$url load res")

        // Tests view.url, the page URL, rather than the resource url, so a page at
        // .../transaction-failed?refId=7 reports FAILED with refId 7 on its first resource.
        if (!resultReported && view?.url.isNullOrEmpty().not() &&
            view?.url?.contains("/transaction-successful") == true
        ) {
            resultReported = true
            onResult(
                LeatherBackConstants.LeatherBackTransactionStatus.SUCCESS,
                view.url?.getQueryParameter("refId"),
                view.url?.getQueryParameter("message")
            )
        } else if (!resultReported && view?.url.isNullOrEmpty().not() &&
            view?.url?.contains("/transaction-failed") == true
        ) {
            resultReported = true
            onResult(
                LeatherBackConstants.LeatherBackTransactionStatus.FAILED,
                view.url?.getQueryParameter("refId"),
                view.url?.getQueryParameter("message")
            )
        } else super.onLoadResource(view, url)
    }

    /**
     * Each new page clears the failure flag.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        loadFailed.value = false
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Only a failed host lookup (no connection) raises the flag
        loadFailed.value = errorCode == WebViewClient.ERROR_HOST_LOOKUP
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
