package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.Entity

// Cross-reference linking a menu to its concession stores
@Entity(primaryKeys = ["menuId", "concessionStoreId"])
data class MenuConcessionStoreCrossRef(
    val menuId: Long,
    val concessionStoreId: Long
)
