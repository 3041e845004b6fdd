/*
 * Enumerates the three ways an expiration rule computes a ticket's end of validity, each paired
 * with the exact string used when it is stored and sent.
 */
package com.cynenix.ticketrules.model

/**
 * How an expiration rule sets the end of validity: [MINUTES] after activation, at the
 * [END_OF_BUSINESS_DAY] (the catalog's businessEndOfDay), or at a fixed [DATE] (local, "yyyy-MM-dd"
 * for the end of that day or "yyyy-MM-ddTHH:mm"). [value] is the stored and sent form.
 */
enum class ExpirationType(val value: String) {
    MINUTES("MINUTES"),
    END_OF_BUSINESS_DAY("END_OF_BUSINESS_DAY"),
    DATE("DATE")
}
