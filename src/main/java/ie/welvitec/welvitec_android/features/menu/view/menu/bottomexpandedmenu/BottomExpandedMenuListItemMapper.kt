/*
 * Turns the basket's selected items into the rows of the expanded bottom menu. Each concession
 * store gets a header row followed by its dish rows, and equal selections are merged into one row
 * with a count and a formatted total price.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.util.CurrencyUtil

class BottomExpandedMenuListItemMapper {
    fun map(
        products: List<SelectedSectionItem>,
        currencyCode: String
    ): List<BottomExpandedMenuListItem> {
        val result = mutableListOf<BottomExpandedMenuListItem>()
        // groupBy keeps the order in which each store first appears, so headers follow basket
        // order. Items without a store share the null key.
        val groupedProducts = products.groupBy { it.concessionStore }
        
        // When no item has a store, no headers are added. An empty basket gives an empty map, goes
        // to the else branch and yields an empty list.
        if (groupedProducts.size == 1 && groupedProducts.containsKey(null)) {
            result.addAll(mapToDishItems(products, currencyCode))
        } else {
            // If the null group sits among store groups, its dishes are added in their place with
            // no header above them.
            groupedProducts.forEach { (concessionStore, items) ->
                concessionStore?.let { result.add(createConcessionStoreItem(it)) }
                result.addAll(mapToDishItems(items, currencyCode))
            }
        }
        
        return result
    }

    private fun mapToDishItems(
        items: List<SelectedSectionItem>,
        currencyCode: String
    ): List<BottomExpandedMenuDishItem> {
        // Items that are equal collapse into one row whose count is their number; for example,
        // three equal entries give one row with count 3.
        return when {
            items.isEmpty() -> emptyList()
            else -> items.groupBy { it }
                .mapValues { it.value.size }
                .map { (product, count) -> createDishItem(product, count, currencyCode) }
        }
    }

    private fun createDishItem(
        product: SelectedSectionItem,
        count: Int,
        currencyCode: String
    ): BottomExpandedMenuDishItem {
        // The total is the base price plus each chosen option element's price, multiplied by
        // count: a base of 5.00 with a 1.00 option and count 2 formats 12.00.
        var overallPrice = product.sectionItem.price
        val optionItemNames = mutableListOf<String>()
        
        product.selectedItemOptions.forEach { selectedItemOption ->
            selectedItemOption.itemOption.optionElements.forEach { optionElement ->
                if (optionElement.id in selectedItemOption.optionElementIds) {
                    overallPrice += optionElement.price
                    optionItemNames.add(optionElement.name)
                }
            }
        }
        
        // A count above 1 shows a minus icon and a single item shows a bin; optionsSummary is null
        // when no option element is chosen.
        return BottomExpandedMenuDishItem(
            selectedSectionItem = product,
            count = count,
            price = CurrencyUtil.Formatter.getPriceFormatted(overallPrice * count, currencyCode)!!,
            removeIconResId = if (count > 1) R.drawable.ic_ico_minus else R.drawable.ic_bin,
            optionsSummary = optionItemNames.takeUnless(List<String>::isEmpty)?.joinToString(),
            isComplex = product.selectedItemOptions.isNotEmpty()
        )
    }

    private fun createConcessionStoreItem(concessionStore: ConcessionStore): BottomExpandedMenuConcessionStoreItem {
        return BottomExpandedMenuConcessionStoreItem(concessionStore.name.orEmpty(), concessionStore.imageUrl)
    }
}
