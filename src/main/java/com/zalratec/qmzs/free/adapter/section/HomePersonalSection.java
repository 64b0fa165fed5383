/*
 * Shows a single tappable entry row that logs an analytics event and then opens SexTypeActivity.
 */
package com.zalratec.qmzs.free.adapter.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.SexTypeActivity;
import com.zalratec.qmzs.free.adapter.sectioned.StatelessSection;
import com.umeng.analytics.MobclickAgent;

public class HomePersonalSection extends StatelessSection {
    private Context mContext;

    public HomePersonalSection(Context context) {
        super(R.layout.item_personal_interest);
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelativeLayout bookTheme = ((ItemViewHolder) holder).themeLayout;
        // Each bind sets a new listener, which replaces the one from the previous bind.
        bookTheme.setOnClickListener(view -> {
            MobclickAgent.onEvent(mContext, "choice_personal_recommend");
            Intent intent = new Intent(mContext, SexTypeActivity.class);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The entry takes one row of the section.
        return 1;
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout themeLayout;

        ItemViewHolder(View view) {
            super(view);
            // The row must contain item_personal_book_theme, or setting the listener fails.
            themeLayout = view.findViewById(R.id.item_personal_book_theme);
        }
    }
}
