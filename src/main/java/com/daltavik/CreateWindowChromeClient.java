/*
 * Chrome client for a WebView that passes new-window requests to Compose state for other UI code
 * to handle. It also consumes page console output.
 */
package com.daltavik;

import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

/** WebView ChromeClient that hands new-window requests to a Compose state and swallows console messages. */
public final class CreateWindowChromeClient extends WebChromeClient {
  public final MutableState popupMessage;

  public CreateWindowChromeClient(MutableState popupMessage) {
    this.popupMessage = popupMessage;
  }

  @Override
  public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
    // Publishing the message through MutableState triggers recomposition of readers, which can
    // then create the new WebView and send resultMsg back.
    popupMessage.setValue(resultMsg);
    return true;
  }

  @Override
  public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    // Returning true marks the message as handled, so WebView does not log it by default.
    return true;
  }
}
