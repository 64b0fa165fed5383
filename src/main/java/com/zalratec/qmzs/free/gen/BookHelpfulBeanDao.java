/*
 * Ties BookHelpfulBean to an id-only table: IdOnlyDao does the schema, binding, reading and key
 * work, and this subclass adds the table name and the entity factory.
 */
package com.zalratec.qmzs.free.gen;

import com.zalratec.qmzs.free.bean.BookHelpfulBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_HELPFUL_BEAN".
 */
public class BookHelpfulBeanDao extends IdOnlyDao<BookHelpfulBean> {

    public static final String TABLENAME = "BOOK_HELPFUL_BEAN";

    /**
     * Properties of entity BookHelpfulBean.
     */
    public static class Properties {
        /**
         * This must stay the one column, at ordinal 0, that IdOnlyDao writes at parameter 1 and
         * reads at the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
    }

    public BookHelpfulBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    @Override
    protected BookHelpfulBean newEntity(Long id) {
        // IdOnlyDao.readEntity uses this to wrap the key it read, which may be null.
        return new BookHelpfulBean(id);
    }
}
