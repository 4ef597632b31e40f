/*
 * Groups a menu with its sections and the concession stores linked to it into one record.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations

import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ConcessionStoreEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuEntity

data class MenuKt(
    val menu: MenuEntity,
    val menuSections: List<MenuSectionKt>,
    val concessionStores: List<ConcessionStoreEntity>
)
