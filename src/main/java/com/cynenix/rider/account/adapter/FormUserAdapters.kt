/*
 * Converts between the flat string map behind the account form and the User model.
 * createAccountFormDataToUser reads each known key into a User field: it turns the
 * epoch-millisecond birth value into a yyyy-MM-dd string, strips the phone number, and builds an
 * address or reduced fare only when their keys hold text. Keys outside the known list are kept in
 * extendedDataBlob. populateFormDataFromUser goes the other way, but of the address it writes only
 * the postal code, and it writes birth as the stored string.
 */
package com.cynenix.rider.account.adapter

import android.text.TextUtils
import com.cynenix.ui.HorizontalTextInputLayout
import com.cynenix.user.model.ReducedFare
import com.cynenix.user.model.User
import com.cynenix.user.model.UserAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.Instant

const val ACCOUNT_FIELD_USERNAME = "username"
const val ACCOUNT_FIELD_PASSWORD = "password"
const val ACCOUNT_FIELD_SECURITY_QUESTIONS = "securityQuestion"
const val ACCOUNT_FIELD_SECURITY_QUESTION_ANSWER = "securityAnswer"
const val ACCOUNT_FIELD_BIRTH_DATE = "birth"
const val ACCOUNT_FIELD_FIRST_NAME = "firstName"
const val ACCOUNT_FIELD_LAST_NAME = "lastName"
const val ACCOUNT_FIELD_ACCESS_CODE = "pin"
const val ACCOUNT_FIELD_EMAIL = "email"
const val ACCOUNT_FIELD_PRIMARY_PHONE = "phone"
const val ACCOUNT_FIELD_TERMS_AND_CONDITIONS = "terms"
const val ACCOUNT_FIELD_REDUCED_FARE_ID = "reducedFare"
const val ACCOUNT_FIELD_ADDRESS_ONE = "thoroughfare"
const val ACCOUNT_FIELD_ADDRESS_TWO = "premise"
const val ACCOUNT_FIELD_CITY = "locality"
const val ACCOUNT_FIELD_ZIP = "postalCode"
const val ACCOUNT_FIELD_STATE = "adminArea"
const val ACCOUNT_FIELD_COUNTRY = "country"
const val ACCOUNT_FIELD_USERID = "userId"
/**
 * Suffix that pairs a field with its expiry key, so the reduced-fare expiry key is
 * "reducedFare_expiration".
 */
const val EXPIRATION = "_expiration"
const val ACCOUNT_FIELD_REDUCED_FARE_ID_EXP = ACCOUNT_FIELD_REDUCED_FARE_ID + EXPIRATION

fun createAccountFormDataToUser(formData: Map<String, String>) : User {
    // Keys listed here are mapped to User fields and kept out of the extended data blob.
    val accountFields = listOf(ACCOUNT_FIELD_USERNAME,
            ACCOUNT_FIELD_PASSWORD,
            ACCOUNT_FIELD_SECURITY_QUESTIONS,
            ACCOUNT_FIELD_SECURITY_QUESTION_ANSWER,
            ACCOUNT_FIELD_BIRTH_DATE,
            ACCOUNT_FIELD_EMAIL,
            ACCOUNT_FIELD_FIRST_NAME,
            ACCOUNT_FIELD_LAST_NAME,
            ACCOUNT_FIELD_ACCESS_CODE,
            ACCOUNT_FIELD_ADDRESS_ONE,
            ACCOUNT_FIELD_ADDRESS_TWO,
            ACCOUNT_FIELD_STATE,
            ACCOUNT_FIELD_CITY,
            ACCOUNT_FIELD_ZIP,
            ACCOUNT_FIELD_COUNTRY,
            ACCOUNT_FIELD_PRIMARY_PHONE,
            ACCOUNT_FIELD_TERMS_AND_CONDITIONS,
            ACCOUNT_FIELD_REDUCED_FARE_ID,
            ACCOUNT_FIELD_REDUCED_FARE_ID_EXP )

    // Any form key not in accountFields is copied here unchanged and sent as extendedDataBlob.
    val notAccountFields = mutableMapOf<String, String>()
    formData.filterKeys { it !in accountFields }.forEach {
        notAccountFields.put(it.key, it.value)
    }

    // birth must be numeric if present, because toLong throws NumberFormatException. terms is true
    // only for "true" in any letter case, so a missing key or any other text gives false.
    return User(username = formData[ACCOUNT_FIELD_USERNAME],
            password = formData[ACCOUNT_FIELD_PASSWORD],
            birth = formData[ACCOUNT_FIELD_BIRTH_DATE]?.toLong()?.epochToIso8601Date(),
            email = formData[ACCOUNT_FIELD_EMAIL],
            firstName = formData[ACCOUNT_FIELD_FIRST_NAME],
            lastName = formData[ACCOUNT_FIELD_LAST_NAME],
            phone = formData[ACCOUNT_FIELD_PRIMARY_PHONE].phoneToDigitsAndPlusOnly(),
            pin = formData[ACCOUNT_FIELD_ACCESS_CODE],
            securityQuestion = formData[ACCOUNT_FIELD_SECURITY_QUESTIONS],
            securityAnswer = formData[ACCOUNT_FIELD_SECURITY_QUESTION_ANSWER],
            terms = formData[ACCOUNT_FIELD_TERMS_AND_CONDITIONS]?.toBoolean() ?: false,
            address = formData.addressOrNull(),
            extendedDataBlob = notAccountFields,
            userId = formData[ACCOUNT_FIELD_USERID],
            reducedFare = reducedFareOrNull(formData)
    )
}

