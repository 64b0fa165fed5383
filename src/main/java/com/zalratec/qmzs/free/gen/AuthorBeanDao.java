/*
 * Gives greenDAO access to AuthorBean rows whose only column is the Long _id primary key. Table
 * creation and row construction are shared with IdOnlyDao: this class supplies only the table name
 * and the newEntity factory.
 */
package com.zalratec.qmzs.free.gen;

import com.zalratec.qmzs.free.bean.AuthorBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTHOR_BEAN".
 */
public class AuthorBeanDao extends IdOnlyDao<AuthorBean> {

    public static final String TABLENAME = "AUTHOR_BEAN";

    /**
     * Properties of entity AuthorBean.
     */
    public static class Properties {
        /**
         * The single property: ordinal 0, Long type, and marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
    }

    public AuthorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    @Override
    protected AuthorBean newEntity(Long id) {
        // The factory hook lets the shared IdOnlyDao code build AuthorBean instances from an id
        // without knowing the concrete type.
        return new AuthorBean(id);
    }
}
