package com.cynenix.configuration.model

/**
 * Web pages the app opens instead of its own screens.
 *
 * @param forgotPasswordLink the agency's password reset page; the in-app screen is used without it
 */
data class ConfigLinks(
    val forgotPasswordLink: String?
)
