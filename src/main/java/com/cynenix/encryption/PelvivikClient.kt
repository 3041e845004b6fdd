/*
 * Wraps an E3DB client so that strings can be encrypted and decrypted, using keys held in the
 * insecure store. Construction blocks on an io thread until the store is loaded and the local
 * orchestrator's loadOnly step has finished. registerClient runs local setup for a name and then
 * remote setup, and it completes only after both succeed. Encryption puts the text into a
 * one-field record and encodes it. Decryption reverses this, but it logs and returns the input
 * unchanged when the key, config or record is missing.
 */
package com.cynenix.encryption

import android.content.Context

import com.cynenix.SchedulerProvider
import com.cynenix.encryption.pelvivik.EncryptionClientState
import com.cynenix.encryption.pelvivik.InsecureStore
import com.cynenix.encryption.pelvivik.LocalSetupOrchestrator
import com.cynenix.encryption.pelvivik.SetupOrchestrator
import com.cynenix.encryption.pelvivik.recordTypeForClient
import com.pelvivik.e3db.Client as E3DBClient
import com.pelvivik.e3db.ClientBuilder
import com.pelvivik.e3db.Config
import com.pelvivik.e3db.E3DBVerificationException
import com.pelvivik.e3db.EAKInfo
import com.pelvivik.e3db.LocalEAKInfo
import com.pelvivik.e3db.LocalEncryptedRecord
import com.pelvivik.e3db.RecordData

import io.reactivex.Completable
import io.reactivex.CompletableEmitter

import java.io.IOException

import javax.inject.Inject

import timber.log.Timber

internal class PelvivikClient @Inject constructor(
    private val context: Context,
    private val insecureStore: InsecureStore,
    private val setupOrchestrator: SetupOrchestrator,
    private val schedulerProvider: SchedulerProvider
) : Client, EncryptionClientState {
    /**
     * Only updateConfig sets this. Reading it earlier throws, and configHasBeenLoaded tests for
     * that case.
     */
    override lateinit var client: E3DBClient
        private set

    /**
     * concat subscribes to loadOnly only after the store load completes. blockingAwait holds the
     * constructor until both finish and rethrows any error they raise.
     */
    init {
        Completable.concat(listOf(
            loadInsecureStore(),
            LocalSetupOrchestrator(schedulerProvider, this, context).loadOnly()
        ))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .blockingAwait()
    }

    private fun loadInsecureStore(): Completable =
        insecureStore.load()

    override fun updateConfig(e3dbConfig: Config) {
        client = ClientBuilder()
            .fromConfig(e3dbConfig)
            .build()
    }

    override val configHasBeenLoaded: Boolean
        get() = this::client.isInitialized

    override fun updateWriterKey(localKey: LocalEAKInfo) {
        // Blocks the caller until the store reports that the key is saved.
        insecureStore.storeLocalKey(localKey).blockingAwait()
    }

    /**
     * Remote setup starts only in local setup's success callback, so `client` is read only after
     * local setup completes. An error from either stage fails the returned Completable.
     */
    override fun registerClient(clientName: String): Completable =
        Completable.create { completableEmitter ->
            LocalSetupOrchestrator(schedulerProvider, this, context)
                .execute(clientName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe({
                    orchestrateRemoteSetup(completableEmitter)
                }, {
                    completableEmitter.onError(it)
                })
        }

    private fun orchestrateRemoteSetup(completableEmitter: CompletableEmitter) {
        setupOrchestrator.execute(client, insecureStore)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribe({
                completableEmitter.onComplete()
            }, {
                completableEmitter.onError(it)
            })
    }

    private fun encryptWithKey(dataToEncrypt: String, recordType: String, key: EAKInfo): String {
        // The text goes under MAP_KEY, which is the field decryptWithKey checks first.
        val map = mapOf(MAP_KEY to dataToEncrypt)

        return client.encryptRecord(
            recordType,
            RecordData(map),
            emptyMap(),
            key
        ).encode()
    }

    override fun encryptLocalData(dataToEncrypt: String): String =
        encryptWithKey(dataToEncrypt, recordTypeForClient(client), insecureStore.localKey as EAKInfo)

    override fun encryptMtsData(dataToEncrypt: String): String =
        encryptWithKey(dataToEncrypt, recordTypeForClient(client), insecureStore.localKey as EAKInfo)

    @Throws(E3DBVerificationException::class)
    private fun decryptWithKey(value: String, key: EAKInfo?): String {
        // Every failure branch logs and returns the ciphertext unchanged instead of throwing.
        // IOException is caught below, but E3DBVerificationException from decryptExisting still
        // propagates.
        return if (key == null) {
            value.andLog("decryption key was null; encryption not configured yet")
        } else if (!configHasBeenLoaded) {
            value.andLog("client was not yet initialized; encryption not configured yet")
        } else {
            try {
                val encryptedRecord = LocalEncryptedRecord.decode(value)
                if (encryptedRecord != null) {
                    val record = client.decryptExisting(encryptedRecord, key)
                    val data = record?.data()

                    if (data != null) {
                        data[MAP_KEY]
                            // records written earlier keep the body under the old key
                            ?: data[OLD_MAP_KEY]
                            ?: value.andLog("Failed to find body or LOCAL_RECORD in the decrypted data")
                    } else {
                        value.andLog("Failed to decrypt record")
                    }
                } else {
                    value.andLog("Failed to decode record")
                }
            } catch (e: IOException) {
                value.andLog("Caught exception when decoding and decrypting", e)
            }
        }
    }

    @Throws(E3DBVerificationException::class)
    override fun decryptLocalData(value: String): String =
        decryptWithKey(value, insecureStore.localKey as EAKInfo?)

    @Throws(E3DBVerificationException::class)
    override fun decryptMtsData(value: String): String =
        decryptWithKey(value, insecureStore.mtsReaderKey as EAKInfo?)

    private fun String.andLog(message: String, t: Throwable? = null): String {
        // A new Exception is supplied when none is given, so each log entry carries a stack trace.
        Timber.tag("REPORT_TAG").e(t ?: Exception(), message)
        return this
    }

    companion object {
        private const val MAP_KEY = "body"
        private const val OLD_MAP_KEY = "LOCAL_RECORD"
    }
}
