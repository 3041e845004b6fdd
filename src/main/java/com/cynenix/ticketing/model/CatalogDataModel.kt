package com.cynenix.ticketing.model

import com.cynenix.ticketrules.model.ActivationRule
import com.cynenix.ticketrules.model.Dependency
import com.cynenix.ticketrules.model.ExpirationRule

/**
 * The agency's ticket catalog as the server sends it: the products and the activation,
 * expiration and dependency rules they name, the display items, the catalog's zone and the time
 * its business day ends ("HH:mm"). [hash] changes whenever the catalog does.
 */
data class CatalogDataModel(
    val id: String?,
    val hash: String?,
    val products: List<ProductDataModel>?,
    val activations: List<ActivationRule>?,
    val expirations: List<ExpirationRule>?,
    val timezone: String?,
    val businessEndOfDay: String,
    val displayItems: List<DisplayItem> = emptyList(),
    val dependencies: List<Dependency> = emptyList()
)
