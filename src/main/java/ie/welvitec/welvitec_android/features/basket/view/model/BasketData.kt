/*
 * Groups the sections a basket shows: menu zone items, fees and a required total, with optional
 * chef notes, voucher and tips.
 */
package ie.welvitec.welvitec_android.features.basket.view.model

import ie.welvitec.welvitec_android.features.basket.domain.model.BaseFeeItem
import ie.welvitec.welvitec_android.features.basket.domain.model.ChefNotesItem
import ie.welvitec.welvitec_android.features.basket.domain.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.basket.domain.model.TipsItem
import ie.welvitec.welvitec_android.features.basket.domain.model.TotalItem
import ie.welvitec.welvitec_android.features.basket.domain.model.VoucherItem

/**
 * Chef notes, voucher and tips default to null, so callers can leave them out. Data class equality
 * compares every section.
 */
data class BasketData(
    val menuZoneItems: List<MenuZoneItem>,
    val feesItems: List<BaseFeeItem>,
    val totalItem: TotalItem,
    val chefNotesItem: ChefNotesItem? = null,
    val voucherItem: VoucherItem? = null,
    val tipsItem: TipsItem? = null
)
