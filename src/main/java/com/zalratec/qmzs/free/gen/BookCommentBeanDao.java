/*
 * Ties BookCommentBean to an id-only table: IdOnlyDao creates the table and handles binding,
 * reading and keys, while this subclass supplies only the table name and how an entity is built
 * from a key.
 */
package com.zalratec.qmzs.free.gen;

import com.zalratec.qmzs.free.bean.BookCommentBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_COMMENT_BEAN".
 */
public class BookCommentBeanDao extends IdOnlyDao<BookCommentBean> {

    public static final String TABLENAME = "BOOK_COMMENT_BEAN";

    /**
     * Properties of entity BookCommentBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the "_id" column must match the single column that IdOnlyDao creates and
         * reads at the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
    }

    public BookCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    @Override
    protected BookCommentBean newEntity(Long id) {
        // IdOnlyDao.readEntity calls this with the key it read, which is null when the column is
        // NULL.
        return new BookCommentBean(id);
    }
}
