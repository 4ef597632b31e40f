/*
 * Groups the product lines of a previous order by concession store and turns them into
 * MenuZoneItems with formatted PurchasedItems. Stores are collected in first-seen order. With no
 * stores, a single zone with a null store holds every product line; otherwise each store gets one
 * zone holding only the lines whose store id matches. The closing-line flag is cleared on each
 * zone's last item, then set only on the very last item of the last zone.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrderItem
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem
import ie.welvitec.welvitec_android.util.CurrencyUtil

class MenuZoneItemsMapper {

    fun map(
        input: List<PreviousOrderItem>,
        isoCurrencyCode: String
    ): List<MenuZoneItem> {
        val mappedMenuZoneItems = arrayListOf<MenuZoneItem>()

        val previousOrderProductItems = input.filter { item -> item.isProductItem }

        // Duplicates are detected with equals through contains, while lines are later matched to a
        // store by id.
        var concessionStoreDtos = arrayListOf<ConcessionStore>()

        previousOrderProductItems.forEach { previousOrderProductItem ->
            previousOrderProductItem.concessionStore?.let { concessionStore ->
                if (!concessionStoreDtos.contains(concessionStore))
                    concessionStoreDtos.add(concessionStore)
            }
        }

        // Once any store exists, product lines without a store fall into no zone and are left out.
        if (concessionStoreDtos.isEmpty()) {

            mappedMenuZoneItems.add(
                MenuZoneItem(
                    concessionStore = null,
                    purchasedItems = mapPurchasedItemForConcessionStore(
                        previousOrderProductItems,
                        isoCurrencyCode
                    )
                )
            )

        } else concessionStoreDtos.forEach { concessionStoreDto ->

            val concessionStore = mapConcessionStore(concessionStoreDto)

            mappedMenuZoneItems.add(
                MenuZoneItem(
                    concessionStore = concessionStore,
                    purchasedItems = mapPurchasedItemForConcessionStore(
                        input = previousOrderProductItems.filter {
                            it.concessionStore?.id == concessionStoreDto.id
                        },
                        isoCurrencyCode = isoCurrencyCode
                    )
                )
            )
        }

        // At least one zone is always added above, so last() cannot fail; an empty last zone
        // leaves the flag unset.
        mappedMenuZoneItems.last().purchasedItems.lastOrNull()?.isClosingLineVisible = true

        return mappedMenuZoneItems
    }

    /**
     * Builds a new ConcessionStore from the order's copy, keeping id, name, description and
     * imageUrl and passing an empty string as the fourth argument.
     */
    private fun mapConcessionStore(concessionStoreDto: ConcessionStore): ConcessionStore {
        with(concessionStoreDto) {
            return ConcessionStore(
                id,
                name,
                description,
                "",
                imageUrl
            )
        }
    }

    private fun mapPurchasedItemForConcessionStore(
        input: List<PreviousOrderItem>,
        isoCurrencyCode: String
    ): List<PurchasedItem> {
        val outList = arrayListOf<PurchasedItem>()
        val formatter = CurrencyUtil.Formatter.priceForCode(isoCurrencyCode)

        input.forEach {
            with(it) {
                // Lines with a null name produce no PurchasedItem.
                name?.let {

                    // The shown price is the line price plus all of its option prices; for
                    // example, 8.50 with options 1.00 and 0.50 is formatted as 10.00.
                    var text = (price)
                    previousOrderItemOptionVms?.let {
                        var total = 0.0

                        for (element in it)
                            total += element.price

                        text += total
                    }

                    outList.add(
                        PurchasedItem(
                            name = it,
                            ingredients = extraIngredients,
                            formattedPrice = formatter.format(text)
                        )
                    )
                }
            }
        }

        // Cleared here so that only map decides which single item shows the closing line.
        outList.lastOrNull()?.isClosingLineVisible = false

        return outList
    }
}
