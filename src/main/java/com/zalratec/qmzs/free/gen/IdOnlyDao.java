/*
 * Holds the shared greenDAO mapping for tables that have only an "_id" INTEGER key. Subclasses
 * give a table name to the static createTable and build entities through newEntity, and this class
 * does the binding, reading and key handling for all of them. The generated row id is written back
 * into the entity after an insert.
 */
package com.zalratec.qmzs.free.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalratec.qmzs.free.bean.IdOnlyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of a table that holds nothing but its "_id" key.
 */
abstract class IdOnlyDao<T extends IdOnlyBean> extends AbstractDao<T, Long> {

    IdOnlyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    protected abstract T newEntity(Long id);

    static void createTable(Database db, boolean ifNotExists, String table) {
        // AUTOINCREMENT keeps SQLite from ever reusing the id of a deleted row for a new one.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + table + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        stmt.clearBindings();
        // A null id is left unbound, so it goes in as NULL and SQLite picks the next key on
        // insert.
        if (entity.get_id() != null) {
            stmt.bindLong(1, entity.get_id());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the table's only column, so it sits at the cursor offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        return newEntity(readKey(cursor, offset));
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        entity.set_id(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // An INTEGER PRIMARY KEY column is the SQLite rowid, so the id of a new row equals its row
        // id, for example 7, which is then set on the entity.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(T entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
