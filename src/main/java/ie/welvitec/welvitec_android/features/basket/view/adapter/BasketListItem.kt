package ie.welvitec.welvitec_android.features.basket.view.adapter

/**
 * A row of the basket screen's list; [id] tells rows apart for the list's diffing.
 */
sealed class BasketListItem(val id: Int)
