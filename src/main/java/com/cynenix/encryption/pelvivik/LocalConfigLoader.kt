/*
 * Loads a stored config through the library's secure loader and turns the handler's callbacks into
 * an Observable. It emits at most one config, for the expected host, and then completes;
 * cancellation and failure become errors, and a missing config completes empty.
 */
package com.cynenix.encryption.pelvivik

import com.cynenix.encryption.FatalEncryptionClientError
import com.pelvivik.e3db.Config
import com.pelvivik.e3db.ConfigStore
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import timber.log.Timber

class LocalConfigLoader {
    fun execute(configStore: ConfigStore): Observable<Config> = Observable.create {
        Config.loadConfigSecurely(configStore, LocalLoadHandler(it))

    }

    class LocalLoadHandler(private val emitter: ObservableEmitter<Config>) :
        ConfigStore.LoadHandler {
        override fun loadConfigDidSucceed(config: String?) {
            val pelvivikConfig = Config.fromJson(config)
            // A stored config for any other host is skipped
            if (pelvivikConfig.host == "https://encryption-api.example") {
                emitter.onNext(pelvivikConfig)
            }
            // Completes whether or not the host matched, so a mismatch looks the same to
            // subscribers as having no stored config.
            emitter.onComplete()
        }

        override fun loadConfigDidCancel() {
            emitter.onError(Exception("Encryption setup cancelled"))
        }

        override fun loadConfigDidFail(e: Throwable?) {
            Timber.tag("REPORT_TAG").e(e)
            // The original exception is only logged; the emitted error carries just its message.
            emitter.onError(FatalEncryptionClientError("load config failed due to \n${e?.message}"))
        }

        override fun loadConfigNotFound() {
            emitter.onComplete()
        }
    }
}
