/*
 * Adapts a list of BookItemBean search results to a RecyclerView, optionally with one header row
 * above them that shows a single book in detail. While the header is shown, getItemCount,
 * getItemViewType and onBindViewHolder all shift by one, so list item i sits at adapter position
 * i+1, and createViewHolder picks the holder class from the view type. Both holders render a book
 * and let the user add it to or remove it from the shelf: a click sends updateShelf with the
 * current flag, flips the local flag at once, and the success callback reads the flipped flag to
 * choose the toast and the icon or text. A successful change also posts a COLLECT_STATUS_CHANGE
 * event on EventBus.
 */
package com.zalratec.qmzs.free.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookCategoryActivity;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.ReadActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.BaseViewHolder;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.ReadTimeEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.LabelUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAdapter extends BaseListAdapter<BookItemBean> {

    /**
     * View type returned only for position 0 while the header is shown; createViewHolder compares
     * against it to build a HeaderViewHolder.
     */
    private int headerViewType = 1001;
    /**
     * Set by showHeader and hideHeader; it decides both the extra row in the count and the index
     * shift in binding.
     */
    private boolean headerShown = false;
    /**
     * Book drawn in the header. hideHeader keeps it, and the next showHeader call replaces it.
     */
    private BookItemBean book;

    @Override
    public int getItemCount() {
        // Example: five results with the header shown give six rows.
        return headerShown ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerShown && position==0){
            return headerViewType;
        }
        return super.getItemViewType(position);
    }

    /**
     * Neither method calls a notify method, so the caller must refresh the adapter before the row
     * count and types change on screen.
     */
    public void showHeader(BookItemBean book) {
        this.book = book;
        headerShown = true;
    }
    public void hideHeader() {
        headerShown = false;
    }

    @Override
    protected IViewHolder<BookItemBean> createViewHolder(int viewType) {
        if (viewType == headerViewType) {
            return new HeaderViewHolder();
        }
        return new ViewHolder();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Assumes every holder is a BaseViewHolder wrapping an IViewHolder; the inner holder's
        // class, not the position, chooses the branch.
        IViewHolder viewHolder = ((BaseViewHolder<BookItemBean>) holder).viewHolder;
        if (headerShown) {
            if (viewHolder instanceof ViewHolder) {
                // While the header is shown, result rows sit one below their data index: adapter
                // position 3 binds list item 2.
                super.onBindViewHolder(holder, position - 1);
            } else {
                ((HeaderViewHolder) viewHolder).bindData(book, position);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    /**
     * Header row for one book, bound from the adapter's book field rather than the list. Its shelf
     * state lives in a boolean that is never written back to the bean.
     */
    public class HeaderViewHolder extends ViewHolderImpl<BookItemBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_bookpic)
        ImageView ivBookPic;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.recycler_top_labels)
        RecyclerView recyclerTopLabels;
        @BindView(R.id.simple_show_first)
        RelativeLayout simpleShowFirst;
        @BindView(R.id.tv_start_read)
        TextView tvStartRead;
        @BindView(R.id.tv_read_list)
        TextView tvReadList;
        @BindView(R.id.tv_into_shelf)
        TextView tvIntoShelf;

        /**
         * Reused across binds and handed to LabelUtils to fill the label grid.
         */
        private List<String> topLabels;

        /**
         * Local shelf state that the button flips on each click and that the request callback
         * reads.
         */
        private boolean isShelve;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
            topLabels = new ArrayList<>();
            // Added once in init, so rebinding the holder does not stack decorations.
            recyclerTopLabels.addItemDecoration(new GridSpacingItemDecoration(3, 3));
        }

        @Override
        public void bindData(BookItemBean bean, int position) {
            tvTitle.setText(bean.getTitle());
            Glide.with(LekuApplication.getAppContext()).load(bean.getCover()).into(ivBookPic);
            tvAuthor.setText(bean.getAuthor());
            tvContent.setText(bean.getDesc());
            // Only the value 1 counts as shelved; any other value shows the into-shelf text.
            isShelve = bean.getIsShelve() == 1;
            if (isShelve) {
                tvIntoShelf.setText(R.string.string_bookcollection);
            } else {
                tvIntoShelf.setText(R.string.string_bookintoshelf);
            }
            // With a null or empty tag, the label grid is left as it was after any earlier bind.
            if (!"".equals(StringUtils.nullToEmpty(bean.getTag()))) {
                LabelUtils.parseTags(topLabels, bean.getTag(), 3);
                LabelUtils.setupLabels(getContext(), recyclerTopLabels, topLabels, topLabels.size(), 3,"");
            }
            setListeners(bean);
        }

        public void setListeners(final BookItemBean bookItem) {
            simpleShowFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the whole header block opens the book's detail screen, keyed by
                    // book_id.
                    startActivityWithExtra(BookDetailsActivity.class, "book_id", bookItem.getBookId());
                }
            });
            tvStartRead.setOnClickListener((view) -> {
                        // Copies the item into a CollBookBean for the reader. A finished book
                        // (isEnd 1) is marked as not updating, and any other value as updating.
                        if (bookItem != null) {
                            CollBookBean collBook = new CollBookBean();
                            collBook.set_id(bookItem.getBookId());
                            collBook.setAuthor(bookItem.getAuthor());
                            collBook.setCover(bookItem.getCover());
                            collBook.setTitle(bookItem.getTitle());
                            collBook.setShortIntro(bookItem.getDesc());

                            if (bookItem.getIsEnd() == 1) {
                                collBook.setIsUpdate(false);
                            } else {
                                collBook.setIsUpdate(true);
                            }

                            ReadActivity.launch(getContext(), collBook, false,bookItem.getTag());

                        }
                    }
            );

            tvReadList.setOnClickListener((view) -> {
                Intent intent = new Intent(getContext(), BookCategoryActivity.class);
                intent.putExtra("book_id", bookItem.getBookId());
                // Passes the current local shelf flag, so a toggle made in this row is reflected
                // even though the bean was not changed.
                intent.putExtra("is_shelve", isShelve);
                if (bookItem.getIsEnd() == 1) {
                    intent.putExtra("is_update", false);
                } else {
                    intent.putExtra("is_update", true);
                }
                intent.putExtra("tag_book_list",bookItem.getTag());
                getContext().startActivity(intent);
            });
            // Both branches send the request first and then flip isShelve. toggleShelf reads its
            // flag before the flip, and the later success callback reads isShelve after the flip.
            tvIntoShelf.setOnClickListener((view) -> {
                if (isShelve) {
                    toggleShelf(bookItem.getBookId());
                    isShelve = false;
                } else {
                    toggleShelf(bookItem.getBookId());
                    isShelve = true;
                }
            });
        }


        private void toggleShelf(String bookId) {
            // Sends the state as it was before the click's flip. For example, a shelved book sends
            // 1; after the flip the callback sees false and shows the removed message and the
            // into-shelf text.
            int shelfState = isShelve ? 1 : 0;
            RetrofitHelper.getBookService()
                    .updateShelf(SystemUtils.getUid(), bookId, shelfState)
                    .map(new RetrofitHelper.HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ReadTimeEntity>(getContext(), SearchAdapter.TAG, false) {
                        @Override
                        public void onSuccess(ReadTimeEntity readTime) {
                            onEntityReceived(readTime);
                        }


                        public void onEntityReceived(ReadTimeEntity readTime) {
                            // Only a non-null result with bus code "0" counts as success; anything
                            // else only shows the error toast.
                            if (readTime != null && "0".equals(readTime.getBusCode())) {
                                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.COLLECT_STATUS_CHANGE));
                                if (isShelve) {
                                    ToastUtil.show("已加入书架");
                                    tvIntoShelf.setText(R.string.string_bookcollection);
                                } else {
                                    ToastUtil.show("已移出书架");
                                    tvIntoShelf.setText(R.string.string_bookintoshelf);
                                }
                            } else {
                                ToastUtil.show("出错了");
                            }
                        }
                    });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_accurate_search;
        }
    }

    /**
     * Ordinary result row. Unlike the header, it keeps the shelf state as the int from the bean
     * and writes each toggle back to the bean.
     */
    public class ViewHolder extends ViewHolderImpl<BookItemBean> {

        @BindView(R.id.iv_cover)
        ImageView mCover;
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_author)
        TextView mAuthorTv;
        @BindView(R.id.tv_content)
        TextView mDesTv;

        @BindView(R.id.img_add_to_shelf)
        ImageView imgAddToShelf;
        @BindView(R.id.recycler_labels)
        RecyclerView recyclerLabels;
        @BindView(R.id.iv_shadow)
        ImageView ivShadow;
        @BindView(R.id.split_line)
        View splitLine;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.simple_show)
        RelativeLayout simpleShow;
        private List<String> labels;

        /**
         * Copied in bindData so toggleShelf can send it without holding the bean.
         */
        private String bookId;

        /**
         * Shelf state as sent to the server, where 1 means shelved; the click flips it before the
         * response arrives.
         */
        private int isShelve;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
            labels = new ArrayList<>();
            recyclerLabels.addItemDecoration(new GridSpacingItemDecoration(3, 3));
        }

        @Override
        public void bindData(BookItemBean bean, int position) {
            // Forced visible on every bind, so a recycled row shows these parts whatever was set
            // on it before.
            simpleShow.setVisibility(View.VISIBLE);
            ivShadow.setVisibility(View.VISIBLE);
            splitLine.setVisibility(View.VISIBLE);
            bookId = bean.getBookId();
            mTitleTv.setText(bean.getTitle());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.grayword)
                    .error(R.color.grayword);
            Glide.with(LekuApplication.getAppContext()).load(bean.getCover()).apply(options).into(mCover);
            mDesTv.setText(bean.getDesc());
            mAuthorTv.setText(bean.getAuthor());
            // An empty tag leaves the labels from the previous bind in place on a recycled row.
            if (!StringUtils.isEmpty(bean.getTag())) {
                LabelUtils.parseTags(labels, bean.getTag(), 3);
                LabelUtils.setupLabels(getContext(), recyclerLabels, labels, labels.size(), 3,"");
            }
            isShelve = bean.getIsShelve();
            // Any value other than 1 shows the into-shelf icon.
            int shelveRes = isShelve == 1 ? R.drawable.shelfcollect : R.drawable.intoshelf;

            imgAddToShelf.setVisibility(View.VISIBLE);
            imgAddToShelf.setImageResource(shelveRes);
            // Each bind replaces the old listener with a new one, so a click always acts on the
            // bean bound last.
            imgAddToShelf.setOnClickListener((view) -> {
                if (isShelve == 1) {
                    toggleShelf();
                    isShelve = 0;
                } else {
                    toggleShelf();
                    isShelve = 1;
                }
                // Writing the value back keeps the toggled state when the row is rebound after
                // scrolling, because bindData reads it from the bean.
                bean.setIsShelve(isShelve);
            });
            //设置间隔线
            if(bean.getLine()==1){
                // The divider shows only when the bean's line value is 1; other values hide it
                // with GONE, which also removes its space.
                line.setVisibility(View.VISIBLE);
            }else {
                line.setVisibility(View.GONE);
            }

        }

        /**
         * Sends isShelve as it is at call time, which is the state before the click's flip; the
         * callback then reads the flipped value.
         */
        private void toggleShelf() {
            RetrofitHelper.getBookService()
                    .updateShelf(SystemUtils.getUid(), bookId, isShelve)
                    .map(new RetrofitHelper.HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ReadTimeEntity>(getContext(), SearchAdapter.TAG, false) {
                        @Override
                        public void onSuccess(ReadTimeEntity readTime) {
                            onEntityReceived(readTime);
                        }


                        public void onEntityReceived(ReadTimeEntity readTime) {
                            if (readTime != null && "0".equals(readTime.getBusCode())) {
                                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.COLLECT_STATUS_CHANGE));
                                // Example: an unshelved book sends 0, the flag becomes 1, and on
                                // success the collected icon is set.
                                if (ViewHolder.this.isShelve == 1) {
                                    ToastUtil.show("已加入书架");
                                    ViewHolder.this.imgAddToShelf.setImageResource(R.drawable.shelfcollect);
                                } else {
                                    ToastUtil.show("已移出书架");
                                    ViewHolder.this.imgAddToShelf.setImageResource(R.drawable.intoshelf);
                                }
                            } else {
                                ToastUtil.show("出错了");
                            }
                        }
                    });
        }

        @Override
        protected int getLayoutId() {
            // The layout must contain every id bound in this holder, or ButterKnife's binding
            // throws in init.
            return R.layout.item_book_search;
        }

    }

}
