/*
 * featureName is the key looked up in the flag map built from the configuration. It must match the
 * configuration's spelling exactly, or the flag always reads as off.
 */
package com.cynenix.rider.configuration.feature

/**
 * The feature flags the app reads, each under the feature name the configuration's flags use.
 * Flags may sit inside other flags (subFlags); a flag is on only if the flags around it are on too.
 */
enum class FeatureFlagType(val featureName: String) {
    NEXT_TIME_ARRIVAL("nextTimeArrival"),
    CREDIT_CARD_AMERICAN_EXPRESS("creditCardAmericanExpress"),
    CREDIT_CARD_DISCOVER("creditCardDiscover"),
    CREDIT_CARD_MASTER_CARD("creditCardMasterCard"),
    CREDIT_CARD_VISA("creditCardVisa"),
    PAYMENT_GOOGLE_PAY("paymentGooglePay"),
    PAYMENT_PAYPAL("paymentPaypal"),
    PAYMENT_SPLIT("paymentSplit"),
    PAYMENT_SMART_BENEFIT("paymentSmartBenefit"),
    CASH_PAYMENTS("cashPayments"),
    RUNTIME_CONFIG_SYNC("runtimeConfigSync"),
    USE_PUSH_NOTIFICATIONS("usePushNotifications"),
}
