/*
 * Maps CityDBBean objects to rows of a three-column SQLite table for greenDAO: an auto-assigned
 * long id plus two text columns. The Properties ordinals, the column order in createTable, the
 * bind positions and the cursor offsets all follow the same order (id, cityname, citykey), so
 * changing one means changing all of them. Writes go through bindValues and reads go through
 * readKey and readEntity. After an insert, updateKeyAfterInsert copies the new row id back into
 * the entity.
 */
package com.tordatec.citygreendao.localDB.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordatec.citygreendao.city.bean.CityDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_DBBEAN".
*/
    @SuppressWarnings("all")
public class CityDBBeanDao extends AbstractDao<CityDBBean, Long> {

    public static final String TABLENAME = "CITY_DBBEAN";

    /**
     * Properties of entity CityDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Ordinal 0 matches cursor offset+0 and bind position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cityname = new Property(1, String.class, "cityname", false, "CITYNAME");
        public final static Property Citykey = new Property(2, String.class, "citykey", false, "CITYKEY");
    }


    public CityDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CityDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on an INTEGER PRIMARY KEY makes _id the SQLite rowid and keeps the ids of
        // deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITYNAME\" TEXT," + // 1: cityname
                "\"CITYKEY\" TEXT);"); // 2: citykey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CityDBBean entity) {
        // A statement may be reused across entities, so its bindings are cleared first. A null
        // field is then left unbound and written as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are one-based: position 1 is _id, 2 is CITYNAME and 3 is CITYKEY.
            stmt.bindLong(1, id);
        }
 
        String cityname = entity.getCityname();
        if (cityname != null) {
            stmt.bindString(2, cityname);
        }
 
        String citykey = entity.getCitykey();
        if (citykey != null) {
            stmt.bindString(3, citykey);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for a raw Android SQLiteStatement,
     * so the two overloads must be kept in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CityDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityname = entity.getCityname();
        if (cityname != null) {
            stmt.bindString(2, cityname);
        }
 
        String citykey = entity.getCitykey();
        if (citykey != null) {
            stmt.bindString(3, citykey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, so with offset 0 the id
        // is column 0. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CityDBBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity, reading each NULL column as a null field.
        CityDBBean entity = new CityDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // citykey
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CityDBBean entity, int offset) {
        // Refreshes an existing instance in place instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCitykey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CityDBBean entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Because _id is the rowid, this is the new
        // primary key, and storing it lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CityDBBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CityDBBean entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true because the entity has setters, which the in-place readEntity overload
        // relies on.
        return true;
    }
    
}
