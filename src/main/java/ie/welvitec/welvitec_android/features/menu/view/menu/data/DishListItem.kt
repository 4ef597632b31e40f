/*
 * Describes one dish row of the menu list: its section item, styled name, selected count, price
 * formatter, layout flags, store id and optional deposit fee.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.data

import android.text.Spannable
import ie.welvitec.welvitec_android.dao.model.SectionItem
import java.text.NumberFormat

data class DishListItem(
    val sectionItem: SectionItem,
    val name: Spannable,
    val selectedCount: Int,
    val formatPrice: NumberFormat?,
    val isLastVisibleItem: Boolean,
    val isComplexMenu: Boolean,
    val concessionStoreId: String?,
    val depositReturnFee: String? = null
) : ListItem()
