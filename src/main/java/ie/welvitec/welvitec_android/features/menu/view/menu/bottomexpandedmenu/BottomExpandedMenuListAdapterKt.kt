/*
 * Builds the default diff rules for the expanded menu adapter. JvmName fixes the generated class
 * name that callers of getDiffCallback see.
 */
@file:JvmName("BottomExpandedMenuListAdapterKt")

package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

import androidx.recyclerview.widget.DiffUtil

internal fun getDiffCallback() = object : DiffUtil.ItemCallback<BottomExpandedMenuListItem>() {
    override fun areItemsTheSame(
        oldItem: BottomExpandedMenuListItem,
        newItem: BottomExpandedMenuListItem
    ) = if (oldItem is BottomExpandedMenuDishItem && newItem is BottomExpandedMenuDishItem) {
        // A dish row's identity is its section item id plus its chosen options, so the same dish
        // with two different option sets shows as two separate rows.
        oldItem.selectedSectionItem.sectionItem.id == newItem.selectedSectionItem.sectionItem.id
                && oldItem.selectedSectionItem.selectedItemOptions == newItem.selectedSectionItem.selectedItemOptions
    } else if (oldItem is BottomExpandedMenuConcessionStoreItem && newItem is BottomExpandedMenuConcessionStoreItem) {
        oldItem.title == newItem.title
    } else {
        // A dish and a store are never treated as the same row.
        false
    }

    override fun areContentsTheSame(
        oldItem: BottomExpandedMenuListItem,
        newItem: BottomExpandedMenuListItem
    ) = oldItem == newItem

    override fun getChangePayload(
        oldItem: BottomExpandedMenuListItem,
        newItem: BottomExpandedMenuListItem
    ) = newItem
}
