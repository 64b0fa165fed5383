/*
 * Lets the user pick several book types from a list, tracking the choice as row positions in
 * selectedPositions. Items marked as preferred are added when replaceAll receives data and again
 * as rows bind, until the first tap turns that off. After that, each tap toggles its position and
 * redraws every row. Row binding sets the white background, and onBindViewHolder then applies the
 * red one to selected positions.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.BaseViewHolder;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookClassifyEntity;
import com.zalratec.qmzs.free.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BookTypeChoiceAdapter extends BaseListAdapter<BookClassifyEntity.TypeListBean> {

    /**
     * Stores positions, not items, so after replaceAll the entries refer to rows of the new list.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    // Preferred types are preselected until the user taps an item for the first time.
    private boolean applyPreferred=true;
    @Override
    protected IViewHolder<BookClassifyEntity.TypeListBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<BookClassifyEntity.TypeListBean> {
        @BindView(R.id.tv_classify_personal)
        TextView tvClassify;
        @BindView(R.id.rel_choice_personal_type)
        RelativeLayout relChoicePersonalType;
        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }
        @Override
        public void bindData(BookClassifyEntity.TypeListBean data, int position) {
            // Preferred items join the selection when the list is given and as they are bound, only
            // before the first click; the contains check stops rebinds from adding duplicates.
            if (data.isPrefer()&&applyPreferred&&!selectedPositions.contains(position))
                selectedPositions.add(position);
            relChoicePersonalType.setBackgroundResource(R.drawable.bg_white);
            tvClassify.setText(StringUtils.nullToEmpty(data.getTypeName()));
        }
        void highlight(){
            relChoicePersonalType.setBackgroundResource(R.drawable.tv_red_style);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_personal_type_choice;
        }

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast expects every holder to be a BaseViewHolder wrapping this adapter's ViewHolder.
        ViewHolder viewHolder= (ViewHolder) ((BaseViewHolder) holder).viewHolder;
        if (selectedPositions.contains(position))
            viewHolder.highlight();
    }
    /**
     * Preferred types join the selection when the list is given, also those not bound yet.
     */
    @Override
    public void replaceAll(List<BookClassifyEntity.TypeListBean> newData) {
        super.replaceAll(newData);
        for (int i = 0; i < newData.size(); i++) {
            if (newData.get(i).isPrefer() && applyPreferred && !selectedPositions.contains(i))
                selectedPositions.add(i);
        }
    }

    /**
     * Replaces the list object itself, so later taps change the list the caller passed in.
     */
    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;

    }

    /**
     * Returns the live list, not a copy; changes made through it show up as highlights on the next
     * bind.
     */
    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }
    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        applyPreferred=false;
        if (selectedPositions.contains(position)){
            // Integer.valueOf makes this remove the value, whereas remove(int) would drop the
            // entry at that index. For example, with [5, 2], tapping position 2 leaves [5], while
            // remove(2) would throw.
            selectedPositions. remove(Integer.valueOf(position));
        }else{
            selectedPositions.add(position);
        }
        // Every row is rebound so that both the old and the new highlight states get redrawn.
        notifyDataSetChanged();
    }

}
