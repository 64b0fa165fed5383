/*
 * Renders one theme as a single row: a title over a nested book list whose layout depends on the
 * style passed at construction. The horizontal and vertical styles hide the divider and use a
 * sideways-scrolling row or a stacked list. Both grid styles share the same three-column grid and
 * keep the divider. Each bind creates a new adapter. Taps open the book details screen, and
 * vertical and grid taps also log an analytics event with the book's title.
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
import com.zalratec.qmzs.free.adapter.BookItemAdapter;
import com.zalratec.qmzs.free.adapter.BookRecommendAdapter;
import com.zalratec.qmzs.free.adapter.BookTypeAdapter;
import com.zalratec.qmzs.free.adapter.sectioned.StatelessSection;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.NewHandPickEntity;
import com.zalratec.qmzs.free.utils.CommonUtils;
import com.zalratec.qmzs.free.utils.DensityUtil;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeThemeSection extends StatelessSection {
    public static final int STYLE_HORIZONTAL = 1;
    public static final int STYLE_VERTICAL = 2;
    public static final int STYLE_GRID = 3;
    public static final int STYLE_GRID_ALT = 4;

    private Context mContext;
    private NewHandPickEntity.ThemeListBean theme;
    private int style;
    /**
     * Per-section flag so the grid spacing decoration is added only on the first grid setup for
     * this section.
     */
    private boolean decorationAdded = false;

    /**
     * Theme title that gets smaller text. It is matched by exact string equality.
     */
    private static final String defaultThemeTitle = "根据你选择的阅读口味推荐";

    public HomeThemeSection(Context context, int style, NewHandPickEntity.ThemeListBean theme) {
        super(R.layout.item_theme_book);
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
        viewHolder.titleView.setText(theme.getTheme());

        // Only this exact title is set to 14 (scaled pixels by default). Nothing here sets a size
        // for any other title.
        if (defaultThemeTitle.equals(theme.getTheme())) {
            viewHolder.titleView.setTextSize(14);
        }

        // A style value with no case leaves the nested list unconfigured.
        switch (style) {
            case STYLE_HORIZONTAL:
                viewHolder.divider.setVisibility(View.GONE);
                setupHorizontalList(viewHolder.bookList, theme.getBookList());
                break;
            case STYLE_VERTICAL:
                viewHolder.divider.setVisibility(View.GONE);
                setupVerticalList(viewHolder.bookList, theme.getBookList());
                break;
            case STYLE_GRID:
                setupGridList(viewHolder.bookList, theme.getBookList());
                break;
            case STYLE_GRID_ALT:
                setupGridList(viewHolder.bookList, theme.getBookList());
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private void setupHorizontalList(RecyclerView recyclerView, List<BookItemBean> bookList) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Top padding of 16 dp converted to pixels; the left, right and bottom padding are zero.
        recyclerView.setPadding(0, DensityUtil.dp2px(16), 0, 0);

        // Unlike the other setups, nested scrolling and fixed size are left unchanged, because
        // this list scrolls sideways on its own.
        BookRecommendAdapter mAdapter = new BookRecommendAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.replaceAll(bookList);
        mAdapter.setOnItemClickListener((view, position) -> {
            CommonUtils.startActivityWithExtra(mContext, BookDetailsActivity.class, "book_id", bookList.get(position).getBookId());
        });

    }

    private void setupVerticalList(RecyclerView recyclerView, List<BookItemBean> bookList) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        BookTypeAdapter mAdapter = new BookTypeAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.replaceAll(bookList);
        mAdapter.setOnItemClickListener((view, position) -> {
            // The event is logged with the tapped book's title before the details screen opens.
            MobclickAgent.onEvent(mContext, "popular_selected_novel", bookList.get(position).getTitle());
            CommonUtils.startActivityWithExtra(mContext, BookDetailsActivity.class, "book_id", bookList.get(position).getBookId());
        });

    }

    private void setupGridList(RecyclerView recyclerView, List<BookItemBean> bookList) {
        // Three columns, matching the span passed to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        if (!decorationAdded) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(mContext, 3));
            decorationAdded = true;
        }
        // 16 dp of padding on the left, top and right, and none at the bottom.
        recyclerView.setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(16), DensityUtil.dp2px(16), 0);

        BookItemAdapter mAdapter = new BookItemAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.replaceAll(bookList);
        mAdapter.setOnItemClickListener((view, position) -> {
            // This event name differs from the vertical style's, so the two styles are counted
            // apart.
            MobclickAgent.onEvent(mContext, "popular_recommend_novel", bookList.get(position).getTitle());
            CommonUtils.startActivityWithExtra(mContext, BookDetailsActivity.class, "book_id", bookList.get(position).getBookId());
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        /**
         * Only the horizontal and vertical styles hide this. The grid styles leave it as the
         * layout sets it.
         */
        View divider;
        ImageView arrowView;
        RecyclerView bookList;

        ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_book_theme_title);
            arrowView = view.findViewById(R.id.img_item_theme_arrow);
            bookList = view.findViewById(R.id.recycler_book_theme);
            divider = view.findViewById(R.id.line);
        }
    }
}
