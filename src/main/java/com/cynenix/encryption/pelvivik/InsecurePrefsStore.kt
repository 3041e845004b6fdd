/*
 * Keeps the device writer key, an MTS client id and an MTS reader key in memory, and persists them
 * as strings in two private SharedPreferences files. load fills the fields from those files when
 * it is subscribed. Each store method updates its field as soon as it is called, but writes to
 * disk only when its returned Completable is subscribed.
 */
package com.cynenix.encryption.pelvivik

import android.content.Context
import com.pelvivik.e3db.LocalEAKInfo
import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject

class InsecurePrefsStore @Inject constructor(private val context: Context) : InsecureStore {
    private lateinit var localKey: LocalEAKInfo
    private var mtsClientId: UUID? = null
    private var mtsReaderKey: LocalEAKInfo? = null

    /**
     * The client id is not required; the local key counts once load or storeLocalKey has set it.
     */
    override fun isLoaded() = this::localKey.isInitialized && this.mtsReaderKey != null

    /**
     * Throws if called before load or storeLocalKey has set the local key.
     */
    override fun getLocalKey() = localKey

    override fun getMtsClientId() = mtsClientId

    override fun getMtsReaderKey() = mtsReaderKey

    override fun load(): Completable =
        Completable.create {
            val mtsPrefs =
                context.getSharedPreferences(MTS_SHARED_PREFS, Context.MODE_PRIVATE)
            val sharedPreferences =
                context.getSharedPreferences(DEVICE_KEY_SHARED_PREFS, Context.MODE_PRIVATE)
            sharedPreferences.getString(
                DEVICE_WRITER_KEY,
                null
            )?.let {
                // A missing entry leaves localKey unset rather than clearing a value set earlier.
                localKey = LocalEAKInfo.decode(it)
            }

            // Unlike localKey, a missing entry resets these fields to null.
            mtsClientId = mtsPrefs.getString(
                MTS_CLIENT_ID,
                null
            )?.let { UUID.fromString(it) }
            mtsReaderKey = mtsPrefs.getString(
                MTS_READER_KEY,
                null
            )?.let { LocalEAKInfo.decode(it) }

            it.onComplete()
        }

    @Synchronized
    override fun storeLocalKey(localKey: LocalEAKInfo): Completable {
        this.localKey = localKey
        return Completable.create {
            val sharedPreferences =
                context.getSharedPreferences(DEVICE_KEY_SHARED_PREFS, Context.MODE_PRIVATE)
            // apply() updates the in-memory preferences at once and writes the file
            // asynchronously; the encoded value comes from the parameter, not the field.
            sharedPreferences.edit().putString(DEVICE_WRITER_KEY, localKey.encode()).apply()
            it.onComplete()
        }
    }

    @Synchronized
    override fun storeMtsClientID(mtsClientId: UUID): Completable {
        this.mtsClientId = mtsClientId
        return Completable.create {
            val sharedPreferences =
                context.getSharedPreferences(MTS_SHARED_PREFS, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(MTS_CLIENT_ID, mtsClientId.toString()).apply()
            it.onComplete()
        }
    }

    @Synchronized
    override fun storeMtsReaderKey(mtsKey: LocalEAKInfo): Completable {
        this.mtsReaderKey = mtsKey
        return Completable.create {
            val sharedPreferences =
                context.getSharedPreferences(MTS_SHARED_PREFS, Context.MODE_PRIVATE)
            // Writes the key held at subscription time
            sharedPreferences
                .edit()
                .putString(MTS_READER_KEY, mtsReaderKey?.encode())
                .apply()
            it.onComplete()
        }
    }

    companion object {
        const val DEVICE_WRITER_KEY = "eakinfo"
        const val DEVICE_KEY_SHARED_PREFS = "com.cynenix.eakinfo.sharedPrefs"
        const val MTS_SHARED_PREFS = "com.cynenix.eakInfo.mts"
        const val MTS_CLIENT_ID = "mts_client_id"
        const val MTS_READER_KEY = "mts_reader_key"
    }
}
