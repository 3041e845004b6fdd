/*
 * Keys and defaults shared by the security settings modules. Every default is false, so a key with
 * no stored value reads as false.
 */
@file:JvmName("DefaultUserSecuritySettingsModuleKt")

package com.cynenix.userSecuritySettings

internal const val SHOULD_SECURE_PURCHASE_WITH_PASS = "shouldSecurePurchaseWithPass"
internal const val SHOULD_SECURE_PURCHASE_WITH_PASS_DEFAULT = false

internal const val SHOULD_SECURE_ACCOUNT_WITH_FINGERPRINT = "shouldSecureAccountWithFingerprint"
internal const val SHOULD_SECURE_ACCOUNT_WITH_FINGERPRINT_DEFAULT = false

internal const val SECURE_PURCHASE_OPTION_SHOWN_AT_CHECKOUT = "securePurchaseOptionWasShownAtCheckoutOnce"
internal const val SECURE_PURCHASE_OPTION_SHOWN_AT_CHECKOUT_DEFAULT = false
