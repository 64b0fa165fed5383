/*
 * Shows a single row of home-page shortcut icons as a nested grid whose column count equals the
 * icon count, so all icons sit on one line. Each bind builds a new grid adapter over the list
 * given at construction. A tap logs an analytics event with the icon's label and then routes only
 * by the tapped position (0 to 3). Positions 0 to 2 also pass along the typeNameNum given to the
 * constructor.
 */
package com.zalratec.qmzs.free.adapter.section;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.ClassifyListActivity;
import com.zalratec.qmzs.free.activity.ClickListActivity;
import com.zalratec.qmzs.free.adapter.HomeIconItemAdapter;
import com.zalratec.qmzs.free.adapter.sectioned.StatelessSection;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.IconItemBean;
import com.zalratec.qmzs.free.constant.JumpConstants;
import com.zalratec.qmzs.free.utils.CommonUtils;
import com.zalratec.qmzs.free.utils.JumpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeIconSection extends StatelessSection {
    private Context mContext;
    private List<IconItemBean> items = new ArrayList<>();
    /**
     * Forwarded as the type_name_num extra to the category and ranking screens and as the count
     * for the position-2 jump.
     */
    private int typeNameNum;

    public HomeIconSection(Context context, List<IconItemBean> list, int typeNameNums) {
        super(R.layout.item_home_icon);
        mContext = context;
        items = list;
        typeNameNum = typeNameNums;

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView iconList = ((ItemViewHolder) holder).iconList;
        bindIcons(iconList, items);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private void bindIcons(RecyclerView recyclerView, List<IconItemBean> items) {
        // A null or empty list leaves the nested list unconfigured, with no layout manager or
        // adapter set.
        if (items != null && items.size() > 0) {
            // The span count equals the item count, so 4 icons give 4 columns in one row. The
            // guard above keeps the span count from being zero.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, items.size()));
            recyclerView.setHasFixedSize(true);
            // Nested scrolling is off, so the outer list handles scrolling.
            recyclerView.setNestedScrollingEnabled(false);

            HomeIconItemAdapter mAdapter = new HomeIconItemAdapter();
            recyclerView.setAdapter(mAdapter);
            mAdapter.replaceAll(items);
            mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The label is read from the tapped view's text. If that view is missing or
                    // its text is empty, a fixed label is chosen by position instead, and
                    // positions past 3 keep an empty name.
                    TextView tvIconName = view.findViewById(R.id.tv_icon_name);
                    String name = "";
                    if (null != tvIconName && tvIconName.getText().length() > 0) {
                        name = (String) tvIconName.getText();
                    } else {
                        if (position == 0) {
                            name = "分类";
                        } else if (1 == position) {
                            name = "排行";
                        } else if (2 == position) {
                            name = "短篇";
                        } else if (3 == position) {
                            name = "出版";
                        }
                    }
                    // The event is logged before routing, so it is sent even for positions that
                    // lead nowhere.
                    MobclickAgent.onEvent(mContext, "choice_four_icon", name);

                    // Routing ignores the icon's data. Position 0 opens ClassifyListActivity, 1
                    // opens ClickListActivity, 2 jumps with type 24 and the count, and 3 jumps
                    // with jumpType24 without the count. Taps past position 3 are only logged.
                    if (position == 0) {
                        CommonUtils.startActivityWithExtras(mContext, ClassifyListActivity.class, "title_name",
                                name, "type_name_num", typeNameNum);
                    } else if (1 == position) {
                        CommonUtils.startActivityWithExtras(mContext, ClickListActivity.class, "title_name",
                                name, "type_name_num", typeNameNum);
                    } else if (2 == position) {
                        JumpUtils.jumpToTypeWithNum(mContext, 24, "tag_book_list", name, typeNameNum);
                    } else if (3 == position) {
                        JumpUtils.jumpToWebOrType(mContext, JumpConstants.jumpType24, "tag_book_list", name);
                    }
                }
            });
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        RecyclerView iconList;

        ItemViewHolder(View view) {
            super(view);
            iconList = view.findViewById(R.id.rv_homepage_icon);
        }
    }
}
