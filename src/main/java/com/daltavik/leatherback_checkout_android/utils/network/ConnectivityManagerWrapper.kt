package com.daltavik.leatherback_checkout_android.utils.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Members stay final, so a subclass can only add to this class.
 */
open class ConnectivityManagerWrapper(private val connectivityManager: ConnectivityManager) {

     val activeNetworkInfo: NetworkInfo?
        get() = connectivityManager.activeNetworkInfo

    // Method to check if the network is available and connected
    fun isNetworkAvailable(): Boolean {
        val networkInfo = activeNetworkInfo
        // A null result means no active network and counts as unavailable; a network still
        // connecting also gives false.
        return networkInfo != null && networkInfo.isConnected
    }

    // Method to get the active network (Android 6.0+)
    @get:RequiresApi(Build.VERSION_CODES.M)
    val activeNetwork: Network?
        get() = connectivityManager.activeNetwork

    // Method to get network capabilities for a specific network
    fun getNetworkCapabilities(network: Network?): NetworkCapabilities? {
        return connectivityManager.getNetworkCapabilities(network)
    }
}
