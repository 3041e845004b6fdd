/*
 * Converts threeten Instant values to and from JSON strings for Gson. Reading parses the element's
 * text with the shared ISO8601_FORMATTER, and writing uses Instant.toString.
 */
package com.cynenix.rider.configuration

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.cynenix.phrase.common.ISO8601_FORMATTER
import java.lang.reflect.Type
import org.threeten.bp.Instant

class Iso8601InstantSerializer : JsonDeserializer<Instant>,
        JsonSerializer<Instant> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?): Instant? {
        // A null element yields a null Instant without any parse attempt.
        json?.asString?.let {
            return ISO8601_FORMATTER.parse(it, Instant.FROM)
        }
        return null
    }

    override fun serialize(
            instant: Instant?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // A null instant is written as JSON null rather than skipped or thrown on.
        return instant?.let { JsonPrimitive(it.toString()) } ?: JsonNull.INSTANCE
    }
}
