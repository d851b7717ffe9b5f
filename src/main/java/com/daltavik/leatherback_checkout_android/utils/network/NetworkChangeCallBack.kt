/*
 * Declares a single-method listener that receives a connected-or-not flag whenever connectivity
 * changes.
 */
package com.daltavik.leatherback_checkout_android.utils.network

interface NetworkChangeCallBack {
    fun onNetworkChanged(isConnected:Boolean)
}
