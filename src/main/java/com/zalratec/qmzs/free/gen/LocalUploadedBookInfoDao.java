/*
 * Maps LocalUploadedBookInfo objects to rows of a two-column SQLite table holding an
 * auto-increment key and a local book path. createTable and dropTable manage the table. The
 * bindValues pair writes an entity into statements by parameter position, and readKey and
 * readEntity read the same columns back from a cursor by offset. After an insert, the generated
 * row id is written into the entity as its key.
 */
package com.zalratec.qmzs.free.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalratec.qmzs.free.bean.LocalUploadedBookInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCAL_UPLOADED_BOOK_INFO".
*/
public class LocalUploadedBookInfoDao extends AbstractDao<LocalUploadedBookInfo, Long> {

    public static final String TABLENAME = "LOCAL_UPLOADED_BOOK_INFO";

    /**
     * Properties of entity LocalUploadedBookInfo.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 fix the column order that the cursor offsets and the 1-based bind
         * positions 1 and 2 rely on.
         */
        public final static Property idProperty = new Property(0, Long.class, "_id", true, "_id");
        public final static Property localBookPathProperty = new Property(1, String.class, "localBookPath", false, "LOCAL_BOOK_PATH");
    }


    public LocalUploadedBookInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LocalUploadedBookInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, an insert with no _id bound gets a new rowid from SQLite that is not
        // reused after deletion.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_UPLOADED_BOOK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"LOCAL_BOOK_PATH\" TEXT);"); // 1: localBookPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_UPLOADED_BOOK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalUploadedBookInfo entity) {
        // Statements are reused, and a null field is skipped rather than bound. Without clearing,
        // a skipped field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String localBookPath = entity.getLocalBookPath();
        if (localBookPath != null) {
            stmt.bindString(2, localBookPath);
        }
    }

    /**
     * Same binding for the raw Android statement type; it must change together with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalUploadedBookInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String localBookPath = entity.getLocalBookPath();
        if (localBookPath != null) {
            stmt.bindString(2, localBookPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalUploadedBookInfo readEntity(Cursor cursor, int offset) {
        LocalUploadedBookInfo entity = new LocalUploadedBookInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // localBookPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalUploadedBookInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocalBookPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * For an INTEGER PRIMARY KEY column, the SQLite rowid equals _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(LocalUploadedBookInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalUploadedBookInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalUploadedBookInfo entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
