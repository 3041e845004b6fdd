/*
 * Builds one signed barcode string per call. It reads the app id and the last known location,
 * packs them with the tickets into QrCodeDataV3, and serializes that to MessagePack in an okio
 * buffer. It then signs the bytes and hands the signature and bytes to V3Barcode, whose string
 * form is the payload. Nothing is kept between calls.
 */
package com.cynenix.ticketing.payload

import com.cynenix.AppIdManager
import com.cynenix.ticketing.location.CynenixLocationManager
import com.cynenix.ticketing.model.QrCodeDataV3
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketDescription
import com.cynenix.ticketing.model.V3Barcode
import com.daveanthonythomas.moshipack.MoshiPack
import com.squareup.moshi.MsgpackWriter
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import java.util.concurrent.TimeUnit

/**
 * Version 4 barcodes: the version 3 layout (MessagePack of the app, the times and one description
 * per ticket with its server signature) marked "t-4", signed with an HMAC-SHA256 keyed by the app id,
 * so a payload can't be moved to another install.
 */
class V4TicketPayloadGenerator(
    private val appIdManager: AppIdManager,
    private val locationManager: CynenixLocationManager
) : TicketPayloadGenerator {

    override fun generatePayload(tickets: List<TicketDataModel>, phoneHomeTime: Long): String {
        val appId = appIdManager.appId
        val location = locationManager.getLastKnownLocation()
        // Missing or non-numeric ids and missing times become 0; for example, ticket id "12a"
        // gives 0 through toLongOrNull. Every ticket shares the one location read above, and the
        // generation time truncates to whole seconds, so 1999 ms gives 1.
        val data = QrCodeDataV3.create(
            version = VERSION,
            appId = appId,
            barcodeGenerationTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
            lastPhoneHomeTimeSeconds = phoneHomeTime,
            ticketDescriptions = tickets.map { ticket ->
                TicketDescription.create(
                    productId = ticket.productId?.toLongOrNull() ?: 0L,
                    ticketId = ticket.id?.toLongOrNull() ?: 0L,
                    activationTimeSeconds = ticket.validFromDateTime?.epochSecond ?: 0L,
                    activationLatitude = location.latitude,
                    activationLongitude = location.longitude,
                    ticketSignature = ticket.signature,
                    ticketSignatureSeconds = ticket.signatureDateTime?.epochSecond ?: 0L
                )
            }
        )
        val buffer = Buffer()
        MoshiPack().moshi.adapter(QrCodeDataV3::class.java).toJson(MsgpackWriter(buffer), data)
        // Reading drains the buffer, so these are exactly the serialized bytes.
        val payload = buffer.readByteString()
        // The HMAC covers the same bytes the barcode carries, so changing either the data or the
        // app id in the key makes the hex signature disagree.
        val signature = payload.hmacSha256((KEY_PREFIX + (appId ?: "")).encodeUtf8()).hex()
        return V3Barcode(signature, payload.toByteArray()).toString()
    }

    private companion object {
        const val VERSION = "t-4"
        const val KEY_PREFIX = "B6"
    }
}
