/*
 * Shows a theme's entries as a two-column grid of tag tiles in one row of a sectioned list. The
 * constructor converts each BookItemBean into a BookTypeBean once: the image stays the image, the
 * book id becomes the type and the title becomes the type name. Later binds reuse that converted
 * list. Tapping a tile logs an analytics event and opens BookTagActivity with the tile's type name
 * and type.
 */
package com.zalratec.qmzs.free.adapter.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookTagActivity;
import com.zalratec.qmzs.free.adapter.HomeTagAdapter;
import com.zalratec.qmzs.free.adapter.sectioned.StatelessSection;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.BookTypeBean;
import com.zalratec.qmzs.free.bean.NewHandPickEntity;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeSection extends StatelessSection {
    private Context mContext;
    private List<BookTypeBean> types;
    private boolean decorationAdded = false;
    private String themeTitle;

    public HomeTypeSection(Context context, NewHandPickEntity.ThemeListBean theme) {
        super(R.layout.item_type_book);
        mContext = context;
        types = new ArrayList<>();
        // The title is captured once, so later changes to theme do not show up.
        themeTitle = theme.getTheme();

        // The order is kept, so tile i matches entry i of the theme's book list.
        for (int i = 0; i < theme.getBookList().size(); i++) {
            BookItemBean entityBean = theme.getBookList().get(i);
            BookTypeBean bookTypeBean = new BookTypeBean();
            bookTypeBean.setImg(entityBean.getImg());
            bookTypeBean.setType(entityBean.getBookId());
            bookTypeBean.setTypeName(entityBean.getTitle());
            types.add(bookTypeBean);
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (viewHolder != null) {
            // The title comes from the value captured at construction.
            viewHolder.titleView.setText(themeTitle);
        }
        setupTypeGrid(viewHolder.typeList, types);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private void setupTypeGrid(RecyclerView recyclerView, final List<BookTypeBean> typeList) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The flag is per section, so only the first setupTypeGrid call adds the spacing
        // decoration.
        if (!decorationAdded) {
            // Spacing 10 across 2 columns, matching the grid's span count.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(10, 2));
            decorationAdded = true;
        }

        HomeTagAdapter mAdapter = new HomeTagAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.replaceAll(typeList);
        mAdapter.setOnItemClickListener((view, position) -> {
            // The tile's type name is logged before the tag screen opens.
            MobclickAgent.onEvent(mContext, "choice_excellent", typeList.get(position).getTypeName());
            Intent intent = new Intent(mContext, BookTagActivity.class);
            intent.putExtra("type_name", typeList.get(position).getTypeName());
            // type_book_list carries the book id that the constructor stored as the type.
            intent.putExtra("type_book_list", typeList.get(position).getType());
            mContext.startActivity(intent);
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView typeList;

        ItemViewHolder(View view) {
            super(view);
            typeList = view.findViewById(R.id.recycler_book_theme);
            titleView = view.findViewById(R.id.tv_book_theme_title);
        }
    }
}
