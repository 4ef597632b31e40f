package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

/** A row of the bottom basket sheet: a dish line or a concession store heading. */
abstract class BottomExpandedMenuListItem
