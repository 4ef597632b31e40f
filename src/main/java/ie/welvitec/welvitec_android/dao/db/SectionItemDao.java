/*
 * Persists SectionItem entities in the SECTION_ITEM SQLite table through greenDAO, converting
 * between the entity's eighteen nullable fields and the table's columns in both directions.
 * createTable and dropTable manage the schema. bindValues fills insert and update statements, and
 * the two readEntity methods and readKey read cursor rows back. When the DAO is built with a
 * session, it hands that session through __setDaoSession to every entity it attaches.
 * _queryMenuSection_SectionItems serves MenuSection.getSectionItems, reusing one lazily built
 * query to fetch a section's items ordered by display order.
 */
package ie.welvitec.welvitec_android.dao.db;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import ie.welvitec.welvitec_android.dao.model.SectionItem;

/** 
 * DAO for table "SECTION_ITEM".
*/
public class SectionItemDao extends AbstractDao<SectionItem, Long> {

    public static final String TABLENAME = "SECTION_ITEM";

    /**
     * Properties of entity SectionItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal fixes the column's position: it is the index in the CREATE TABLE list, the
         * cursor offset added in readEntity and, plus one, the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property SpicinessRating = new Property(3, Double.class, "spicinessRating", false, "SPICINESS_RATING");
        public final static Property Price = new Property(4, Double.class, "price", false, "PRICE");
        public final static Property DepositReturnFee = new Property(5, Double.class, "depositReturnFee", false, "DEPOSIT_RETURN_FEE");
        public final static Property DisplayOrder = new Property(6, Integer.class, "displayOrder", false, "DISPLAY_ORDER");
        public final static Property Deleted = new Property(7, Boolean.class, "deleted", false, "DELETED");
        public final static Property Alcohol = new Property(8, Boolean.class, "alcohol", false, "ALCOHOL");
        public final static Property TagsStr = new Property(9, String.class, "tagsStr", false, "TAGS_STR");
        public final static Property Available = new Property(10, Boolean.class, "available", false, "AVAILABLE");
        public final static Property Ratio = new Property(11, Double.class, "ratio", false, "RATIO");
        public final static Property ImageUrl = new Property(12, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property PriceCanIncrease = new Property(13, Boolean.class, "priceCanIncrease", false, "PRICE_CAN_INCREASE");
        public final static Property TaxValue = new Property(14, Double.class, "taxValue", false, "TAX_VALUE");
        public final static Property CellLayoutType = new Property(15, Integer.class, "cellLayoutType", false, "CELL_LAYOUT_TYPE");
        /**
         * ACTUAL_PRICE is stored separately from PRICE; both are nullable REAL columns, and this
         * DAO derives neither from the other.
         */
        public final static Property ActualPrice = new Property(16, Double.class, "actualPrice", false, "ACTUAL_PRICE");
        /**
         * MENU_SECTION_ID holds the owning section's id and is the filter column of the
         * relationship query.
         */
        public final static Property MenuSectionId = new Property(17, Long.class, "menuSectionId", false, "MENU_SECTION_ID");
    };

    /**
     * Session handed to each entity in attachEntity; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Query template shared by all threads and created on the first call to
     * _queryMenuSection_SectionItems.
     */
    private Query<SectionItem> menuSection_SectionItemsQuery;

    public SectionItemDao(DaoConfig config) {
        super(config);
    }
    
    public SectionItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity can give each loaded or inserted entity this same session.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating a table that
        // already exists raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The eighteen columns appear in ordinal order, so adding or moving one means changing
        // Properties, bindValues and both readEntity methods together. Boolean fields such as
        // ALCOHOL are INTEGER columns holding 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "'SECTION_ITEM' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'DESCRIPTION' TEXT," + // 2: description
                "'SPICINESS_RATING' REAL," + // 3: spicinessRating
                "'PRICE' REAL," + // 4: price
                "'DEPOSIT_RETURN_FEE' REAL," + // 5: depositReturnFee
                "'DISPLAY_ORDER' INTEGER," + // 6: displayOrder
                "'DELETED' INTEGER," + // 7: deleted
                "'ALCOHOL' INTEGER," + // 8: alcohol
                "'TAGS_STR' TEXT," + // 9: tagsStr
                "'AVAILABLE' INTEGER," + // 10: available
                "'RATIO' REAL," + // 11: ratio
                "'IMAGE_URL' TEXT," + // 12: imageUrl
                "'PRICE_CAN_INCREASE' INTEGER," + // 13: priceCanIncrease
                "'TAX_VALUE' REAL," + // 14: taxValue
                "'CELL_LAYOUT_TYPE' INTEGER," + // 15: cellLayoutType
                "'ACTUAL_PRICE' REAL," + // 16: actualPrice
                "'MENU_SECTION_ID' INTEGER);"); // 17: menuSectionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SECTION_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SectionItem entity) {
        // Every parameter is reset to NULL before binding, so each null field skipped below ends
        // up as NULL in the row instead of a leftover value.
        stmt.clearBindings();
 
        // Bind positions start at 1: id binds at 1, and menuSectionId, ordinal 17, binds at 18.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        Double spicinessRating = entity.getSpicinessRating();
        if (spicinessRating != null) {
            stmt.bindDouble(4, spicinessRating);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(5, price);
        }
 
        Double depositReturnFee = entity.getDepositReturnFee();
        if (depositReturnFee != null) {
            stmt.bindDouble(6, depositReturnFee);
        }
 
        Integer displayOrder = entity.getDisplayOrder();
        if (displayOrder != null) {
            stmt.bindLong(7, displayOrder);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // true binds 1 and false binds 0; a null Boolean leaves the column NULL, a third state
            // that readEntity keeps as null.
            stmt.bindLong(8, deleted ? 1L: 0L);
        }
 
        Boolean alcohol = entity.getAlcohol();
        if (alcohol != null) {
            stmt.bindLong(9, alcohol ? 1L: 0L);
        }
 
        String tagsStr = entity.getTagsStr();
        if (tagsStr != null) {
            stmt.bindString(10, tagsStr);
        }
 
        Boolean available = entity.getAvailable();
        if (available != null) {
            stmt.bindLong(11, available ? 1L: 0L);
        }
 
        Double ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindDouble(12, ratio);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(13, imageUrl);
        }
 
        Boolean priceCanIncrease = entity.getPriceCanIncrease();
        if (priceCanIncrease != null) {
            stmt.bindLong(14, priceCanIncrease ? 1L: 0L);
        }
 
        Double taxValue = entity.getTaxValue();
        if (taxValue != null) {
            stmt.bindDouble(15, taxValue);
        }
 
        Integer cellLayoutType = entity.getCellLayoutType();
        if (cellLayoutType != null) {
            // cellLayoutType is widened to long here and read back with getInt.
            stmt.bindLong(16, cellLayoutType);
        }
 
        Double actualPrice = entity.getActualPrice();
        if (actualPrice != null) {
            stmt.bindDouble(17, actualPrice);
        }
 
        Long menuSectionId = entity.getMenuSectionId();
        if (menuSectionId != null) {
            stmt.bindLong(18, menuSectionId);
        }
    }

    /**
     * Runs the base class's attach step first, then gives the entity this DAO's session, which is
     * null if the DAO was built without one.
     */
    @Override
    protected void attachEntity(SectionItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the row's offset; SQL NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SectionItem readEntity(Cursor cursor, int offset) {
        // Reads column offset + n for ordinal n and checks isNull each time, so an empty column
        // becomes null rather than 0 or false. Boolean columns use getShort(...) != 0, so a stored
        // 1 reads as true and 0 as false.
        SectionItem entity = new SectionItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // spicinessRating
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // price
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // depositReturnFee
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // displayOrder
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // deleted
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // alcohol
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tagsStr
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // available
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // ratio
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imageUrl
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // priceCanIncrease
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // taxValue
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // cellLayoutType
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // actualPrice
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // menuSectionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SectionItem entity, int offset) {
        // Reads into an existing object: every setter is called, so any field whose column is NULL
        // is set to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpicinessRating(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setDepositReturnFee(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setDisplayOrder(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDeleted(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setAlcohol(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setTagsStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvailable(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setRatio(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setImageUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPriceCanIncrease(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setTaxValue(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setCellLayoutType(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setActualPrice(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setMenuSectionId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SectionItem entity, long rowId) {
        // In an INTEGER PRIMARY KEY table the row id is the key, so an entity inserted with a null
        // id receives its new id here.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SectionItem entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets update and refresh be used on SectionItem objects.
        return true;
    }
    
    /** Internal query to resolve the "sectionItems" to-many relationship of MenuSection. */
    public List<SectionItem> _queryMenuSection_SectionItems(Long menuSectionId) {
        // The lock guards only the first build of the template, so two threads cannot each create
        // and assign one.
        synchronized (this) {
            if (menuSection_SectionItemsQuery == null) {
                QueryBuilder<SectionItem> queryBuilder = queryBuilder();
                // The null passed to eq is a placeholder for parameter 0, replaced by the menu
                // section id on each call.
                queryBuilder.where(Properties.MenuSectionId.eq(null));
                // Items come back by ascending DISPLAY_ORDER; T is the builder's alias for
                // SECTION_ITEM.
                queryBuilder.orderRaw("T.'DISPLAY_ORDER' ASC");
                menuSection_SectionItemsQuery = queryBuilder.build();
            }
        }
        // The shared template is not run directly; forCurrentThread gives this thread its own
        // instance, so another caller cannot overwrite its parameter.
        Query<SectionItem> query = menuSection_SectionItemsQuery.forCurrentThread();
        query.setParameter(0, menuSectionId);
        // Loads every matching row into a list; a section with no items gives an empty list.
        return query.list();
    }

}
