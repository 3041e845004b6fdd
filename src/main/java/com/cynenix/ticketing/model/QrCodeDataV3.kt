/*
 * Holds a version-3 QR code payload under short property names; create fills it from descriptive
 * parameters, mapping appId to id, the two times to dt and phdt, and descriptions to t.
 */
package com.cynenix.ticketing.model

class QrCodeDataV3(
        val ver: String = "t-3",
        val id: String?,
        val dt: Long,
        val phdt: Long?,
        val t: List<TicketDescription>) {

    companion object {
        fun create(
            version: String = "t-3",
            appId: String?,
            barcodeGenerationTimeSeconds: Long,
            lastPhoneHomeTimeSeconds: Long?,
            ticketDescriptions: List<TicketDescription>
        ) : QrCodeDataV3 {
            return QrCodeDataV3(
                version,
                appId, barcodeGenerationTimeSeconds, lastPhoneHomeTimeSeconds,
                ticketDescriptions)
        }
    }
}
