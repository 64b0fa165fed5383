/*
 * Fetches a book's chapter list and chapter texts for the reading screen and reports results to
 * the attached view. Chapter list requests are tracked through addDisposable. Chapter text
 * downloads run as one sequential stream whose Subscription is kept in a field, so a new load or
 * detachView can cancel it. Each downloaded chapter takes one of three paths: it is stored locally
 * with its word counts in SharedPreUtils, turned into a pay popup when it is charged and not
 * bought, or reported as an error.
 */
package com.zalratec.qmzs.free.presenter;

import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.base.RxPresenter;
import com.zalratec.qmzs.free.bean.BookChapterBean;
import com.zalratec.qmzs.free.bean.BookChapterBuyEntity;
import com.zalratec.qmzs.free.bean.BookChapterDetailEntity;
import com.zalratec.qmzs.free.bean.BookChapterDetailEntityForPayPopup;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.LogUtils;
import com.zalratec.qmzs.free.utils.MD5Utils;
import com.zalratec.qmzs.free.utils.RxUtils;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.local.BookRepository;
import com.zalratec.qmzs.free.widget.page.TxtChapter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReadPresenter extends RxPresenter<ReadContract.View> implements ReadContract.Presenter {
    private static final String TAG = "ReadPresenter";

    public static final String SUCCESS_CODE = "0";

    /**
     * Subscription of the running chapter text stream; null before the first load and replaced by
     * each later one.
     */
    private Subscription subscription;

    @Override
    public void loadBookChapters(final String bookId) {
        // The chapter list is requested with an empty third argument. Errors are only logged, so
        // the view gets no callback when the list fails.
        Disposable disposable = RetrofitHelper.fetchChapterList(SystemUtils.getUid(), bookId, "")
                .doOnSuccess(new Consumer<List<BookChapterBean>>() {
                    @Override
                    public void accept(List<BookChapterBean> bookChapterList) throws Exception {
                        for (BookChapterBean i : bookChapterList) {
                            // Each chapter gets an id derived from its link via MD5Utils.md5Half,
                            // and its bookId, before the list reaches the view.
                            i.setId(MD5Utils.md5Half(i.getLink()));
                            i.setBookId(bookId);
                        }
                    }
                })
                .compose(RxUtils::toSingleAsync)
                .subscribe(new Consumer<List<BookChapterBean>>() {
                    @Override
                    public void accept(List<BookChapterBean> bookChapterList) throws Exception {
                        view.showChapters(bookChapterList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.error(throwable);
                    }
                });
        // Registered with the base presenter so this request is disposed along with the
        // presenter's other subscriptions.
        addDisposable(disposable);
    }


    @Override
    public void loadChapterContents(final String bookId, final List<TxtChapter> chapters) {
        // A null list does nothing and leaves any previous download running.
        if (chapters == null) {
            return;
        }
        final int size = chapters.size();
        // Cancels the previous download so an older stream stops writing chapters and calling the
        // view before a new one starts.
        if (subscription != null) {
            subscription.cancel();
        }

        List<Single<BaseResponse<BookChapterDetailEntity>>> list = new ArrayList<>(chapters.size());
        // Titles are queued in the same order as the requests. The stream returns replies in that
        // order, so the head of this queue names the chapter whose reply comes next.
        final ArrayDeque<String> titles = new ArrayDeque<>(chapters.size());
        for (int i = 0; i < size; ++i) {
            TxtChapter chapter = chapters.get(i);
            list.add(RetrofitHelper.fetchChapterDetail(SystemUtils.getUid(), chapter.getBookId(), chapter.getLink()));
            titles.add(chapter.getTitle());
        }

        // Single.concat subscribes to each request only after the previous one has succeeded.
        // Chapters therefore download one at a time in list order, and the first error ends the
        // stream and skips the rest.
        Single.concat(list)
                .subscribeOn(Schedulers.io())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookChapterDetailEntity>() {
                    String currentTitle = titles.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                        ReadPresenter.this.subscription = s;
                    }

                    @Override
                    public void onNext(BookChapterDetailEntity bookChapterDetailEntity) {
                        saveChapter(bookChapterDetailEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failure while the first chapter, the one being opened, is current
                        // shows an error. For example, with chapters A, B, C, an error while A is
                        // current shows the error, while one during C is just logged.
                        if (chapters.get(0).getTitle().equals(currentTitle)) {
                            view.showChapterError();
                        }
                        LogUtils.error(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Every branch advances currentTitle to the next queued title so it stays in
                    // step with the stream.
                    public void saveChapter(BookChapterDetailEntity bookChapterDetailEntity) {
                        if (SUCCESS_CODE.equals(bookChapterDetailEntity.getBusCode())) {
                            //存储章节到本地
                            SharedPreUtils.getInstance().putInt(bookChapterDetailEntity.getBookId() + bookChapterDetailEntity.getTitle() + "start", bookChapterDetailEntity.getStartWords());
                            SharedPreUtils.getInstance().putInt(bookChapterDetailEntity.getBookId() + "total", bookChapterDetailEntity.getTotalWords());
                            // Content is stored under the method's bookId and the queued title,
                            // not the ones in the reply.
                            BookRepository.getInstance().saveChapterInfo(bookId, currentTitle, bookChapterDetailEntity.getContent());
                            SharedPreUtils.getInstance().putInt(bookChapterDetailEntity.getBookId() + "index", bookChapterDetailEntity.getIndex());
                            currentTitle = titles.poll();
                            view.showChapterLoaded();

                        } else if (bookChapterDetailEntity.getIsCharge() == 1 && bookChapterDetailEntity.getIsBuy() == 0) {
                            // 未购买的付费章节：正在打开的章节显示付费窗口
                            if (chapters.get(0).getTitle().equals(currentTitle)) {
                                view.showPayPopup(toPayPopupEntity(bookChapterDetailEntity));
                            }
                            currentTitle = titles.poll();
                        } else {
                            currentTitle = titles.poll();
                            // Any other reply shows an error whatever its position in the list.
                            view.showChapterError();
                        }

                    }
                });

    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops a running download so its callbacks no longer reach the view.
        if (subscription != null) {
            subscription.cancel();
        }
    }

    /**
     * Copies sixteen fields of the chapter reply into the popup entity; the chapter content is not
     * copied.
     */
    private BookChapterDetailEntityForPayPopup toPayPopupEntity(BookChapterDetailEntity bookChapterDetailEntity) {
        BookChapterDetailEntityForPayPopup entity = new BookChapterDetailEntityForPayPopup();
        entity.setAuth(bookChapterDetailEntity.getAuth());
        entity.setBusCode(bookChapterDetailEntity.getBusCode());
        entity.setBusMsg(bookChapterDetailEntity.getBusMsg());
        entity.setBookId(bookChapterDetailEntity.getBookId());
        entity.setChapterId(bookChapterDetailEntity.getChapterId());
        entity.setCoin(bookChapterDetailEntity.getCoin());
        entity.setCoupon(bookChapterDetailEntity.getCoupon());
        entity.setIndex(bookChapterDetailEntity.getIndex());
        entity.setIsCharge(bookChapterDetailEntity.getIsCharge());
        entity.setIsBuy(bookChapterDetailEntity.getIsBuy());
        entity.setOrder(bookChapterDetailEntity.getOrder());
        entity.setPrice(bookChapterDetailEntity.getPrice());
        entity.setStatus(bookChapterDetailEntity.getStatus());
        entity.setTitle(bookChapterDetailEntity.getTitle());
        entity.setStartWords(bookChapterDetailEntity.getStartWords());
        entity.setTotalWords(bookChapterDetailEntity.getTotalWords());
        return entity;
    }

    /**
     * Posts a purchase of one chapter through the pay service on the io scheduler and delivers the
     * mapped reply on the main thread to handleBuyResult.
     */
    private void buyChapter(String bookId, String chapterOrder, String chapterId) {

        RetrofitHelper.getPayService()
                .buyChapter(SystemUtils.getUid(), bookId, chapterOrder, chapterId)
                .subscribeOn(Schedulers.io())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BookChapterBuyEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BookChapterBuyEntity buyEntity) {
                        handleBuyResult(buyEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handleBuyResult(BookChapterBuyEntity buyEntity) {
                        if (SUCCESS_CODE.equals(buyEntity.getBusCode())) {
                            buyEntity.getIsBuy();
                            buyEntity.getCoinCost();
                            buyEntity.getCouponCost();
                            buyEntity.getStatus();
                        }
                    }
                });
    }
}
