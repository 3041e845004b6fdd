/*
 * One check for whether the network can be reached now.
 */
package com.cynenix

/**
 * Tells whether the device can reach the network right now.
 */
interface NetworkStatusProvider {
    fun isConnected(): Boolean
}
