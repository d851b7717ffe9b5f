/*
 * Intercepts WebView requests to open a new window by publishing their result Message through
 * shared Compose state, and consumes page console messages.
 */
package com.daltavik;

import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

public final class PopupWindowClient extends WebChromeClient {
    public final MutableState<Message> messageState;

    public PopupWindowClient(MutableState<Message> messageState) {
        this.messageState = messageState;
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        // Writing to this state makes Compose recompose anything that reads messageState.
        messageState.setValue(resultMsg);
        return true;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true marks the console message as handled, so WebView does not log it itself.
        return true;
    }
}
