/*
 * Turns phrase keys into text, parses ISO-8601 strings into Instants and formats integer prices by
 * delegating to the given formatter. toIsoInstant depends on ISO8601_FORMATTER, whose optional
 * sections and parse defaults let date-only or offset-less input still resolve to a full Instant.
 */
package com.cynenix.phrase.common

import com.cynenix.CurrencyFormatter
import com.cynenix.phrase.PhraseManager
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.ResolverStyle
import org.threeten.bp.temporal.ChronoField

/**
 * Yields null whenever phraseManager is null, whichever lookup the flag selects.
 */
fun String.toPhrase(
    phraseManager: PhraseManager?,
    useDefaultLanguage: Boolean = false,
): String? = if (useDefaultLanguage) {
    phraseManager?.getForDefaultLanguage(this)
} else {
    phraseManager?.get(this)
}

/**
 * Example: "2024-03-05" resolves to 2024-03-05T00:00Z, while "2024-03-05T10:15+02:00" keeps its
 * +02:00 offset; the strict resolver rejects out-of-range dates such as "2024-02-30".
 */
val ISO8601_FORMATTER: DateTimeFormatter =
    DateTimeFormatterBuilder()
        .append(DateTimeFormatter.ISO_LOCAL_DATE)
        .optionalStart()
        .appendLiteral('T')
        .append(DateTimeFormatter.ISO_LOCAL_TIME)
        .optionalEnd()
        .optionalStart()
        .appendOffsetId()
        .optionalEnd()
        // Supply defaults for missing time fields
        .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
        .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
        .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
        .parseDefaulting(ChronoField.NANO_OF_SECOND, 0)
        .parseDefaulting(ChronoField.OFFSET_SECONDS, ZoneOffset.UTC.totalSeconds.toLong())
        .parseCaseInsensitive()
        .toFormatter()
        .withResolverStyle(ResolverStyle.STRICT)
        .withChronology(IsoChronology.INSTANCE)

/**
 * Throws DateTimeParseException when the text does not match the formatter.
 */
fun String.toIsoInstant(): Instant = ISO8601_FORMATTER.parse(this, Instant::from)

fun Int.formatPrice(formatter: CurrencyFormatter): String {
    return formatter.formatHundredthsToAmountWithSymbol(this)
}
