/*
 * Lists themed book lists: each row shows a theme title, an optional arrow and a nested
 * three-column grid of that theme's books. Each bind gives the row's inner RecyclerView a new
 * BookItemAdapter filled with the books. A tap on a book starts BookDetailsActivity with its id
 * under "book_id".
 */
package com.zalratec.qmzs.free.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.ThemeBookListBean;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题书单
 */
public class BookThemeAdapter extends BaseListAdapter<ThemeBookListBean> {
    /**
     * Read at bind time; setShowArrow does not notify, so rows already shown keep their arrow
     * state until rebound.
     */
    private boolean showArrow = true;

    @Override
    protected IViewHolder<ThemeBookListBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public class ViewHolder extends ViewHolderImpl<ThemeBookListBean> {
        @BindView(R.id.img_item_theme_arrow)
        ImageView mArrowImg;
        @BindView(R.id.tv_book_theme_title)
        TextView mTitle;
        @BindView(R.id.recycler_book_theme)
        RecyclerView mRecyclerView;

        /**
         * The row's current books. The click listener reads this field, so a tap indexes the list
         * bound most recently.
         */
        private List<BookItemBean> bookList = new ArrayList<>();

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(ThemeBookListBean bean, int position) {
            mTitle.setText(bean.getTheme());
            // Assigned before setupBookList so clicks look up books in the list now shown.
            bookList = bean.getBookList();
            setupBookList(mRecyclerView, bookList);
            if (showArrow) {
                mArrowImg.setVisibility(View.VISIBLE);
            } else {
                mArrowImg.setVisibility(View.GONE);
            }
        }

        private void setupBookList(RecyclerView recyclerView, List<BookItemBean> list) {
            // A new three-column grid manager is set on every bind.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Added once per holder; a rebind keeps the one decoration.
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(LekuApplication.getAppContext(),
                        3));
            // A fresh adapter per bind replaces any previous one on the recycled grid.
            BookItemAdapter adapter = new BookItemAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            adapter.replaceAll(list);
            adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The grid position indexes bookList directly, so it must match the order
                    // given to replaceAll.
                    startActivityWithExtra(BookDetailsActivity.class, "book_id", bookList.get(position)
                            .getBookId());
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_theme_book;
        }
    }

}
