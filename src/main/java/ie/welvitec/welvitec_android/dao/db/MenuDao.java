/*
 * Maps Menu objects to the four-column MENU table and back for greenDAO's AbstractDao: an _id key
 * and three text columns. Properties, createTable, bindValues and readEntity all follow the same
 * field order. Bind indices are the ordinal plus one, and cursor columns are offset plus the
 * ordinal. No relation query lives here; MenuSectionDao looks up sections by MENU_ID.
 */
package ie.welvitec.welvitec_android.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import ie.welvitec.welvitec_android.dao.model.Menu;

/** 
 * DAO for table "MENU".
*/
public class MenuDao extends AbstractDao<Menu, Long> {

    public static final String TABLENAME = "MENU";

    /**
     * Properties of entity Menu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsoCurrency = new Property(1, String.class, "isoCurrency", false, "ISO_CURRENCY");
        public final static Property VersionGuid = new Property(2, String.class, "versionGuid", false, "VERSION_GUID");
        public final static Property ConcessionStoresJson = new Property(3, String.class, "concessionStoresJson", false, "CONCESSION_STORES_JSON");
    };

    /**
     * Null if the one-argument constructor made this DAO; attachEntity hands it to each Menu as it
     * is.
     */
    private DaoSession daoSession;

    public MenuDao(DaoConfig config) {
        super(config);
    }
    
    public MenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each string field becomes a TEXT column; with ifNotExists false, the statement fails if
        // MENU already exists.
        db.execSQL("CREATE TABLE " + constraint + "'MENU' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ISO_CURRENCY' TEXT," + // 1: isoCurrency
                "'VERSION_GUID' TEXT," + // 2: versionGuid
                "'CONCESSION_STORES_JSON' TEXT);"); // 3: concessionStoresJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MENU'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Menu entity) {
        // Clears values left by an earlier bind, so a null field below goes in as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the rowid on insert and
        // updateKeyAfterInsert writes it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String isoCurrency = entity.getIsoCurrency();
        if (isoCurrency != null) {
            stmt.bindString(2, isoCurrency);
        }
 
        String versionGuid = entity.getVersionGuid();
        if (versionGuid != null) {
            stmt.bindString(3, versionGuid);
        }
 
        String concessionStoresJson = entity.getConcessionStoresJson();
        if (concessionStoresJson != null) {
            stmt.bindString(4, concessionStoresJson);
        }
    }

    @Override
    protected void attachEntity(Menu entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Menu readEntity(Cursor cursor, int offset) {
        // Reads columns from offset onward, so a MENU row can follow other tables' columns in one
        // cursor, and a NULL column becomes a null field. For example, with offset 5, VERSION_GUID
        // is read from column 7.
        Menu entity = new Menu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // isoCurrency
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // versionGuid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // concessionStoresJson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Menu entity, int offset) {
        // Same mapping as the constructor form, written into an existing Menu.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsoCurrency(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersionGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConcessionStoresJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Menu entity, long rowId) {
        // The entity takes the rowid as its id; for rowId 3, getId() now gives 3, and 3 is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Menu entity) {
        // A null entity gives a null key.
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
    
}
