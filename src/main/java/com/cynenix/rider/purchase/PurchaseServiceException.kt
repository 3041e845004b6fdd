package com.cynenix.rider.purchase

/**
 * An exception for errors specific to the purchase of a product.
 */
open class PurchaseServiceException(exceptionMessage: String) : Exception(exceptionMessage)
