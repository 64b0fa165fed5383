/*
 * Ties BookReviewBean to an id-only table, with IdOnlyDao supplying table creation, binding,
 * reading and key handling, and this class only the table name and the factory.
 */
package com.zalratec.qmzs.free.gen;

import com.zalratec.qmzs.free.bean.BookReviewBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_REVIEW_BEAN".
 */
public class BookReviewBeanDao extends IdOnlyDao<BookReviewBean> {

    public static final String TABLENAME = "BOOK_REVIEW_BEAN";

    /**
     * Properties of entity BookReviewBean.
     */
    public static class Properties {
        /**
         * This is the single "_id" column, at ordinal 0, that IdOnlyDao writes at parameter 1 and
         * reads at the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
    }

    public BookReviewBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    @Override
    protected BookReviewBean newEntity(Long id) {
        // IdOnlyDao.readEntity calls this with the read key, which may be null.
        return new BookReviewBean(id);
    }
}
