/*
 * Room access to stored device positions.
 */
package ie.welvitec.welvitec_android.data.db.location

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The device positions recorded in "location_info", newest last. */
@Dao
interface LocationDao {

    /**
     * Room re-runs this query whenever the table changes. The LiveData holds null while the table
     * is empty.
     */
    @Query("SELECT * FROM location_info ORDER BY date_added DESC LIMIT 1")
    fun getLastLocation(): LiveData<LocationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addLocation(location: LocationEntity)
}
