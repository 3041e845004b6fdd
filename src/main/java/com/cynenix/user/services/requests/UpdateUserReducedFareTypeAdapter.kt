/*
 * Wraps Gson's adapter for UpdateUserReducedFare and changes only how a missing id is written.
 */
package com.cynenix.user.services.requests

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Writes an [UpdateUserReducedFare] without an id as a JSON null even where nulls are otherwise
 * left out, so the server removes the reduced fare instead of keeping it. Everything else goes to
 * [delegate].
 */
class UpdateUserReducedFareTypeAdapter(
        private val delegate: TypeAdapter<UpdateUserReducedFare?>
) : TypeAdapter<UpdateUserReducedFare?>() {

    override fun write(out: JsonWriter, value: UpdateUserReducedFare?) {
        if (value?.id == null) {
            // With serializeNulls off, JsonWriter drops a null value together with its pending
            // name. The flag is therefore turned on for this one value and then set back, so every
            // other null in the body follows the writer's own setting. A null fare object takes
            // the same path.
            val serializeNulls = out.serializeNulls
            out.serializeNulls = true
            out.nullValue()
            out.serializeNulls = serializeNulls
        } else {
            delegate.write(out, value)
        }
    }

    override fun read(reader: JsonReader): UpdateUserReducedFare? = delegate.read(reader)
}
