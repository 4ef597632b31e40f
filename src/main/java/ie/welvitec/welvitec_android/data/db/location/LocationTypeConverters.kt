/*
 * Turns a Date into epoch milliseconds and a UUID into its string form so Room can store them, and
 * reads both back.
 */
package ie.welvitec.welvitec_android.data.db.location

import androidx.room.TypeConverter
import java.util.Date
import java.util.UUID

class LocationTypeConverters {
    @TypeConverter
    fun fromDate(date: Date?): Long? {
        // A null Date stays null rather than becoming 0.
        return date?.time
    }

    @TypeConverter
    fun toDate(millisSinceEpoch: Long?): Date? {
        return millisSinceEpoch?.let { Date(it) }
    }

    @TypeConverter
    fun fromUUID(uuid: UUID?): String? {
        return uuid?.toString()
    }

    /**
     * Unlike the other reverse converter, this one declares a non-null result.
     */
    @TypeConverter
    fun toUUID(uuid: String?): UUID {
        return UUID.fromString(uuid)
    }
}
