package com.cynenix.rider.checkout

/**
 * Raised when adding products would take a product over the quantity its catalog entry allows in
 * one cart; nothing is added.
 */
class UnableToAddToCartException : Exception("The products exceed the quantity allowed in the cart")
