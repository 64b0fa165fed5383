/*
 * Defines the contract between the reading screen and its presenter: the presenter loads a book's
 * chapter list and chapter texts, and reports back through the view's callbacks for the list, a
 * loaded chapter, a failure or a pay popup.
 */
package com.zalratec.qmzs.free.presenter;

import com.zalratec.qmzs.free.base.BaseContract;
import com.zalratec.qmzs.free.bean.BookChapterBean;
import com.zalratec.qmzs.free.bean.BookChapterDetailEntityForPayPopup;
import com.zalratec.qmzs.free.widget.page.TxtChapter;

import java.util.List;

public interface ReadContract extends BaseContract {
    interface Presenter extends BasePresenter<View> {

        void loadBookChapters(String bookId);

        void loadChapterContents(String bookId, List<TxtChapter> chapters);
    }

    interface View extends BaseView {
        void showPayPopup(BookChapterDetailEntityForPayPopup bookChapterDetailEntity);

        void showChapters(List<BookChapterBean> chapters);

        void showChapterLoaded();

        void showChapterError();

    }
}
