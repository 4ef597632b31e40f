/*
 * Bundles a section item with its item options; it is valid when its name or option list is
 * non-empty, and null counts as empty.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations

import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.SectionItemEntity

data class SectionItemKt(
    val sectionItemEntity: SectionItemEntity,
    val itemOptions: List<ItemOptionKt>?
) {

    val isValid: Boolean
        get() = sectionItemEntity.name?.length ?: 0 > 0 || itemOptions?.isNotEmpty() ?: false


}
