package com.cynenix.network.graphql

import java.io.IOException
import retrofit2.Call

/**
 * Executes a retrofit call and throws a [GraphQLServiceException] for an unsuccessful response
 * or a missing body. Returns the body on a successful response.
 */
@Throws(IOException::class)
fun <T> Call<T>.successOrThrow(): T {
    val execution = execute()
    if (execution.isSuccessful) {
        // A successful response with an empty body still throws rather than returning null to the
        // caller.
        return execution.body() ?: throw GraphQLServiceException("Null Execution in executeOrThrow")
    } else {
        // This branch only runs when the response was unsuccessful, so the first message is never
        // chosen here.
        var messageException = if (execution.isSuccessful) "Parsed null data type"
        else "Unsuccessful network response: ${execution.errorBody()?.string()}"
        throw GraphQLServiceException(messageException)
    }
}
