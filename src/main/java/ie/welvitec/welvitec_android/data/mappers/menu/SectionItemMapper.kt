/*
 * Copies a downloaded item's fields into a greenDAO SectionItem, matched by constructor position.
 */
package ie.welvitec.welvitec_android.data.mappers.menu

import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.data.dto.menu.SectionItemDTO
import ie.welvitec.welvitec_android.data.mappers.Mapper

/** A downloaded menu item as its greenDAO row; the section id is set by the caller */
class SectionItemMapper : Mapper<SectionItemDTO, SectionItem> {
    /**
     * Arguments match only by position, so their order must follow the SectionItem constructor.
     * Same-typed values would swap silently if that order changed. The three null slots stay null
     * until the caller fills them.
     */
    override fun map(input: SectionItemDTO): SectionItem = SectionItem(
        input.id,
        input.name,
        input.description,
        null,
        input.price,
        input.depositReturnFee,
        input.displayOrder,
        input.isDeleted,
        input.isAlcohol,
        null,
        input.isAvailable,
        input.ratio,
        input.imageUrl,
        input.canIncreasePrice,
        input.taxValue,
        input.cellLayoutType,
        input.actualPrice,
        null
    )
}
