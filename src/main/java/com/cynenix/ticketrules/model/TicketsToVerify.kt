package com.cynenix.ticketrules.model

/**
 * A product whose dependencies are to be checked, with the names of those dependencies.
 */
data class TicketsToVerify(
    val productId: String,
    val dependencies: List<String>
)
