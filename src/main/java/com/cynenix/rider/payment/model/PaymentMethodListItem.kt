package com.cynenix.rider.payment.model

/**
 * One row of the payment method list: a stored method of some kind, Google Pay, or the add action.
 */
abstract class PaymentMethodListItem
