/*
 * Works out when the ticket data last changed. getLastTicketEditTime compares the decrypted stored
 * value with the database file's modification time and keeps the larger, so the value only moves
 * forward.
 */
package com.cynenix.ticketing.repository

import android.content.Context
import com.cynenix.security.EncryptionModule
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteContract
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Takes the last change of the ticketing database file as the last ticket edit, and keeps the
 * latest one seen encrypted, so setting the clock back and touching the file can't lower it. In
 * seconds, as the time-traveler rule compares it.
 */
class DefaultTicketEditRepository(
    private val context: Context,
    private val encryptionModule: EncryptionModule
) : TicketEditRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @Synchronized
    override fun getLastTicketEditTime(): Long {
        // A missing entry, or one that decrypts to something other than a number, counts as 0.
        val stored = preferences.getString(LAST_EDIT_KEY, null)
            ?.let { encryptionModule.decrypt(it).toLongOrNull() } ?: 0L
        val fileTime = TimeUnit.MILLISECONDS.toSeconds(context.getDatabasePath(TicketingSqliteContract.DB_NAME).lastModified())
        // Example: a stored 1200 and a file time of 1000 after the clock was set back gives 1200
        // with no write. A file time of 1500 gives 1500, which is written back encrypted.
        val latest = max(stored, fileTime)
        if (latest != stored) {
            preferences.edit().putString(LAST_EDIT_KEY, encryptionModule.encrypt(latest.toString())).apply()
        }
        return latest
    }

    private companion object {
        const val PREFERENCES = "ticket_edit_repository"
        const val LAST_EDIT_KEY = "lastTicketEditTime"
    }
}
