/*
 * Room row for one item option, holding min and max select counts, display order, a deleted flag
 * and its section item id.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "itemOptions")
data class ItemOptionEntity(
    @PrimaryKey
    var itemOptionId: Long?,
    var name: String?,
    var masterOptionSet: Boolean,
    var displayOrder: Int?,
    var minSelectCount: Int?,
    var maxSelectCount: Int?,
    var deleted: Boolean,
    var minPrice: Double?,
    var sectionItemId: Long?
)
