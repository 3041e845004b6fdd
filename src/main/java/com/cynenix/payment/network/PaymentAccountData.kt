package com.cynenix.payment.network

/**
 * The `account` field that every payment and order operation answers under.
 */
data class PaymentAccountData<T>(val account: T)
