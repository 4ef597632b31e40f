/*
 * Maps RestaurantDetails entities to and from a SQLite table with 37 columns, using greenDAO's
 * AbstractDao with a nullable Long id as the key. The static methods create and drop the table.
 * Four things share one column order: the Properties ordinals, the CREATE statement, the 1-based
 * bind indexes in bindValues, and the cursor offsets in both readEntity methods. A column at
 * ordinal n is therefore bound at index n+1 and read at offset+n. Writes go from entity getters
 * through bindValues to an insert, and updateKeyAfterInsert copies the row id back; reads go from
 * a cursor through readKey or readEntity into a new or refilled entity.
 */
package ie.welvitec.welvitec_android.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import ie.welvitec.welvitec_android.dao.model.RestaurantDetails;

/** 
 * DAO for table "RESTAURANT_DETAILS".
*/
public class RestaurantDetailsDao extends AbstractDao<RestaurantDetails, Long> {

    /**
     * The same table name is also written literally inside createTable and dropTable, so renaming
     * the table means changing all three places together.
     */
    public static final String TABLENAME = "RESTAURANT_DETAILS";

    /**
     * Properties of entity RestaurantDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the position bindValues uses (ordinal+1) and readEntity uses
         * (offset+ordinal). Id is the only property flagged as primary key and maps to "_id", the
         * column name Android's CursorAdapter requires.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The two restaurant ids are plain nullable INTEGER columns; nothing in this class links
         * them to other tables or checks that the referenced rows exist.
         */
        public final static Property VirtualRestaurantId = new Property(1, Long.class, "virtualRestaurantId", false, "VIRTUAL_RESTAURANT_ID");
        public final static Property PhysicalRestaurantId = new Property(2, Long.class, "physicalRestaurantId", false, "PHYSICAL_RESTAURANT_ID");
        /**
         * Integer properties are stored in INTEGER columns and bound with bindLong, so an int
         * widens to long without loss and is read back with getInt.
         */
        public final static Property DeliveryType = new Property(3, Integer.class, "deliveryType", false, "DELIVERY_TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * Amounts such as MinOrder are Doubles in REAL columns and carry binary floating-point
         * rounding; a value like 0.1 is not held exactly.
         */
        public final static Property MinOrder = new Property(5, Double.class, "minOrder", false, "MIN_ORDER");
        public final static Property PhoneNumber = new Property(6, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property DisplayPhoneNumber = new Property(7, String.class, "displayPhoneNumber", false, "DISPLAY_PHONE_NUMBER");
        /**
         * SQLite has no boolean type here, so Open and every other Boolean property is stored in
         * an INTEGER column as 1 or 0, or as NULL when the entity field is null.
         */
        public final static Property Open = new Property(8, Boolean.class, "open", false, "OPEN");
        public final static Property OpenTimeHour = new Property(9, Integer.class, "openTimeHour", false, "OPEN_TIME_HOUR");
        public final static Property OpenTimeMinute = new Property(10, Integer.class, "openTimeMinute", false, "OPEN_TIME_MINUTE");
        public final static Property OpenTimeMessage = new Property(11, String.class, "openTimeMessage", false, "OPEN_TIME_MESSAGE");
        public final static Property AcceptCardOrders = new Property(12, Boolean.class, "acceptCardOrders", false, "ACCEPT_CARD_ORDERS");
        public final static Property AcceptCashOrders = new Property(13, Boolean.class, "acceptCashOrders", false, "ACCEPT_CASH_ORDERS");
        public final static Property MenuMessage = new Property(14, String.class, "menuMessage", false, "MENU_MESSAGE");
        public final static Property PppImageUrl = new Property(15, String.class, "pppImageUrl", false, "PPP_IMAGE_URL");
        public final static Property ChefNote = new Property(16, String.class, "chefNote", false, "CHEF_NOTE");
        public final static Property DeliveryFee = new Property(17, Double.class, "deliveryFee", false, "DELIVERY_FEE");
        public final static Property PhysicalAddress = new Property(18, String.class, "physicalAddress", false, "PHYSICAL_ADDRESS");
        public final static Property PercentVat = new Property(19, Double.class, "percentVat", false, "PERCENT_VAT");
        public final static Property FixedVat = new Property(20, Double.class, "fixedVat", false, "FIXED_VAT");
        public final static Property PercentVatCash = new Property(21, Double.class, "percentVatCash", false, "PERCENT_VAT_CASH");
        public final static Property FixedVatCash = new Property(22, Double.class, "fixedVatCash", false, "FIXED_VAT_CASH");
        /**
         * The two seconds counts are stored as whatever numbers the entity held when written;
         * nothing in this class adjusts them for the time that passes after the row is saved.
         */
        public final static Property SecondsUntilRestaurantOpens = new Property(23, Long.class, "secondsUntilRestaurantOpens", false, "SECONDS_UNTIL_RESTAURANT_OPENS");
        public final static Property SecondsUntilRestaurantCloses = new Property(24, Long.class, "secondsUntilRestaurantCloses", false, "SECONDS_UNTIL_RESTAURANT_CLOSES");
        /**
         * PreorderTimes is kept as one TEXT value; any structure inside the string is handled
         * outside this class.
         */
        public final static Property PreorderTimes = new Property(25, String.class, "preorderTimes", false, "PREORDER_TIMES");
        public final static Property PreorderTimesRequireExplicitSelect = new Property(26, Boolean.class, "preorderTimesRequireExplicitSelect", false, "PREORDER_TIMES_REQUIRE_EXPLICIT_SELECT");
        public final static Property PickupLocationType = new Property(27, String.class, "pickupLocationType", false, "PICKUP_LOCATION_TYPE");
        public final static Property AllowPreOrdersAndTableService = new Property(28, Boolean.class, "allowPreOrdersAndTableService", false, "ALLOW_PRE_ORDERS_AND_TABLE_SERVICE");
        public final static Property DisplayTax = new Property(29, Boolean.class, "displayTax", false, "DISPLAY_TAX");
        public final static Property TaxType = new Property(30, Integer.class, "taxType", false, "TAX_TYPE");
        public final static Property Latitude = new Property(31, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(32, Double.class, "longitude", false, "LONGITUDE");
        public final static Property TableServiceCategory = new Property(33, Integer.class, "tableServiceCategory", false, "TABLE_SERVICE_CATEGORY");
        public final static Property DeliveryFeeTaxAmount = new Property(34, Double.class, "deliveryFeeTaxAmount", false, "DELIVERY_FEE_TAX_AMOUNT");
        public final static Property TipTaxRate = new Property(35, Double.class, "tipTaxRate", false, "TIP_TAX_RATE");
        public final static Property PickupLocationOptions = new Property(36, Double.class, "pickupLocationOptions", false, "PICKUP_LOCATION_OPTIONS");
    }


    /**
     * Constructor without a session; the DaoConfig passed to the base class describes the database
     * and table this DAO works on.
     */
    public RestaurantDetailsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware constructor that hands both the config and the owning DaoSession to the base
     * class.
     */
    public RestaurantDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a second call does nothing when the table already exists. With
        // false, a second call makes execSQL throw because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in ordinal order, because readEntity reads a full row by position.
        // '_id' INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so inserting a NULL id
        // makes SQLite assign a fresh number.
        db.execSQL("CREATE TABLE " + constraint + "'RESTAURANT_DETAILS' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'VIRTUAL_RESTAURANT_ID' INTEGER," + // 1: virtualRestaurantId
                "'PHYSICAL_RESTAURANT_ID' INTEGER," + // 2: physicalRestaurantId
                "'DELIVERY_TYPE' INTEGER," + // 3: deliveryType
                "'NAME' TEXT," + // 4: name
                "'MIN_ORDER' REAL," + // 5: minOrder
                "'PHONE_NUMBER' TEXT," + // 6: phoneNumber
                "'DISPLAY_PHONE_NUMBER' TEXT," + // 7: displayPhoneNumber
                "'OPEN' INTEGER," + // 8: open
                "'OPEN_TIME_HOUR' INTEGER," + // 9: openTimeHour
                "'OPEN_TIME_MINUTE' INTEGER," + // 10: openTimeMinute
                "'OPEN_TIME_MESSAGE' TEXT," + // 11: openTimeMessage
                "'ACCEPT_CARD_ORDERS' INTEGER," + // 12: acceptCardOrders
                "'ACCEPT_CASH_ORDERS' INTEGER," + // 13: acceptCashOrders
                "'MENU_MESSAGE' TEXT," + // 14: menuMessage
                "'PPP_IMAGE_URL' TEXT," + // 15: pppImageUrl
                "'CHEF_NOTE' TEXT," + // 16: chefNote
                "'DELIVERY_FEE' REAL," + // 17: deliveryFee
                "'PHYSICAL_ADDRESS' TEXT," + // 18: physicalAddress
                "'PERCENT_VAT' REAL," + // 19: percentVat
                "'FIXED_VAT' REAL," + // 20: fixedVat
                "'PERCENT_VAT_CASH' REAL," + // 21: percentVatCash
                "'FIXED_VAT_CASH' REAL," + // 22: fixedVatCash
                "'SECONDS_UNTIL_RESTAURANT_OPENS' INTEGER," + // 23: secondsUntilRestaurantOpens
                "'SECONDS_UNTIL_RESTAURANT_CLOSES' INTEGER," + // 24: secondsUntilRestaurantCloses
                "'PREORDER_TIMES' TEXT," + // 25: preorderTimes
                "'PREORDER_TIMES_REQUIRE_EXPLICIT_SELECT' INTEGER," + // 26: preorderTimesRequireExplicitSelect
                "'PICKUP_LOCATION_TYPE' TEXT," + // 27: pickupLocationType
                "'ALLOW_PRE_ORDERS_AND_TABLE_SERVICE' INTEGER," + // 28: allowPreOrdersAndTableService
                "'DISPLAY_TAX' INTEGER," + // 29: displayTax
                "'TAX_TYPE' INTEGER," + // 30: taxType
                "'LATITUDE' REAL," + // 31: latitude
                "'LONGITUDE' REAL," + // 32: longitude
                "'TABLE_SERVICE_CATEGORY' INTEGER," + // 33: tableServiceCategory
                "'DELIVERY_FEE_TAX_AMOUNT' REAL," + // 34: deliveryFeeTaxAmount
                "'TIP_TAX_RATE' REAL," + // 35: tipTaxRate
                "'PICKUP_LOCATION_OPTIONS' TEXT);"); // 36: pickupLocationOptions
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw; with true
        // it is a no-op. Either way, every stored restaurant row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RESTAURANT_DETAILS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RestaurantDetails entity) {
        // The statement is reused across entities, so clearing it first matters. A null field is
        // skipped rather than bound, and without the clear it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // SQLite bind indexes start at 1 while ordinals start at 0, so id (ordinal 0) binds at
        // index 1. A null id leaves index 1 unbound, which inserts NULL and lets SQLite pick the
        // row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each block below follows the same pattern: read the getter once into a local, bind only
        // if non-null, and leave the slot unbound (NULL) otherwise.
        Long virtualRestaurantId = entity.getVirtualRestaurantId();
        if (virtualRestaurantId != null) {
            stmt.bindLong(2, virtualRestaurantId);
        }
 
        Long physicalRestaurantId = entity.getPhysicalRestaurantId();
        if (physicalRestaurantId != null) {
            stmt.bindLong(3, physicalRestaurantId);
        }
 
        // deliveryType at ordinal 3 binds at index 4; for example, a value of 2 is bound as 2L.
        Integer deliveryType = entity.getDeliveryType();
        if (deliveryType != null) {
            stmt.bindLong(4, deliveryType);
        }
 
        // Strings are bound as they are; an empty string is stored as an empty TEXT value, which
        // differs from NULL when read back.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        Double minOrder = entity.getMinOrder();
        if (minOrder != null) {
            stmt.bindDouble(6, minOrder);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String displayPhoneNumber = entity.getDisplayPhoneNumber();
        if (displayPhoneNumber != null) {
            stmt.bindString(8, displayPhoneNumber);
        }
 
        Boolean open = entity.getOpen();
        if (open != null) {
            // true binds 1L and false binds 0L at index 9. A null Boolean leaves the column NULL,
            // which readEntity turns back into null rather than false.
            stmt.bindLong(9, open ? 1L: 0L);
        }
 
        Integer openTimeHour = entity.getOpenTimeHour();
        if (openTimeHour != null) {
            stmt.bindLong(10, openTimeHour);
        }
 
        Integer openTimeMinute = entity.getOpenTimeMinute();
        if (openTimeMinute != null) {
            stmt.bindLong(11, openTimeMinute);
        }
 
        String openTimeMessage = entity.getOpenTimeMessage();
        if (openTimeMessage != null) {
            stmt.bindString(12, openTimeMessage);
        }
 
        Boolean acceptCardOrders = entity.getAcceptCardOrders();
        if (acceptCardOrders != null) {
            stmt.bindLong(13, acceptCardOrders ? 1L: 0L);
        }
 
        Boolean acceptCashOrders = entity.getAcceptCashOrders();
        if (acceptCashOrders != null) {
            stmt.bindLong(14, acceptCashOrders ? 1L: 0L);
        }
 
        String menuMessage = entity.getMenuMessage();
        if (menuMessage != null) {
            stmt.bindString(15, menuMessage);
        }
 
        String pppImageUrl = entity.getPppImageUrl();
        if (pppImageUrl != null) {
            stmt.bindString(16, pppImageUrl);
        }
 
        String chefNote = entity.getChefNote();
        if (chefNote != null) {
            stmt.bindString(17, chefNote);
        }
 
        // deliveryFee at ordinal 17 binds at index 18 as a REAL.
        Double deliveryFee = entity.getDeliveryFee();
        if (deliveryFee != null) {
            stmt.bindDouble(18, deliveryFee);
        }
 
        String physicalAddress = entity.getPhysicalAddress();
        if (physicalAddress != null) {
            stmt.bindString(19, physicalAddress);
        }
 
        // The four VAT fields at ordinals 19 to 22 bind at consecutive indexes 20 to 23.
        Double percentVat = entity.getPercentVat();
        if (percentVat != null) {
            stmt.bindDouble(20, percentVat);
        }
 
        Double fixedVat = entity.getFixedVat();
        if (fixedVat != null) {
            stmt.bindDouble(21, fixedVat);
        }
 
        Double percentVatCash = entity.getPercentVatCash();
        if (percentVatCash != null) {
            stmt.bindDouble(22, percentVatCash);
        }
 
        Double fixedVatCash = entity.getFixedVatCash();
        if (fixedVatCash != null) {
            stmt.bindDouble(23, fixedVatCash);
        }
 
        // secondsUntilRestaurantOpens is a Long at ordinal 23, bound at index 24 with no
        // narrowing.
        Long secondsUntilRestaurantOpens = entity.getSecondsUntilRestaurantOpens();
        if (secondsUntilRestaurantOpens != null) {
            stmt.bindLong(24, secondsUntilRestaurantOpens);
        }
 
        Long secondsUntilRestaurantCloses = entity.getSecondsUntilRestaurantCloses();
        if (secondsUntilRestaurantCloses != null) {
            stmt.bindLong(25, secondsUntilRestaurantCloses);
        }
 
        String preorderTimes = entity.getPreorderTimes();
        if (preorderTimes != null) {
            stmt.bindString(26, preorderTimes);
        }
 
        // Booleans use the same 1L/0L encoding as open above, here at index 27.
        Boolean preorderTimesRequireExplicitSelect = entity.getPreorderTimesRequireExplicitSelect();
        if (preorderTimesRequireExplicitSelect != null) {
            stmt.bindLong(27, preorderTimesRequireExplicitSelect ? 1L: 0L);
        }
 
        String pickupLocationType = entity.getPickupLocationType();
        if (pickupLocationType != null) {
            stmt.bindString(28, pickupLocationType);
        }
 
        Boolean allowPreOrdersAndTableService = entity.getAllowPreOrdersAndTableService();
        if (allowPreOrdersAndTableService != null) {
            stmt.bindLong(29, allowPreOrdersAndTableService ? 1L: 0L);
        }
 
        Boolean displayTax = entity.getDisplayTax();
        if (displayTax != null) {
            stmt.bindLong(30, displayTax ? 1L: 0L);
        }
 
        // taxType at ordinal 30 binds at index 31; any integer is accepted, and no range is
        // checked here.
        Integer taxType = entity.getTaxType();
        if (taxType != null) {
            stmt.bindLong(31, taxType);
        }
 
        // Latitude and longitude bind as doubles at indexes 32 and 33, in the same order as their
        // ordinals 31 and 32.
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(32, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(33, longitude);
        }
 
        Integer tableServiceCategory = entity.getTableServiceCategory();
        if (tableServiceCategory != null) {
            stmt.bindLong(34, tableServiceCategory);
        }
 
        Double deliveryFeeTaxAmount = entity.getDeliveryFeeTaxAmount();
        if (deliveryFeeTaxAmount != null) {
            stmt.bindDouble(35, deliveryFeeTaxAmount);
        }
 
        Double tipTaxRate = entity.getTipTaxRate();
        if (tipTaxRate != null) {
            stmt.bindDouble(36, tipTaxRate);
        }
 
        // The last column, at ordinal 36, binds at index 37, so the insert statement must have 37
        // placeholders in column order.
        String pickupLocationOptions = entity.getPickupLocationOptions();
        if (pickupLocationOptions != null) {
            stmt.bindString(37, pickupLocationOptions);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this table's block (offset+0), so a cursor with
        // other columns in front can still be used by passing a nonzero offset. Returns null when
        // _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RestaurantDetails readEntity(Cursor cursor, int offset) {
        // Each argument checks isNull first because the primitive Cursor getters cannot return
        // null. Arguments follow constructor order, which must match ordinal order; for example,
        // with offset 5 the name is read from cursor column 9.
        RestaurantDetails entity = new RestaurantDetails(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // virtualRestaurantId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // physicalRestaurantId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // deliveryType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // minOrder
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phoneNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // displayPhoneNumber
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // open
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // openTimeHour
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // openTimeMinute
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // openTimeMessage
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // acceptCardOrders
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // acceptCashOrders
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // menuMessage
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pppImageUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // chefNote
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // deliveryFee
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // physicalAddress
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // percentVat
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // fixedVat
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // percentVatCash
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // fixedVatCash
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // secondsUntilRestaurantOpens
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // secondsUntilRestaurantCloses
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // preorderTimes
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // preorderTimesRequireExplicitSelect
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pickupLocationType
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // allowPreOrdersAndTableService
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // displayTax
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // taxType
            cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // latitude
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // longitude
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // tableServiceCategory
            cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34), // deliveryFeeTaxAmount
            cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35), // tipTaxRate
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // pickupLocationOptions
        );
        // The new entity is detached from any session state here; the base class decides how to
        // track or cache it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RestaurantDetails entity, int offset) {
        // Refills an existing entity instead of creating one. Every setter is called, so a NULL
        // column overwrites whatever the entity held with null. The offsets match the constructor
        // version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVirtualRestaurantId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPhysicalRestaurantId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDeliveryType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMinOrder(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisplayPhoneNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Booleans come back as getShort(...) != 0, so any nonzero stored value, not just 1, reads
        // as true; for example, a stored 2 becomes true, while NULL stays null.
        entity.setOpen(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setOpenTimeHour(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setOpenTimeMinute(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOpenTimeMessage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAcceptCardOrders(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setAcceptCashOrders(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setMenuMessage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPppImageUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setChefNote(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDeliveryFee(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setPhysicalAddress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPercentVat(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setFixedVat(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setPercentVatCash(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setFixedVatCash(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        // These Long values are read with getLong, so the full 64-bit range written by bindLong
        // round-trips unchanged.
        entity.setSecondsUntilRestaurantOpens(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setSecondsUntilRestaurantCloses(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setPreorderTimes(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPreorderTimesRequireExplicitSelect(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setPickupLocationType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAllowPreOrdersAndTableService(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setDisplayTax(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        // taxType is read with getInt, matching the Integer type it was bound from.
        entity.setTaxType(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setLatitude(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        entity.setLongitude(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setTableServiceCategory(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setDeliveryFeeTaxAmount(cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34));
        entity.setTipTaxRate(cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35));
        // pickupLocationOptions is read back as a String from offset+36, the same position it was
        // bound to at index 37.
        entity.setPickupLocationOptions(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RestaurantDetails entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Because _id aliases rowid, it equals the
        // stored _id, and writing it back lets later updates and deletes find the row by key. For
        // example, inserting an entity with a null id into an empty table usually yields 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RestaurantDetails entity) {
        // A null entity returns null instead of throwing. A non-null entity whose id was never set
        // also returns null, so callers cannot use this result alone to tell the two cases apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated in place
        // by key, rather than only inserted or deleted.
        return true;
    }
    
}
