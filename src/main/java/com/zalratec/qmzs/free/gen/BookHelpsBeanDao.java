/*
 * Ties BookHelpsBean to an id-only table; table creation, binding, reading and key handling all
 * come from IdOnlyDao, so this class holds only the name and the factory.
 */
package com.zalratec.qmzs.free.gen;

import com.zalratec.qmzs.free.bean.BookHelpsBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_HELPS_BEAN".
 */
public class BookHelpsBeanDao extends IdOnlyDao<BookHelpsBean> {

    public static final String TABLENAME = "BOOK_HELPS_BEAN";

    /**
     * Properties of entity BookHelpsBean.
     */
    public static class Properties {
        /**
         * This matches the single "_id" column that IdOnlyDao creates, binds at parameter 1 and
         * reads at the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
    }

    public BookHelpsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    @Override
    protected BookHelpsBean newEntity(Long id) {
        // IdOnlyDao.readEntity calls this with the read key, which may be null.
        return new BookHelpsBean(id);
    }
}
