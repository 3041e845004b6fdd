/*
 * Builds a V3 barcode string. It collects a header and one description per ticket into
 * QrCodeDataV3, packs that into MessagePack bytes, and signs those bytes with HMAC-SHA256. The
 * signature and the bytes are wrapped in V3Barcode, whose toString is the payload. The signature
 * is computed over the packed bytes, so it must come after packing.
 */
package com.cynenix.ticketing.payload

import com.daveanthonythomas.moshipack.MoshiPack
import com.cynenix.AppIdManager
import com.cynenix.ticketing.location.CynenixLocationManager
import com.cynenix.ticketing.model.QrCodeDataV3
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketDescription
import com.cynenix.ticketing.model.V3Barcode
import com.squareup.moshi.MsgpackWriter
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.util.concurrent.TimeUnit

class V3TicketPayloadGenerator(
        private val appIdManager: AppIdManager,
        private val locationManager: CynenixLocationManager
) : TicketPayloadGenerator {

    override fun generatePayload(tickets: List<TicketDataModel>, phoneHomeTime: Long): String {
        return addHeaderToQrCodeData(tickets, phoneHomeTime)
                .let {
                    it.packQrCodeData()
                }.let { packedPayload ->
                    V3Barcode(
                            packedPayload.generateV3PayloadSignature(tickets),
                            packedPayload.toByteArray()
                    )
                }.toString()
    }

    /**
     * The packed bytes are the message and the key is the constant prefix followed by the first
     * ticket's start time in decimal epoch seconds, or "0" when it is missing. The result is 64
     * lowercase hex characters. An empty list throws IndexOutOfBoundsException.
     */
    private fun ByteString.generateV3PayloadSignature(tickets: List<TicketDataModel>): String {
        return ("B6" + (tickets[0].validFromDateTime?.epochSecond ?: 0L).toString())
                .let {
                    this.hmacSha256(it.encodeUtf8()).hex()
                }
    }

    /**
     * MsgpackWriter makes the Moshi adapter write MessagePack, not JSON, into the buffer, and a
     * new MoshiPack is created on every call.
     */
    private fun QrCodeDataV3.packQrCodeData(): ByteString {
        val moshi = MoshiPack().moshi
        val jsonSink = Buffer()
        val packer = MsgpackWriter(jsonSink)
        moshi.adapter(QrCodeDataV3::class.java).toJson(packer, this)
        return jsonSink.readByteString()
    }

    /**
     * The generation time is the current wall clock truncated to whole seconds; phoneHomeTime is
     * passed through unchanged.
     */
    private fun addHeaderToQrCodeData(tickets: List<TicketDataModel>, phoneHomeTime: Long): QrCodeDataV3 {
        return QrCodeDataV3.create(
                appId = appIdManager.appId,
                barcodeGenerationTimeSeconds =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                , lastPhoneHomeTimeSeconds = phoneHomeTime,
                ticketDescriptions = getTicketDescriptions(tickets)
        )
    }

    /**
     * The last known location is read once and shared by every description. A missing or
     * non-numeric product or ticket id becomes 0, and missing times become 0.
     */
    internal fun getTicketDescriptions(tickets: List<TicketDataModel>): MutableList<TicketDescription> {
        val ticketDescriptions = mutableListOf<TicketDescription>()
        val lastKnownLocation = locationManager.getLastKnownLocation()
        for (ticket in tickets) {
            ticketDescriptions.add(
                    TicketDescription.create(ticket.productId?.toLongOrNull() ?: 0L,
                            ticket.id?.toLongOrNull() ?: 0L,
                            ticket.validFromDateTime?.epochSecond ?: 0L,
                            lastKnownLocation.latitude,
                            lastKnownLocation.longitude,
                            ticketSignature = ticket.signature,
                            ticketSignatureSeconds = ticket.signatureDateTime?.epochSecond ?: 0L
                    ))
        }
        return ticketDescriptions;
    }
}
