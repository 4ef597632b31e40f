/*
 * Models one item of a previous order with its prices, deposit fee, chosen options, availability
 * and store; only isProductItem has no default, so every construction must pass it.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

data class PreviousOrderItem(
    var name: String? = null,
    var price: Double = 0.0,
    var depositReturnFee: Double? = null,
    var menuItemId: Long = 0L,
    var priceIncludingExtras: Double? = null,
    val previousOrderItemOptionVms: List<PreviousOptionElement>? = null,
    var isAvailable: Boolean = false,
    var concessionStore: ConcessionStore? = null,
    var isProductItem: Boolean,
    var extraIngredients: String? = null
)
