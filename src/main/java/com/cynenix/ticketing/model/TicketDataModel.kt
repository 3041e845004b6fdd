/*
 * Serialised with Gson. The five timestamps go through IsoInstantAdapter, returnToServer maps to
 * the JSON name "return", and product is transient, so Gson skips it by default and it must be
 * attached after parsing. getModelValue answers layout bindings, always with a string, empty when
 * nothing matches. isTicketsExpired judges a whole list at once.
 */
package com.cynenix.ticketing.model

import com.cynenix.ticketing.ui.LayoutBindable
import com.cynenix.ticketing.ui.LayoutModelType
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * One ticket, as the server sends it and the device stores it. [status] is the ticket's state on
 * the device (TRANSIENT in the cart, STORED, ACTIVE, EXPIRED, UNAVAILABLE, RETRIEVABLE,
 * UNRETRIEVABLE); [product] is the catalog product of [productId], filled in when the ticket is
 * read; [unavailableMessage] is the phrase key that says why it can't be used now. Times are sent
 * as ISO-8601 strings. Ticket layouts read its properties (then metadata) and its product's
 * properties.
 */
data class TicketDataModel(
    val id: String? = null,
    val productId: String? = null,
    val status: String? = null,
    val groupKey: String? = null,
    val price: Int? = null,
    val properties: Map<String, String>? = null,
    val metadata: Map<String, String>? = null,
    val signature: String? = null,
    @JsonAdapter(IsoInstantAdapter::class)
    val signatureDateTime: Instant? = null,
    @JsonAdapter(IsoInstantAdapter::class)
    val addedDateTime: Instant? = null,
    @JsonAdapter(IsoInstantAdapter::class)
    val sunsetDateTime: Instant? = null,
    @JsonAdapter(IsoInstantAdapter::class)
    val validFromDateTime: Instant? = null,
    @JsonAdapter(IsoInstantAdapter::class)
    val validToDateTime: Instant? = null,
    @SerializedName("return")
    val returnToServer: Boolean? = null,
    var unavailableMessage: String? = null,
    @Transient
    var product: ProductDataModel? = null
) : LayoutBindable {

    override fun getModelValue(modelType: LayoutModelType, propertyName: String): String =
        when (modelType) {
            // Properties win over metadata for the same name: properties {seat=12} and metadata
            // {seat=9} give "12".
            LayoutModelType.TICKET -> properties?.get(propertyName) ?: metadata?.get(propertyName)
            // Empty until the catalog product is attached to the ticket.
            LayoutModelType.PRODUCT -> product?.properties?.get(propertyName)
            // A ticket never supplies line-item values, so these are always empty.
            LayoutModelType.LINE_ITEM -> null
        } ?: ""

    companion object {
        /**
         * True when the list holds tickets and every one of them has passed its validTo; a ticket
         * without validTo is not expired.
         */
        @JvmStatic
        fun isTicketsExpired(tickets: List<TicketDataModel>): Boolean {
            val now = Instant.now()
            // An empty list is not expired, and one ticket without validTo keeps the whole list
            // unexpired: [expired, no validTo] gives false.
            return tickets.isNotEmpty() && tickets.all { it.validToDateTime?.isBefore(now) == true }
        }
    }
}

/**
 * Reads and writes an [Instant] as an ISO-8601 date-time with offset ("2020-03-01T10:15:30Z").
 */
internal class IsoInstantAdapter : TypeAdapter<Instant>() {

    override fun write(out: JsonWriter, value: Instant?) {
        // ISO_INSTANT always writes UTC with a trailing Z, whatever offset the value was read
        // with.
        if (value == null) out.nullValue() else out.value(DateTimeFormatter.ISO_INSTANT.format(value))
    }

    override fun read(reader: JsonReader): Instant? {
        // A JSON null must be consumed with nextNull so the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Any offset is accepted and normalised: "…T12:15:30+02:00" reads as 10:15:30 UTC. A
        // string without an offset throws a parse exception.
        return OffsetDateTime.parse(reader.nextString()).toInstant()
    }
}
