/*
 * Stores and reads the last phone-home time in private shared preferences, encrypted with the
 * injected EncryptionModule as the decimal string of epoch seconds.
 */
package com.cynenix.rider.security.repository

import android.content.Context
import android.content.SharedPreferences

import com.cynenix.PhoneHomeRepository
import com.cynenix.rider.configuration.repository.decrypt
import com.cynenix.security.EncryptionModule

import java.util.concurrent.TimeUnit

class DefaultPhoneHomeRepository(context: Context, private val encryptionModule: EncryptionModule) : PhoneHomeRepository {

    private val sharedPreferences = context.getSharedPreferences("cynenix.e.security.sharedPrefs", Context.MODE_PRIVATE)

    override fun updateLastUpdatedTimeToNow() {
        sharedPreferences.edit().putString("lastUpdatedTime", encryptionModule.encrypt(nowInSeconds().toString())).apply()
    }

    override fun getLastUpdatedTime(): Long {
        // A missing entry yields 0L; otherwise the string is decrypted and parsed back to seconds.
        return sharedPreferences.getString("lastUpdatedTime", null)?.decrypt(encryptionModule)?.toLong() ?: 0L
    }

    private fun nowInSeconds() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
}
