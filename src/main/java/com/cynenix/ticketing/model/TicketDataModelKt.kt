/*
 * Derives a group key for a ticket: an MD5 hash of its productId followed by values built from its
 * metadata and properties.
 */
@file:JvmName("TicketDataModelKt")

package com.cynenix.ticketing.model

import com.cynenix.ticketing.common.generateMd5Hash
import com.cynenix.ticketing.common.generateUniqueValuesFromMappedValues

import java.security.NoSuchAlgorithmException

@Throws(NoSuchAlgorithmException::class)
fun TicketDataModel.generateGroupKey() =
        generateMd5Hash(productId + generateUniqueValuesFromMappedValues(metadata) + generateUniqueValuesFromMappedValues(properties))
