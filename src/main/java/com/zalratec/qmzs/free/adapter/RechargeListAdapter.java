/*
 * Backs a list view of name, content and expiry rows built from EasyBean items. getView takes the
 * row from the base adapter, reads the holder from the view's tag, and binds the item at that
 * index. bindData fills in the name and content, and writes the expiry as month-day text taken
 * from the item's time string.
 */
package com.zalratec.qmzs.free.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.EasyAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.EasyBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RechargeListAdapter extends EasyAdapter<EasyBean> {

    @Override
    protected IViewHolder<EasyBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The base adapter creates or reuses the row view. Its tag is expected to hold this
        // adapter's ViewHolder, or the cast fails.
        View v = super.getView(i, view, viewGroup);
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // Binds on every getView call, so a reused view always shows the item at index i.
        viewHolder.bindData(getItem(i), i);
        return v;
    }

    public class ViewHolder extends ViewHolderImpl<EasyBean> {
        @BindView(R.id.tv_first)
        TextView tvFirst;
        @BindView(R.id.tv_first_number)
        TextView tvFirstNumber;
        @BindView(R.id.tv_coupons)
        TextView tvCoupons;

        @Override
        public void init() {

            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(EasyBean t, int position) {
            tvFirst.setText(t.getName());
            tvCoupons.setText(t.getContent());
            // Passes the row position as the day argument and appends a fixed suffix to the
            // formatted date.
            tvFirstNumber.setText(formatExpireDate(t.getTime(), position) + "号过期");
        }

        private String formatExpireDate(String time, int day) {
            // Expects an eight-digit year-month-day string. The output keeps only the month and
            // day, joined by a dash.
            DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
            DateFormat shownFormat = new SimpleDateFormat("MM-dd");
            Date expiredDate = new Date();
            try {
                expiredDate = dayFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(expiredDate);
            cal.add(Calendar.DATE, day);
            return shownFormat.format(expiredDate);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_record;
        }
    }
}
