/*
 * Maps CollBookBean rows to and from SQLite for greenDAO. A row holds a text key, several nullable
 * text fields, two flags stored as integers and an integer index. bindValues writes each field to
 * parameter ordinal+1, and readEntity reads it back from the cursor at offset+ordinal. The two
 * must therefore agree with the Properties list and the CREATE TABLE column order. The key is the
 * entity's own id, so it must be set before an insert, and inserting never changes it.
 */
package com.zalratec.qmzs.free.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalratec.qmzs.free.bean.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLL_BOOK_BEAN".
 */
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    public static final String TABLENAME = "COLL_BOOK_BEAN";

    /**
     * Properties of entity CollBookBean.
     */
    public static class Properties {
        /**
         * Each ordinal fixes a column's place: ordinal n binds to parameter n+1 and is read at
         * offset+n. Reordering this list means changing createTable, bindValues and both
         * readEntity forms with it.
         */
        public final static Property Id = new Property(0, String.class, "_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property ShortIntro = new Property(3, String.class, "shortIntro", false, "SHORT_INTRO");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property IsUpdate = new Property(5, Boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property LastRead = new Property(6, String.class, "lastRead", false, "LAST_READ");
        public final static Property IsLocal = new Property(7, Boolean.class, "isLocal", false, "IS_LOCAL");
        /**
         * INDEX is an SQL keyword; the double quotes in CREATE TABLE are what let it serve as a
         * column name here.
         */
        public final static Property Index = new Property(8, Integer.class, "index", false, "INDEX");
    }

    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists; without it,
        // creating an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" +
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," +
                "\"TITLE\" TEXT ," +
                "\"AUTHOR\" TEXT ," +
                "\"SHORT_INTRO\" TEXT ," +
                "\"COVER\" TEXT ," +
                "\"IS_UPDATE\" INTEGER NOT NULL ," +
                "\"LAST_READ\" TEXT ," +
                "\"IS_LOCAL\" INTEGER NOT NULL ," +
                "\"INDEX\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Without this, a text field skipped below for being null would keep a value bound for an
        // earlier entity on the same statement, instead of becoming NULL.
        stmt.clearBindings();
        // The id is the NOT NULL text primary key, so it has to be set before the entity is
        // inserted.
        String vId = entity.get_id();
        if (vId != null) {
            stmt.bindString(1, vId);
        }
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(2, vTitle);
        }
        String vAuthor = entity.getAuthor();
        if (vAuthor != null) {
            stmt.bindString(3, vAuthor);
        }
        String vShortIntro = entity.getShortIntro();
        if (vShortIntro != null) {
            stmt.bindString(4, vShortIntro);
        }
        String vCover = entity.getCover();
        if (vCover != null) {
            stmt.bindString(5, vCover);
        }
        // Flags are stored as 1 or 0, and the readEntity forms turn any nonzero value back into
        // true; for example isUpdate true binds 1L to parameter 6.
        stmt.bindLong(6, entity.isUpdate() ? 1L : 0L);
        String vLastRead = entity.getLastRead();
        if (vLastRead != null) {
            stmt.bindString(7, vLastRead);
        }
        stmt.bindLong(8, entity.isLocal() ? 1L : 0L);
        // The index is always bound, as its column is NOT NULL; index 4 binds 4 to parameter 9.
        stmt.bindLong(9, entity.getIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull so they come back as null; the flag and
        // index columns are NOT NULL and are read directly.
        return new CollBookBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getShort(offset + 5) != 0,
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.getShort(offset + 7) != 0,
            cursor.getInt(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        // This fills an existing entity in place, using the same offsets as the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsUpdate(cursor.getShort(offset + 5) != 0);
        entity.setLastRead(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsLocal(cursor.getShort(offset + 7) != 0);
        entity.setIndex(cursor.getInt(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // The key comes from the entity, so the row id that SQLite returns for the insert is
        // ignored.
        return entity.get_id();
    }

    @Override
    public String getKey(CollBookBean entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
