/*
 * Bundles a menu section with its section items and checks whether the section holds any content.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations

import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuSectionEntity

data class MenuSectionKt(
    val menuSectionEntity: MenuSectionEntity,
    val sectionItems: List<SectionItemKt>?
) {
    /**
     * A null name or null item list counts as empty.
     */
    val isValid: Boolean
        get() = menuSectionEntity.name?.isEmpty() == false || sectionItems?.isNotEmpty() == true
}
