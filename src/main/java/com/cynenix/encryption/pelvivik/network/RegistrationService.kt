/*
 * Sends one GraphQL mutation to the agency API. RegistrationRequest packs the mutation text, the
 * operation name and the two variables. In the answer, both registerEncryptionClient and
 * serverClientId may be null, and RemoteSetupOrchestrator treats either as a failure.
 */
package com.cynenix.encryption.pelvivik.network

import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The agency API's registration of an encryption client, on the unencrypted adapter: it tells the
 * server this client's id and record type, and the server answers with its own client id after
 * storing its access key for this client.
 */
interface RegistrationService {

    /**
     * The "." path posts to the adapter's base URL itself.
     */
    @POST(".")
    fun registerEncryptionClient(
        @Body request: RegistrationRequest
    ): Single<DataResponse<RegistrationData>>

    /** The mutation that registers clientId, whose records are of recordType. */
    class RegistrationRequest(clientId: String, recordType: String) : GraphQLRequest<RegistrationData>(
        QUERY, OPERATION_NAME, mapOf(CLIENT_ID_PARAM to clientId, RECORD_TYPE_PARAM to recordType)
    )

    /** The answer's data: the server's client id. */
    data class RegistrationData(val registerEncryptionClient: Registration?)

    /**
     * serverClientId is nullable, so a missing id can be told apart from a failed request.
     */
    data class Registration(val serverClientId: String?)

    companion object {
        const val OPERATION_NAME = "RegisterEncryptionClient"
        const val CLIENT_ID_PARAM = "clientId"
        const val RECORD_TYPE_PARAM = "recordType"
        // ${'$'} writes a literal dollar sign, so the text declares $clientId and $recordType;
        // these names must match CLIENT_ID_PARAM and RECORD_TYPE_PARAM, the keys of the request's
        // variable map.
        val QUERY = """
      mutation $OPERATION_NAME(${'$'}$CLIENT_ID_PARAM: String!, ${'$'}$RECORD_TYPE_PARAM: String!){
        registerEncryptionClient(clientId: ${'$'}$CLIENT_ID_PARAM, recordType: ${'$'}$RECORD_TYPE_PARAM){
          serverClientId
        }
      }"""
    }
}
