/*
 * Purchase history row model that also answers layout lookups. getModelValue reads line item keys
 * from properties and falls back to meta. It reads product keys from the catalog product's
 * properties and returns nothing for ticket keys.
 */
package com.cynenix.rider.tickethub.model

import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.ui.LayoutBindable
import com.cynenix.ticketing.ui.LayoutModelType
import org.threeten.bp.Instant

/**
 * A purchased order line as the purchase history shows it: the line's own values, its catalog
 * product (null when the catalog no longer has it), whether "buy again" is offered, and the
 * current unit price a repeat purchase would cost. Order layouts read the line's properties (then
 * its meta) and its product's properties.
 */
class OrderLineItemViewModel(
        val productId: String,
        val productDataModel: ProductDataModel?,
        val dateTime: Instant,
        val quantity: Int,
        val amount: Int,
        val showBuyAgainButton: Boolean,
        val hideAmount: Boolean,
        val currentPrice: Int,
        val properties: Map<String, String>?,
        val meta: Map<String, String>?
) : LayoutBindable {

    /**
     * Any miss yields the empty string, e.g. a key found in neither map, a null product, or a
     * TICKET lookup; a key in properties wins over the same key in meta.
     */
    override fun getModelValue(modelType: LayoutModelType, propertyName: String): String =
            when (modelType) {
                LayoutModelType.LINE_ITEM -> properties?.get(propertyName) ?: meta?.get(propertyName)
                LayoutModelType.PRODUCT -> productDataModel?.properties?.get(propertyName)
                LayoutModelType.TICKET -> null
            } ?: ""
}
