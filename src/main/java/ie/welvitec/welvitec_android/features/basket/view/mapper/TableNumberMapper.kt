/*
 * Turns one pickup location option into a table row: the option's id and value become the row's id
 * and title. The row is selected only when its id equals selectedTableId, so for example option 7
 * with selectedTableId 7 gives a checked row.
 */
package ie.welvitec.welvitec_android.features.basket.view.mapper

import ie.welvitec.welvitec_android.data.dto.restaurant.PickupLocationOptionDTO
import ie.welvitec.welvitec_android.features.basket.view.adapter.BaseTableNumberItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.TableNumberItem

class TableNumberMapper {

    fun map(option: PickupLocationOptionDTO, selectedTableId: Int): BaseTableNumberItem =
        TableNumberItem(
            id = option.pickupLocationOptionId,
            title = option.value,
            isSelected = option.pickupLocationOptionId == selectedTableId
        )
}
