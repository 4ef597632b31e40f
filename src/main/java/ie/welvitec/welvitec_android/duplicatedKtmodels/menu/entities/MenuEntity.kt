/*
 * Room row for a menu whose id is supplied by the caller, since autoGenerate is off.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "menus"
)
data class MenuEntity(
    @PrimaryKey(autoGenerate = false)
    var menuId: Long?,
    var isoCurrency: String?,
    var versionGuid: String? = null
)
