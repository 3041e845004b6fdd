package com.cynenix.phrase.common

import com.cynenix.phrase.PhraseManager
import java.util.Calendar
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import timber.log.Timber

/**
 * Formats a date using the provided [dateFormatPatternKey] and [phraseManager].
 *
 * @param instant The date to format.
 * @param dateFormatPatternKey The key of the date format pattern to use.
 * @param phraseManager The PhraseManager instance to use for retrieving phrases.
 * @return A formatted date string.
 */
fun formatDate(
    instant: Instant,
    dateFormatPatternKey: String,
    phraseManager: PhraseManager?,
): String {
    // A null manager, or a key with no phrase, falls back to MM/dd/yyyy.
    val format = phraseManager?.get(dateFormatPatternKey) ?: DEFAULT_DATE_FORMAT
    return formatDate(instant, format)
}

/**
 * Formats the given [instant] according to the provided [dateFormatPattern] using the system's default locale.
 *
 * If formatting fails (for example, due to an invalid pattern), a fallback format ("MM/dd/yyyy") is used
 * in conjunction with a safeDateFallback mechanism which also guards formatting operations.
 */
fun formatDate(instant: Instant, dateFormatPattern: String): String =
    formatDateForPattern(instant, dateFormatPattern, Locale.getDefault())

/**
 * Formats the given [instant] using the specified [dateFormatPattern] but always in English locale.
 */
fun formatDateUsingDefaultLanguage(
    instant: Instant,
    dateFormatPattern: String,
): String = formatDateForPattern(instant, dateFormatPattern, Locale("en"))

/**
 * Formats [instant] using a localized date format tied to [style] and the system default locale.
 */
fun formatDate(
    instant: Instant,
    style: FormatStyle,
): String =
    runCatching {
        // The zone is required because an Instant has no date fields of its own.
        DateTimeFormatter
            .ofLocalizedDate(style)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(instant)
    }.getOrElse { error ->
        Timber.tag("REPORT_TAG")
            .e(error, "Date style $style was invalid, falling back to default date format. $error")
        // The fallback ignores the requested style and always uses MM/dd/yyyy.
        safeDateFallback(instant)
    }

/**
 * Internal helper that formats an [instant] with a given [dateFormatPattern] and [locale].
 */
private fun formatDateForPattern(
    instant: Instant,
    dateFormatPattern: String,
    locale: Locale,
): String =
    runCatching {
        // An unknown pattern letter throws IllegalArgumentException here, and the formatter routes
        // it to the fallback rather than to the caller.
        DateTimeFormatter
            .ofPattern(dateFormatPattern)
            .withLocale(locale)
            .withZone(ZoneId.systemDefault())
            .format(instant)
    }.getOrElse { error ->
        Timber.tag("REPORT_TAG")
            .e(error, "Invalid Date format $dateFormatPattern, falling back to default date format")
        // The fallback uses the default locale, even when English was requested.
        safeDateFallback(instant)
    }

/**
 * Fallback formatting mechanism that guards against any exceptions.
 * It uses a default pattern ("MM/dd/yyyy") and the system's default locale.
 * If formatting still fails, it returns an empty string.
 */
private fun safeDateFallback(instant: Instant): String =
    runCatching {
        // Returns an empty string if this also throws, so callers never see an exception.
        DateTimeFormatter
            .ofPattern(DEFAULT_DATE_FORMAT)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(instant)
    }.getOrElse { error ->
        Timber.tag("REPORT_TAG").e(error, "Default Date format failed, returning empty string")
        ""
    }

/**
 * currentMonth is 1-12, like expirationMonth, and is converted to Calendar's zero-based index
 * here.
 */
