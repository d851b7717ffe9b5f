/*
 * Chrome client that tears down a WebView when its page closes the window, then notifies the
 * caller through onClose.
 */
package com.daltavik;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

/** WebView client that destroys the closed window and invokes a callback when `window.close()` is called. */
public final class CloseWindowChromeClient extends WebChromeClient {
  public final Function0 onClose;

  public CloseWindowChromeClient(Function0 onClose) {
    this.onClose = onClose;
  }

  @Override
  public final void onCloseWindow(WebView view) {
    // The view may be null; onClose still runs in that case.
    if (view != null) {
      view.destroy();
    }
    onClose.invoke();
  }
}
