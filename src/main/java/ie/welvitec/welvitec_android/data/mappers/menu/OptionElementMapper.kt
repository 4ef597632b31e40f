package ie.welvitec.welvitec_android.data.mappers.menu

import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.data.dto.menu.OptionElementDTO
import ie.welvitec.welvitec_android.data.mappers.Mapper

/** A downloaded option (element of an option set) as its greenDAO row; the option set id is set by the caller */
class OptionElementMapper : Mapper<OptionElementDTO, OptionElement> {
    /**
     * Arguments are positional and must follow the OptionElement constructor's order. The eighth
     * argument and the last are passed as null.
     */
    override fun map(input: OptionElementDTO): OptionElement = OptionElement(
        input.id,
        input.name,
        input.price,
        input.depositReturnFee,
        input.isAvailable,
        input.displayOrder,
        input.isDeleted,
        null,
        input.ratio,
        input.imageUrl,
        input.nextOptionSet,
        input.taxValue,
        input.cellLayoutType,
        null
    )
}