/**
 * The expiry is written with Instant.toString in ISO-8601 form, which Instant.parse in
 * reducedFareOrNull reads back. Null user fields become null map values, not missing keys.
 */
fun populateFormDataFromUser(user : User) : MutableMap<String, String?> {
    return hashMapOf<String, String?>(
            ACCOUNT_FIELD_USERNAME to user.username,
            ACCOUNT_FIELD_PASSWORD to user.password,
            ACCOUNT_FIELD_SECURITY_QUESTIONS to user.securityQuestion,
            ACCOUNT_FIELD_SECURITY_QUESTION_ANSWER to user.securityAnswer,
            ACCOUNT_FIELD_BIRTH_DATE to user.birth,
            ACCOUNT_FIELD_EMAIL to user.email,
            ACCOUNT_FIELD_FIRST_NAME to user.firstName,
            ACCOUNT_FIELD_LAST_NAME to user.lastName,
            ACCOUNT_FIELD_ACCESS_CODE to user.pin,
            ACCOUNT_FIELD_PRIMARY_PHONE to user.phone,
            ACCOUNT_FIELD_ZIP to user.address?.postalCode,
            ACCOUNT_FIELD_USERID to user.userId,
            ACCOUNT_FIELD_TERMS_AND_CONDITIONS to user.terms?.toString(),
            ACCOUNT_FIELD_REDUCED_FARE_ID to user.reducedFare?.id,
            ACCOUNT_FIELD_REDUCED_FARE_ID_EXP to user.reducedFare?.expireDateTime?.toString())
}

/**
 * TextUtils.isEmpty treats null and "" alike, so the address is null only when all six address
 * keys are missing or empty.
 */
private fun Map<String, String?>.addressOrNull() = if (
    TextUtils.isEmpty(this[ACCOUNT_FIELD_ADDRESS_ONE]) &&
    TextUtils.isEmpty(this[ACCOUNT_FIELD_ADDRESS_TWO]) &&
    TextUtils.isEmpty(this[ACCOUNT_FIELD_STATE]) &&
    TextUtils.isEmpty(this[ACCOUNT_FIELD_ZIP]) &&
    TextUtils.isEmpty(this[ACCOUNT_FIELD_CITY]) &&
    TextUtils.isEmpty(this[ACCOUNT_FIELD_COUNTRY])) {
    null
} else {
    UserAddress(thoroughfare = this[ACCOUNT_FIELD_ADDRESS_ONE],
            premise = this[ACCOUNT_FIELD_ADDRESS_TWO],
            adminArea = this[ACCOUNT_FIELD_STATE],
            postalCode = this[ACCOUNT_FIELD_ZIP],
            locality = this[ACCOUNT_FIELD_CITY],
            countryCode = this[ACCOUNT_FIELD_COUNTRY] ?: "US"
    )
}

/**
 * A null phone stays null; otherwise the text goes through the input layout's phone stripping.
 */
fun String?.phoneToDigitsAndPlusOnly() : String? {
    return this?.let {
        HorizontalTextInputLayout.stripOutUnsupportedPhoneDigits(it)
    }
}

/**
 * Treats the receiver as epoch milliseconds and formats only the calendar date in the default time
 * zone. For example, 0L gives "1970-01-01" in UTC but "1969-12-31" in any zone west of UTC.
 */
fun Long.epochToIso8601Date() : String {
    val calendar = Calendar.getInstance( Locale.getDefault() )
    calendar.time = Date(this)
    calendar.set(Calendar.HOUR, 0 )
    calendar.set(Calendar.MINUTE, 0 )
    calendar.set(Calendar.SECOND, 0 )
    calendar.set(Calendar.MILLISECOND, 0 )
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    dateFormatter.timeZone = TimeZone.getDefault()
    return dateFormatter.format(calendar.time)
}

/**
 * Returns null when the reduced-fare id is missing or empty. An expiry that is present must be
 * ISO-8601 text, because Instant.parse throws on anything else; a missing expiry gives a null
 * expireDateTime.
 */
fun reducedFareOrNull(formData: Map<String, String>) : ReducedFare? {
    return if(TextUtils.isEmpty(formData[ACCOUNT_FIELD_REDUCED_FARE_ID])){
        null
    } else {
        ReducedFare(id = formData[ACCOUNT_FIELD_REDUCED_FARE_ID],
                expireDateTime = formData[ACCOUNT_FIELD_REDUCED_FARE_ID_EXP]?.let{ Instant.parse(it)})
    }
}
