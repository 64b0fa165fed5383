/*
 * Maps ReviewBookBean, whose table holds only its key, onto greenDAO by way of IdOnlyDao; this
 * subclass supplies just the table name, the one key property and newEntity, which builds a bean
 * from a key.
 */
package com.zalratec.qmzs.free.gen;

import com.zalratec.qmzs.free.bean.ReviewBookBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REVIEW_BOOK_BEAN".
 */
public class ReviewBookBeanDao extends IdOnlyDao<ReviewBookBean> {

    public static final String TABLENAME = "REVIEW_BOOK_BEAN";

    /**
     * Properties of entity ReviewBookBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key, named "_id" as both property and column.
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
    }

    public ReviewBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passes this table's name to IdOnlyDao's shared table builder.
        createTable(db, ifNotExists, TABLENAME);
    }

    @Override
    protected ReviewBookBean newEntity(Long id) {
        return new ReviewBookBean(id);
    }
}
