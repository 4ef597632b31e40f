package ie.welvitec.welvitec_android.model.data_base;

import androidx.room.RoomDatabase;

/**
 * Room database of the restaurant cache (schema version 17, tables in AppDatabase_Impl).
 * Not annotated with @Database: its generated implementation AppDatabase_Impl is checked in.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * The Dao of the restaurant cache tables, supplied by the generated AppDatabase_Impl.
     */
    public abstract RestaurantDao getRestaurantDao();
}
