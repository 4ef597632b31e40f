package ie.welvitec.welvitec_android.util

import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import java.math.BigDecimal

/** Price sums over basket items. */
object Calculator {

    /** Food price of the items: each item's price plus its chosen option elements' prices (deposit fees not included). */
    fun calculateTotalFoodPrice(items: List<SelectedSectionItem>): BigDecimal =
        items.fold(BigDecimal.ZERO) { total, item ->
            item.selectedItemOptions.fold(total.add(BigDecimal.valueOf(item.sectionItem.price ?: 0.0))) { sum, option ->
                option.itemOption.optionElements
                    .filter { option.optionElementIds.contains(it.id) }
                    .fold(sum) { acc, element -> acc.add(BigDecimal.valueOf(element.price ?: 0.0)) }
            }
        }
}
