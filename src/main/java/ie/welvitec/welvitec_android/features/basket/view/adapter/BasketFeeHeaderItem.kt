/*
 * Carries a fee section title string for the basket list, passing BasketListItem the constant 9.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

data class BasketFeeHeaderItem(val title: String): BasketListItem(9)
