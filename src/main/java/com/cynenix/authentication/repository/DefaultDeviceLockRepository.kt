/*
 * Stores the flag as the encrypted text of "true" or "false" under one key; reading decrypts that
 * text and parses it.
 */
package com.cynenix.authentication.repository

import android.content.Context
import com.cynenix.DeviceLockRepository
import com.cynenix.security.EncryptionModule

/**
 * Keeps the device's lock status in private preferences, encrypted so it can't be edited back.
 * A device that was never locked reads as unlocked.
 */
class DefaultDeviceLockRepository(
    context: Context,
    private val encryptionModule: EncryptionModule
) : DeviceLockRepository {

    private val sharedPreferences =
        context.getSharedPreferences("cynenix.e.security.sharedPrefs", Context.MODE_PRIVATE)

    /**
     * A missing value reads as false. Otherwise the decrypted text is parsed with toBoolean, so
     * only "true", in any letter case, gives true.
     */
    override val lockStatus: Boolean
        get() = sharedPreferences.getString(KEY_LOCK_STATUS, null)
            ?.let { encryptionModule.decrypt(it).toBoolean() }
            ?: false

    override fun updateLockStatus(isLockedKillSwitch: Boolean) {
        // commit() so a lock is on disk before the caller goes on to block the rider.
        sharedPreferences.edit()
            .putString(KEY_LOCK_STATUS, encryptionModule.encrypt(isLockedKillSwitch.toString()))
            .commit()
    }

    private companion object {
        /**
         * The single preference key that both methods share.
         */
        const val KEY_LOCK_STATUS = "isLockedKillSwitch"
    }
}
