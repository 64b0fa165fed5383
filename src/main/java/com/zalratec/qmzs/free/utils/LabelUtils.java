/*
 * Fills a grid RecyclerView with tag labels and parses a semicolon-separated tag string into a
 * bounded list. setupLabels hands the tags to a LabelsAdapter. Unless the style is LABEL_STYLE_3,
 * a tap records an analytics event chosen by the source page and then opens the book type list for
 * that tag through JumpUtils code 24.
 */
package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalratec.qmzs.free.adapter.LabelsAdapter;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.constant.JumpConstants;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class LabelUtils {
    public static final int LABEL_STYLE_1 = 1;
    public static final int LABEL_STYLE_2 = 2;
    public static final int LABEL_STYLE_3 = 3;

    public static void setupLabels(final Context context, RecyclerView labelRv, final List<String> tags, int columnCount, final int labelStyle, final String from) {
        labelRv.setLayoutManager(new GridLayoutManager(context, columnCount));
        labelRv.setHasFixedSize(true);
        // The grid does not scroll on its own, so it can sit inside an outer scrolling view.
        labelRv.setNestedScrollingEnabled(false);

        LabelsAdapter mLabelAdapter = new LabelsAdapter(labelStyle);
        labelRv.setAdapter(mLabelAdapter);
        mLabelAdapter.replaceAll(tags);

        // LABEL_STYLE_3 的标签不处理点击事件
        if(labelStyle != LABEL_STYLE_3) {
            // The click handler looks each position up in tags itself, so a tapped position must
            // match an index in this same list.
            mLabelAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 按来源页面统计事件
                    if (Constants.fromSearchKey.equals(from)) {
                        MobclickAgent.onEvent(context, "tag_search", tags.get(position));
                    } else if (Constants.fromBookDetailKey.equals(from)) {
                        MobclickAgent.onEvent(context, "tag_novel_detail", tags.get(position));
                    }
                    JumpUtils.jumpToWebOrType(context, JumpConstants.jumpType24, "tag_book_list", tags.get(position));
                }
            });
        }
    }

    //对解析到的标签进行长度限制
    public static List<String> parseTags(List<String> mTags,String tag,final int tagLength) {
        // 标签以;分隔
        String[] fourTags = tag.split(";");
        // Clears and refills the list passed in, which is also the return value, so that list must
        // be mutable. For example, "a;b;c;d;e" with tagLength 4 gives [a, b, c, d], and "a;b"
        // gives [a, b]. split drops trailing empty pieces, so "a;b;" also gives [a, b].
        mTags.clear();
        if(fourTags.length <= tagLength) {
            mTags.addAll(Arrays.asList(fourTags));
        }else{
            mTags.addAll(Arrays.asList(fourTags).subList(0, tagLength));
        }
        return mTags ;

    }
}
