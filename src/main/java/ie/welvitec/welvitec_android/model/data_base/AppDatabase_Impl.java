/*
 * Builds and manages the SQLite database for the app's restaurant data through Room: it creates
 * six restaurant tables, checks an existing file's schema against the expected column layout, and
 * hands out one shared RestaurantDao. Room's builder calls createOpenHelper, whose delegate
 * creates the tables on a fresh file or runs migrations on an older one, checks the result with
 * onValidateSchema, and then runs onOpen. onOpen stores the live database in mDatabase and starts
 * the invalidation tracker built by createInvalidationTracker for the same six table names.
 * Because of this, the table lists in creation, dropping, clearing, validation and tracking must
 * all stay in step.
 */
package ie.welvitec.welvitec_android.model.data_base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database for AppDatabase; the unchecked and deprecation warnings are silenced
 * because the Room APIs it calls use raw generic maps and deprecated open-helper entry points.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
   // Lazily built DAO, written once under the class lock in getRestaurantDao; volatile lets the
   // unlocked first check see a fully constructed instance from another thread.
   private volatile RestaurantDao _restaurantDao;

   // Wires the schema delegate below into a RoomOpenHelper and wraps that in the platform open
   // helper made by the configured factory. Room calls this once while building the database, so
   // every later open, create, upgrade and validation passes through the delegate defined here.
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The 17 is the schema version given to the delegate; when a file on disk has an older
      // version, RoomOpenHelper looks for migrations to reach 17 or, when destructive fallback is
      // allowed, drops and recreates the tables.
      RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
         // Runs only on a brand-new database file. Each statement uses IF NOT EXISTS, so running
         // it again over existing tables leaves them and their rows untouched. The column names,
         // types and NOT NULL flags written here must match onValidateSchema exactly, or the first
         // open after creation fails validation.
         public void createAllTables(SupportSQLiteDatabase db) {
            // Keyed by virtualRestaurantId, so inserting a second row with the same id conflicts
            // with the first rather than adding a duplicate; nullable columns such as deliveryNote
            // and generalRating are the ones later validated with the not-null flag set to false.
            db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_delivery` (`virtualRestaurantId` INTEGER NOT NULL, `physicalRestaurantId` INTEGER NOT NULL, `name` TEXT NOT NULL, `menuVersionNumber` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `userOutsideDeliveryZone` INTEGER NOT NULL, `isFreeDelivery` INTEGER NOT NULL, `deliveryNote` TEXT, `generalRating` REAL, `generalRatingCount` INTEGER NOT NULL, `distanceKm` REAL NOT NULL, `distanceOrder` INTEGER, `userRating` REAL, `userRatingCount` INTEGER NOT NULL, `skipToThisVirtualRestaurant` INTEGER NOT NULL, `menuId` TEXT NOT NULL, `menuUrl` TEXT NOT NULL, `timeZoneCode` TEXT NOT NULL, `requireCustomerName` INTEGER NOT NULL, `versionGuid` TEXT NOT NULL, `hasConcessionStore` INTEGER, `isoCurrency` TEXT NOT NULL, `cuisineTypes` TEXT, `tipsConfig` TEXT NOT NULL, `stripePublicKey` TEXT NOT NULL, `bankCountryCode` TEXT, PRIMARY KEY(`virtualRestaurantId`))");
            // Same idea as the delivery table but keyed by physicalRestaurantId, so one row is
            // kept per physical restaurant even when the virtual id repeats across rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_collection` (`physicalRestaurantId` INTEGER NOT NULL, `virtualRestaurantId` INTEGER NOT NULL, `virtualRestaurantName` TEXT NOT NULL, `physicalRestaurantName` TEXT NOT NULL, `distanceKm` REAL NOT NULL, `distanceOrder` INTEGER, `menuVersionNumber` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `skipToThisPhysicalRestaurant` INTEGER NOT NULL, `generalRating` REAL, `generalRatingCount` INTEGER NOT NULL, `userRating` REAL, `userRatingCount` INTEGER NOT NULL, `menuId` TEXT NOT NULL, `menuUrl` TEXT NOT NULL, `timeZoneCode` TEXT NOT NULL, `requireCustomerName` INTEGER NOT NULL, `versionGuid` TEXT NOT NULL, `hasConcessionStore` INTEGER, `isoCurrency` TEXT NOT NULL, `cuisineTypes` TEXT, `tipsConfig` TEXT NOT NULL, `stripePublicKey` TEXT NOT NULL, `bankCountryCode` TEXT, PRIMARY KEY(`physicalRestaurantId`))");
            // Uses an AUTOINCREMENT id and declares every other column nullable, so rows can be
            // inserted with any field missing; because id carries no NOT NULL, its validation
            // entry below has the not-null flag false.
            db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_delivery_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `virtualRestaurantId` INTEGER, `physicalRestaurantId` INTEGER, `deliveryType` INTEGER, `name` TEXT, `minOrder` REAL, `phoneNumber` TEXT, `displayPhoneNumber` TEXT, `open` INTEGER, `openTimeHour` INTEGER, `openTimeMinute` INTEGER, `openTimeMessage` TEXT, `acceptCardOrders` INTEGER, `acceptCashOrders` INTEGER, `menuMessage` TEXT, `pppImageUrl` TEXT, `chefNote` TEXT, `allowChefNotes` INTEGER, `allowVouchers` INTEGER, `deliveryFee` REAL, `physicalAddress` TEXT, `percentVat` REAL, `fixedVat` REAL, `percentVatCash` REAL, `fixedVatCash` REAL, `secondsUntilRestaurantOpens` INTEGER, `secondsUntilRestaurantCloses` INTEGER, `preorderTimes` TEXT, `preorderTimesRequireExplicitSelect` INTEGER, `pickupLocationType` TEXT, `allowPreOrdersAndTableService` INTEGER, `displayTax` INTEGER, `taxType` INTEGER, `latitude` REAL, `longitude` REAL, `tableServiceCategory` INTEGER, `deliveryFeeTaxAmount` REAL, `tipTaxRate` REAL, `pickupLocationOptions` TEXT, `locationServicePercentFeeCard` REAL, `locationServiceFixedFeeCard` REAL, `locationServicePercentFeeCash` REAL, `locationServiceFixedFeeCash` REAL, `timeZoneInfoId` TEXT, `stripePublicKey` TEXT, `bankCountryCode` TEXT)");
            // Same 46-column layout as the delivery details table, kept separate so delivery and
            // collection details are stored and cleared independently.
            db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_collection_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `virtualRestaurantId` INTEGER, `physicalRestaurantId` INTEGER, `deliveryType` INTEGER, `name` TEXT, `minOrder` REAL, `phoneNumber` TEXT, `displayPhoneNumber` TEXT, `open` INTEGER, `openTimeHour` INTEGER, `openTimeMinute` INTEGER, `openTimeMessage` TEXT, `acceptCardOrders` INTEGER, `acceptCashOrders` INTEGER, `menuMessage` TEXT, `pppImageUrl` TEXT, `chefNote` TEXT, `allowChefNotes` INTEGER, `allowVouchers` INTEGER, `deliveryFee` REAL, `physicalAddress` TEXT, `percentVat` REAL, `fixedVat` REAL, `percentVatCash` REAL, `fixedVatCash` REAL, `secondsUntilRestaurantOpens` INTEGER, `secondsUntilRestaurantCloses` INTEGER, `preorderTimes` TEXT, `preorderTimesRequireExplicitSelect` INTEGER, `pickupLocationType` TEXT, `allowPreOrdersAndTableService` INTEGER, `displayTax` INTEGER, `taxType` INTEGER, `latitude` REAL, `longitude` REAL, `tableServiceCategory` INTEGER, `deliveryFeeTaxAmount` REAL, `tipTaxRate` REAL, `pickupLocationOptions` TEXT, `locationServicePercentFeeCard` REAL, `locationServiceFixedFeeCard` REAL, `locationServicePercentFeeCash` REAL, `locationServiceFixedFeeCash` REAL, `timeZoneInfoId` TEXT, `stripePublicKey` TEXT, `bankCountryCode` TEXT)");
            // Seven-column summary keyed by virtualRestaurantId, with every column NOT NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_delivery_summary` (`virtualRestaurantId` INTEGER NOT NULL, `physicalRestaurantId` INTEGER NOT NULL, `restaurantName` TEXT NOT NULL, `distance` REAL NOT NULL, `versionGuid` TEXT NOT NULL, `menuId` TEXT NOT NULL, `hasMenuZones` INTEGER NOT NULL, PRIMARY KEY(`virtualRestaurantId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_collection_summary` (`virtualRestaurantId` INTEGER NOT NULL, `physicalRestaurantId` INTEGER NOT NULL, `restaurantName` TEXT NOT NULL, `distance` REAL NOT NULL, `versionGuid` TEXT NOT NULL, `menuId` TEXT NOT NULL, `hasMenuZones` INTEGER NOT NULL, PRIMARY KEY(`virtualRestaurantId`))");
            // Bookkeeping table where Room records the schema identity hash; it is not part of the
            // entity tables and is left out of dropping, clearing and invalidation tracking.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash under a fixed row id; INSERT OR REPLACE on that primary key
            // means the table always holds a single row, which RoomOpenHelper reads on later opens
            // and compares against the hash passed to its constructor.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33aeaf1bd4f8c915b65b5433e60a6747')");
         }

         // Called when Room falls back to a destructive migration: every entity table is dropped
         // so that createAllTables can rebuild them at the current version, and registered
         // callbacks are told afterwards so they can react to the lost data.
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `restaurant_delivery`");
            db.execSQL("DROP TABLE IF EXISTS `restaurant_collection`");
            db.execSQL("DROP TABLE IF EXISTS `restaurant_delivery_details`");
            db.execSQL("DROP TABLE IF EXISTS `restaurant_collection_details`");
            db.execSQL("DROP TABLE IF EXISTS `restaurant_delivery_summary`");
            db.execSQL("DROP TABLE IF EXISTS `restaurant_collection_summary`");
            // mCallbacks is null when the builder was given no callbacks, so the check avoids
            // iterating a missing list.
            if (mCallbacks != null) {
               for(Callback callback : mCallbacks) {
                  callback.onDestructiveMigration(db);
               }
            }

         }

         // Runs after the tables are first created; it only forwards the event to each registered
         // callback, in registration order, so callbacks can seed or inspect the new database.
         public void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
               for(Callback callback : mCallbacks) {
                  callback.onCreate(db);
               }
            }

         }

         // Runs on every open after creation, migration and validation have succeeded.
         public void onOpen(SupportSQLiteDatabase db) {
            // Stores the live connection before anything else so that later work in this method,
            // and any callback, that goes through the database object finds it set.
            mDatabase = db;
            // Installs the change-tracking machinery on this connection; it must run before
            // callbacks so that any writes a callback makes are already seen by observers of the
            // six tracked tables.
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
               for(Callback callback : mCallbacks) {
                  callback.onOpen(db);
               }
            }

         }

         // Runs before any migration step for an existing file.
         public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes the triggers Room installs to keep full-text search tables in sync, so
            // migration statements can alter tables without those triggers firing; the
            // invalidation tracker installs its own triggers again when the database is opened.
            DBUtil.dropFtsSyncTriggers(db);
         }

         // Rebuilds the expected layout of each entity table and compares it with what
         // TableInfo.read finds in the file, one table at a time in the same order as
         // createAllTables. The first mismatch returns a failed result naming the table and entity
         // class with both layouts printed, and the remaining tables are not checked; only when
         // all six match is a success result returned. For example, if a migration left
         // restaurant_delivery without bankCountryCode, the read layout has 25 columns instead of
         // 26, equals fails, and RoomOpenHelper refuses to open the database with that Expected
         // and Found text.
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Capacity 26 matches the 26 columns of restaurant_delivery, so the map fills without
            // resizing.
            HashMap<String, TableInfo.Column> _columnsRestaurantDelivery = new HashMap<String, TableInfo.Column>(26);
            // The Column arguments are name, SQLite type affinity, not-null flag, position in the
            // primary key (1 here, 0 for non-key columns) and default value (none); each must
            // agree with the CREATE TABLE text, so marking distanceKm nullable in one place but
            // NOT NULL in the other makes validation fail.
            _columnsRestaurantDelivery.put("virtualRestaurantId", new TableInfo.Column("virtualRestaurantId", "INTEGER", true, 1, null, 1));
            _columnsRestaurantDelivery.put("physicalRestaurantId", new TableInfo.Column("physicalRestaurantId", "INTEGER", true, 0, null, 1));
            _columnsRestaurantDelivery.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            _columnsRestaurantDelivery.put("menuVersionNumber", new TableInfo.Column("menuVersionNumber", "INTEGER", true, 0, null, 1));
            _columnsRestaurantDelivery.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, 1));
            _columnsRestaurantDelivery.put("userOutsideDeliveryZone", new TableInfo.Column("userOutsideDeliveryZone", "INTEGER", true, 0, null, 1));
            _columnsRestaurantDelivery.put("isFreeDelivery", new TableInfo.Column("isFreeDelivery", "INTEGER", true, 0, null, 1));
            _columnsRestaurantDelivery.put("deliveryNote", new TableInfo.Column("deliveryNote", "TEXT", false, 0, null, 1));
            _columnsRestaurantDelivery.put("generalRating", new TableInfo.Column("generalRating", "REAL", false, 0, null, 1));
            _columnsRestaurantDelivery.put("generalRatingCount", new TableInfo.Column("generalRatingCount", "INTEGER", true, 0, null, 1));
            _columnsRestaurantDelivery.put("distanceKm", new TableInfo.Column("distanceKm", "REAL", true, 0, null, 1));
            _columnsRestaurantDelivery.put("distanceOrder", new TableInfo.Column("distanceOrder", "INTEGER", false, 0, null, 1));
            _columnsRestaurantDelivery.put("userRating", new TableInfo.Column("userRating", "REAL", false, 0, null, 1));
            _columnsRestaurantDelivery.put("userRatingCount", new TableInfo.Column("userRatingCount", "INTEGER", true, 0, null, 1));
            _columnsRestaurantDelivery.put("skipToThisVirtualRestaurant", new TableInfo.Column("skipToThisVirtualRestaurant", "INTEGER", true, 0, null, 1));
            _columnsRestaurantDelivery.put("menuId", new TableInfo.Column("menuId", "TEXT", true, 0, null, 1));
            _columnsRestaurantDelivery.put("menuUrl", new TableInfo.Column("menuUrl", "TEXT", true, 0, null, 1));
            _columnsRestaurantDelivery.put("timeZoneCode", new TableInfo.Column("timeZoneCode", "TEXT", true, 0, null, 1));
            _columnsRestaurantDelivery.put("requireCustomerName", new TableInfo.Column("requireCustomerName", "INTEGER", true, 0, null, 1));
            _columnsRestaurantDelivery.put("versionGuid", new TableInfo.Column("versionGuid", "TEXT", true, 0, null, 1));
            _columnsRestaurantDelivery.put("hasConcessionStore", new TableInfo.Column("hasConcessionStore", "INTEGER", false, 0, null, 1));
            _columnsRestaurantDelivery.put("isoCurrency", new TableInfo.Column("isoCurrency", "TEXT", true, 0, null, 1));
            _columnsRestaurantDelivery.put("cuisineTypes", new TableInfo.Column("cuisineTypes", "TEXT", false, 0, null, 1));
            _columnsRestaurantDelivery.put("tipsConfig", new TableInfo.Column("tipsConfig", "TEXT", true, 0, null, 1));
            _columnsRestaurantDelivery.put("stripePublicKey", new TableInfo.Column("stripePublicKey", "TEXT", true, 0, null, 1));
            _columnsRestaurantDelivery.put("bankCountryCode", new TableInfo.Column("bankCountryCode", "TEXT", false, 0, null, 1));
            // No foreign keys or indices are declared, so both sets are empty; any index added to
            // the table on disk would make it differ from this description and fail the
            // comparison.
            HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantDelivery = new HashSet<TableInfo.ForeignKey>(0);
            HashSet<TableInfo.Index> _indicesRestaurantDelivery = new HashSet<TableInfo.Index>(0);
            // Combines the expected columns, foreign keys and indices into one description whose
            // equals compares all three against the table found on disk.
            TableInfo _infoRestaurantDelivery = new TableInfo("restaurant_delivery", _columnsRestaurantDelivery, _foreignKeysRestaurantDelivery, _indicesRestaurantDelivery);
            // Reads the actual layout from the open file through SQLite's table and index
            // metadata.
            TableInfo _existingRestaurantDelivery = TableInfo.read(db, "restaurant_delivery");
            // A missing table also reads back with no columns, so it fails this comparison in the
            // same way as a wrong column.
            if (!_infoRestaurantDelivery.equals(_existingRestaurantDelivery)) {
               // The message names the table and its entity class and prints the expected layout
               // followed by the found one, which is the quickest way to see which column differs.
               return new RoomOpenHelper.ValidationResult(false, "restaurant_delivery(ie.welvitec.welvitec_android.model.data_base.RestaurantDeliveryEntity).\n Expected:\n" + _infoRestaurantDelivery + "\n Found:\n" + _existingRestaurantDelivery);
            } else {
               // Capacity 24: this table drops three delivery-only columns
               // (userOutsideDeliveryZone, isFreeDelivery, deliveryNote) and splits name into
               // virtual and physical names, so 26 - 3 + 1 = 24.
               HashMap<String, TableInfo.Column> _columnsRestaurantCollection = new HashMap<String, TableInfo.Column>(24);
               // physicalRestaurantId carries primary-key position 1 here, matching the PRIMARY
               // KEY clause of restaurant_collection, whereas virtualRestaurantId is the key of
               // the delivery table.
               _columnsRestaurantCollection.put("physicalRestaurantId", new TableInfo.Column("physicalRestaurantId", "INTEGER", true, 1, null, 1));
               _columnsRestaurantCollection.put("virtualRestaurantId", new TableInfo.Column("virtualRestaurantId", "INTEGER", true, 0, null, 1));
               _columnsRestaurantCollection.put("virtualRestaurantName", new TableInfo.Column("virtualRestaurantName", "TEXT", true, 0, null, 1));
               _columnsRestaurantCollection.put("physicalRestaurantName", new TableInfo.Column("physicalRestaurantName", "TEXT", true, 0, null, 1));
               _columnsRestaurantCollection.put("distanceKm", new TableInfo.Column("distanceKm", "REAL", true, 0, null, 1));
               _columnsRestaurantCollection.put("distanceOrder", new TableInfo.Column("distanceOrder", "INTEGER", false, 0, null, 1));
               _columnsRestaurantCollection.put("menuVersionNumber", new TableInfo.Column("menuVersionNumber", "INTEGER", true, 0, null, 1));
               _columnsRestaurantCollection.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, 1));
               _columnsRestaurantCollection.put("skipToThisPhysicalRestaurant", new TableInfo.Column("skipToThisPhysicalRestaurant", "INTEGER", true, 0, null, 1));
               _columnsRestaurantCollection.put("generalRating", new TableInfo.Column("generalRating", "REAL", false, 0, null, 1));
               _columnsRestaurantCollection.put("generalRatingCount", new TableInfo.Column("generalRatingCount", "INTEGER", true, 0, null, 1));
               _columnsRestaurantCollection.put("userRating", new TableInfo.Column("userRating", "REAL", false, 0, null, 1));
               _columnsRestaurantCollection.put("userRatingCount", new TableInfo.Column("userRatingCount", "INTEGER", true, 0, null, 1));
               _columnsRestaurantCollection.put("menuId", new TableInfo.Column("menuId", "TEXT", true, 0, null, 1));
               _columnsRestaurantCollection.put("menuUrl", new TableInfo.Column("menuUrl", "TEXT", true, 0, null, 1));
               _columnsRestaurantCollection.put("timeZoneCode", new TableInfo.Column("timeZoneCode", "TEXT", true, 0, null, 1));
               _columnsRestaurantCollection.put("requireCustomerName", new TableInfo.Column("requireCustomerName", "INTEGER", true, 0, null, 1));
               _columnsRestaurantCollection.put("versionGuid", new TableInfo.Column("versionGuid", "TEXT", true, 0, null, 1));
               _columnsRestaurantCollection.put("hasConcessionStore", new TableInfo.Column("hasConcessionStore", "INTEGER", false, 0, null, 1));
               _columnsRestaurantCollection.put("isoCurrency", new TableInfo.Column("isoCurrency", "TEXT", true, 0, null, 1));
               _columnsRestaurantCollection.put("cuisineTypes", new TableInfo.Column("cuisineTypes", "TEXT", false, 0, null, 1));
               _columnsRestaurantCollection.put("tipsConfig", new TableInfo.Column("tipsConfig", "TEXT", true, 0, null, 1));
               _columnsRestaurantCollection.put("stripePublicKey", new TableInfo.Column("stripePublicKey", "TEXT", true, 0, null, 1));
               _columnsRestaurantCollection.put("bankCountryCode", new TableInfo.Column("bankCountryCode", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantCollection = new HashSet<TableInfo.ForeignKey>(0);
               HashSet<TableInfo.Index> _indicesRestaurantCollection = new HashSet<TableInfo.Index>(0);
               TableInfo _infoRestaurantCollection = new TableInfo("restaurant_collection", _columnsRestaurantCollection, _foreignKeysRestaurantCollection, _indicesRestaurantCollection);
               TableInfo _existingRestaurantCollection = TableInfo.read(db, "restaurant_collection");
               if (!_infoRestaurantCollection.equals(_existingRestaurantCollection)) {
                  return new RoomOpenHelper.ValidationResult(false, "restaurant_collection(ie.welvitec.welvitec_android.model.data_base.RestaurantCollectionEntity).\n Expected:\n" + _infoRestaurantCollection + "\n Found:\n" + _existingRestaurantCollection);
               } else {
                  // Capacity 46 matches the 46 columns of restaurant_delivery_details; the
                  // collection details check below uses the same layout.
                  HashMap<String, TableInfo.Column> _columnsRestaurantDeliveryDetails = new HashMap<String, TableInfo.Column>(46);
                  // The id column is the primary key (position 1) but is validated as nullable,
                  // matching the CREATE TABLE text, which gives it no NOT NULL.
                  _columnsRestaurantDeliveryDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                  _columnsRestaurantDeliveryDetails.put("virtualRestaurantId", new TableInfo.Column("virtualRestaurantId", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("physicalRestaurantId", new TableInfo.Column("physicalRestaurantId", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("deliveryType", new TableInfo.Column("deliveryType", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("minOrder", new TableInfo.Column("minOrder", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("displayPhoneNumber", new TableInfo.Column("displayPhoneNumber", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("open", new TableInfo.Column("open", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("openTimeHour", new TableInfo.Column("openTimeHour", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("openTimeMinute", new TableInfo.Column("openTimeMinute", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("openTimeMessage", new TableInfo.Column("openTimeMessage", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("acceptCardOrders", new TableInfo.Column("acceptCardOrders", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("acceptCashOrders", new TableInfo.Column("acceptCashOrders", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("menuMessage", new TableInfo.Column("menuMessage", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("pppImageUrl", new TableInfo.Column("pppImageUrl", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("chefNote", new TableInfo.Column("chefNote", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("allowChefNotes", new TableInfo.Column("allowChefNotes", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("allowVouchers", new TableInfo.Column("allowVouchers", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("deliveryFee", new TableInfo.Column("deliveryFee", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("physicalAddress", new TableInfo.Column("physicalAddress", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("percentVat", new TableInfo.Column("percentVat", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("fixedVat", new TableInfo.Column("fixedVat", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("percentVatCash", new TableInfo.Column("percentVatCash", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("fixedVatCash", new TableInfo.Column("fixedVatCash", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("secondsUntilRestaurantOpens", new TableInfo.Column("secondsUntilRestaurantOpens", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("secondsUntilRestaurantCloses", new TableInfo.Column("secondsUntilRestaurantCloses", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("preorderTimes", new TableInfo.Column("preorderTimes", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("preorderTimesRequireExplicitSelect", new TableInfo.Column("preorderTimesRequireExplicitSelect", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("pickupLocationType", new TableInfo.Column("pickupLocationType", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("allowPreOrdersAndTableService", new TableInfo.Column("allowPreOrdersAndTableService", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("displayTax", new TableInfo.Column("displayTax", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("taxType", new TableInfo.Column("taxType", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("tableServiceCategory", new TableInfo.Column("tableServiceCategory", "INTEGER", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("deliveryFeeTaxAmount", new TableInfo.Column("deliveryFeeTaxAmount", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("tipTaxRate", new TableInfo.Column("tipTaxRate", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("pickupLocationOptions", new TableInfo.Column("pickupLocationOptions", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("locationServicePercentFeeCard", new TableInfo.Column("locationServicePercentFeeCard", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("locationServiceFixedFeeCard", new TableInfo.Column("locationServiceFixedFeeCard", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("locationServicePercentFeeCash", new TableInfo.Column("locationServicePercentFeeCash", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("locationServiceFixedFeeCash", new TableInfo.Column("locationServiceFixedFeeCash", "REAL", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("timeZoneInfoId", new TableInfo.Column("timeZoneInfoId", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("stripePublicKey", new TableInfo.Column("stripePublicKey", "TEXT", false, 0, null, 1));
                  _columnsRestaurantDeliveryDetails.put("bankCountryCode", new TableInfo.Column("bankCountryCode", "TEXT", false, 0, null, 1));
                  HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantDeliveryDetails = new HashSet<TableInfo.ForeignKey>(0);
                  HashSet<TableInfo.Index> _indicesRestaurantDeliveryDetails = new HashSet<TableInfo.Index>(0);
                  TableInfo _infoRestaurantDeliveryDetails = new TableInfo("restaurant_delivery_details", _columnsRestaurantDeliveryDetails, _foreignKeysRestaurantDeliveryDetails, _indicesRestaurantDeliveryDetails);
                  TableInfo _existingRestaurantDeliveryDetails = TableInfo.read(db, "restaurant_delivery_details");
                  if (!_infoRestaurantDeliveryDetails.equals(_existingRestaurantDeliveryDetails)) {
                     return new RoomOpenHelper.ValidationResult(false, "restaurant_delivery_details(ie.welvitec.welvitec_android.model.data_base.RestaurantDeliveryDetailsEntity).\n Expected:\n" + _infoRestaurantDeliveryDetails + "\n Found:\n" + _existingRestaurantDeliveryDetails);
                  } else {
                     // Same 46-column expectation as the delivery details table, compared against
                     // restaurant_collection_details.
                     HashMap<String, TableInfo.Column> _columnsRestaurantCollectionDetails = new HashMap<String, TableInfo.Column>(46);
                     _columnsRestaurantCollectionDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                     _columnsRestaurantCollectionDetails.put("virtualRestaurantId", new TableInfo.Column("virtualRestaurantId", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("physicalRestaurantId", new TableInfo.Column("physicalRestaurantId", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("deliveryType", new TableInfo.Column("deliveryType", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("minOrder", new TableInfo.Column("minOrder", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("displayPhoneNumber", new TableInfo.Column("displayPhoneNumber", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("open", new TableInfo.Column("open", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("openTimeHour", new TableInfo.Column("openTimeHour", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("openTimeMinute", new TableInfo.Column("openTimeMinute", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("openTimeMessage", new TableInfo.Column("openTimeMessage", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("acceptCardOrders", new TableInfo.Column("acceptCardOrders", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("acceptCashOrders", new TableInfo.Column("acceptCashOrders", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("menuMessage", new TableInfo.Column("menuMessage", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("pppImageUrl", new TableInfo.Column("pppImageUrl", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("chefNote", new TableInfo.Column("chefNote", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("allowChefNotes", new TableInfo.Column("allowChefNotes", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("allowVouchers", new TableInfo.Column("allowVouchers", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("deliveryFee", new TableInfo.Column("deliveryFee", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("physicalAddress", new TableInfo.Column("physicalAddress", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("percentVat", new TableInfo.Column("percentVat", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("fixedVat", new TableInfo.Column("fixedVat", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("percentVatCash", new TableInfo.Column("percentVatCash", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("fixedVatCash", new TableInfo.Column("fixedVatCash", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("secondsUntilRestaurantOpens", new TableInfo.Column("secondsUntilRestaurantOpens", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("secondsUntilRestaurantCloses", new TableInfo.Column("secondsUntilRestaurantCloses", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("preorderTimes", new TableInfo.Column("preorderTimes", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("preorderTimesRequireExplicitSelect", new TableInfo.Column("preorderTimesRequireExplicitSelect", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("pickupLocationType", new TableInfo.Column("pickupLocationType", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("allowPreOrdersAndTableService", new TableInfo.Column("allowPreOrdersAndTableService", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("displayTax", new TableInfo.Column("displayTax", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("taxType", new TableInfo.Column("taxType", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("tableServiceCategory", new TableInfo.Column("tableServiceCategory", "INTEGER", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("deliveryFeeTaxAmount", new TableInfo.Column("deliveryFeeTaxAmount", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("tipTaxRate", new TableInfo.Column("tipTaxRate", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("pickupLocationOptions", new TableInfo.Column("pickupLocationOptions", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("locationServicePercentFeeCard", new TableInfo.Column("locationServicePercentFeeCard", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("locationServiceFixedFeeCard", new TableInfo.Column("locationServiceFixedFeeCard", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("locationServicePercentFeeCash", new TableInfo.Column("locationServicePercentFeeCash", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("locationServiceFixedFeeCash", new TableInfo.Column("locationServiceFixedFeeCash", "REAL", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("timeZoneInfoId", new TableInfo.Column("timeZoneInfoId", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("stripePublicKey", new TableInfo.Column("stripePublicKey", "TEXT", false, 0, null, 1));
                     _columnsRestaurantCollectionDetails.put("bankCountryCode", new TableInfo.Column("bankCountryCode", "TEXT", false, 0, null, 1));
                     HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantCollectionDetails = new HashSet<TableInfo.ForeignKey>(0);
                     HashSet<TableInfo.Index> _indicesRestaurantCollectionDetails = new HashSet<TableInfo.Index>(0);
                     TableInfo _infoRestaurantCollectionDetails = new TableInfo("restaurant_collection_details", _columnsRestaurantCollectionDetails, _foreignKeysRestaurantCollectionDetails, _indicesRestaurantCollectionDetails);
                     TableInfo _existingRestaurantCollectionDetails = TableInfo.read(db, "restaurant_collection_details");
                     if (!_infoRestaurantCollectionDetails.equals(_existingRestaurantCollectionDetails)) {
                        return new RoomOpenHelper.ValidationResult(false, "restaurant_collection_details(ie.welvitec.welvitec_android.model.data_base.RestaurantCollectionDetailsEntity).\n Expected:\n" + _infoRestaurantCollectionDetails + "\n Found:\n" + _existingRestaurantCollectionDetails);
                     } else {
                        // Capacity 7 for the summary table's seven columns, all NOT NULL, with
                        // virtualRestaurantId as the single key column.
                        HashMap<String, TableInfo.Column> _columnsRestaurantDeliverySummary = new HashMap<String, TableInfo.Column>(7);
                        _columnsRestaurantDeliverySummary.put("virtualRestaurantId", new TableInfo.Column("virtualRestaurantId", "INTEGER", true, 1, null, 1));
                        _columnsRestaurantDeliverySummary.put("physicalRestaurantId", new TableInfo.Column("physicalRestaurantId", "INTEGER", true, 0, null, 1));
                        _columnsRestaurantDeliverySummary.put("restaurantName", new TableInfo.Column("restaurantName", "TEXT", true, 0, null, 1));
                        _columnsRestaurantDeliverySummary.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                        _columnsRestaurantDeliverySummary.put("versionGuid", new TableInfo.Column("versionGuid", "TEXT", true, 0, null, 1));
                        _columnsRestaurantDeliverySummary.put("menuId", new TableInfo.Column("menuId", "TEXT", true, 0, null, 1));
                        _columnsRestaurantDeliverySummary.put("hasMenuZones", new TableInfo.Column("hasMenuZones", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantDeliverySummary = new HashSet<TableInfo.ForeignKey>(0);
                        HashSet<TableInfo.Index> _indicesRestaurantDeliverySummary = new HashSet<TableInfo.Index>(0);
                        TableInfo _infoRestaurantDeliverySummary = new TableInfo("restaurant_delivery_summary", _columnsRestaurantDeliverySummary, _foreignKeysRestaurantDeliverySummary, _indicesRestaurantDeliverySummary);
                        TableInfo _existingRestaurantDeliverySummary = TableInfo.read(db, "restaurant_delivery_summary");
                        if (!_infoRestaurantDeliverySummary.equals(_existingRestaurantDeliverySummary)) {
                           return new RoomOpenHelper.ValidationResult(false, "restaurant_delivery_summary(ie.welvitec.welvitec_android.model.data_base.DeliveryRestaurantSummaryEntity).\n Expected:\n" + _infoRestaurantDeliverySummary + "\n Found:\n" + _existingRestaurantDeliverySummary);
                        } else {
                           // Same seven-column expectation as the delivery summary, checked
                           // against restaurant_collection_summary.
                           HashMap<String, TableInfo.Column> _columnsRestaurantCollectionSummary = new HashMap<String, TableInfo.Column>(7);
                           _columnsRestaurantCollectionSummary.put("virtualRestaurantId", new TableInfo.Column("virtualRestaurantId", "INTEGER", true, 1, null, 1));
                           _columnsRestaurantCollectionSummary.put("physicalRestaurantId", new TableInfo.Column("physicalRestaurantId", "INTEGER", true, 0, null, 1));
                           _columnsRestaurantCollectionSummary.put("restaurantName", new TableInfo.Column("restaurantName", "TEXT", true, 0, null, 1));
                           _columnsRestaurantCollectionSummary.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                           _columnsRestaurantCollectionSummary.put("versionGuid", new TableInfo.Column("versionGuid", "TEXT", true, 0, null, 1));
                           _columnsRestaurantCollectionSummary.put("menuId", new TableInfo.Column("menuId", "TEXT", true, 0, null, 1));
                           _columnsRestaurantCollectionSummary.put("hasMenuZones", new TableInfo.Column("hasMenuZones", "INTEGER", true, 0, null, 1));
                           HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantCollectionSummary = new HashSet<TableInfo.ForeignKey>(0);
                           HashSet<TableInfo.Index> _indicesRestaurantCollectionSummary = new HashSet<TableInfo.Index>(0);
                           TableInfo _infoRestaurantCollectionSummary = new TableInfo("restaurant_collection_summary", _columnsRestaurantCollectionSummary, _foreignKeysRestaurantCollectionSummary, _indicesRestaurantCollectionSummary);
                           TableInfo _existingRestaurantCollectionSummary = TableInfo.read(db, "restaurant_collection_summary");
                           if (!_infoRestaurantCollectionSummary.equals(_existingRestaurantCollectionSummary)) {
                              return new RoomOpenHelper.ValidationResult(false, "restaurant_collection_summary(ie.welvitec.welvitec_android.model.data_base.CollectionRestaurantSummaryEntity).\n Expected:\n" + _infoRestaurantCollectionSummary + "\n Found:\n" + _existingRestaurantCollectionSummary);
                           } else {
                              // Reached only when all six tables match their expected layouts, so
                              // the open can go on to onOpen.
                              return new RoomOpenHelper.ValidationResult(true, null);
                           }
                        }
                     }
                  }
               }
            }
         }

         // Left empty: nothing needs restoring after a migration. Any FTS sync triggers dropped in
         // onPreMigrate are put back when the invalidation tracker runs again on open.
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }
      }, "33aeaf1bd4f8c915b65b5433e60a6747", "efded821b9d657355704860282deca82");
      // Builds the platform helper configuration with the database file name from the Room config
      // and the RoomOpenHelper above as callback; a null name in the config gives an in-memory
      // database.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
      // The factory comes from the builder, so tests or other callers can supply a different
      // SQLite implementation without changing this class.
      SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   // Creates the tracker that reports which of the listed tables changed after each write
   // transaction, so observable queries on those tables can re-run.
   protected InvalidationTracker createInvalidationTracker() {
      // Both maps are empty because the schema has no full-text search shadow tables and no
      // database views whose underlying tables would need mapping.
      HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // The six names must match the real table names exactly; a table left out here would still
      // be written to, but queries watching it would never be told of changes.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "restaurant_delivery", "restaurant_collection", "restaurant_delivery_details", "restaurant_collection_details", "restaurant_delivery_summary", "restaurant_collection_summary");
   }

   // Deletes every row from all six entity tables in one transaction, then shrinks the file. The
   // identity-hash table is not touched, so the schema stays valid afterwards.
   public void clearAllTables() {
      // Throws when called on the main thread, unless the builder allowed main-thread queries,
      // because deleting and vacuuming can take long enough to block the UI.
      super.assertNotMainThread();
      // Opens or reuses the writable connection before the transaction starts, so that the finally
      // block can always run its checkpoint and vacuum on it.
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // Grouping the deletes means either all six tables are emptied or, if one statement
         // throws, none of them are.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `restaurant_delivery`");
         _db.execSQL("DELETE FROM `restaurant_collection`");
         _db.execSQL("DELETE FROM `restaurant_delivery_details`");
         _db.execSQL("DELETE FROM `restaurant_collection_details`");
         _db.execSQL("DELETE FROM `restaurant_delivery_summary`");
         _db.execSQL("DELETE FROM `restaurant_collection_summary`");
         // Marks the transaction to commit; if any delete throws, this line is skipped and
         // endTransaction rolls back all six deletes.
         super.setTransactionSuccessful();
      } finally {
         // Runs on success and failure alike, committing or rolling back and releasing the
         // transaction so that the connection is never left inside it.
         super.endTransaction();
         // Forces a full write-ahead-log checkpoint so the deleted pages move into the main file
         // before VACUUM; the returned cursor is closed at once because only the side effect is
         // wanted.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite cannot VACUUM inside a transaction. If this call was nested inside a caller's
         // transaction, the connection is still in it after endTransaction, so the vacuum is
         // skipped instead of failing.
         if (!_db.inTransaction()) {
            // Rebuilds the database file so the space freed by the deletes is given back to the
            // file system.
            _db.execSQL("VACUUM");
         }

      }

   }

   // Tells Room which type converter classes each DAO needs so the builder can check that they are
   // available; the single entry maps RestaurantDao to the list that RestaurantDao_Impl reports.
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // Keyed by the DAO interface rather than the implementation, since the builder looks up
      // converters by the declared DAO type.
      _typeConvertersMap.put(RestaurantDao.class, RestaurantDao_Impl.getRequiredConverters());
      return _typeConvertersMap;
   }

   // Returns an empty set because the schema declares no auto-migration specs, so the builder has
   // nothing to instantiate or to require from the caller.
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
      return _autoMigrationSpecsSet;
   }

   // Returns an empty list, so every upgrade to version 17 relies on migrations added through the
   // builder or on destructive fallback through dropAllTables.
   public List<Migration> getAutoMigrations(
       Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      final List<Migration> _autoMigrations = new ArrayList<Migration>();
      return _autoMigrations;
   }

   // Returns the one shared DAO, creating it on first use with double-checked locking: the
   // unlocked read serves every call after the first without taking the lock.
   public RestaurantDao getRestaurantDao() {
      // Fast path: once the volatile field is set, no lock is taken.
      if (_restaurantDao != null) {
         return _restaurantDao;
      } else {
         // Locks on the database instance so that two threads racing on the first call cannot each
         // build a DAO.
         synchronized(this) {
            // Checked again under the lock, because another thread may have created the DAO
            // between the unlocked check and acquiring the lock.
            if(_restaurantDao == null) {
               // The DAO receives this database, so its queries use this instance's open helper
               // and its invalidation tracker.
               _restaurantDao = new RestaurantDao_Impl(this);
            }
            return _restaurantDao;
         }
      }
   }
}
