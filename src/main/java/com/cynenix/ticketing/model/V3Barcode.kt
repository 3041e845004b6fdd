/*
 * Pairs a signature with raw payload bytes and renders them as one string prefixed with "t".
 */
package com.cynenix.ticketing.model

import java.nio.charset.Charset
import java.util.Arrays

data class V3Barcode(
    private val signature: String,
    private val payload: ByteArray
) {

    /**
     * ISO-8859-1 maps each byte to exactly one character.
     */
    override fun toString(): String =
            "t" + signature + String(payload, Charset.forName("ISO-8859-1"))

    /**
     * Payload is compared by content, because a data class compares arrays by reference.
     */
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as V3Barcode

        if (signature != other.signature) return false
        if (!Arrays.equals(payload, other.payload)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = signature.hashCode()
        result = 31 * result + Arrays.hashCode(payload)
        return result
    }
}
