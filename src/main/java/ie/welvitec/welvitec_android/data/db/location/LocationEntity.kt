/*
 * One Room row per stored latitude/longitude fix, with a foreground flag and the time it was
 * added.
 */
package ie.welvitec.welvitec_android.data.db.location

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * Each new row gets a random UUID key unless one is passed; the date has no default.
 */
@Entity(tableName = "location_info")
data class LocationEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: UUID = UUID.randomUUID(),
    @ColumnInfo(name = "latitude") val latitude: Double = 0.0,
    @ColumnInfo(name = "longitude") val longitude: Double = 0.0,
    @ColumnInfo(name = "is_foreground") val foreground: Boolean = true,
    @ColumnInfo(name = "date_added") var date: Date
)
