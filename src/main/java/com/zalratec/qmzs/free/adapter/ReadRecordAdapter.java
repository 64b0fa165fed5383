/*
 * Shows the reading history as a list of book rows. Each row shows the cover, title, author, last
 * read time and a shelf button. Tapping the shelf button sends an update request and flips the
 * row's shelf state. The adapter also keeps an edit mode and a list of selected row positions.
 * onItemClick changes that selection, and onBindViewHolder then swaps the circle icon for a check
 * icon on the selected rows. Both the edit flag and the selection list belong to the outer adapter
 * and are read by every holder when it binds.
 */
package com.zalratec.qmzs.free.adapter;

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
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.BaseViewHolder;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.ReadTimeEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReadRecordAdapter extends BaseListAdapter<BookItemBean> {
    private boolean isEditMode = false;
    /**
     * Holds adapter positions as boxed Integers. setEditMode leaves the list as it is.
     * setSelectedPositions replaces it with the caller's own list object.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // Refreshes every row so that each one runs bindData again and shows or hides the choice
        // icon for the new mode.
        notifyDataSetChanged();
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {
        // Keeps the caller's list itself, so later clicks change that same list. No refresh
        // happens here.
        this.selectedPositions= selectedPositions;
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    protected IViewHolder<BookItemBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ViewHolder viewHolder = (ViewHolder) baseViewHolder.viewHolder;
        // Runs after the base bind. A selected row in edit mode gets the check drawable, and the
        // other rows keep what bindData set.
        if (selectedPositions.contains(i) && isEditMode) {
            viewHolder.showChoiceIcon();
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Tapping a selected position removes it whether or not edit mode is on. An unselected
        // position is added only in edit mode. For example, with [2] selected, tapping 2 gives [],
        // and tapping 5 in edit mode then gives [5].
        if (selectedPositions.contains(position)) {
            // The cast makes this remove the element equal to the position instead of the element
            // at that index.
            selectedPositions.remove(((Integer) position));
        } else {
            if (isEditMode) {
                selectedPositions.add((Integer) position);
            }
        }
        // Refreshes all rows even when the tap changed nothing, such as tapping an unselected row
        // outside edit mode.
        notifyDataSetChanged();
    }

    public class ViewHolder extends ViewHolderImpl<BookItemBean> {
        @BindView(R.id.iv_cover)
        ImageView mCover;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_author)
        TextView mAuthor;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.img_add_to_shelf_center)
        ImageView imgAddToShelfCenter;
        @BindView(R.id.choice)
        ImageView choice;
        /**
         * Copied from the bean on each bind so the click listener and toggleShelf share the
         * current row's id and state.
         */
        private String bookId;
        private int shelfState;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(final BookItemBean bean, int position) {
            bookId = bean.getBookId();
            mTitle.setText(bean.getTitle());
            mAuthor.setText(bean.getAuthor());
            mTime.setText(bean.getReadTime());
            // A gray color fills the cover both while the image loads and when it fails to load.
            RequestOptions options = new RequestOptions().placeholder(R.color.grayword).error(R.color.grayword);
            Glide.with(LekuApplication.getAppContext())
                    .load(bean.getCover()).apply(options).into(mCover);


            shelfState = bean.getIsShelve();
            // A value of 1 shows the on-shelf icon. Any other value shows the add-to-shelf icon.
            int shelfIcon = shelfState == 1 ? R.drawable.shelfcollect : R.drawable.intoshelf;
            imgAddToShelfCenter.setImageResource(shelfIcon);
            // A new listener is set on every bind. It captures this bean, so writing the flipped
            // state back keeps it when the row is recycled and bound again.
            imgAddToShelfCenter.setOnClickListener(view -> {
                // the request carries the state before the toggle
                if (shelfState == 1 && !isEditMode) {
                    toggleShelf();
                    shelfState = 0;
                } else if (!StringUtils.isEmpty(bookId) && !isEditMode) {
                    toggleShelf();
                    shelfState = 1;
                }
                bean.setIsShelve(shelfState);
            });

            // Edit mode shows the empty circle on every row. Rows left unselected keep that
            // circle.
            if (isEditMode) {
                choice.setVisibility(View.VISIBLE);
                choice.setImageResource(R.drawable.circle);
            } else {
                choice.setVisibility(View.GONE);
            }
        }

        /**
         * Only swaps the drawable. Making the view visible is left to bindData in edit mode.
         */
        void showChoiceIcon() {

            choice.setImageResource(R.drawable.choice);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_read_record;
        }

        /**
         * Builds the request from bookId and shelfState as they are when this method is called.
         * The request runs on the io scheduler, and its result comes back on the main thread.
         */
        private void toggleShelf() {
            RetrofitHelper.getBookService()
                    .updateShelf(SystemUtils.getUid(), bookId, shelfState)
                    .map(new RetrofitHelper.HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ReadTimeEntity>(getContext(), ReadRecordAdapter.TAG, false) {
                        @Override
                        public void onSuccess(ReadTimeEntity readTime) {
                            handleResult(readTime);
                        }

                        public void handleResult(ReadTimeEntity t) {
                            // A bus code of "0" counts as success. On success the code posts a
                            // collect-status-change event on the default EventBus. By the time the
                            // response arrives the listener has already flipped shelfState, so 1
                            // here means the book was just added.
                            if (t != null && "0".equals(t.getBusCode())) {
                                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.COLLECT_STATUS_CHANGE));
                                if (shelfState == 1) {
                                    ToastUtil.show("已加入书架");
                                    imgAddToShelfCenter.setImageResource(R.drawable.shelfcollect);
                                } else {
                                    ToastUtil.show("已移出书架");
                                    imgAddToShelfCenter.setImageResource(R.drawable.intoshelf);
                                }
                            } else {
                                // On failure the code shows the server's message when a response
                                // body exists, and otherwise a generic error toast. The icon is
                                // left unchanged on this path.
                                if (t != null) {
                                    ToastUtil.show(t.getBusMsg());
                                } else {
                                    ToastUtil.show("出错了");
                                }
                            }
                        }
                    });
        }
    }
}
