/*
 * Maps OptionElement entities to rows of the OPTION_ELEMENT SQLite table for greenDAO. The static
 * createTable and dropTable build and remove the table. bindValues writes an entity's fourteen
 * fields into an insert or update statement, and readEntity and readKey turn a cursor row back
 * into an entity or its key. Each column is tied to one position in four places: the Properties
 * ordinal, the CREATE TABLE column list, the bind index (ordinal plus one) and the cursor offset
 * (ordinal plus the caller's offset). _queryItemOption_OptionElements builds one shared query
 * lazily and reuses it to list the elements of one item option, ordered by display order.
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

import ie.welvitec.welvitec_android.dao.model.OptionElement;

/** 
 * DAO for table "OPTION_ELEMENT".
*/
public class OptionElementDao extends AbstractDao<OptionElement, Long> {

    public static final String TABLENAME = "OPTION_ELEMENT";

    /**
     * Properties of entity OptionElement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to column _id; because createTable declares it
         * INTEGER PRIMARY KEY, SQLite uses it as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Price = new Property(2, Double.class, "price", false, "PRICE");
        public final static Property DepositReturnFee = new Property(3, Double.class, "depositReturnFee", false, "DEPOSIT_RETURN_FEE");
        public final static Property Available = new Property(4, Boolean.class, "available", false, "AVAILABLE");
        public final static Property DisplayOrder = new Property(5, Integer.class, "displayOrder", false, "DISPLAY_ORDER");
        public final static Property Deleted = new Property(6, Boolean.class, "deleted", false, "DELETED");
        public final static Property TagsStr = new Property(7, String.class, "tagsStr", false, "TAGS_STR");
        public final static Property Ratio = new Property(8, Double.class, "ratio", false, "RATIO");
        public final static Property Imageurl = new Property(9, String.class, "imageurl", false, "IMAGEURL");
        public final static Property NextOption = new Property(10, Long.class, "nextOption", false, "NEXT_OPTION");
        public final static Property TaxValue = new Property(11, Double.class, "taxValue", false, "TAX_VALUE");
        public final static Property CellLayoutType = new Property(12, Integer.class, "cellLayoutType", false, "CELL_LAYOUT_TYPE");
        /**
         * ITEM_OPTION_ID holds the owning item option's key and is the column the relationship
         * query filters on; the table declares it as a plain INTEGER with no foreign key.
         */
        public final static Property ItemOptionId = new Property(13, Long.class, "itemOptionId", false, "ITEM_OPTION_ID");
    };

    /**
     * Query template for _queryItemOption_OptionElements; it is built once under this DAO's
     * monitor and then shared by all callers.
     */
    private Query<OptionElement> itemOption_OptionElementsQuery;

    public OptionElementDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to the base class but is not kept here, and this DAO does not override
     * attachEntity, so it gives no session to the OptionElement objects it loads.
     */
    public OptionElementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Properties ordinals, because readEntity reads each
        // column by position: AVAILABLE is the fifth column and is read at offset + 4. Boolean
        // fields are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "'OPTION_ELEMENT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'PRICE' REAL," + // 2: price
                "'DEPOSIT_RETURN_FEE' REAL," + // 3: depositReturnFee
                "'AVAILABLE' INTEGER," + // 4: available
                "'DISPLAY_ORDER' INTEGER," + // 5: displayOrder
                "'DELETED' INTEGER," + // 6: deleted
                "'TAGS_STR' TEXT," + // 7: tagsStr
                "'RATIO' REAL," + // 8: ratio
                "'IMAGEURL' TEXT," + // 9: imageurl
                "'NEXT_OPTION' INTEGER," + // 10: nextOption
                "'TAX_VALUE' REAL," + // 11: taxValue
                "'CELL_LAYOUT_TYPE' INTEGER," + // 12: cellLayoutType
                "'ITEM_OPTION_ID' INTEGER);"); // 13: itemOptionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping an absent table does nothing instead of raising an
        // SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'OPTION_ELEMENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OptionElement entity) {
        // clearBindings first resets every parameter to NULL, so a null field skipped below is
        // written as NULL rather than keeping a value from the statement's previous use.
        stmt.clearBindings();
 
        // Bind indexes are one-based, so each is the property ordinal plus one: id (ordinal 0)
        // binds at 1 and itemOptionId (ordinal 13) binds at 14.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(3, price);
        }
 
        Double depositReturnFee = entity.getDepositReturnFee();
        if (depositReturnFee != null) {
            stmt.bindDouble(4, depositReturnFee);
        }
 
        Boolean available = entity.getAvailable();
        if (available != null) {
            // true binds 1 and false binds 0; readEntity reverses this by treating any non-zero
            // value as true.
            stmt.bindLong(5, available ? 1L: 0L);
        }
 
        Integer displayOrder = entity.getDisplayOrder();
        if (displayOrder != null) {
            // The Integer is widened to long for binding; readEntity reads it back with getInt.
            stmt.bindLong(6, displayOrder);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(7, deleted ? 1L: 0L);
        }
 
        String tagsStr = entity.getTagsStr();
        if (tagsStr != null) {
            stmt.bindString(8, tagsStr);
        }
 
        Double ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindDouble(9, ratio);
        }
 
        String imageurl = entity.getImageurl();
        if (imageurl != null) {
            stmt.bindString(10, imageurl);
        }
 
        Long nextOption = entity.getNextOption();
        if (nextOption != null) {
            stmt.bindLong(11, nextOption);
        }
 
        Double taxValue = entity.getTaxValue();
        if (taxValue != null) {
            stmt.bindDouble(12, taxValue);
        }
 
        Integer cellLayoutType = entity.getCellLayoutType();
        if (cellLayoutType != null) {
            stmt.bindLong(13, cellLayoutType);
        }
 
        Long itemOptionId = entity.getItemOptionId();
        if (itemOptionId != null) {
            stmt.bindLong(14, itemOptionId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the start of the row slice; a NULL there gives a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OptionElement readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so the same code works when this table's
        // columns start partway into a wider row. Every column is checked with isNull first, so
        // SQL NULL becomes a Java null rather than 0 or false; a stored 1 in AVAILABLE reads as
        // true.
        OptionElement entity = new OptionElement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // price
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // depositReturnFee
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // available
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // displayOrder
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // deleted
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tagsStr
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // ratio
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imageurl
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // nextOption
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // taxValue
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // cellLayoutType
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // itemOptionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OptionElement entity, int offset) {
        // Fills an existing instance in place, using the same positions and null handling as the
        // readEntity above; every field is overwritten, and a NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrice(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setDepositReturnFee(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setAvailable(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDisplayOrder(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDeleted(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setTagsStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRatio(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setImageurl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNextOption(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setTaxValue(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setCellLayoutType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setItemOptionId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(OptionElement entity, long rowId) {
        // rowId is the SQLite row id of the new row, and _id is INTEGER PRIMARY KEY, so the two
        // are equal; writing it back gives an entity inserted with a null id its assigned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OptionElement entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class's update and refresh operations work for this entity
        // type.
        return true;
    }
    
    /** Internal query to resolve the "optionElements" to-many relationship of ItemOption. */
    public List<OptionElement> _queryItemOption_OptionElements(Long itemOptionId) {
        // Only the one-time build is locked, so later calls go straight to forCurrentThread; the
        // lock stops two threads from each building and assigning a template.
        synchronized (this) {
            if (itemOption_OptionElementsQuery == null) {
                QueryBuilder<OptionElement> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real owner id is supplied on each
                // call through setParameter.
                queryBuilder.where(Properties.ItemOptionId.eq(null));
                // T is the alias the query builder gives this table; rows come back by ascending
                // DISPLAY_ORDER.
                queryBuilder.orderRaw("T.'DISPLAY_ORDER' ASC");
                itemOption_OptionElementsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting the
        // parameter here does not disturb another thread running the same query.
        Query<OptionElement> query = itemOption_OptionElementsQuery.forCurrentThread();
        query.setParameter(0, itemOptionId);
        // Runs the query and loads all matching rows at once; when no row matches, the list is
        // empty.
        return query.list();
    }

}
