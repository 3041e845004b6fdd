/*
 * Runs the on-device half of the encryption setup. Both entry points first read the saved config
 * through configStore and push it into clientState. execute then checks
 * clientState.configHasBeenLoaded, and only when nothing was loaded does it register a new client,
 * create its writer key and save the config. clientState is the shared in-memory result, while
 * configStore is what keeps the config across restarts. execute subscribes on the io scheduler;
 * loadOnly runs wherever it is subscribed.
 */
package com.cynenix.encryption.pelvivik

import android.content.Context
import com.cynenix.SchedulerProvider
import com.pelvivik.e3db.Client
import com.pelvivik.e3db.ClientBuilder
import com.pelvivik.e3db.Config
import com.pelvivik.e3db.ConfigStore
import com.pelvivik.e3db.ResultHandler
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The device half of the encryption setup: loads the client's saved config, or registers a new
 * client with the encryption service, makes its writer key and saves the config, and hands both
 * to the client state.
 */
class LocalSetupOrchestrator(
    private val schedulerProvider: SchedulerProvider,
    private val clientState: EncryptionClientState,
    context: Context
) {
    /**
     * Every load and save goes through this store, so a config saved by registerNewClient is the
     * one that loadOnly and execute find later.
     */
    private val configStore: ConfigStore = PrefsConfigStore(context)

    /** Loads a saved config into the client state, if there is one. */
    fun loadOnly(): Completable =
        LocalConfigLoader().execute(configStore)
            .doOnNext { clientState.updateConfig(it) }
            .ignoreElements()

    /**
     * Uses the saved config when there is one; otherwise registers clientName, creates the
     * client's writer key and only then saves the config, so a half-done registration is made
     * again next time.
     */
    fun execute(clientName: String): Completable =
        LocalConfigLoader().execute(configStore)
            .firstElement()
            .flatMapCompletable { Completable.fromAction { clientState.updateConfig(it) } }
            .andThen(Completable.defer {
                // Deferred so that the flag is read after loading has run; without defer it would
                // be read while the chain is being built. An empty load leaves the flag false,
                // which leads to a new registration.
                if (clientState.configHasBeenLoaded) Completable.complete() else registerNewClient(clientName)
            })
            .subscribeOn(schedulerProvider.io())

    /**
     * Wraps the callback-based Client.register in a Single, so registration, writer-key creation
     * and saving run as one chain; an error at any step stops the chain before the config is
     * saved.
     */
    private fun registerNewClient(clientName: String): Completable =
        Single.create<Config> { emitter ->
            Client.register(clientName, ENCRYPTION_HOST, ResultHandler { result ->
                if (result.isError) {
                    // error() is used when it is non-null and other() otherwise, so a failed
                    // registration always fails the Single with some value.
                    result.asError().run { emitter.onError(error() ?: other()) }
                } else {
                    emitter.onSuccess(result.asValue())
                }
            })
        }.flatMapCompletable { config ->
            val client = ClientBuilder().fromConfig(config).build()
            // The writer key is created by the client built from the new config, and nothing in
            // doOnSuccess runs unless this step succeeds.
            CreateWriterKey().execute(client)
                .doOnSuccess { writerKey ->
                    // the key is kept before the config, so a kept config always has its key
                    clientState.updateWriterKey(writerKey)
                    configStore.save(config.toJson())
                    clientState.updateConfig(config)
                }
                .ignoreElement()
        }

    /** Keeps the config (which holds the client's private keys) in the app's private preferences. */
    private class PrefsConfigStore(private val context: Context) : ConfigStore {
        override fun save(config: String) {
            // commit writes synchronously before it returns, unlike apply.
            prefs().edit().putString(CONFIG_KEY, config).commit()
        }

        override fun load(handler: ConfigStore.LoadHandler) {
            val config = prefs().getString(CONFIG_KEY, null)
            // A missing key is reported to the handler as not found, not as an error.
            if (config == null) handler.loadConfigNotFound() else handler.loadConfigDidSucceed(config)
        }

        /**
         * The preferences are fetched on every call rather than cached; MODE_PRIVATE limits the
         * file to this app.
         */
        private fun prefs() = context.getSharedPreferences(CONFIG_SHARED_PREFS, Context.MODE_PRIVATE)
    }

    companion object {
        /** The encryption service clients register with; the e3db endpoint setting may redirect it. */
        private const val ENCRYPTION_HOST = "https://encryption-api.example"
        /**
         * The file and key names under which configs are kept; changing either one hides existing
         * configs, so execute would register a new client on those installs.
         */
        private const val CONFIG_SHARED_PREFS = "com.cynenix.encryption.config"
        private const val CONFIG_KEY = "e3db_config"
    }
}
