/*
 * Groups order items into display zones, one per concession store, and turns each item into a row
 * with a formatted price. map first collects the distinct stores in order of first appearance. For
 * each store it then gathers the items with a matching id and passes them to
 * mapPurchasedItemForConcessionStore, which builds the rows and turns off the closing line on each
 * group's last row. Only after every group is built does map turn on the closing line of the final
 * row overall. If no item has a store, all items form one zone whose store is null.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.mapper

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.data.mappers.Mapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

import java.text.NumberFormat

class ListOfElementsMapper(val formatter: NumberFormat) :
    Mapper<List<OrderItem>, List<MenuZoneItem>> {

    override fun map(input: List<OrderItem>): List<MenuZoneItem> {
        val concessionStores = arrayListOf<ConcessionStore>()
        for (elem in input) {
            // Stores are compared with equals, so the list keeps first-appearance order with no
            // repeats, and items with a null store add nothing here.
            if (elem.concessionStore != null && !concessionStores.contains(elem.concessionStore)) {
                concessionStores.add(elem.concessionStore)
            }
        }

        val result = arrayListOf<MenuZoneItem>()
        if (concessionStores.isEmpty()) {
            result.add(
                MenuZoneItem(
                    concessionStore = null,
                    purchasedItems = mapPurchasedItemForConcessionStore(input)
                )
            )
        } else {
            for (store in concessionStores) {
                val itemsForStore = arrayListOf<OrderItem>()
                for (elem in input) {
                    // Matching is by id, so an item without a store joins no group and is dropped
                    // whenever any item has a store; for example, items with stores A, null, A
                    // give one zone for A with two rows.
                    if (elem.concessionStore?.id == store.id) {
                        itemsForStore.add(elem)
                    }
                }
                val purchasedItems = mapPurchasedItemForConcessionStore(itemsForStore)
                result.add(
                    MenuZoneItem(
                        concessionStore = store,
                        purchasedItems = purchasedItems
                    )
                )
            }
        }
        // Only the very last item of the whole list shows its closing line
        result.last().purchasedItems.last().isClosingLineVisible = true
        return result
    }

    private fun mapPurchasedItemForConcessionStore(input: List<OrderItem>): List<PurchasedItem> {
        val result = arrayListOf<PurchasedItem>()
        for (elem in input) {
            // An item with a null title yields no row, so a group can end up with fewer rows than
            // items.
            if (elem.title != null) {
                result.add(
                    PurchasedItem(
                        name = elem.title,
                        ingredients = elem.subtitle,
                        formattedPrice = formatter.format(elem.price)
                    )
                )
            }
        }
        result.last().isClosingLineVisible = false
        return result
    }

}
