package com.daltavik

import android.webkit.WebViewClient

/**
 * The popup window's client. WebViewClient's defaults load every link in the same view, so the
 * popup's pages stay in the popup instead of opening a browser.
 */
class PopupWebViewClient : WebViewClient()
