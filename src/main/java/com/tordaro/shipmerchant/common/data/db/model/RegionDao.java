/*
 * Maps Region objects to rows of the REGION table for greenDAO: createTable and dropTable manage
 * the schema, bindValues writes an entity's fields into an insert or update statement, and readKey
 * and the readEntity methods rebuild fields from a cursor row. The four columns keep one fixed
 * order, 0 to 3, shared by Properties, the CREATE statement, the 1-based bind indexes and the
 * cursor offsets, so a new column must be added in all four places. The nested sub-region list is
 * kept in one text column through a Gson-backed converter.
 */
package com.tordaro.shipmerchant.common.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for Region (greenDAO generated form): table REGION with an autoincrement id; the
 * sub-regions are stored as JSON text.
 */
public class RegionDao extends AbstractDao<Region, Long> {

    public static final String TABLENAME = "REGION";

    /**
     * Properties of entity Region, for QueryBuilder and column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id, the column readKey and readEntity read at
         * offset + 0.
         */
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property CODE = new Property(1, String.class, "code", false, "CODE");
        public final static Property NAME = new Property(2, String.class, "name", false, "NAME");
        public final static Property CHILDREN = new Property(3, String.class, "children", false, "CHILDREN");
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type List<Region> at run time, so Gson
     * can rebuild Region elements rather than plain maps when the column is read back.
     */
    private final GsonConverter<List<Region>> childrenConverter = new GsonConverter<>(new TypeToken<List<Region>>() {
    }.getType());

    public RegionDao(DaoConfig config) {
        super(config);
    }

    public RegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REGION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"CHILDREN\" TEXT);"); // 3: children
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Region entity) {
        // greenDAO reuses statements between entities, so clearing first leaves a null field as
        // SQL NULL instead of the previous entity's bound value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so on insert SQLite assigns the next autoincrement value.
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        // getChildren replaces a null list with an empty one, so this column always receives the
        // converter's text for a list, even for a region without sub-regions.
        List<Region> children = entity.getChildren();
        if (children != null) {
            stmt.bindString(4, childrenConverter.convertToDatabaseValue(children));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Region entity) {
        // The same bindings as for greenDAO's own statement type.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Region readEntity(Cursor cursor, int offset) {
        Region entity = new Region( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : childrenConverter.convertToEntityProperty(cursor.getString(offset + 3)) // children
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL CHILDREN column sets children to null; Region.getChildren later turns that into
        // an empty list.
        entity.setChildren(cursor.isNull(offset + 3) ? null : childrenConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    /**
     * _id is declared INTEGER PRIMARY KEY, which SQLite makes the row id, so the insert's rowId is
     * the new id and is copied back into the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(Region entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Region entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Region entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
