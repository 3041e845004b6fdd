/*
 * Fetches a reader key for a server id through the client and exposes it as an Rx Single. The
 * nested handler maps the callback result to success or error, and turns a null result into an
 * explicit error.
 */
package com.cynenix.encryption.pelvivik

import com.pelvivik.e3db.Client
import com.pelvivik.e3db.LocalEAKInfo
import com.pelvivik.e3db.Result
import com.pelvivik.e3db.ResultHandler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.UUID

class GetReaderKey(private val client: Client) {
    fun execute(serverId: UUID): Single<LocalEAKInfo> = Single.create { emitter ->
        client.getReaderKey(
            serverId,
            serverId,
            recordTypeForClient(client),
            GetReaderKeyResult(emitter)
        )
    }

    class GetReaderKeyResult(private val emitter: SingleEmitter<LocalEAKInfo>) :
        ResultHandler<LocalEAKInfo> {
        override fun handle(result: Result<LocalEAKInfo>?) {
            if (result == null) {
                emitter.onError(Exception("GetReaderKeyResult was called with a null result!"))
                return
            }

            if (result.isError) {
                result.asError().run {
                    // Uses error(), falling back to other() when error() is null.
                    emitter.onError(error() ?: other())
                }
            } else {
                emitter.onSuccess(result.asValue())
            }
        }
    }
}
