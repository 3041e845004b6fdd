package com.cynenix.user.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant

/**
 * A [ReducedFare] represents a user's active reduced fare.
 *
 * @property [id] The unique identifier of the [ReducedFare].
 * @property [expireDateTime] The point in time when this fare should expire and no longer be
 *                  applied. Possibly null.
 */
@Suppress("UNUSED")
data class ReducedFare(

        var id: String?,

        var expireDateTime: Instant?

) : Parcelable {

    /**
     * Must read values in the same order writeToParcel writes them: id first, then the expiry
     * string.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readValue(String::class.java.classLoader) as String?,
            expireDateTime = getExpiresDateTimeFromParcel(parcel.readValue(String::class.java.classLoader) as String?)
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeValue(id)
        // Written as an ISO-8601 string, for example "2020-01-01T00:00:00Z", and parsed back with
        // Instant.parse; null stays null.
        dest?.writeValue(expireDateTime?.toString())
    }

    override fun describeContents() = 0

    companion object {

        /**
         * A null string gives a null Instant; a malformed string makes Instant.parse throw.
         */
        fun getExpiresDateTimeFromParcel(expiresDateTimeString: String?): Instant? =
                expiresDateTimeString?.let { Instant.parse(expiresDateTimeString) }

        @JvmField
        val CREATOR: Parcelable.Creator<ReducedFare> = object : Parcelable.Creator<ReducedFare> {
            override fun createFromParcel(source: Parcel) = ReducedFare(source)
            // Array slots start null and are filled by the Parcel framework.
            override fun newArray(size: Int): Array<ReducedFare?> = arrayOfNulls(size)
        }
    }
}
