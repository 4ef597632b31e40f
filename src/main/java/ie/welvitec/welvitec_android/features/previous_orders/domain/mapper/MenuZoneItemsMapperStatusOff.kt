/*
 * Groups previously ordered items by their concession store into display groups, each pairing a
 * store header (or null) with that store's items and their formatted prices. Stores are collected
 * in first-seen order, then the items are filtered for each store and priced with their option
 * prices added in. The closing-line flag is cleared on the last item of each group, and afterwards
 * set only on the last item of the whole result.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.data.dto.previousorder.ConcessionStoreDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOptionElementDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderItemDto
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItemPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.OrderItem
import ie.welvitec.welvitec_android.util.CurrencyUtil

class MenuZoneItemsMapperStatusOff() {
    fun map(input: List<PreviousOrderItemDto>, isoCurrencyCode: String): List<MenuZoneItemPepesOnStatusOff> {
        val concessionStore = mutableListOf<ConcessionStoreDto>()
        input.forEach {
            // Items without a store add nothing, and a store already in the list is skipped by the
            // equality that contains uses.
            if (it.concessionStore != null && !concessionStore.contains(it.concessionStore!!))
                concessionStore.add(it.concessionStore!!)
        }
        val menuZoneItemPepesOnStatusOff = mutableListOf<MenuZoneItemPepesOnStatusOff>()
        // When no item carries a store, every item goes into a single group whose store header is
        // null.
        if (concessionStore.isEmpty()) {
            val itemForConcessionStore =
                mapPurchasedItemForConcessionStore(input, isoCurrencyCode)
            menuZoneItemPepesOnStatusOff.add(
                MenuZoneItemPepesOnStatusOff(
                    null,
                    itemForConcessionStore
                )
            )
        } else {
            concessionStore.forEach {
                val concessionStoreDto = it
                val store = mapConcessionStore(concessionStoreDto)
                val listForConcession =
                    input.filter { it.concessionStore?.id == concessionStoreDto.id }
                val itemForConcessionStore =
                    mapPurchasedItemForConcessionStore(listForConcession, isoCurrencyCode)
                menuZoneItemPepesOnStatusOff.add(
                    MenuZoneItemPepesOnStatusOff(
                        store,
                        itemForConcessionStore
                    )
                )
            }
        }
        // Both branches add at least one group, so last() has an element; if that group holds no
        // items, no flag is set.
        menuZoneItemPepesOnStatusOff.last().purchasedItems.lastOrNull()?.isClosingLineVisible = true
        return menuZoneItemPepesOnStatusOff
    }

    private fun mapConcessionStore(concessionStoreDto: ConcessionStoreDto): ConcessionStore {
        return ConcessionStore(
            concessionStoreDto.id,
            concessionStoreDto.name,
            concessionStoreDto.storeDescription,
            "",
            concessionStoreDto.imageUrl
        )
    }

    private fun mapPurchasedItemForConcessionStore(
        input: List<PreviousOrderItemDto>,
        isoCurrencyCode: String
    ): List<OrderItem> {
        // The formatter is looked up once per group and reused for every item in it.
        val priceFormat = CurrencyUtil.Formatter.priceForCode(isoCurrencyCode)

        val purchasedItems = mutableListOf<OrderItem>()
        input.forEach {
            // Items with a null name are skipped and produce no row.
            it.name?.let { dishName ->
                var localPrice = it.price
                // Options are summed first, then added to the item price
                it.previousOrderItemOptionVms?.let { options ->
                    localPrice += options.sumOf { option -> option.price }
                }
                // For example, a price of 8.50 with options at 1.00 and 0.50 is formatted from
                // 10.00.
                purchasedItems.add(
                    OrderItem(
                        dishName,
                        priceFormat.format(localPrice)
                    )
                )
            }
        }
        // This is reset for every group, so only the call in map decides which single item shows
        // the closing line.
        purchasedItems.lastOrNull()?.isClosingLineVisible = false

        return purchasedItems
    }
}
