/*
 * The services checked through the third party manager.
 */
package com.cynenix.rider.thirdparty

/**
 * The outside services the app can hand data to.
 */
enum class ThirdPartyType {
    FIREBASE_MESSAGING,
    FIREBASE_ANALYTICS
}
