/*
 * Tests NetworkBroadcastReceiver and the connectivity wrapper from NetworkModule under
 * Robolectric. The receiver is driven by calling onReceive directly with hand-made intents, with
 * no registration. The wrapper is driven by swapping the shadow ConnectivityManager's active
 * NetworkInfo between calls.
 */
package com.daltavik.leatherback_checkout_android.utils.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import com.daltavik.leatherback_checkout_android.di.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * CONNECTIVITY_ACTION and NetworkInfo are deprecated platform APIs, hence the suppression.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun receiverCallsBackOnConnectivityChangesAlone() {
        var calls = 0
        // The callback only counts how often the receiver invokes it.
        val receiver = NetworkBroadcastReceiver({ calls++ })

        // An unrelated action must not invoke the callback; only CONNECTIVITY_ACTION does.
        receiver.onReceive(context, Intent(Intent.ACTION_BATTERY_LOW))
        assertEquals(0, calls)
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(1, calls)
    }

    @Test
    fun receiverStillCallsBackAfterTheCallbackFailedOnce() {
        var calls = 0
        // calls++ == 0 holds only on the first invocation, so only that one throws.
        val receiver = NetworkBroadcastReceiver({ if (calls++ == 0) throw IllegalStateException("no network service") })

        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The exception must not escape onReceive. Two broadcasts give three invocations: the
        // failed one plus two that succeed.
        assertEquals(3, calls)
    }

    @Test
    fun wrapperReportsWhetherTheActiveNetworkIsConnected() {
        val wrapper = NetworkModule.provideConnectivityManagerWrapper(context)
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // Builds a Wi-Fi NetworkInfo marked available with the given state; only the state varies.
        fun network(state: NetworkInfo.State) = ShadowNetworkInfo.newInstance(
            null, ConnectivityManager.TYPE_WIFI, 0, true, state
        )

        // Each entry becomes the active network before the wrapper is asked, and null means there
        // is no active network.
        val reported = listOf(network(NetworkInfo.State.CONNECTED), network(NetworkInfo.State.CONNECTING), null)
            .map { connectivity.setActiveNetworkInfo(it); wrapper.isNetworkAvailable() }
        // Only CONNECTED counts: CONNECTING is reported unavailable even though its info is marked
        // available.
        assertEquals(listOf(true, false, false), reported)
    }
}
