/*
 * Defines a Throwable whose only content is the supplied reason message.
 */
package com.cynenix.encryption

class FatalEncryptionClientError(reason: String) : Throwable(reason)
