/*
 * Pairs an item option with its option elements and finds one element by id.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations

import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ItemOptionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.OptionElementEntity

data class ItemOptionKt(
    val itemOptionEntity: ItemOptionEntity,

    val optionElementEntity: List<OptionElementEntity>?

) {

    /**
     * A null name or null list counts as empty, so this is true when either one has content.
     */
    val isValid: Boolean
        get() = itemOptionEntity.name?.length ?: 0 > 0 || optionElementEntity?.isNotEmpty() ?: false


    /**
     * Returns the first element with a matching id, or null for a null id, a null list or no
     * match.
     */
    fun findOptionElementBy(optionElementId: Long?): OptionElementEntity? {
        optionElementId ?: return null
        optionElementEntity?.forEach {
            if (optionElementId == it.optionElementId) {
                return it
            }
        }
        return null
    }
}
