/*
 * Declares the kill-switch flag: lockStatus reads it and updateLockStatus sets it, with true
 * locking.
 */
package com.cynenix

/**
 * Keeps whether the server has locked this device out (the kill switch).
 */
interface DeviceLockRepository {

    /**
     * True once the device has been locked.
     */
    val lockStatus: Boolean

    fun updateLockStatus(isLockedKillSwitch: Boolean)
}
