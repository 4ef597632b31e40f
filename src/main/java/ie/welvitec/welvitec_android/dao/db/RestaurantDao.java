/*
 * Maps Restaurant objects to rows of a 29-column SQLite table and back, on top of greenDAO's
 * AbstractDao, which calls these methods during its own insert, update and query work. The
 * Properties ordinals, the column list in createTable, the bind positions in bindValues and the
 * cursor offsets in both readEntity methods all follow one order. Bind positions run one higher
 * than ordinals because SQLite parameters count from 1. Nullable wrapper types carry SQL NULL both
 * ways: a null field is left unbound, and a NULL column is read back as null. Booleans are stored
 * as INTEGER 1 or 0, and the _id key is copied back from the row id after an insert.
 */
package ie.welvitec.welvitec_android.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import ie.welvitec.welvitec_android.dao.model.Restaurant;

/** 
 * DAO for table "RESTAURANT".
*/
public class RestaurantDao extends AbstractDao<Restaurant, Long> {

    /**
     * The same table name is written out again as a literal in createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "RESTAURANT";

    /**
     * Properties of entity Restaurant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes the ordinal, the Java type, the entity field name, whether it is the
         * primary key, and the column name. Only Id is flagged as the key, and its column is _id
         * rather than an upper-case form of the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VirtualRestaurantId = new Property(1, Long.class, "virtualRestaurantId", false, "VIRTUAL_RESTAURANT_ID");
        public final static Property PhysicalRestaurantId = new Property(2, Long.class, "physicalRestaurantId", false, "PHYSICAL_RESTAURANT_ID");
        public final static Property VirtualRestaurantName = new Property(3, String.class, "virtualRestaurantName", false, "VIRTUAL_RESTAURANT_NAME");
        public final static Property VirtualRestaurantNameNormalized = new Property(4, String.class, "virtualRestaurantNameNormalized", false, "VIRTUAL_RESTAURANT_NAME_NORMALIZED");
        public final static Property MenuVersionNumber = new Property(5, Long.class, "menuVersionNumber", false, "MENU_VERSION_NUMBER");
        /**
         * Open and the other Boolean properties live in INTEGER columns as 1 or 0; the conversion
         * happens in bindValues and the readEntity methods.
         */
        public final static Property Open = new Property(6, Boolean.class, "open", false, "OPEN");
        public final static Property IsoCurrency = new Property(7, String.class, "isoCurrency", false, "ISO_CURRENCY");
        /**
         * Double properties such as DistanceKm are held in REAL columns and bound with bindDouble,
         * so a fractional value like 2.5 is stored as is.
         */
        public final static Property DistanceKm = new Property(8, Double.class, "distanceKm", false, "DISTANCE_KM");
        public final static Property UserRating = new Property(9, Double.class, "userRating", false, "USER_RATING");
        public final static Property UserRatingCount = new Property(10, Integer.class, "userRatingCount", false, "USER_RATING_COUNT");
        public final static Property GeneralRating = new Property(11, Double.class, "generalRating", false, "GENERAL_RATING");
        public final static Property GeneralRatingCount = new Property(12, Integer.class, "generalRatingCount", false, "GENERAL_RATING_COUNT");
        public final static Property TimeZoneCode = new Property(13, String.class, "timeZoneCode", false, "TIME_ZONE_CODE");
        public final static Property PhysicalRestaurantName = new Property(14, String.class, "physicalRestaurantName", false, "PHYSICAL_RESTAURANT_NAME");
        public final static Property PhysicalRestaurantNameNormalized = new Property(15, String.class, "physicalRestaurantNameNormalized", false, "PHYSICAL_RESTAURANT_NAME_NORMALIZED");
        public final static Property SkipToThisPhysicalRestaurant = new Property(16, Boolean.class, "skipToThisPhysicalRestaurant", false, "SKIP_TO_THIS_PHYSICAL_RESTAURANT");
        public final static Property UserOutsideDeliveryZone = new Property(17, Boolean.class, "userOutsideDeliveryZone", false, "USER_OUTSIDE_DELIVERY_ZONE");
        public final static Property FreeDelivery = new Property(18, Boolean.class, "freeDelivery", false, "FREE_DELIVERY");
        public final static Property DeliveryNote = new Property(19, String.class, "deliveryNote", false, "DELIVERY_NOTE");
        public final static Property SkipToThisVirtualRestaurant = new Property(20, Boolean.class, "skipToThisVirtualRestaurant", false, "SKIP_TO_THIS_VIRTUAL_RESTAURANT");
        public final static Property IsPickupType = new Property(21, Boolean.class, "isPickupType", false, "IS_PICKUP_TYPE");
        public final static Property RequireCustomerName = new Property(22, Boolean.class, "requireCustomerName", false, "REQUIRE_CUSTOMER_NAME");
        public final static Property DisplayOrder = new Property(23, Integer.class, "displayOrder", false, "DISPLAY_ORDER");
        public final static Property VersionGuid = new Property(24, String.class, "versionGuid", false, "VERSION_GUID");
        public final static Property MenuId = new Property(25, String.class, "menuId", false, "MENU_ID");
        public final static Property MenuUrl = new Property(26, String.class, "menuUrl", false, "MENU_URL");
        public final static Property HasConcessionStore = new Property(27, Boolean.class, "hasConcessionStore", false, "HAS_CONCESSION_STORE");
        /**
         * The last property has ordinal 28, so a row holds 29 columns and binds use positions 1 to
         * 29. A new property would take ordinal 29 and needs matching entries in createTable,
         * bindValues and both readEntity methods, or reads and writes fall out of step.
         */
        public final static Property StripePublicKey = new Property(28, String.class, "stripePublicKey", false, "STRIPE_PUBLIC_KEY");
    }


    /**
     * Builds the DAO from a config alone, with no session handed to the base class.
     */
    public RestaurantDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to the base class as well as the config.
     */
    public RestaurantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'RESTAURANT'
        // (...), so running it on a database that already has the table does nothing. With false,
        // an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so inserting
        // with a null id lets the database choose the key. No column carries a NOT NULL
        // constraint, which matches the null-skipping in bindValues. Column order here must match
        // the property ordinals noted in the trailing comments.
        db.execSQL("CREATE TABLE " + constraint + "'RESTAURANT' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'VIRTUAL_RESTAURANT_ID' INTEGER," + // 1: virtualRestaurantId
                "'PHYSICAL_RESTAURANT_ID' INTEGER," + // 2: physicalRestaurantId
                "'VIRTUAL_RESTAURANT_NAME' TEXT," + // 3: virtualRestaurantName
                "'VIRTUAL_RESTAURANT_NAME_NORMALIZED' TEXT," + // 4: virtualRestaurantNameNormalized
                "'MENU_VERSION_NUMBER' INTEGER," + // 5: menuVersionNumber
                "'OPEN' INTEGER," + // 6: open
                "'ISO_CURRENCY' TEXT," + // 7: isoCurrency
                "'DISTANCE_KM' REAL," + // 8: distanceKm
                "'USER_RATING' REAL," + // 9: userRating
                "'USER_RATING_COUNT' INTEGER," + // 10: userRatingCount
                "'GENERAL_RATING' REAL," + // 11: generalRating
                "'GENERAL_RATING_COUNT' INTEGER," + // 12: generalRatingCount
                "'TIME_ZONE_CODE' TEXT," + // 13: timeZoneCode
                "'PHYSICAL_RESTAURANT_NAME' TEXT," + // 14: physicalRestaurantName
                "'PHYSICAL_RESTAURANT_NAME_NORMALIZED' TEXT," + // 15: physicalRestaurantNameNormalized
                "'SKIP_TO_THIS_PHYSICAL_RESTAURANT' INTEGER," + // 16: skipToThisPhysicalRestaurant
                "'USER_OUTSIDE_DELIVERY_ZONE' INTEGER," + // 17: userOutsideDeliveryZone
                "'FREE_DELIVERY' INTEGER," + // 18: freeDelivery
                "'DELIVERY_NOTE' TEXT," + // 19: deliveryNote
                "'SKIP_TO_THIS_VIRTUAL_RESTAURANT' INTEGER," + // 20: skipToThisVirtualRestaurant
                "'IS_PICKUP_TYPE' INTEGER," + // 21: isPickupType
                "'REQUIRE_CUSTOMER_NAME' INTEGER," + // 22: requireCustomerName
                "'DISPLAY_ORDER' INTEGER," + // 23: displayOrder
                "'VERSION_GUID' TEXT," + // 24: versionGuid
                "'MENU_ID' TEXT," + // 25: menuId
                "'MENU_URL' TEXT," + // 26: menuUrl
                "'HAS_CONCESSION_STORE' INTEGER," + // 27: hasConcessionStore
                "'STRIPE_PUBLIC_KEY' TEXT);"); // 28: stripePublicKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RESTAURANT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Restaurant entity) {
        // The statement is reused from one entity to the next, so old bindings are cleared first.
        // Each null field below is then simply skipped and stays NULL. Without the clear, a
        // skipped position would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // The id is bound only when set. A null id on insert leaves the key column NULL, so SQLite
        // assigns a new row id, which updateKeyAfterInsert then writes back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each non-key field follows one pattern: read the wrapper through its getter and bind it
        // only when non-null, at ordinal plus one. The bind call is chosen by type: bindLong for
        // Long, Integer and Boolean, bindDouble for Double, and bindString for String.
        Long virtualRestaurantId = entity.getVirtualRestaurantId();
        if (virtualRestaurantId != null) {
            stmt.bindLong(2, virtualRestaurantId);
        }
 
        Long physicalRestaurantId = entity.getPhysicalRestaurantId();
        if (physicalRestaurantId != null) {
            stmt.bindLong(3, physicalRestaurantId);
        }
 
        String virtualRestaurantName = entity.getVirtualRestaurantName();
        if (virtualRestaurantName != null) {
            stmt.bindString(4, virtualRestaurantName);
        }
 
        String virtualRestaurantNameNormalized = entity.getVirtualRestaurantNameNormalized();
        if (virtualRestaurantNameNormalized != null) {
            stmt.bindString(5, virtualRestaurantNameNormalized);
        }
 
        Long menuVersionNumber = entity.getMenuVersionNumber();
        if (menuVersionNumber != null) {
            stmt.bindLong(6, menuVersionNumber);
        }
 
        // Booleans are bound as 1 or 0, so an entity with open true binds 1 at position 7 and one
        // with open false binds 0. A null open is not bound at all, stays NULL, and reads back as
        // null rather than false.
        Boolean open = entity.getOpen();
        if (open != null) {
            stmt.bindLong(7, open ? 1L: 0L);
        }
 
        String isoCurrency = entity.getIsoCurrency();
        if (isoCurrency != null) {
            stmt.bindString(8, isoCurrency);
        }
 
        Double distanceKm = entity.getDistanceKm();
        if (distanceKm != null) {
            stmt.bindDouble(9, distanceKm);
        }
 
        Double userRating = entity.getUserRating();
        if (userRating != null) {
            stmt.bindDouble(10, userRating);
        }
 
        // Integer counts widen to long for binding and are read back with getInt, so any value in
        // the int range round-trips unchanged.
        Integer userRatingCount = entity.getUserRatingCount();
        if (userRatingCount != null) {
            stmt.bindLong(11, userRatingCount);
        }
 
        Double generalRating = entity.getGeneralRating();
        if (generalRating != null) {
            stmt.bindDouble(12, generalRating);
        }
 
        Integer generalRatingCount = entity.getGeneralRatingCount();
        if (generalRatingCount != null) {
            stmt.bindLong(13, generalRatingCount);
        }
 
        String timeZoneCode = entity.getTimeZoneCode();
        if (timeZoneCode != null) {
            stmt.bindString(14, timeZoneCode);
        }
 
        String physicalRestaurantName = entity.getPhysicalRestaurantName();
        if (physicalRestaurantName != null) {
            stmt.bindString(15, physicalRestaurantName);
        }
 
        String physicalRestaurantNameNormalized = entity.getPhysicalRestaurantNameNormalized();
        if (physicalRestaurantNameNormalized != null) {
            stmt.bindString(16, physicalRestaurantNameNormalized);
        }
 
        Boolean skipToThisPhysicalRestaurant = entity.getSkipToThisPhysicalRestaurant();
        if (skipToThisPhysicalRestaurant != null) {
            stmt.bindLong(17, skipToThisPhysicalRestaurant ? 1L: 0L);
        }
 
        Boolean userOutsideDeliveryZone = entity.getUserOutsideDeliveryZone();
        if (userOutsideDeliveryZone != null) {
            stmt.bindLong(18, userOutsideDeliveryZone ? 1L: 0L);
        }
 
        Boolean freeDelivery = entity.getFreeDelivery();
        if (freeDelivery != null) {
            stmt.bindLong(19, freeDelivery ? 1L: 0L);
        }
 
        String deliveryNote = entity.getDeliveryNote();
        if (deliveryNote != null) {
            stmt.bindString(20, deliveryNote);
        }
 
        Boolean skipToThisVirtualRestaurant = entity.getSkipToThisVirtualRestaurant();
        if (skipToThisVirtualRestaurant != null) {
            stmt.bindLong(21, skipToThisVirtualRestaurant ? 1L: 0L);
        }
 
        Boolean isPickupType = entity.getIsPickupType();
        if (isPickupType != null) {
            stmt.bindLong(22, isPickupType ? 1L: 0L);
        }
 
        Boolean requireCustomerName = entity.getRequireCustomerName();
        if (requireCustomerName != null) {
            stmt.bindLong(23, requireCustomerName ? 1L: 0L);
        }
 
        Integer displayOrder = entity.getDisplayOrder();
        if (displayOrder != null) {
            stmt.bindLong(24, displayOrder);
        }
 
        String versionGuid = entity.getVersionGuid();
        if (versionGuid != null) {
            stmt.bindString(25, versionGuid);
        }
 
        String menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindString(26, menuId);
        }
 
        String menuUrl = entity.getMenuUrl();
        if (menuUrl != null) {
            stmt.bindString(27, menuUrl);
        }
 
        Boolean hasConcessionStore = entity.getHasConcessionStore();
        if (hasConcessionStore != null) {
            stmt.bindLong(28, hasConcessionStore ? 1L: 0L);
        }
 
        // Position 29 is the last parameter, one above the ordinal 28 of the final property.
        String stripePublicKey = entity.getStripePublicKey();
        if (stripePublicKey != null) {
            stmt.bindString(29, stripePublicKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, found at offset itself. isNull is checked
        // before getLong so that a NULL _id yields null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Restaurant readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 29 consecutive columns starting at offset, passed in
        // constructor order that matches the ordinals. For example, with offset 5 the id comes
        // from column 5 and the last property from column 33. Boolean columns are read with
        // getShort, and any non-zero value counts as true, so a stored 1 gives true and 0 gives
        // false.
        Restaurant entity = new Restaurant(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // virtualRestaurantId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // physicalRestaurantId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // virtualRestaurantName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // virtualRestaurantNameNormalized
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // menuVersionNumber
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // open
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isoCurrency
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // distanceKm
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // userRating
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // userRatingCount
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // generalRating
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // generalRatingCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // timeZoneCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // physicalRestaurantName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // physicalRestaurantNameNormalized
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // skipToThisPhysicalRestaurant
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // userOutsideDeliveryZone
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // freeDelivery
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // deliveryNote
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // skipToThisVirtualRestaurant
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // isPickupType
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // requireCustomerName
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // displayOrder
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // versionGuid
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // menuId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // menuUrl
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // hasConcessionStore
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // stripePublicKey
        );
        // Returns a fresh object on each call; the overload below fills an existing object
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Restaurant entity, int offset) {
        // Overwrites each of the 29 mapped fields of the given entity from the same columns and
        // offsets as the constructor form. A field whose column is NULL is set to null rather than
        // left with its earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVirtualRestaurantId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPhysicalRestaurantId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVirtualRestaurantName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVirtualRestaurantNameNormalized(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMenuVersionNumber(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // As in the constructor form, a stored 1 gives true, 0 gives false, and NULL gives null.
        entity.setOpen(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsoCurrency(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDistanceKm(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setUserRating(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setUserRatingCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setGeneralRating(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setGeneralRatingCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTimeZoneCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPhysicalRestaurantName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPhysicalRestaurantNameNormalized(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSkipToThisPhysicalRestaurant(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setUserOutsideDeliveryZone(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setFreeDelivery(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setDeliveryNote(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSkipToThisVirtualRestaurant(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setIsPickupType(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setRequireCustomerName(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setDisplayOrder(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setVersionGuid(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMenuId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMenuUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // A row with HAS_CONCESSION_STORE holding 1 sets true here, matching the 1 that bindValues
        // wrote at position 28.
        entity.setHasConcessionStore(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        // A new property needs its setter call here too, at the next offset. Otherwise reloading
        // an existing entity would leave that field holding its old value.
        entity.setStripePublicKey(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Restaurant entity, long rowId) {
        // Receives the row id SQLite assigned during the insert and stores it in the entity, which
        // keeps getKey in step with the new row. For example, an entity inserted with a null id
        // that lands in row 42 afterwards returns 42 from getKey.
        entity.setId(rowId);
        // The same row id is handed back to the base class as the key, boxed to Long.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Restaurant entity) {
        // A null entity yields a null key instead of a NullPointerException, and an entity that
        // has never been inserted with an id also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the AbstractDao base that existing rows of this table may be
        // updated, not only inserted and read.
        return true;
    }
    
}
