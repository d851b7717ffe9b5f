/*
 * Loads a fixed URL into a WebView from a suspending call, although loadUrl itself does not
 * suspend.
 */
package com.daltavik

import android.webkit.WebView

class LoadUrlCoroutine(
    private val webView: WebView,
    private val url: String
) {
    suspend fun load() {
        webView.loadUrl(url)
    }
}
