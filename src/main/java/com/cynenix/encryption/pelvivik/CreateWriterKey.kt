/*
 * Wraps the client's callback-style writer-key creation, keyed by the client's record type, in an
 * Rx Single that emits the new key or the failure the callback reports.
 */
package com.cynenix.encryption.pelvivik

import com.pelvivik.e3db.Client
import com.pelvivik.e3db.LocalEAKInfo
import com.pelvivik.e3db.ResultHandler
import io.reactivex.Single

class CreateWriterKey {

    fun execute(client: Client): Single<LocalEAKInfo> = Single.create { emitter ->
        client.createWriterKey(recordTypeForClient(client), ResultHandler { result ->
            if (result.isError) {
                result.asError().run {
                    emitter.onError(error() ?: other())
                }
            } else {
                emitter.onSuccess(result.asValue())
            }
        })
    }
}
