/*
 * Shows a numbered ranking list of books, each row with a cover, title, author, description and a
 * count. The sort string given to the constructor or to setSortType picks one of two label words.
 * Every holder appends that word to its count, reading sortType at bind time because ViewHolder is
 * an inner class. init sets up the parts that stay fixed once, and bindData fills each row from a
 * BookItemBean.
 */
package com.zalratec.qmzs.free.adapter;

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
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookItemBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ClickListAdapter extends BaseListAdapter<BookItemBean>{

    private String sortType;

    @Override
    protected IViewHolder<BookItemBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public ClickListAdapter(String sort){
        this.sortType=sort;
        // Any value other than "sale", including null, selects the second label; equals is called
        // on the literal, so a null sort does not throw.
        sortType="sale".equals(sortType)?"热度":"人气";
    }

    public void setSortType(String type){
        // Rows already on screen keep their old text until they are bound again.
        sortType="sale".equals(type)?"热度":"人气";
    }

    public class ViewHolder extends ViewHolderImpl<BookItemBean> {
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.iv_cover)
        ImageView mCover;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_author)
        TextView mAuthorTv;
        @BindView(R.id.iv_top_three)
        ImageView ivUpdateTag;
        @BindView(R.id.iv_shadow)
        ImageView ivShadow;
        @BindView(R.id.split_line)
        View splitLine;
        @BindView(R.id.tv_num)
        TextView tvNum;
        private List<String> tags;
        private final int spanCount = 4;
        private int[] rankResources = {R.color.nothing, R.drawable.top1, R.drawable.top2, R.drawable.top3};

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());

            ivShadow.setVisibility(View.VISIBLE);
            splitLine.setVisibility(View.VISIBLE);
            tags = new ArrayList<>();
        }

        @Override
        public void bindData(BookItemBean data, int position) {
            RequestOptions options = new RequestOptions().placeholder(
                    R.color.grayword)
                    .error(R.color.grayword);
            // A failure while starting the cover load, even an OutOfMemoryError, is printed and
            // the rest of the row is still filled.
            try {
                Glide.with(LekuApplication.getAppContext())
                        .load(data.getCover())
                        .apply(options)
                        .into( mCover);
            }catch (Exception e){
                e.printStackTrace();
            }catch (OutOfMemoryError error){
                error.printStackTrace();
            }

            // Positions count from 0, so the first row's title begins with "1.".
            String title=Integer.toString(position+1)+"."+data.getTitle();
            mTitleTv.setText(title);
            mAuthorTv.setVisibility(View.VISIBLE);
            mAuthorTv.setText(data.getAuthor());
            tvDesc.setText(data.getDesc());
            // A count of 0 leaves tvNum's visibility as it was.
            if(data.getCollectNum()!=0){
               tvNum.setVisibility(View.VISIBLE);
               if(data.getCollectNum()>=10000){
                   // Counts of 10000 and above are shown in units of ten thousand, rounded half up
                   // to two decimals. For example, 12345 becomes 1.2345f, then 1.23, giving
                   // "1.23万" plus the label. 15000 gives "1.5万", because the float prints without
                   // a trailing zero.
                   float tenThousands = (float)data.getCollectNum() / (float)10000;
                   BigDecimal bd = new BigDecimal(tenThousands);
                   tenThousands = bd.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                   tvNum.setText(String.format("%s万%s", tenThousands,sortType));
               }else{
                   tvNum.setText(String.format("%s%s",data.getCollectNum(),sortType));
               }
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.click_list_item_tag;
        }
    }
}
