/*
 * Runs the server half of the encryption setup for a client that already exists on the device. The
 * steps run in a strict order: register with the agency API to learn the server's client id, store
 * that id, share this client's writer key for its record type with the server, fetch the reader
 * key for the server's records, and store it. A failure at any step fails the whole Completable,
 * and the later steps do not run.
 */
package com.cynenix.encryption.pelvivik

import com.cynenix.encryption.FatalEncryptionClientError
import com.cynenix.encryption.pelvivik.network.RegistrationService
import com.pelvivik.e3db.Client
import com.pelvivik.e3db.ResultHandler
import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject

/**
 * Registers the set-up client with the agency's server, lets the server read this client's
 * records (its requests), and stores the server's id and the key that opens the server's records
 * (its responses).
 */
class RemoteSetupOrchestrator @Inject constructor(
    private val registrationService: RegistrationService
) : SetupOrchestrator {

    /**
     * A response with no registration or no server id fails with FatalEncryptionClientError, which
     * carries the response's errors; an id that is not a UUID fails with the exception that
     * UUID.fromString throws.
     */
    override fun execute(client: Client, insecureStore: InsecureStore): Completable {
        // The same record type is sent in the request and used for sharing, so the server is
        // granted exactly the records this client writes.
        val recordType = recordTypeForClient(client)
        return registrationService
            .registerEncryptionClient(
                RegistrationService.RegistrationRequest(client.clientId().toString(), recordType)
            )
            .map { response ->
                response.data.registerEncryptionClient?.serverClientId?.let { UUID.fromString(it) }
                    ?: throw FatalEncryptionClientError("registration answered no server client id: ${response.errors}")
            }
            .flatMapCompletable { serverId ->
                insecureStore.storeMtsClientID(serverId)
                    .andThen(shareWriterKey(client, recordType, serverId))
                    .andThen(GetReaderKey(client).execute(serverId))
                    .flatMapCompletable { insecureStore.storeMtsReaderKey(it) }
            }
    }

    /**
     * Adapts the callback of client.share to a Completable; as with registration, other() stands
     * in when error() is null.
     */
    private fun shareWriterKey(client: Client, recordType: String, serverId: UUID): Completable =
        Completable.create { emitter ->
            client.share(recordType, serverId, ResultHandler { result ->
                if (result.isError) {
                    result.asError().run { emitter.onError(error() ?: other()) }
                } else {
                    emitter.onComplete()
                }
            })
        }
}
