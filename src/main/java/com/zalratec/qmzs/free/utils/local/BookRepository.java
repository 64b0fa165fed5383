/*
 * Keeps a book's local data. Shelf entries, chapter lists, reading records, pay-popup data and
 * uploaded-book records live in one database session, and chapter text lives as UTF-8 files under
 * the book cache folder. One lazily built instance owns the session. Every method works on the
 * caller's thread, except getBookChaptersInRx, which defers its query into a Single. PageLoader
 * treats an existing chapter file as cached text, so saving and lookup must use the same book id
 * and chapter title.
 */
package com.zalratec.qmzs.free.utils.local;

import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.bean.BookChapterBean;
import com.zalratec.qmzs.free.bean.BookChapterDetailEntityForPayPopup;
import com.zalratec.qmzs.free.bean.BookRecordBean;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.bean.LocalUploadedBookInfo;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.gen.BookChapterBeanDao;
import com.zalratec.qmzs.free.gen.DaoMaster;
import com.zalratec.qmzs.free.gen.DaoSession;
import com.zalratec.qmzs.free.gen.LocalUploadedBookInfoDao;
import com.zalratec.qmzs.free.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.Single;

/**
 * 本地书籍数据：书架、章节目录、阅读进度、付费弹窗存在数据库中，章节正文缓存为 bookCacheDir/书籍id/章节名.nb 文件
 */
public class BookRepository {
    private static final String DB_NAME = "leku_db";
    private static final String SUFFIX = ".nb";
    /**
     * volatile, so the double-checked lock in getInstance never hands out a partly constructed
     * repository to another thread.
     */
    private static volatile BookRepository instance;
    private final DaoSession session;

    private BookRepository() {
        // The writable database is opened here, so the first getInstance call does that disk work
        // on whichever thread makes it.
        session = new DaoMaster(new DaoMaster.OpenHelper(LekuApplication.getAppContext(), DB_NAME).getWritableDb()).newSession();
    }

    public static BookRepository getInstance() {
        if (instance == null) {
            synchronized (BookRepository.class) {
                if (instance == null) {
                    instance = new BookRepository();
                }
            }
        }
        return instance;
    }

    public void saveCollBook(CollBookBean bean) {
        session.getCollBookBeanDao().insertOrReplace(bean);
    }

    public void saveBookChapters(List<BookChapterBean> chapters) {
        // The whole list is written in one transaction, and rows whose key already exists are
        // replaced, so saving a chapter list again updates it instead of adding copies.
        session.getBookChapterBeanDao().insertOrReplaceInTx(chapters);
    }

    public Single<List<BookChapterBean>> getBookChaptersInRx(String bookId) {
        // The query runs only on subscription, on whatever scheduler the subscriber chooses, for
        // example through RxUtils.toSingleAsync.
        return Single.fromCallable(() -> session.getBookChapterBeanDao().queryBuilder()
                .where(BookChapterBeanDao.Properties.BookId.eq(bookId))
                .list());
    }

    public void saveBookRecord(BookRecordBean record) {
        session.getBookRecordBeanDao().insertOrReplace(record);
    }

    /**
     * The saved reading position, or null.
     */
    public BookRecordBean getBookRecord(String bookId) {
        // Loaded by key, using the book id.
        return session.getBookRecordBeanDao().load(bookId);
    }

    public void savePayPopup(BookChapterDetailEntityForPayPopup popup) {
        session.getBookChapterDetailEntityForPayPopupDao().insertOrReplace(popup);
    }

    public void saveUploadedBook(LocalUploadedBookInfo info) {
        // A plain insert, unlike the other saves, which replace rows that share a key.
        session.getLocalUploadedBookInfoDao().insert(info);
    }

    public List<LocalUploadedBookInfo> getUploadedBooks(String localPath) {
        return session.getLocalUploadedBookInfoDao().queryBuilder()
                .where(LocalUploadedBookInfoDao.Properties.localBookPathProperty.eq(localPath))
                .list();
    }

    public void saveChapterInfo(String bookId, String chapterTitle, String content) {
        File file = getChapterFile(bookId, chapterTitle);
        // Creates the book's folder under the cache directory when its first chapter is saved.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Null content is written as an empty file, so the chapter then counts as cached and
            // opens as empty text.
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.error("BookRepository", e);
        }
    }

    public File getChapterFile(String bookId, String chapterTitle) {
        // bookCacheDir is joined without a separator and must end with one. The chapter title
        // becomes the file name: book 42 with title "Chapter 1" maps to bookCacheDir + "42/Chapter
        // 1.nb".
        return new File(Constants.bookCacheDir + bookId + File.separator + chapterTitle + SUFFIX);
    }
}
