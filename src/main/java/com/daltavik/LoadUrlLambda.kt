/*
 * Wraps a WebView and URL so a coroutine scope can invoke it to load that URL.
 */
package com.daltavik

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

class LoadUrlLambda(private val webView: WebView, private val url: String) {
    suspend operator fun CoroutineScope.invoke() {
        webView.loadUrl(url)
    }
}
