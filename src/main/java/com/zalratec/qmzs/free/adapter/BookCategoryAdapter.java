/*
 * Lists a book's chapters, one row per ChapterBean, and colours each title by the chapter's read
 * flag. Clicking a row runs the base click handling and then redraws every row. Each holder binds
 * its views through Butter Knife in init before bindData uses them.
 */
package com.zalratec.qmzs.free.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.ChapterBean;

/**
 * 类描述： 小说的章节目录Adapter
 */
public class BookCategoryAdapter extends BaseListAdapter<ChapterBean> {


    @Override
    protected IViewHolder<ChapterBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Rebinds all rows, not just the clicked one, after the base class has handled the click.
        notifyDataSetChanged();
    }

    static class ViewHolder extends ViewHolderImpl<ChapterBean> {

        @BindView(R.id.tv_chapter_title)
        TextView mChapterTitleTv;
        @BindView(R.id.img_current_tag)
        ImageView mCurrentImg;
        @BindView(R.id.view_divider)
        ImageView viewDivider;

        @Override
        protected int getLayoutId() {
            return R.layout.booklist_item;
        }

        @Override
        public void init() {
            // Fills the @BindView fields from the inflated row through the generated binder.
            // bindData relies on this having run.
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(ChapterBean data, int position) {
            viewDivider.setVisibility(View.VISIBLE);
            // Builds a drawable from a colour resource and sets it as the title's top compound
            // drawable.
            Drawable nothing = getContext().getResources().getDrawable(R.color.nothing);
            mChapterTitleTv.setCompoundDrawables(null, nothing,
                    null, null);
            mChapterTitleTv.setText(data.getTitle());

            // A read value of 0 gives the new-tag colour and shows the marker image. A value of 1
            // gives the base text colour. Any other value keeps the selected colour set here, so a
            // read value of 2 shows a selected-coloured title with no marker.
            int color = ContextCompat.getColor(getContext(), R.color.bottom_text_selected_color);
            // Hidden first so that a reused row does not keep the marker from its previous
            // chapter.
            mCurrentImg.setVisibility(View.GONE);
            if (data.getRead() == 0) {
                color = ContextCompat.getColor(getContext(), R.color.newtag);
                mCurrentImg.setVisibility(View.VISIBLE);
            } else if (data.getRead() == 1) {
                color = ContextCompat.getColor(getContext(), R.color.bottom_text_base_color);
            }
            mChapterTitleTv.setTextColor(color);
            // Limits the title width to 16 ems.
            mChapterTitleTv.setMaxEms(16);
        }
    }


}
