/*
 * Stores BookChapterDetailEntityForPayPopup rows in their own table through greenDAO, one row per
 * String chapterId. Writes bind six nullable texts and then ten ints into slots 1 to 16. Reads
 * rebuild the entity from cursor columns offset+0 to offset+15, either through the constructor or
 * through setters. The Properties ordinals, the CREATE TABLE order, the bind slots and the cursor
 * offsets share one order, so a column must move in all four together.
 */
package com.zalratec.qmzs.free.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalratec.qmzs.free.bean.BookChapterDetailEntityForPayPopup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_CHAPTER_DETAIL_ENTITY_FOR_PAY_POPUP".
 */
public class BookChapterDetailEntityForPayPopupDao extends AbstractDao<BookChapterDetailEntityForPayPopup, String> {

    public static final String TABLENAME = "BOOK_CHAPTER_DETAIL_ENTITY_FOR_PAY_POPUP";

    /**
     * Properties of entity BookChapterDetailEntityForPayPopup.
     */
    public static class Properties {
        /**
         * chapterId itself is the primary key, so two entities with the same chapterId cannot
         * coexist in the table, even for different bookId values.
         */
        public final static Property ChapterId = new Property(0, String.class, "chapterId", true, "CHAPTER_ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property BusCode = new Property(2, String.class, "busCode", false, "BUS_CODE");
        public final static Property BusMsg = new Property(3, String.class, "busMsg", false, "BUS_MSG");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Auth = new Property(5, String.class, "auth", false, "AUTH");
        public final static Property StartWords = new Property(6, Integer.class, "startWords", false, "START_WORDS");
        public final static Property TotalWords = new Property(7, Integer.class, "totalWords", false, "TOTAL_WORDS");
        /**
         * INDEX and ORDER are SQL keywords; CREATE TABLE double-quotes them below, and any raw SQL
         * naming these columns must quote them too.
         */
        public final static Property Index = new Property(8, Integer.class, "index", false, "INDEX");
        public final static Property Coin = new Property(9, Integer.class, "coin", false, "COIN");
        public final static Property Coupon = new Property(10, Integer.class, "coupon", false, "COUPON");
        public final static Property IsCharge = new Property(11, Integer.class, "isCharge", false, "IS_CHARGE");
        public final static Property IsBuy = new Property(12, Integer.class, "isBuy", false, "IS_BUY");
        public final static Property Order = new Property(13, Integer.class, "order", false, "ORDER");
        public final static Property Price = new Property(14, Integer.class, "price", false, "PRICE");
        public final static Property Status = new Property(15, Integer.class, "status", false, "STATUS");
    }

    public BookChapterDetailEntityForPayPopupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, whatever its columns.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CHAPTER_ID and the five other TEXT columns come first, and only those five allow NULL;
        // all ten INTEGER columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_DETAIL_ENTITY_FOR_PAY_POPUP\" (" +
                "\"CHAPTER_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"BOOK_ID\" TEXT ," +
                "\"BUS_CODE\" TEXT ," +
                "\"BUS_MSG\" TEXT ," +
                "\"TITLE\" TEXT ," +
                "\"AUTH\" TEXT ," +
                "\"START_WORDS\" INTEGER NOT NULL ," +
                "\"TOTAL_WORDS\" INTEGER NOT NULL ," +
                "\"INDEX\" INTEGER NOT NULL ," +
                "\"COIN\" INTEGER NOT NULL ," +
                "\"COUPON\" INTEGER NOT NULL ," +
                "\"IS_CHARGE\" INTEGER NOT NULL ," +
                "\"IS_BUY\" INTEGER NOT NULL ," +
                "\"ORDER\" INTEGER NOT NULL ," +
                "\"PRICE\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterDetailEntityForPayPopup entity) {
        // Null strings are skipped below, so clearing stops a reused statement from carrying the
        // previous entity's text into that slot.
        stmt.clearBindings();
        String vChapterId = entity.getChapterId();
        // A null chapterId leaves slot 1 NULL, which the primary key's NOT NULL rejects on insert.
        if (vChapterId != null) {
            stmt.bindString(1, vChapterId);
        }
        String vBookId = entity.getBookId();
        if (vBookId != null) {
            stmt.bindString(2, vBookId);
        }
        String vBusCode = entity.getBusCode();
        if (vBusCode != null) {
            stmt.bindString(3, vBusCode);
        }
        String vBusMsg = entity.getBusMsg();
        if (vBusMsg != null) {
            stmt.bindString(4, vBusMsg);
        }
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(5, vTitle);
        }
        String vAuth = entity.getAuth();
        if (vAuth != null) {
            stmt.bindString(6, vAuth);
        }
        // All ten ints are always bound, each at its ordinal plus one; for example Price, ordinal
        // 14, goes to slot 15.
        stmt.bindLong(7, entity.getStartWords());
        stmt.bindLong(8, entity.getTotalWords());
        stmt.bindLong(9, entity.getIndex());
        stmt.bindLong(10, entity.getCoin());
        stmt.bindLong(11, entity.getCoupon());
        stmt.bindLong(12, entity.getIsCharge());
        stmt.bindLong(13, entity.getIsBuy());
        stmt.bindLong(14, entity.getOrder());
        stmt.bindLong(15, entity.getPrice());
        stmt.bindLong(16, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterDetailEntityForPayPopup entity) {
        // Wraps the Android statement so this path binds the same slots as the method above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from offset+0, the ChapterId ordinal; a NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookChapterDetailEntityForPayPopup readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and so depend on the entity constructor's parameter order;
        // only the six text columns are null-checked, relying on the NOT NULL schema for the ints.
        return new BookChapterDetailEntityForPayPopup(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.getInt(offset + 6),
            cursor.getInt(offset + 7),
            cursor.getInt(offset + 8),
            cursor.getInt(offset + 9),
            cursor.getInt(offset + 10),
            cursor.getInt(offset + 11),
            cursor.getInt(offset + 12),
            cursor.getInt(offset + 13),
            cursor.getInt(offset + 14),
            cursor.getInt(offset + 15));
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterDetailEntityForPayPopup entity, int offset) {
        // Refills an existing instance with the same offsets as the constructor form, so a column
        // change must update both.
        entity.setChapterId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBusMsg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartWords(cursor.getInt(offset + 6));
        entity.setTotalWords(cursor.getInt(offset + 7));
        entity.setIndex(cursor.getInt(offset + 8));
        entity.setCoin(cursor.getInt(offset + 9));
        entity.setCoupon(cursor.getInt(offset + 10));
        entity.setIsCharge(cursor.getInt(offset + 11));
        entity.setIsBuy(cursor.getInt(offset + 12));
        entity.setOrder(cursor.getInt(offset + 13));
        entity.setPrice(cursor.getInt(offset + 14));
        entity.setStatus(cursor.getInt(offset + 15));
    }

    @Override
    protected final String updateKeyAfterInsert(BookChapterDetailEntityForPayPopup entity, long rowId) {
        // The key is the caller-supplied chapterId; the SQLite rowId plays no part because the key
        // is a String.
        return entity.getChapterId();
    }

    @Override
    public String getKey(BookChapterDetailEntityForPayPopup entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getChapterId() : null;
    }

    @Override
    public boolean hasKey(BookChapterDetailEntityForPayPopup entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
        return entity.getChapterId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that loaded instances can be changed after creation, which the setter-based
        // readEntity above relies on.
        return true;
    }
}
