/*
 * Builds a fixed-layout text payload for a QR code from the ticket that the first ticket in the
 * list depends on. generatePayload asks getDependentTicket for that ticket, using catalog
 * dependency models and the active tickets. It then joins a prefix, the zero-padded ticket id, the
 * first ticket's start time in the configured zone, a one-letter line code from the dependent
 * product's service type, and two-digit origin and destination zones. If there is no dependent
 * ticket, no known service type or no readable zone, it throws IllegalArgumentException.
 */
package com.cynenix.ticketing.payload

import com.cynenix.ticketing.common.getActiveTicketsForDependencyCalculation
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.persistence.CatalogDao
import com.cynenix.ticketing.persistence.TicketDao
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class AmtrakVreTicketPayloadGenerator(
    private val ticketDao: TicketDao,
    private val catalogDao: CatalogDao,
    private val timeZone: ZoneId
) : TicketPayloadGenerator {

    companion object {
        const val SERVICE_TYPE_KEY = "serviceType"
        const val SERVICE_TYPE_VALUE_MANASSAS = "manassas_line"
        const val SERVICE_TYPE_VALUE_FREDERICKSBURG = "fredericksburg_line"
        const val ORIGIN_GROUP_PROPERTY_KEY = "originGroup"
        const val DESTINATION_GROUP_PROPERTY_KEY = "destinationGroup"
        private const val RED_LINE = "R"
        private const val BLUE_LINE = "B"
        private const val QR_CODE_PREFIX = "VR"
        private const val QR_CODE_TICKET_NUMBER_DIGITS = 11
        private const val QR_CODE_DATE_FORMAT = "yyyyMMddHHmm"
        /**
         * The leading greedy .* makes the group capture the text after the last "_zone_", so a
         * value ending "_zone_3" yields "3".
         */
        private val ZONE_REGEX = Regex(".*_zone_(.*)")
    }

    override fun generatePayload(tickets: List<TicketDataModel>, phoneHomeTime: Long): String {
        // An empty list throws NoSuchElementException here.
        val firstTicket = tickets.first()

        val dependantTicket = getDependentTicket(firstTicket)
            ?: throw IllegalArgumentException("Could not find the ticket to generate QR code for")

        // padStart only adds zeros, so "12345" becomes "00000012345", and an id longer than 11
        // characters is kept whole.
        val ticketNumber = dependantTicket.id?.padStart(QR_CODE_TICKET_NUMBER_DIGITS, '0')
        // The time comes from the first ticket, not the dependent one, and is rendered as 12
        // digits from year down to minute in timeZone.
        val formattedDateTime = firstTicket.validFromDateTime
            ?.atZone(timeZone)
            ?.format(DateTimeFormatter.ofPattern(QR_CODE_DATE_FORMAT))

        var serviceLine: String? = null
        // Any other service type, or none, leaves serviceLine null and leads to the exception
        // below.
        when (getServiceTypeValue(dependantTicket)) {
            SERVICE_TYPE_VALUE_MANASSAS -> serviceLine = BLUE_LINE
            SERVICE_TYPE_VALUE_FREDERICKSBURG -> serviceLine = RED_LINE
        }
        val origin = getZoneValue(dependantTicket, ORIGIN_GROUP_PROPERTY_KEY)
        val destination = getZoneValue(dependantTicket, DESTINATION_GROUP_PROPERTY_KEY)

        if (serviceLine == null || origin == null || destination == null) {
            throw IllegalArgumentException("Could not find the service line or zones to generate QR code for")
        }

        // With an id of up to 11 digits and one- or two-digit zones, the result has a fixed length
        // of 2 + 11 + 12 + 1 + 2 + 2 = 30 characters.
        return QR_CODE_PREFIX +
                ticketNumber +
                formattedDateTime +
                serviceLine +
                origin +
                destination
    }

    /**
     * Returns null when the ticket has no product id, the catalog has no such product, or the
     * product has no service type property.
     */
    private fun getServiceTypeValue(dependantTicket: TicketDataModel) =
        dependantTicket.productId?.let {
            catalogDao.getProductById(dependantTicket.productId)?.properties?.get(SERVICE_TYPE_KEY)
        }

    /**
     * Reads the zone from the ticket's own properties, not from its product, and pads the captured
     * part to two characters, so "3" becomes "03".
     */
    private fun getZoneValue(dependantTicket: TicketDataModel, zonePropertyKey: String): String? {

        val zoneStringProperty = dependantTicket.properties?.get(zonePropertyKey)

        zoneStringProperty?.let {
            val regexMatchResult = ZONE_REGEX.matchEntire(it)
            if (regexMatchResult != null && regexMatchResult.groups.size > 1) {

                if (regexMatchResult.groups[1] != null) return regexMatchResult.groups[1]?.value?.padStart(2, '0')
            }
        }
        return null
    }

    /**
     * Only the first dependency of the first ticket's product is considered. The first active
     * ticket that is not the first ticket itself and whose product is among that dependency's
     * required products is returned. If the dependency has no matching model, or no active ticket
     * matches, the result is null.
     */
    private fun getDependentTicket(
        firstTicket: TicketDataModel
    ) : TicketDataModel? {
        val dependantModelsByName = catalogDao.getDependencies().associateBy { model -> model.name }
        val dependency = firstTicket.product?.dependencies?.firstOrNull()

        dependantModelsByName[dependency]?.let { dependentModel ->
            return getActiveTicketsForDependencyCalculation(ticketDao)
                .firstOrNull { ticketDataModel ->
                    firstTicket.id != ticketDataModel.id &&
                            dependentModel.requiredProducts.contains(ticketDataModel.productId)
                }
        }
        return null
    }
}
