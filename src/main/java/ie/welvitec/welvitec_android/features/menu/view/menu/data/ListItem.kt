package ie.welvitec.welvitec_android.features.menu.view.menu.data

/** A row of the menu list. */
abstract class ListItem
