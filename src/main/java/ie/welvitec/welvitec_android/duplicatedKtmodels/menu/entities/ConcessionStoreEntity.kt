/*
 * Room row for one concession store, keyed by a string id; every other column accepts null.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "concessionStores")
data class ConcessionStoreEntity(

    @PrimaryKey val concessionStoreId: String,
    val name: String?,
    val description: String?,
    val imageName: String?,
    val imageUrl: String?

)
