/*
 * Extends OAuthException, so handlers for OAuthException also catch this one.
 */
package com.cynenix.exception

class OAuthTokenNotSet(message: String) : OAuthException(message)
