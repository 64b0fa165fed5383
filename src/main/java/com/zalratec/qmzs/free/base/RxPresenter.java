/*
 * Presenter base that holds the attached view and a CompositeDisposable created on first use.
 * detachView drops the view and disposes every added subscription. The disposed composite is kept,
 * so later addDisposable calls dispose their argument at once.
 */
package com.zalratec.qmzs.free.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter < T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T view;
    protected CompositeDisposable disposables;

    protected void clearDisposables() {
        if (disposables != null) disposables.dispose();
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    @Override
    public void attachView(T view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        view = null;
        clearDisposables();
    }


}
