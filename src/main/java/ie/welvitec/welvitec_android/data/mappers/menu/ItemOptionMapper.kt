package ie.welvitec.welvitec_android.data.mappers.menu

import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.data.dto.menu.ItemOptionDTO
import ie.welvitec.welvitec_android.data.mappers.Mapper

/** A downloaded option set as its greenDAO row; the item id is set by the caller */
class ItemOptionMapper : Mapper<ItemOptionDTO, ItemOption> {
    /**
     * Arguments are positional and must follow the ItemOption constructor's order. The final null
     * is left for the caller to fill.
     */
    override fun map(input: ItemOptionDTO): ItemOption = ItemOption(
        input.id,
        input.name,
        input.isMasterOptionSet,
        input.displayOrder,
        input.minSelectCount,
        input.maxSelectCount,
        input.isDeleted,
        input.minPrice,
        null
    )
}
