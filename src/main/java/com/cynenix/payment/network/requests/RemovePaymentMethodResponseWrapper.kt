/*
 * Response payload whose removePaymentMethod field holds the mutation's result.
 */
package com.cynenix.payment.network.requests

class RemovePaymentMethodResponseWrapper(
    val removePaymentMethod: RemovePaymentMethodResponse
)
