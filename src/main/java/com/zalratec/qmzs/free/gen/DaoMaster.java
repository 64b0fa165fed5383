/*
 * Holds the whole database schema for greenDAO at version 1. It registers the same eleven DAO
 * classes that createAllTables builds tables for, so that sessions can get a DAO for each one.
 * OpenHelper creates every table when the database file is first made, and a DaoMaster over the
 * opened Database then hands out DaoSessions that share its configuration.
 */
package com.zalratec.qmzs.free.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO: knows every table of the schema and opens DaoSessions on the database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * OpenHelper passes this to the platform helper, which compares it with the version stored in
     * the database file.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When a new table is added, it needs a line here and a matching registerDaoClass line in
        // the constructor.
        AuthorBeanDao.createTable(db, ifNotExists);
        BookChapterBeanDao.createTable(db, ifNotExists);
        BookChapterDetailEntityForPayPopupDao.createTable(db, ifNotExists);
        BookCommentBeanDao.createTable(db, ifNotExists);
        BookHelpfulBeanDao.createTable(db, ifNotExists);
        BookHelpsBeanDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
        BookReviewBeanDao.createTable(db, ifNotExists);
        CollBookBeanDao.createTable(db, ifNotExists);
        LocalUploadedBookInfoDao.createTable(db, ifNotExists);
        ReviewBookBeanDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering a class gives it a DaoConfig in daoConfigMap, and each new DaoSession builds
        // its DAOs from that map.
        registerDaoClass(AuthorBeanDao.class);
        registerDaoClass(BookChapterBeanDao.class);
        registerDaoClass(BookChapterDetailEntityForPayPopupDao.class);
        registerDaoClass(BookCommentBeanDao.class);
        registerDaoClass(BookHelpfulBeanDao.class);
        registerDaoClass(BookHelpsBeanDao.class);
        registerDaoClass(BookRecordBeanDao.class);
        registerDaoClass(BookReviewBeanDao.class);
        registerDaoClass(CollBookBeanDao.class);
        registerDaoClass(LocalUploadedBookInfoDao.class);
        registerDaoClass(ReviewBookBeanDao.class);
    }

    public DaoSession newSession() {
        // The Session scope has a session hand back the same object when it loads the same key
        // again.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }


    /**
     * Creates the tables when the database is first made.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // False is right here because onCreate runs only on a new, empty database, where none
            // of the tables exist yet.
            createAllTables(db, false);
        }
    }
}
