/*
 * Declares the Room database that holds location_info rows, with the location converters
 * registered, and hands out one shared instance built on the first request.
 */
package ie.welvitec.welvitec_android.data.db.location

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [LocationEntity::class], version = 1, autoMigrations = [], exportSchema = false)
@TypeConverters(LocationTypeConverters::class)
abstract class MyLocationDatabase : RoomDatabase() {

    abstract fun locationDao(): LocationDao

    companion object {
        @Volatile
        private var INSTANCE: MyLocationDatabase? = null

        fun getInstance(context: Context): MyLocationDatabase {
            // The second null check inside synchronized stops two threads that both saw null from
            // each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): MyLocationDatabase {
            // Opens or creates the database file named my-location-database.
            return Room.databaseBuilder(
                context,
                MyLocationDatabase::class.java,
                "my-location-database"
            )
                .build()
        }
    }
}
