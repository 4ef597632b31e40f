/*
 * Describes a menu item option with an id, a name and a numeric price; every field can be
 * reassigned.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

data class PreviousOptionElement(

	var menuItemOptionId: Long,

	var name: String,

	var price: Double,

	var depositReturnFee: Double? = null,

)
