/*
 * Holds one postal address in read-only fields and parcels them in a fixed order. countryCode is
 * only a constructor parameter that supplies the default for country and is not stored. Passing
 * countryCode "US" alone gives country "US"; an explicit country wins over it. As a plain class,
 * it spells out equals, hashCode and toString over the six stored fields.
 */
package com.cynenix.user.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A rider's postal address as the account profile holds it.
 *
 * The country can be given as [country] or, by the account forms, as `countryCode`; both end up in
 * [country].
 */
class UserAddress(
        val thoroughfare: String?,
        val premise: String?,
        val locality: String?,
        val adminArea: String?,
        val postalCode: String?,
        countryCode: String? = null,
        val country: String? = countryCode
) : Parcelable {

    /**
     * Reads the six fields in the order writeToParcel writes them. country is passed directly, so
     * countryCode takes no part.
     */
    constructor(parcel: Parcel) : this(
            thoroughfare = parcel.readString(),
            premise = parcel.readString(),
            locality = parcel.readString(),
            adminArea = parcel.readString(),
            postalCode = parcel.readString(),
            country = parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thoroughfare)
        dest.writeString(premise)
        dest.writeString(locality)
        dest.writeString(adminArea)
        dest.writeString(postalCode)
        dest.writeString(country)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean = other is UserAddress &&
            thoroughfare == other.thoroughfare && premise == other.premise &&
            locality == other.locality && adminArea == other.adminArea &&
            postalCode == other.postalCode && country == other.country

    /**
     * Hashes the same six fields that equals compares, so equal addresses, nulls included, give
     * equal hashes.
     */
    override fun hashCode(): Int =
            listOf(thoroughfare, premise, locality, adminArea, postalCode, country).hashCode()

    override fun toString(): String =
            "UserAddress(thoroughfare=$thoroughfare, premise=$premise, locality=$locality, " +
                    "adminArea=$adminArea, postalCode=$postalCode, country=$country)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = object : Parcelable.Creator<UserAddress> {
            override fun createFromParcel(source: Parcel) = UserAddress(source)
            override fun newArray(size: Int): Array<UserAddress?> = arrayOfNulls(size)
        }
    }
}
