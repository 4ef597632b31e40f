/*
 * Maps ItemOption objects to rows of the ITEM_OPTION table and back for greenDAO's AbstractDao.
 * Properties fixes each field's position, and createTable's column order, bindValues (ordinal plus
 * one) and readEntity (offset plus ordinal) all use that same position, so the four must stay in
 * step. Booleans are stored as 1 or 0 and null fields as SQL NULL. _querySectionItem_ItemOptions
 * lists the options whose SECTION_ITEM_ID equals a given value, sorted by display order.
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

import ie.welvitec.welvitec_android.dao.model.ItemOption;

/** 
 * DAO for table "ITEM_OPTION".
*/
public class ItemOptionDao extends AbstractDao<ItemOption, Long> {

    public static final String TABLENAME = "ITEM_OPTION";

    /**
     * Properties of entity ItemOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; Id
         * is the only key and is stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property MasterOptionSet = new Property(2, Boolean.class, "masterOptionSet", false, "MASTER_OPTION_SET");
        public final static Property DisplayOrder = new Property(3, Integer.class, "displayOrder", false, "DISPLAY_ORDER");
        public final static Property MinSelectCount = new Property(4, Integer.class, "minSelectCount", false, "MIN_SELECT_COUNT");
        public final static Property MaxSelectCount = new Property(5, Integer.class, "maxSelectCount", false, "MAX_SELECT_COUNT");
        public final static Property Deleted = new Property(6, Boolean.class, "deleted", false, "DELETED");
        public final static Property MinPrice = new Property(7, Double.class, "minPrice", false, "MIN_PRICE");
        public final static Property SectionItemId = new Property(8, Long.class, "sectionItemId", false, "SECTION_ITEM_ID");
    };

    /**
     * Set only by the two-argument constructor; with the one-argument one it stays null, and
     * attachEntity passes it on as it is.
     */
    private DaoSession daoSession;

    private Query<ItemOption> sectionItem_ItemOptionsQuery;

    public ItemOptionDao(DaoConfig config) {
        super(config);
    }
    
    public ItemOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS 'ITEM_OPTION'
        // (...), which does nothing when the table exists; with false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ITEM_OPTION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'MASTER_OPTION_SET' INTEGER," + // 2: masterOptionSet
                "'DISPLAY_ORDER' INTEGER," + // 3: displayOrder
                "'MIN_SELECT_COUNT' INTEGER," + // 4: minSelectCount
                "'MAX_SELECT_COUNT' INTEGER," + // 5: maxSelectCount
                "'DELETED' INTEGER," + // 6: deleted
                "'MIN_PRICE' REAL," + // 7: minPrice
                "'SECTION_ITEM_ID' INTEGER);"); // 8: sectionItemId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, the drop fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ITEM_OPTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ItemOption entity) {
        // The statement can be bound again for another entity, so clearing first makes each null
        // field below go in as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // The bind index is the Properties ordinal plus one because SQLite counts parameters from
        // 1. A null id leaves _id NULL, so SQLite picks the rowid on insert, and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Boolean masterOptionSet = entity.getMasterOptionSet();
        if (masterOptionSet != null) {
            // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(3, masterOptionSet ? 1L: 0L);
        }
 
        Integer displayOrder = entity.getDisplayOrder();
        if (displayOrder != null) {
            stmt.bindLong(4, displayOrder);
        }
 
        Integer minSelectCount = entity.getMinSelectCount();
        if (minSelectCount != null) {
            stmt.bindLong(5, minSelectCount);
        }
 
        Integer maxSelectCount = entity.getMaxSelectCount();
        if (maxSelectCount != null) {
            stmt.bindLong(6, maxSelectCount);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(7, deleted ? 1L: 0L);
        }
 
        Double minPrice = entity.getMinPrice();
        if (minPrice != null) {
            stmt.bindDouble(8, minPrice);
        }
 
        Long sectionItemId = entity.getSectionItemId();
        if (sectionItemId != null) {
            stmt.bindLong(9, sectionItemId);
        }
    }

    @Override
    protected void attachEntity(ItemOption entity) {
        super.attachEntity(entity);
        // The base step runs first; the entity then gets this DAO's session, which is null if the
        // one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, so it sits at offset itself; a NULL _id
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemOption readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the ordinal, so an ITEM_OPTION row can start at any
        // column of a wider cursor. A NULL column gives a null field; a DELETED value of 0 gives
        // false, and 1 gives true.
        ItemOption entity = new ItemOption( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // masterOptionSet
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // displayOrder
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // minSelectCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // maxSelectCount
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // deleted
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // minPrice
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // sectionItemId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemOption entity, int offset) {
        // Fills an existing object in place, using the same column mapping as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMasterOptionSet(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setDisplayOrder(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMinSelectCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMaxSelectCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDeleted(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setMinPrice(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setSectionItemId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ItemOption entity, long rowId) {
        // rowId is the row's key in SQLite; for an entity inserted with a null id that came back
        // as 12, getId() now returns 12, and 12 is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ItemOption entity) {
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
        return true;
    }
    
    /** Internal query to resolve the "itemOptions" to-many relationship of SectionItem. */
    public List<ItemOption> _querySectionItem_ItemOptions(Long sectionItemId) {
        // The lock on this DAO makes two threads racing on the first call build the query only
        // once.
        synchronized (this) {
            if (sectionItem_ItemOptionsQuery == null) {
                QueryBuilder<ItemOption> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, which setParameter fills with the section
                // item id on each call.
                queryBuilder.where(Properties.SectionItemId.eq(null));
                // T is the query builder's alias for ITEM_OPTION; in ascending order, SQLite puts
                // NULL display orders before any number.
                queryBuilder.orderRaw("T.'DISPLAY_ORDER' ASC");
                sectionItem_ItemOptionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not change a query another thread is running.
        Query<ItemOption> query = sectionItem_ItemOptionsQuery.forCurrentThread();
        query.setParameter(0, sectionItemId);
        return query.list();
    }

}
