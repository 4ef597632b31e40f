/*
 * Dish row data: the chosen section item, its count, price text already formatted, a drawable
 * resource for the remove icon, and an optional options summary.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

import androidx.annotation.DrawableRes
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem

data class BottomExpandedMenuDishItem(
    val selectedSectionItem: SelectedSectionItem,
    val count: Int,
    val price: String,
    @DrawableRes val removeIconResId: Int,
    val isComplex: Boolean = false,
    val optionsSummary: String? = null
) : BottomExpandedMenuListItem() {
}
