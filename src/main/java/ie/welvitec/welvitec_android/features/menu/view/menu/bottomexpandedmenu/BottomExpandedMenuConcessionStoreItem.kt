/*
 * Store heading row for the expanded menu, with a title and an optional image URL.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

data class BottomExpandedMenuConcessionStoreItem(
    val title: String,
    val imageUrl: String? = null
) : BottomExpandedMenuListItem() {
}
