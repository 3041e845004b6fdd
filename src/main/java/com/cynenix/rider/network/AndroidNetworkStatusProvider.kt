/*
 * Reports connectivity by handing the ConnectivityManager to CynenixCompat's network check.
 */
package com.cynenix.rider.network

import android.net.ConnectivityManager

import com.cynenix.NetworkStatusProvider
import com.cynenix.ui.util.CynenixCompat

class AndroidNetworkStatusProvider(private val connectivityManager: ConnectivityManager) : NetworkStatusProvider {
    override fun isConnected() = CynenixCompat.isConnectedToNetwork(connectivityManager)
}
