/*
 * Only the decoding direction: from the stored form to plain text.
 */
package com.cynenix.rider.upgrade.ra1

/**
 * Turns a value as the older install stored it back into its plain text.
 */
interface Decoder {
    fun decode(encodedString: String): String
}
