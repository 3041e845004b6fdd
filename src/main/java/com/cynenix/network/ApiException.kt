package com.cynenix.network

import java.io.IOException

/**
 * A failed exchange with the app's API. As an IOException it takes the same error paths as a
 * failed connection.
 */
open class ApiException(message: String) : IOException(message)
