package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

/** A row of the basket sheet under the menu: a dish (BottomExpandedMenuDishItem) or a concession store heading. */
sealed class BottomExpandedMenuListItem
