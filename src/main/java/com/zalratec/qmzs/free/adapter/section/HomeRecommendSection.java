/*
 * Renders one recommendation theme as a single row: a title, a highlighted first book and a
 * two-column grid of the remaining books. The style chosen at construction decides how the first
 * book is shown. STYLE_TOP_LIST puts it in a one-row vertical list, and STYLE_BANNER_CARD hides
 * that list and shows the book's image and keyword instead. Binding rebuilds the adapters each
 * time, and every tap opens the book details screen with a book id.
 */
package com.zalratec.qmzs.free.adapter.section;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.adapter.BookTypeAdapter;
import com.zalratec.qmzs.free.adapter.HandpickCenterAdapter;
import com.zalratec.qmzs.free.adapter.sectioned.StatelessSection;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.NewHandPickEntity;
import com.zalratec.qmzs.free.utils.CommonUtils;
import com.zalratec.qmzs.free.utils.ImageUtils;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendSection extends StatelessSection {
    private Context mContext;
    private NewHandPickEntity.ThemeListBean theme;
    private int style;
    /**
     * The flag belongs to the section, not the view, so the grid spacing decoration is added only
     * on this section's first setupCenterList call.
     */
    private boolean decorationAdded = false;

    /**
     * Style codes compared in bindViewHolder. Any other value skips the first-book display and
     * only fills the grid.
     */
    public static final int STYLE_TOP_LIST = 4;
    public static final int STYLE_BANNER_CARD = 5;

    public HomeRecommendSection(Context context, int style, NewHandPickEntity.ThemeListBean theme) {
        super(R.layout.item_handpick_recommend);
        mContext = context;
        this.style = style;
        this.theme = theme;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        List<BookItemBean> bookList = theme.getBookList();
        viewHolder.titleView.setText(theme.getTheme());

        // An empty book list leaves the row showing only the title.
        if (bookList.size() > 0) {
            BookItemBean top = bookList.get(0);

            // One scratch list is used twice: first to hold just the top book, then refilled with
            // the grid's books.
            List<BookItemBean> topList = new ArrayList<>();

            if (style == STYLE_TOP_LIST) {
                topList.add(top);
                setupTopList(viewHolder.topList, topList);
            } else if (style == STYLE_BANNER_CARD) {
                viewHolder.topList.setVisibility(View.GONE);
                viewHolder.introView.setText(top.getKeyword());
                viewHolder.introView.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(top.getImg(), viewHolder.backgroundView);
                viewHolder.backgroundView.setVisibility(View.VISIBLE);

                // The card opens the theme's first book.
                viewHolder.backgroundView.setOnClickListener(view -> {
                    CommonUtils.startActivityWithExtra(mContext, BookDetailsActivity.class, "book_id", bookList.get(0).getBookId());
                });

            }
            // The grid gets every book except the first. For example, 5 books give the grid books
            // 2 to 5, which is 4 items in two rows of 2.
            topList.clear();
            topList.addAll(bookList);
            topList.remove(0);
            setupCenterList(viewHolder.centerList, topList);

        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private void setupCenterList(RecyclerView recyclerView, List<BookItemBean> bookList) {
        // Two columns, matching the span passed to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);


        if (!decorationAdded) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(20, 2));
            decorationAdded = true;
        }

        HandpickCenterAdapter mAdapter = new HandpickCenterAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.replaceAll(bookList);
        mAdapter.setOnItemClickListener((view, position) -> {
            // position indexes the list passed in, which is the same list the adapter was filled
            // from.
            CommonUtils.startActivityWithExtra(mContext, BookDetailsActivity.class, "book_id", bookList.get(position).getBookId());
        });
    }

    private void setupTopList(RecyclerView recyclerView, List<BookItemBean> bookList) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        BookTypeAdapter mAdapter = new BookTypeAdapter();
        recyclerView.setAdapter(mAdapter);

        // Sets the line flag on the last item before it goes to the adapter. This is called with
        // only the top book, so the top book is the one changed.
        bookList.get(bookList.size() - 1).setLine(1);
        mAdapter.replaceAll(bookList);
        mAdapter.setOnItemClickListener((view, position) -> {
            // Any tap opens the theme's first book, read again from theme, whatever the position;
            // the list here holds only that book.
            CommonUtils.startActivityWithExtra(mContext, BookDetailsActivity.class, "book_id", theme.getBookList().get(0).getBookId());
        });

    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView introView;
        ImageView backgroundView;
        RecyclerView centerList;
        RecyclerView topList;

        ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_top_title);
            introView = view.findViewById(R.id.tv_Introduction);
            backgroundView = view.findViewById(R.id.iv_background);
            centerList = view.findViewById(R.id.recycler_center);
            // recycler_top must exist in item_handpick_recommend, because both styles use it, one
            // to fill it and the other to hide it.
            topList = view.findViewById(R.id.recycler_top);


        }
    }
}
