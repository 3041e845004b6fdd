package com.cynenix.user.model

/**
 * The product a valid promo code redeems, as the server names it.
 */
data class ValidatedProduct(val productName: String)