fun isExpiringWithinMonths(
    expirationYear: Int?,
    expirationMonth: Int?,
    numMonths: Int,
    currentYear: Int,
    currentMonth: Int,
): Boolean {
    // Mock the current date by setting the Calendar to the given year and month
    val mockCurrentCal = Calendar.getInstance()
    mockCurrentCal.set(Calendar.YEAR, currentYear)
    // The month index lands at currentMonth + numMonths, one past the last month in range;
    // Calendar rolls overflow into the year, so 11 + 3 from November 2024 gives index 14, which is
    // March 2025.
    mockCurrentCal.set(Calendar.MONTH, currentMonth - 1 + 1 + numMonths)

    // Create a calendar instance for expiration date
    val expirationCal = Calendar.getInstance()
    // Subtract 1 becuase calendar.MONTH index starts at 0 not 1
    val expirationMonthIndex = (expirationMonth ?: mockCurrentCal.get(Calendar.MONTH)) - 1
    // A null expirationYear takes the mock date's year, which may already have rolled forward past
    // currentYear.
    expirationCal.set(Calendar.YEAR, expirationYear ?: mockCurrentCal.get(Calendar.YEAR))
    // Only YEAR and MONTH are set; day and time stay as "now" on both calendars, so the comparison
    // runs on year and month alone.
    expirationCal.set(Calendar.MONTH, expirationMonthIndex)

    // Check if the expiration date is before the mocked current date plus the specified number of months
    return expirationCal.before(mockCurrentCal)
}

/**
 * Check if the expiration date is within a specified number of months from the current date.
 *
 * @param expirationYear The expiration year of the card.
 * @param expirationMonth The expiration month of the card (1-12).
 * @param numMonths The number of months to check against if the expiration date is within the current date.
 * @return True if the card is expiring within x months, otherwise false.
 */
fun isExpiringWithinMonths(
    expirationYear: Int?,
    expirationMonth: Int?,
    numMonths: Int,
): Boolean {
    // Calendar.MONTH is zero-based, so 1 is added to pass a 1-12 month to the overload.
    val currentCal = Calendar.getInstance()

    return isExpiringWithinMonths(
        expirationYear,
        expirationMonth,
        numMonths,
        currentCal[Calendar.YEAR],
        currentCal[Calendar.MONTH] + 1,
    )
}

/**
 * Check if the provided [expiresDateTime] is less than or equal to x months from the [comparisonDateTime].
 *
 * e.g. Now is 2023-08-15T16:22:50.-04:00[America/New_York]
 * Expires is 2026-01-31T00:00:00.-05:00[America/New_York]
 * x (months) is 36
 * Will return false because the [expiresDateTime] is after x months from [comparisonDateTime]
 *
 * @param expiresDateTime The date to compare against x months after [comparisonDateTime].
 * @param comparisonDateTime The current date.
 * @param numMonths The number of months used to check if [comparisonDateTime] is expiring within a given time frame.
 * @return True if [expiresDateTime] is before or equal to x amount of months from [comparisonDateTime], otherwise false.
 */
fun isExpiringWithinMonths(
    expiresDateTime: ZonedDateTime,
    comparisonDateTime: ZonedDateTime = ZonedDateTime.now(),
    numMonths: Int,
): Boolean {
    // Add 'x' months to now
    val aheadDateTime = comparisonDateTime.plusMonths(numMonths.toLong())
    // plusMonths clamps to the last valid day, so Jan 31 plus 1 month is Feb 28 or 29, and that
    // day still counts as within range.
    return (expiresDateTime < aheadDateTime) || expiresDateTime == aheadDateTime
}

/**
 * Checks if the current date time is after the provided date-time string.
 *
 * This function compares the current instant in time with a date parsed from an ISO 8601 formatted string.
 *
 * @param date The ISO 8601 formatted date string to compare against the current time.
 *             Should be in the format that Instant.parse() can handle.
 * @return `true` if the current time is after the parsed date; `false` otherwise.
 */
fun isDateAfterNow(date: String?): Boolean =
    date?.isNotBlank() == true && Instant.now().isAfter(Instant.parse(date))

/**
 * Private constant holding the default date format pattern used in fallback formatting.
 */
private const val DEFAULT_DATE_FORMAT: String = "MM/dd/yyyy"
