package ie.welvitec.welvitec_android.data.mappers.menu

import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.data.dto.menu.MenuSectionDTO
import ie.welvitec.welvitec_android.data.mappers.Mapper

/** A downloaded menu section as its greenDAO row; the menu id is set by the caller */
class MenuSectionMapper : Mapper<MenuSectionDTO, MenuSection> {
    /**
     * sectionAvailability is dereferenced, so it must be present. Its mode and available times are
     * flattened into the row; the final null is left for the caller.
     */
    override fun map(input: MenuSectionDTO): MenuSection = MenuSection(
        input.id,
        input.name,
        input.description,
        input.displayOrder,
        input.isDeleted,
        input.isAvailable,
        input.isHiddenFromUsers,
        input.sectionAvailability.availabilityMode,
        input.sectionAvailability.getAvailableTimes(),
        input.concessionStoreId,
        null
    )
}
