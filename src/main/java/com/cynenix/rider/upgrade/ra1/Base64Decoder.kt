/*
 * Decodes Base64 text with the given flags, returning the bytes as a string in the platform
 * default charset.
 */
package com.cynenix.rider.upgrade.ra1

import android.util.Base64

class Base64Decoder constructor(
        val flags: Int
) : Decoder {

    override fun decode(encodedString: String): String {
        val decodedValueBytes = Base64.decode(encodedString, flags)
        return String(decodedValueBytes)
    }
}
