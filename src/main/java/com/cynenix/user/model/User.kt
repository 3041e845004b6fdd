/*
 * Holds a rider's account fields as mutable, nullable properties and passes them around as a
 * Parcelable. writeToParcel and the Parcel constructor must list the fields in the same order. The
 * two optional maps go through writeMap and readMap; the address and reduced fare use their own
 * Parcelable code. As a data class, its equality covers every field, with the address compared by
 * value through UserAddress.equals.
 */
package com.cynenix.user.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A rider's account: what the account forms collect, what the server's profile returns and what
 * the device keeps of it. Every field may be missing, depending on where the user came from.
 *
 * @property [password] Only set on a user built from a form (sign-up, log-in); never stored.
 * @property [details] Agency-specific profile values the server returns.
 * @property [extendedDataBlob] Form values that are no account field, sent along at sign-up.
 * @property [scope] The agency scope a new account registers in; registration needs it.
 */
data class User(
        var username: String? = null,
        var password: String? = null,
        var birth: String? = null,
        var email: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var phone: String? = null,
        var pin: String? = null,
        var securityQuestionId: Int? = null,
        var securityQuestion: String? = null,
        var securityAnswer: String? = null,
        var terms: Boolean? = null,
        var address: UserAddress? = null,
        var details: Map<String, String>? = null,
        var extendedDataBlob: Map<String, String>? = null,
        var externalAccountId: String? = null,
        var externalUserId: String? = null,
        var externalUsername: String? = null,
        var userId: String? = null,
        var reducedFare: ReducedFare? = null,
        var scope: String? = null
) : Parcelable {

    /**
     * The name the account signs in and is stored on the device under: the username, or the
     * e-mail address when there is none.
     */
    val userIdentifier: String
        get() = username?.takeIf { it.isNotEmpty() } ?: email ?: ""

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field in one without the
     * other shifts every later read.
     */
    constructor(parcel: Parcel) : this(
            username = parcel.readString(),
            password = parcel.readString(),
            birth = parcel.readString(),
            email = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            phone = parcel.readString(),
            pin = parcel.readString(),
            securityQuestionId = parcel.readValue(Int::class.java.classLoader) as Int?,
            securityQuestion = parcel.readString(),
            securityAnswer = parcel.readString(),
            terms = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            address = parcel.readParcelable(UserAddress::class.java.classLoader),
            details = readMap(parcel),
            extendedDataBlob = readMap(parcel),
            externalAccountId = parcel.readString(),
            externalUserId = parcel.readString(),
            externalUsername = parcel.readString(),
            userId = parcel.readString(),
            reducedFare = parcel.readParcelable(ReducedFare::class.java.classLoader),
            scope = parcel.readString())

    /** Writes the fields in the order the Parcel constructor reads them. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
        dest.writeString(birth)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phone)
        dest.writeString(pin)
        // writeValue records a null, unlike a primitive write, so a missing question id or terms
        // flag reads back as null through readValue.
        dest.writeValue(securityQuestionId)
        dest.writeString(securityQuestion)
        dest.writeString(securityAnswer)
        dest.writeValue(terms)
        // Writes the nested object's class name first, so readParcelable can rebuild it; a null
        // address reads back as null.
        dest.writeParcelable(address, flags)
        writeMap(dest, details)
        writeMap(dest, extendedDataBlob)
        dest.writeString(externalAccountId)
        dest.writeString(externalUserId)
        dest.writeString(externalUsername)
        dest.writeString(userId)
        dest.writeParcelable(reducedFare, flags)
        dest.writeString(scope)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    companion object {

        /** A null map is written as a size of -1, so it reads back as null, not as empty. */
        private fun writeMap(dest: Parcel, map: Map<String, String>?) {
            if (map == null) {
                dest.writeInt(-1)
                return
            }
            // Example: a map with two entries writes 2, then key, value, key, value; readMap reads
            // the size back and loops that many times.
            dest.writeInt(map.size)
            map.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        private fun readMap(parcel: Parcel): Map<String, String>? {
            // A negative size is writeMap's null marker; a size of zero gives an empty map, so
            // null and empty stay distinct.
            val size = parcel.readInt()
            if (size < 0) return null
            // LinkedHashMap keeps the entries in the order they were written.
            val map = LinkedHashMap<String, String>()
            repeat(size) { map[parcel.readString()!!] = parcel.readString() ?: "" }
            return map
        }

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel) = User(source)
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
