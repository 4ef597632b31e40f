/*
 * Maps MenuSection objects to the eleven-column MENU_SECTION table and back for greenDAO's
 * AbstractDao. Properties fixes the field order, which createTable's columns, bindValues (ordinal
 * plus one) and readEntity (offset plus ordinal) all follow, so a new field must go in at the same
 * position in each. The three flags are stored as 1 or 0, and every null field as SQL NULL.
 * _queryMenu_MenuSections lists the sections whose MENU_ID equals a given value, in display order.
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

import ie.welvitec.welvitec_android.dao.model.MenuSection;

/** 
 * DAO for table "MENU_SECTION".
*/
public class MenuSectionDao extends AbstractDao<MenuSection, Long> {

    public static final String TABLENAME = "MENU_SECTION";

    /**
     * Properties of entity MenuSection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name;
         * ordinals 0 to 10 match the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property DisplayOrder = new Property(3, Integer.class, "displayOrder", false, "DISPLAY_ORDER");
        public final static Property Deleted = new Property(4, Boolean.class, "deleted", false, "DELETED");
        public final static Property Available = new Property(5, Boolean.class, "available", false, "AVAILABLE");
        public final static Property HiddenFromUsers = new Property(6, Boolean.class, "hiddenFromUsers", false, "HIDDEN_FROM_USERS");
        public final static Property AvailabilityMode = new Property(7, Integer.class, "availabilityMode", false, "AVAILABILITY_MODE");
        public final static Property AvailableTimes = new Property(8, String.class, "availableTimes", false, "AVAILABLE_TIMES");
        public final static Property ConcessionStoreId = new Property(9, String.class, "concessionStoreId", false, "CONCESSION_STORE_ID");
        public final static Property MenuId = new Property(10, Long.class, "menuId", false, "MENU_ID");
    };

    /**
     * Stays null if the one-argument constructor was used; attachEntity passes whatever is here to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built once, on the first _queryMenu_MenuSections call, and reused afterwards.
     */
    private Query<MenuSection> menu_MenuSectionsQuery;

    public MenuSectionDao(DaoConfig config) {
        super(config);
    }
    
    public MenuSectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Chooses between a CREATE TABLE that fails when MENU_SECTION exists and one with IF NOT
        // EXISTS that leaves an existing table as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MENU_SECTION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'DESCRIPTION' TEXT," + // 2: description
                "'DISPLAY_ORDER' INTEGER," + // 3: displayOrder
                "'DELETED' INTEGER," + // 4: deleted
                "'AVAILABLE' INTEGER," + // 5: available
                "'HIDDEN_FROM_USERS' INTEGER," + // 6: hiddenFromUsers
                "'AVAILABILITY_MODE' INTEGER," + // 7: availabilityMode
                "'AVAILABLE_TIMES' TEXT," + // 8: availableTimes
                "'CONCESSION_STORE_ID' TEXT," + // 9: concessionStoreId
                "'MENU_ID' INTEGER);"); // 10: menuId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, the drop fails when MENU_SECTION is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MENU_SECTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MenuSection entity) {
        // The statement may be bound again for another section, so old values are cleared first;
        // each null field below is then left as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Index 1 is Id's ordinal 0 plus one, since SQLite counts bind parameters from 1; a null
        // id lets SQLite choose the rowid.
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
 
        Integer displayOrder = entity.getDisplayOrder();
        if (displayOrder != null) {
            stmt.bindLong(4, displayOrder);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // Stored as 1 or 0 in an INTEGER column, as are available and hiddenFromUsers below.
            stmt.bindLong(5, deleted ? 1L: 0L);
        }
 
        Boolean available = entity.getAvailable();
        if (available != null) {
            stmt.bindLong(6, available ? 1L: 0L);
        }
 
        Boolean hiddenFromUsers = entity.getHiddenFromUsers();
        if (hiddenFromUsers != null) {
            stmt.bindLong(7, hiddenFromUsers ? 1L: 0L);
        }
 
        Integer availabilityMode = entity.getAvailabilityMode();
        if (availabilityMode != null) {
            // Stored as it is in an INTEGER column; readEntity reads it back with getInt.
            stmt.bindLong(8, availabilityMode);
        }
 
        String availableTimes = entity.getAvailableTimes();
        if (availableTimes != null) {
            stmt.bindString(9, availableTimes);
        }
 
        String concessionStoreId = entity.getConcessionStoreId();
        if (concessionStoreId != null) {
            stmt.bindString(10, concessionStoreId);
        }
 
        Long menuId = entity.getMenuId();
        if (menuId != null) {
            // The last bind index, 11, matches MENU_ID's ordinal 10; this is the value
            // _queryMenu_MenuSections filters on.
            stmt.bindLong(11, menuId);
        }
    }

    @Override
    protected void attachEntity(MenuSection entity) {
        super.attachEntity(entity);
        // The base attach runs first, and the section then receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first column of the entity's block, so the key sits at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MenuSection readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the ordinal; with offset 0, AVAILABLE is column 5 and
        // MENU_ID is column 10. NULL gives a null field, and for the flags any nonzero short reads
        // as true.
        MenuSection entity = new MenuSection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // displayOrder
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // deleted
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // available
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // hiddenFromUsers
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // availabilityMode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // availableTimes
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // concessionStoreId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // menuId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MenuSection entity, int offset) {
        // Same mapping as the constructor form, written into an existing object instead of a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayOrder(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDeleted(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setAvailable(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setHiddenFromUsers(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setAvailabilityMode(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAvailableTimes(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setConcessionStoreId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMenuId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MenuSection entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity; for rowId 4, getId() now returns 4,
        // and 4 is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MenuSection entity) {
        // A null entity yields a null key rather than an exception.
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
    
    /** Internal query to resolve the "menuSections" to-many relationship of Menu. */
    public List<MenuSection> _queryMenu_MenuSections(Long menuId) {
        // Synchronizing on this DAO keeps two threads making the first call at once from each
        // building the query.
        synchronized (this) {
            if (menu_MenuSectionsQuery == null) {
                QueryBuilder<MenuSection> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter below puts the caller's menuId
                // in its place each time.
                queryBuilder.where(Properties.MenuId.eq(null));
                // T is the query builder's alias for MENU_SECTION; in ascending order, SQLite puts
                // NULL display orders before all numbers, and rows with equal orders come back in
                // no set order.
                queryBuilder.orderRaw("T.'DISPLAY_ORDER' ASC");
                menu_MenuSectionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so the parameter set here
        // cannot leak into another thread's call.
        Query<MenuSection> query = menu_MenuSectionsQuery.forCurrentThread();
        query.setParameter(0, menuId);
        return query.list();
    }

}
