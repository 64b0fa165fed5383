/*
 * Shows the bookshelf as BookItemBean tiles, each with a read-status line, plus an optional
 * add-book tile, and lets the user pick book tiles in edit mode. The adapter keeps the mode, the
 * picked positions and the add-book position, and inner ViewHolders read editMode from their outer
 * instance. After each bind, onBindViewHolder takes the add-book position from the holder and
 * marks picked tiles. onItemClick toggles a position, skipping the add-book tile, and redraws all
 * tiles.
 */
package com.zalratec.qmzs.free.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.BaseViewHolder;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑模式
 */
public class BookShelfAdapter extends BaseListAdapter<BookItemBean> {
    public static final String ADD_BOOK_COVER = "pic_add_book";

    /**
     * The add-book tile's position, set when the tile binds. onItemClick compares against it.
     */
    public int addBookPosition = -1;

    /**
     * When true, book tiles show a selection circle and clicks add to selectedPositions.
     */
    protected boolean editMode = false;

    // 已选择的图书位置
    private List<Integer> selectedPositions = new ArrayList<>();

    // 编辑
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {
        // Stores the given list, not a copy, so clicks change the caller's list.
        this.selectedPositions = selectedPositions;
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    protected IViewHolder<BookItemBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base holder wraps the ViewHolder made by createViewHolder, so this cast holds for
        // every row.
        final ViewHolder bookHolder = (ViewHolder) ((BaseViewHolder) holder).viewHolder;
        if (bookHolder.position != -1) {
            addBookPosition = bookHolder.position;
        }
        if (selectedPositions.contains(position) && editMode) { // selectedPosition为图书item的position
            bookHolder.showSelected();
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        if (selectedPositions.contains(position)) {
            // Removes by value through the Integer cast. A picked position is removed whether or
            // not edit mode is on.
            selectedPositions.remove((Integer) position);
        } else if (editMode && position != addBookPosition) {
            // 不能是addbook
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends ViewHolderImpl<BookItemBean> {

        @BindView(R.id.iv_shadow)
        ImageView ivShadow;
        @BindView(R.id.book_item_image)
        ImageView bookItemImage;
        @BindView(R.id.book_item_righttop)
        ImageView bookItemRighttop;
        @BindView(R.id.book_read_status)
        TextView bookReadStatus;
        @BindView(R.id.nochoice)
        ImageView noChoice;
        @BindView(R.id.book_item_name)
        TextView bookName;
        /**
         * The bound position when this holder shows the add-book tile, otherwise -1.
         */
        int position = -1;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(BookItemBean bean, int position) {
            bookName.setText(StringUtils.nullToEmpty(bean.getTitle()));
            // Checked in order: at the last chapter, isEnd 1 gives "已读完" and 0 gives "已读至最新章节";
            // only then does currentOrder 0 give "未读过". So maxOrder 0, currentOrder 0 and isEnd 1
            // reads "已读完". If currentOrder exceeds maxOrder, or isEnd is neither 0 nor 1 at the
            // last chapter, no branch sets the text.
            if (bean.getMaxOrder() == bean.getCurrentOrder() && bean.getIsEnd() == 1) {
                bookReadStatus.setText("已读完");
            } else if (bean.getMaxOrder() == bean.getCurrentOrder() && bean.getIsEnd() == 0) {
                bookReadStatus.setText("已读至最新章节");
            } else if (bean.getCurrentOrder() == 0) {
                bookReadStatus.setText("未读过");
            } else if (bean.getCurrentOrder() < bean.getMaxOrder()) {
                // The unread count is the difference; for example, maxOrder 10 and currentOrder 7
                // give "3章未读".
                String statusText = String.format("%s章未读",
                        bean.getMaxOrder() - bean.getCurrentOrder());
                bookReadStatus.setText(statusText);
            }
            if (bean.isNewChapter()) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.tab_2);
                // The icon sits to the right of the status text and is cleared in the else branch,
                // since recycled holders keep the previous row's drawable.
                bookReadStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                bookReadStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            if (ADD_BOOK_COVER.equals(bean.getCover())) {
                // The add-book tile shows no status, overriding whatever the checks above set.
                bookReadStatus.setText("");
                bookItemImage.setImageResource(R.drawable.addbook);
                this.position = position;
                noChoice.setVisibility(View.GONE);
                bookItemRighttop.setVisibility(View.GONE);
                ivShadow.setVisibility(View.GONE);
            } else {
                // Reset because a recycled holder may have shown the add-book tile before.
                this.position = -1;
                bookItemRighttop.setVisibility(View.VISIBLE);
                ivShadow.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.grayword)
                        .error(R.color.grayword);
                // Application-context load with a grey placeholder and error image.
                Glide.with(LekuApplication.getAppContext())
                        .load(StringUtils.nullToEmpty(bean.getCover()))
                        .apply(options)
                        .into(bookItemImage);
                if (editMode) {
                    noChoice.setVisibility(View.VISIBLE);
                    noChoice.setImageResource(R.drawable.circle);
                } else {
                    noChoice.setVisibility(View.GONE);
                }
            }
        }

        void showSelected() {
            noChoice.setImageResource(R.drawable.choice);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.book_item_shelf;
        }
    }

}
