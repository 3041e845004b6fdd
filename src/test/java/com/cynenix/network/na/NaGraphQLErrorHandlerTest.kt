/*
 * Feeds GraphQL error responses parsed with Gson to NaGraphQLErrorHandler and checks which
 * GraphQLErrorException comes out, its error slug, and whether the device lock repository was
 * switched.
 */
package com.cynenix.network.na

import com.cynenix.DeviceLockRepository
import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLErrorException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class NaGraphQLErrorHandlerTest {

    /**
     * Fake lock that records the last value passed to it; JUnit builds a fresh test instance for
     * each test, so every test starts unlocked.
     */
    private val deviceLock = object : DeviceLockRepository {
        override var lockStatus = false
        override fun updateLockStatus(isLockedKillSwitch: Boolean) {
            lockStatus = isLockedKillSwitch
        }
    }
    private val handler = NaGraphQLErrorHandler(deviceLock)

    private fun handle(json: String): GraphQLErrorException {
        // The TypeToken keeps the generic type, so Gson builds a DataResponse<Any>.
        val answer: DataResponse<Any> = Gson().fromJson(json, object : TypeToken<DataResponse<Any>>() {}.type)
        try {
            handler.handleError(answer)
        } catch (e: GraphQLErrorException) {
            return e
        }
        fail("no exception for $json")
        // fail always throws; this throw only gives the function an ending of type Nothing, so it
        // compiles without a return.
        throw AssertionError()
    }

    @Test
    fun aDeniedDeviceLocksItAndCarriesTheServersPhrase() {
        val error = handle("""{"data":null,"errors":[{"code":"denied-access-device","error":{"slug":"serr_device_denied"}}]}""")

        assertTrue(error is GraphQLErrorException.DeniedAccessDeviceException)
        assertEquals("serr_device_denied", error.errorSlug())
        assertTrue(deviceLock.lockStatus)
    }

    @Test
    fun anUnknownCodeIsUndefinedAndNamesItsServerErrorPhrase() {
        val error = handle("""{"data":{},"errors":[{"code":"rate-limited","error":{}}]}""")

        assertTrue(error is GraphQLErrorException.GraphQLUndefinedException)
        // An unknown code gets a slug built from the code itself: "rate-limited" becomes
        // "serr_rate_limited".
        assertEquals("serr_rate_limited", error.errorSlug())
        assertFalse(deviceLock.lockStatus)
    }
}
