/*
 * A zone heading with an optional image; name.hashCode() goes to BasketListItem, so equal names
 * give equal values.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

data class MenuZoneTitle(val name: String, val imageUrl: String?): BasketListItem(name.hashCode())
