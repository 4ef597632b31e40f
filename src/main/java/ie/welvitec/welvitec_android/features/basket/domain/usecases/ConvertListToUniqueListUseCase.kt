package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.features.basket.domain.model.MenuZoneItem
import ie.welvitec.welvitec_android.model.Basket

/** The basket grouped by menu zone (concession store), identical items counted once with their quantity. */
class ConvertListToUniqueListUseCase(private val basket: Basket) {

    /**
     * Items without a concession store share one null-keyed group. Zones keep the order they first
     * appear in, and items count as identical when equals says so.
     */
    operator fun invoke(): List<MenuZoneItem> =
        basket.products.groupBy { it.concessionStore?.id }.values.map { items ->
            MenuZoneItem(
                items.first().concessionStore,
                items.groupingBy { it }.eachCount().toMutableMap()
            )
        }
}
