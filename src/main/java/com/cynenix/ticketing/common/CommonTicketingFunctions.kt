/*
 * Shared ticketing helpers: join a map's values in sorted key order, hex-encode an MD5 digest, and
 * pick DAO tickets with both validity dates, a product id and a status other than UNRETRIEVABLE.
 */
package com.cynenix.ticketing.common

import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.persistence.TicketDao
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private const val HEX_FF = 0xFF

fun generateUniqueValuesFromMappedValues(data: Map<String, String>?): String {
    var uniqueValue = ""

    // A null or empty map returns an empty string, which also keeps reduce from throwing on an
    // empty list.
    if (data?.isNotEmpty() == true) {
        uniqueValue = data
            .toSortedMap()
            .map { it.value ?: "" }
            .reduce { acc, s -> acc + s }
    }

    return uniqueValue
}

@Throws(NoSuchAlgorithmException::class)
fun generateMd5Hash(toHash: String): String {
    val messageDigest = MessageDigest.getInstance("MD5")
    val digest = messageDigest.digest("$toHash".toByteArray())
    // Each byte is masked to 0..255 and left-padded with a zero to two hex digits.
    return digest.fold("") { sumString, it -> sumString + String.format("%2s", (it.toInt() and HEX_FF).toString(16)).replace(" ", "0") }
}

fun getActiveTicketsForDependencyCalculation(ticketDao: TicketDao): List<TicketDataModel> {
    return ticketDao.getTickets().filter {
        it.validFromDateTime != null && it.validToDateTime != null && it.productId != null && it.status != "UNRETRIEVABLE"
    }
}
