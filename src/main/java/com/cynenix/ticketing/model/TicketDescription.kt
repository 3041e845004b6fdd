/*
 * Describes one ticket inside a QR payload under short property names; the private constructor
 * forces callers through create, which packs latitude and longitude into the array l.
 */
package com.cynenix.ticketing.model

class TicketDescription private constructor(
        val p: Long?,
        val t: Long,
        // Distinct JVM getter name so it does not clash with the getter of "t"
        @get:JvmName("getT_2") val T: Long?,
        val l: Array<Float>,
        val line: String?,
        val on: String?,
        val off: String?,
        val sig: String?,
        val sigT: Long?
    ) {
    companion object {
        /**
         * line, startLocation and endLocation fall back to "R", "01" and "05" when callers omit
         * them.
         */
        fun create(
                productId: Long?,
                ticketId: Long,
                activationTimeSeconds: Long?,
                activationLatitude: Float,
                activationLongitude: Float,
                line: String = "R",
                startLocation: String = "01",
                endLocation: String = "05",
                ticketSignature: String?,
                ticketSignatureSeconds: Long?
        ): TicketDescription {
            return TicketDescription(productId, ticketId, activationTimeSeconds,
                    arrayOf(activationLatitude, activationLongitude), line,
                    startLocation, endLocation, ticketSignature, ticketSignatureSeconds)
        }
    }

    /**
     * Reads index 0 of l, where create stores the latitude; activationLong reads index 1.
     */
    fun activationLat(): Float {
        return l[0]
    }

    fun activationLong(): Float {
        return l[1]
    }
}
