/*
 * Gives the reference time against which the device clock is judged to be set back.
 */
package com.cynenix.rider.security.repository

/**
 * The latest time the app knows to have passed, in epoch seconds; a device clock before it has
 * been set back.
 */
interface TimeTravelerRepository {

    fun getLastStoredTime(): Long
}
