/*
 * Maps version strings to constants. fromString ignores case, so "V4" gives V4, and null or
 * unknown input gives null.
 */
package com.cynenix.configuration.model

enum class PayloadVersion(val version: String) {
    V3("v3"),
    V4("v4"),
    AMTRAK_VRE("amtrak-vre");


    companion object {
        fun fromString(version: String?): PayloadVersion? {
            return PayloadVersion.values().filter{ it.version.equals(version, true) }.firstOrNull()
        }
    }
}
