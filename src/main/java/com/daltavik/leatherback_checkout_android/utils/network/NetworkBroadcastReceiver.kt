/*
 * Listens for connectivity-change broadcasts and runs a caller-supplied callback when one arrives.
 * The isCallbackRunning flag skips a broadcast that comes in while the callback is still running
 * on this receiver, and any exception clears the flag and runs the callback once more.
 */
package com.daltavik.leatherback_checkout_android.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build

import com.daltavik.ActionCallback

open class NetworkBroadcastReceiver(
    private val networkChangeCallBack: ActionCallback = object : ActionCallback {
        override fun invoke() {}
    },
    cm: ConnectivityManagerWrapper? = null,
) : BroadcastReceiver() {
    private var isCallbackRunning = false

    final override fun onReceive(context: Context, intent: Intent) {
        try {
            // A null action makes this comparison false, so such an intent is ignored.
            if (intent.action.equals(
                    ConnectivityManager.CONNECTIVITY_ACTION
                )
            ) {

                // With only an else branch, every SDK level takes the same path.
                when (Build.VERSION.SDK_INT) {
                    else -> {
                        if (!isCallbackRunning) {
                            isCallbackRunning = true
                            networkChangeCallBack.invoke()
                            isCallbackRunning = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Clearing the flag here stops a throwing callback from leaving it set and blocking
            // every later broadcast.
            isCallbackRunning = false
            networkChangeCallBack.invoke()
        }
    }
}
