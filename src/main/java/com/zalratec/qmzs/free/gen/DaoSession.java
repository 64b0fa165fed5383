/*
 * Builds and holds one DAO for each of the eleven entity types of the app's greenDAO database, all
 * sharing one Database handle. The constructor copies each DAO's configuration from the given map
 * and sets up an identity scope on the copy. It then creates the DAO on that copy and registers it
 * under its entity class, so the base session can route generic calls by entity type. The copied
 * configurations are kept so clearAllIdentityScopes can empty every entity cache at once, while
 * the getters hand out the DAOs.
 */
package com.zalratec.qmzs.free.gen;

import com.zalratec.qmzs.free.bean.AuthorBean;
import com.zalratec.qmzs.free.bean.BookChapterBean;
import com.zalratec.qmzs.free.bean.BookChapterDetailEntityForPayPopup;
import com.zalratec.qmzs.free.bean.BookCommentBean;
import com.zalratec.qmzs.free.bean.BookHelpfulBean;
import com.zalratec.qmzs.free.bean.BookHelpsBean;
import com.zalratec.qmzs.free.bean.BookRecordBean;
import com.zalratec.qmzs.free.bean.BookReviewBean;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.bean.LocalUploadedBookInfo;
import com.zalratec.qmzs.free.bean.ReviewBookBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration. Each one owns the identity scope (entity
     * cache) of its DAO, which is why they are kept after the DAOs are built.
     */
    private final DaoConfig authorBeanDaoConfig;
    private final DaoConfig bookChapterBeanDaoConfig;
    private final DaoConfig bookChapterDetailEntityForPayPopupDaoConfig;
    private final DaoConfig bookCommentBeanDaoConfig;
    private final DaoConfig bookHelpfulBeanDaoConfig;
    private final DaoConfig bookHelpsBeanDaoConfig;
    private final DaoConfig bookRecordBeanDaoConfig;
    private final DaoConfig bookReviewBeanDaoConfig;
    private final DaoConfig collBookBeanDaoConfig;
    private final DaoConfig localUploadedBookInfoDaoConfig;
    private final DaoConfig reviewBookBeanDaoConfig;

    /**
     * Created once in the constructor and never replaced, so each getter returns the same instance
     * for the session's lifetime.
     */
    private final AuthorBeanDao authorBeanDao;
    private final BookChapterBeanDao bookChapterBeanDao;
    private final BookChapterDetailEntityForPayPopupDao bookChapterDetailEntityForPayPopupDao;
    private final BookCommentBeanDao bookCommentBeanDao;
    private final BookHelpfulBeanDao bookHelpfulBeanDao;
    private final BookHelpsBeanDao bookHelpsBeanDao;
    private final BookRecordBeanDao bookRecordBeanDao;
    private final BookReviewBeanDao bookReviewBeanDao;
    private final CollBookBeanDao collBookBeanDao;
    private final LocalUploadedBookInfoDao localUploadedBookInfoDao;
    private final ReviewBookBeanDao reviewBookBeanDao;

    /**
     * The map must hold an entry for every one of the eleven DAO classes; a missing key makes get
     * return null, and the following clone then throws NullPointerException. The type decides
     * whether loaded entities are cached per session (for example IdentityScopeType.Session) or
     * not at all (IdentityScopeType.None).
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database handle in the base session; each DAO built below reaches the
        // database through this session.
        super(db);

        // Cloning gives this session its own config, so the identity scope initialised on the next
        // line is not shared with other sessions built from the same map.
        authorBeanDaoConfig = daoConfigMap.get(AuthorBeanDao.class).clone();
        authorBeanDaoConfig.initIdentityScope(type);

        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).clone();
        bookChapterBeanDaoConfig.initIdentityScope(type);

        bookChapterDetailEntityForPayPopupDaoConfig = daoConfigMap.get(BookChapterDetailEntityForPayPopupDao.class).clone();
        bookChapterDetailEntityForPayPopupDaoConfig.initIdentityScope(type);

        bookCommentBeanDaoConfig = daoConfigMap.get(BookCommentBeanDao.class).clone();
        bookCommentBeanDaoConfig.initIdentityScope(type);

        bookHelpfulBeanDaoConfig = daoConfigMap.get(BookHelpfulBeanDao.class).clone();
        bookHelpfulBeanDaoConfig.initIdentityScope(type);

        bookHelpsBeanDaoConfig = daoConfigMap.get(BookHelpsBeanDao.class).clone();
        bookHelpsBeanDaoConfig.initIdentityScope(type);

        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordBeanDaoConfig.initIdentityScope(type);

        bookReviewBeanDaoConfig = daoConfigMap.get(BookReviewBeanDao.class).clone();
        bookReviewBeanDaoConfig.initIdentityScope(type);

        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        collBookBeanDaoConfig.initIdentityScope(type);

        localUploadedBookInfoDaoConfig = daoConfigMap.get(LocalUploadedBookInfoDao.class).clone();
        localUploadedBookInfoDaoConfig.initIdentityScope(type);

        reviewBookBeanDaoConfig = daoConfigMap.get(ReviewBookBeanDao.class).clone();
        reviewBookBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config carries its identity scope, since each DAO
        // takes its cache from the config passed in here.
        authorBeanDao = new AuthorBeanDao(authorBeanDaoConfig, this);
        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        bookChapterDetailEntityForPayPopupDao = new BookChapterDetailEntityForPayPopupDao(bookChapterDetailEntityForPayPopupDaoConfig, this);
        bookCommentBeanDao = new BookCommentBeanDao(bookCommentBeanDaoConfig, this);
        bookHelpfulBeanDao = new BookHelpfulBeanDao(bookHelpfulBeanDaoConfig, this);
        bookHelpsBeanDao = new BookHelpsBeanDao(bookHelpsBeanDaoConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        bookReviewBeanDao = new BookReviewBeanDao(bookReviewBeanDaoConfig, this);
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);
        localUploadedBookInfoDao = new LocalUploadedBookInfoDao(localUploadedBookInfoDaoConfig, this);
        reviewBookBeanDao = new ReviewBookBeanDao(reviewBookBeanDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, update, delete and
        // load calls find the matching DAO from an entity's class; an unregistered entity class
        // could not be handled that way.
        registerDao(AuthorBean.class, authorBeanDao);
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(BookChapterDetailEntityForPayPopup.class, bookChapterDetailEntityForPayPopupDao);
        registerDao(BookCommentBean.class, bookCommentBeanDao);
        registerDao(BookHelpfulBean.class, bookHelpfulBeanDao);
        registerDao(BookHelpsBean.class, bookHelpsBeanDao);
        registerDao(BookRecordBean.class, bookRecordBeanDao);
        registerDao(BookReviewBean.class, bookReviewBeanDao);
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(LocalUploadedBookInfo.class, localUploadedBookInfoDao);
        registerDao(ReviewBookBean.class, reviewBookBeanDao);
    }
    
    /**
     * Empties the cached entity instances of all eleven DAOs, so later loads read rows from the
     * database again instead of returning previously cached objects. The DAOs and their configs
     * stay in place.
     */
    public void clearAllIdentityScopes() {
        authorBeanDaoConfig.clearIdentityScope();
        bookChapterBeanDaoConfig.clearIdentityScope();
        bookChapterDetailEntityForPayPopupDaoConfig.clearIdentityScope();
        bookCommentBeanDaoConfig.clearIdentityScope();
        bookHelpfulBeanDaoConfig.clearIdentityScope();
        bookHelpsBeanDaoConfig.clearIdentityScope();
        bookRecordBeanDaoConfig.clearIdentityScope();
        bookReviewBeanDaoConfig.clearIdentityScope();
        collBookBeanDaoConfig.clearIdentityScope();
        localUploadedBookInfoDaoConfig.clearIdentityScope();
        reviewBookBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor; none creates a new one.
     */
    public AuthorBeanDao getAuthorBeanDao() {
        return authorBeanDao;
    }

    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }

    public BookChapterDetailEntityForPayPopupDao getBookChapterDetailEntityForPayPopupDao() {
        return bookChapterDetailEntityForPayPopupDao;
    }

    public BookCommentBeanDao getBookCommentBeanDao() {
        return bookCommentBeanDao;
    }

    public BookHelpfulBeanDao getBookHelpfulBeanDao() {
        return bookHelpfulBeanDao;
    }

    public BookHelpsBeanDao getBookHelpsBeanDao() {
        return bookHelpsBeanDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

    public BookReviewBeanDao getBookReviewBeanDao() {
        return bookReviewBeanDao;
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public LocalUploadedBookInfoDao getLocalUploadedBookInfoDao() {
        return localUploadedBookInfoDao;
    }

    public ReviewBookBeanDao getReviewBookBeanDao() {
        return reviewBookBeanDao;
    }

}
