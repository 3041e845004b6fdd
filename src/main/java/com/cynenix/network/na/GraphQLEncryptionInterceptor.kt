/*
 * Encrypts outgoing request bodies and decrypts incoming response bodies for calls whose encoded
 * path contains "/secure-api", and leaves other calls untouched. Each body is read to text, passed
 * through the injected EncryptionModule and put back with its original content type.
 */
package com.cynenix.network.na

import com.cynenix.security.EncryptionModule
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Interceptor for encrypting requests to and decrypting responses from the GraphQL API.
 * Only requests whose path contains "/secure-api" are affected.
 */
class GraphQLEncryptionInterceptor(
    private val mtsEncryptionModule: EncryptionModule
) : Interceptor {

    /**
     * The match is a substring test, so a path like "/v1/secure-api/x" is handled too.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        if (chain.request().url.encodedPath.contains("/secure-api")) {
            chain.proceed(chain.encryptRequest()).decryptResponse()
        } else {
            chain.proceed(chain.request())
        }

    private fun Interceptor.Chain.encryptRequest(): Request {
        // A request without a body is sent unchanged.
        return request().body?.let { okHttpRequestBody ->
            val buffer = Buffer()
            okHttpRequestBody.writeTo(buffer)

            val rawRequest = buffer.readString(Charsets.UTF_8)
            val encryptedRequest = mtsEncryptionModule.encrypt(rawRequest)

            request().newBuilder().apply {
                // post() both replaces the body and sets the method to POST.
                post(encryptedRequest.toRequestBody(okHttpRequestBody.contentType()))
            }.build()
        } ?: request()
    }

    private fun Response.decryptResponse(): Response {
        return body?.let { okHttpResponseBody ->
            val encryptedResponse = okHttpResponseBody.string()
            val decryptedResponse = mtsEncryptionModule.decrypt(encryptedResponse)
            newBuilder().apply {
                body(decryptedResponse.toResponseBody(okHttpResponseBody.contentType()))
            }.build()
        } ?: this
    }
}
