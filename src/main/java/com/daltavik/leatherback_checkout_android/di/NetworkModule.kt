/*
 * Creates a new ConnectivityManagerWrapper around the Context's connectivity manager on each call;
 * nothing is cached.
 */
package com.daltavik.leatherback_checkout_android.di

import android.content.Context
import com.daltavik.leatherback_checkout_android.utils.getConnectivityManager
import com.daltavik.leatherback_checkout_android.utils.network.ConnectivityManagerWrapper

internal object NetworkModule {
    fun provideConnectivityManagerWrapper(context: Context): ConnectivityManagerWrapper {
        // Throws NullPointerException when getConnectivityManager returns null.
        return ConnectivityManagerWrapper(context.getConnectivityManager()!!)
    }
}
