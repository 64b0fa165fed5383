package com.zalratec.qmzs.free.base;

/**
 * MVP 基础接口
 */
public interface BaseContract {
    interface BasePresenter<T> {
        void attachView(T view);

        /**
         * Detaches the view and drops the presenter's subscriptions.
         */
        void detachView();
    }

    interface BaseView {
        void showLoading();

        void hideLoading();
    }
}
