/*
 * An open Exception that carries a message, so narrower errors can extend it.
 */
package com.cynenix.exception

open class OAuthException(message: String) : Exception(message)
