package ie.welvitec.welvitec_android.features.basket.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemWithDetails
import ie.welvitec.welvitec_android.features.basket.view.model.BasketData

/**
 * The rows the basket screen shows for [BasketData], top to bottom: each menu zone's title (when the item comes from
 * a named concession store) followed by its dishes; the chef's notes; the applied voucher, or the "add voucher"
 * button while vouchers are taken ([isVoucherButtonVisible]) and none is applied; the tips; the fees (a fee with
 * details as a header, its lines and its total); the order total.
 */
fun BasketData.toBasketListItems(isVoucherButtonVisible: Boolean): List<BasketListItem> {
    val items = mutableListOf<BasketListItem>()

    menuZoneItems.forEach { zone ->
        zone.concessionStore?.name?.let { items.add(MenuZoneTitle(it, zone.concessionStore?.imageUrl)) }
        zone.selectedSectionItems.forEach { (sectionItem, count) -> items.add(BasketMenuItem(sectionItem, count)) }
    }

    chefNotesItem?.let { items.add(BasketChefNotesItem(it)) }

    when {
        voucherItem != null -> items.add(BasketVoucherItem(voucherItem))
        isVoucherButtonVisible -> items.add(BasketAddVoucherItem)
    }

    tipsItem?.let { items.add(BasketTipsItem(it)) }

    feesItems.forEach { fee ->
        when (fee) {
            is FeeItem -> items.add(BasketFeeItem(fee))
            is FeeItemFormatted -> items.add(BasketFeeFormattedItem(fee))
            is FeeItemWithDetails -> {
                items.add(BasketFeeHeaderItem(fee.title))
                fee.items.forEach { items.add(BasketFeeFormattedItem(it)) }
                items.add(BasketFeeTotalItem(fee.totalFee))
            }
        }
    }

    // The order total is always present and always last.
    items.add(BasketTotalItem(totalItem))
    return items
}
