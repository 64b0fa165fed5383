/*
 * Maps BookChapterBean to the BOOK_CHAPTER_BEAN table for greenDAO. Writes bind the entity's
 * thirteen values into statement slots 1 to 13, and reads rebuild entities from cursor columns
 * offset+0 to offset+12. The Properties ordinals, the CREATE TABLE column order, the bind slots
 * and the cursor offsets all follow one order, so a new column must take the same position in
 * every place. Rows are keyed by the entity's String id, which the caller supplies; the database
 * does not assign it.
 */
package com.zalratec.qmzs.free.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalratec.qmzs.free.bean.BookChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_CHAPTER_BEAN".
 */
public class BookChapterBeanDao extends AbstractDao<BookChapterBean, String> {

    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    /**
     * Properties of entity BookChapterBean.
     */
    public static class Properties {
        /**
         * Each ordinal is the zero-based cursor offset used by readEntity and one less than the
         * bind slot, so Title at ordinal 2 binds to slot 3.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Link = new Property(1, String.class, "link", false, "LINK");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property BookId = new Property(3, String.class, "bookId", false, "BOOK_ID");
        /**
         * The column name UNREADBLE comes from this property name, so renaming it changes the
         * schema that existing tables were built with.
         */
        public final static Property Unreadble = new Property(4, Boolean.class, "unreadble", false, "UNREADBLE");
        public final static Property IsBuy = new Property(5, Integer.class, "isBuy", false, "IS_BUY");
        public final static Property IsCharge = new Property(6, Integer.class, "isCharge", false, "IS_CHARGE");
        public final static Property TotalWords = new Property(7, Long.class, "totalWords", false, "TOTAL_WORDS");
        public final static Property StartWords = new Property(8, Long.class, "startWords", false, "START_WORDS");
        public final static Property ChapterId = new Property(9, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property Auth = new Property(10, String.class, "auth", false, "AUTH");
        public final static Property Start = new Property(11, Long.class, "start", false, "START");
        public final static Property End = new Property(12, Long.class, "end", false, "END");
    }

    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table, so it never
        // changes an older schema.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Text columns other than ID allow NULL, while every INTEGER column is NOT NULL;
        // bindValues matches this by skipping null strings and always binding numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"LINK\" TEXT ," +
                "\"TITLE\" TEXT ," +
                "\"BOOK_ID\" TEXT ," +
                "\"UNREADBLE\" INTEGER NOT NULL ," +
                "\"IS_BUY\" INTEGER NOT NULL ," +
                "\"IS_CHARGE\" INTEGER NOT NULL ," +
                "\"TOTAL_WORDS\" INTEGER NOT NULL ," +
                "\"START_WORDS\" INTEGER NOT NULL ," +
                "\"CHAPTER_ID\" TEXT ," +
                "\"AUTH\" TEXT ," +
                "\"START\" INTEGER NOT NULL ," +
                "\"END\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        // Clearing first matters because null strings are skipped, not bound; without it a reused
        // statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
        String vId = entity.getId();
        // A null id leaves slot 1 unbound and so NULL, which the NOT NULL primary key rejects on
        // insert.
        if (vId != null) {
            stmt.bindString(1, vId);
        }
        String vLink = entity.getLink();
        if (vLink != null) {
            stmt.bindString(2, vLink);
        }
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(3, vTitle);
        }
        String vBookId = entity.getBookId();
        if (vBookId != null) {
            stmt.bindString(4, vBookId);
        }
        // The boolean is stored as 1 or 0, and readEntity turns it back with getShort(...) != 0.
        stmt.bindLong(5, entity.isUnreadble() ? 1L : 0L);
        // Numeric fields are always bound, so each NOT NULL INTEGER column receives a value.
        stmt.bindLong(6, entity.getIsBuy());
        stmt.bindLong(7, entity.getIsCharge());
        stmt.bindLong(8, entity.getTotalWords());
        stmt.bindLong(9, entity.getStartWords());
        String vChapterId = entity.getChapterId();
        if (vChapterId != null) {
            stmt.bindString(10, vChapterId);
        }
        String vAuth = entity.getAuth();
        if (vAuth != null) {
            stmt.bindString(11, vAuth);
        }
        stmt.bindLong(12, entity.getStart());
        stmt.bindLong(13, entity.getEnd());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        // The Android SQLiteStatement overload wraps the statement and reuses the method above, so
        // both paths bind the same slots.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0, matching the Id ordinal 0; a NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and so depend on BookChapterBean's constructor parameter
        // order; text columns are null-checked, while numeric columns are read directly, relying
        // on their NOT NULL schema.
        return new BookChapterBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getShort(offset + 4) != 0,
            cursor.getInt(offset + 5),
            cursor.getInt(offset + 6),
            cursor.getLong(offset + 7),
            cursor.getLong(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.getLong(offset + 11),
            cursor.getLong(offset + 12));
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        // Fills an existing instance through setters with the same offsets as the constructor
        // form, so the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLink(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnreadble(cursor.getShort(offset + 4) != 0);
        entity.setIsBuy(cursor.getInt(offset + 5));
        entity.setIsCharge(cursor.getInt(offset + 6));
        entity.setTotalWords(cursor.getLong(offset + 7));
        entity.setStartWords(cursor.getLong(offset + 8));
        entity.setChapterId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAuth(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStart(cursor.getLong(offset + 11));
        entity.setEnd(cursor.getLong(offset + 12));
    }

    @Override
    protected final String updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        // The key is the entity's own id, unchanged by insert; rowId is ignored because the key is
        // a String, not the SQLite row id.
        return entity.getId();
    }

    @Override
    public String getKey(BookChapterBean entity) {
        // A null entity yields null here, while hasKey dereferences it and would throw.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that loaded instances can be changed after creation, which the setter-based
        // readEntity above relies on.
        return true;
    }
}
