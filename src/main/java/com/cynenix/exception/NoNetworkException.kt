/*
 * An Exception subclass that carries only a message, with no extra fields.
 */
package com.cynenix.exception

class NoNetworkException(message: String) : Exception(message)
