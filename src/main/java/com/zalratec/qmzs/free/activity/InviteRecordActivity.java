/*
 * Fetches the current user's invite records from the invite service and shows them in two
 * collapsible lists: one for records with status 1 and one for all others. initView sets up both
 * RecyclerViews with empty adapters, then loadRecords subscribes on an IO thread and delivers the
 * result on the main thread. A successful response is copied into allRecords, split into the two
 * lists, and shown through updateCounts with a count for each list and a coupon total for the
 * status-1 list. Errors and empty responses both reuse the failure panel, each with a different
 * image and controls.
 */
package com.zalratec.qmzs.free.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.InviteRecordAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.bean.InviteFriendRecordEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.NetWorkUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_no_login)
    RecyclerView recyclerviewNoLogin;
    @BindView(R.id.tv_already_login)
    TextView tvAlreadyLogin;
    @BindView(R.id.tv_all_voucher)
    TextView tvAllVoucher;
    @BindView(R.id.recyclerview_login)
    RecyclerView recyclerviewLogin;
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.iv_failed)
    ImageView ivFailed;
    @BindView(R.id.search_nothing)
    TextView searchNothing;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.lin_layout_failed)
    LinearLayout linLayoutFailed;
    @BindView(R.id.ll_no_login)
    RelativeLayout llNoLogin;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_already_login)
    RelativeLayout rlAlreadyLogin;
    @BindView(R.id.iv_nologin_upexpand)
    ImageView ivNoLoginUpExpand;
    @BindView(R.id.iv_login_upexpand)
    ImageView ivLoginUpExpand;


    /**
     * allRecords holds the response's user list. splitRecords fills the two other lists from it,
     * and each adapter shows its own list.
     */
    private List<InviteFriendRecordEntity.DataBean.UserListBean> loggedInRecords;
    private List<InviteFriendRecordEntity.DataBean.UserListBean> notLoggedInRecords;
    private InviteRecordAdapter loggedInAdapter;
    private InviteRecordAdapter notLoggedInAdapter;
    private List<InviteFriendRecordEntity.DataBean.UserListBean> allRecords;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        // The lists are created here so that setupLists and the response handlers always work on
        // non-null lists.
        allRecords = new ArrayList<>();
        loggedInRecords = new ArrayList<>();
        notLoggedInRecords = new ArrayList<>();
    }

    @Override
    protected void initView() {
        if (ivBack != null)
            ivBack.setVisibility(View.VISIBLE);
        if (tvTitle != null)
            tvTitle.setText("我的邀请记录");

        setupLists();
        loadRecords();
    }

    @OnClick({R.id.iv_back, R.id.tv_reload, R.id.iv_nologin_upexpand, R.id.iv_login_upexpand, R.id.tv_already_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reload:
                // The failure panel is hidden before refetching; onError or an empty response
                // shows it again.
                linLayoutFailed.setVisibility(View.GONE);
                loadRecords();
                break;
            case R.id.iv_nologin_upexpand:
                // Each arrow's tag holds its state. The tag "up" means the list is hidden, so a
                // click shows the list and stores "expand"; any other tag hides the list and
                // stores "up".
                if (ivNoLoginUpExpand.getTag().equals("up")) {
                    ivNoLoginUpExpand.setImageResource(R.drawable.up);
                    ivNoLoginUpExpand.setTag("expand");
                    recyclerviewNoLogin.setVisibility(View.VISIBLE);
                } else {
                    ivNoLoginUpExpand.setImageResource(R.drawable.expand);
                    ivNoLoginUpExpand.setTag("up");
                    recyclerviewNoLogin.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_login_upexpand:
                if (ivLoginUpExpand.getTag().equals("up")) {
                    ivLoginUpExpand.setImageResource(R.drawable.up);
                    ivLoginUpExpand.setTag("expand");
                    recyclerviewLogin.setVisibility(View.VISIBLE);
                } else {
                    ivLoginUpExpand.setImageResource(R.drawable.expand);
                    ivLoginUpExpand.setTag("up");
                    recyclerviewLogin.setVisibility(View.GONE);
                }
                break;
        }
    }

    // 初始化已登录和未登录两个列表
    private void setupLists() {
        setupLoggedInList();
        setupNotLoggedInList();
    }

    private void setupLoggedInList() {
        // Each list gets its own vertical LinearLayoutManager and adapter, because a layout
        // manager can be attached to only one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerviewLogin.setLayoutManager(manager);
        loggedInAdapter = new InviteRecordAdapter();
        recyclerviewLogin.setAdapter(loggedInAdapter);
        // At first setup the lists are still empty, so the adapter starts blank until updateCounts
        // fills it.
        if (loggedInRecords != null && loggedInRecords.size() > 0) {
            loggedInAdapter.replaceAll(loggedInRecords);
        }
    }

    private void setupNotLoggedInList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerviewNoLogin.setLayoutManager(manager);
        notLoggedInAdapter = new InviteRecordAdapter();
        recyclerviewNoLogin.setAdapter(notLoggedInAdapter);
        if (notLoggedInRecords != null && notLoggedInRecords.size() > 0) {
            notLoggedInAdapter.replaceAll(notLoggedInRecords);
        }
    }

    /**
     * Sums getCoupon over the status-1 records only. For coupons 5, 5 and 10 it returns 20; for an
     * empty list it returns 0.
     */
    private int calculateTotalCoupon() {
        int allCoupon = 0;
        if (loggedInRecords != null && loggedInRecords.size() > 0) {
            for (int i = 0; i < loggedInRecords.size(); i++) {
                allCoupon += loggedInRecords.get(i).getCoupon();
            }
        }
        return allCoupon;
    }

    private void splitRecords() {
        // Appends each non-null record to one of the two lists: status 1 goes to loggedInRecords
        // and any other status goes to notLoggedInRecords. Null entries are skipped.
        for (int i = 0; i < allRecords.size(); i++) {
            if (allRecords.get(i) != null) {
                if (allRecords.get(i).getStatus() == 1) {
                    loggedInRecords.add(allRecords.get(i));
                } else {
                    notLoggedInRecords.add(allRecords.get(i));
                }
            }
        }
    }

    private void loadRecords() {
        RetrofitHelper.getInviteService()
                .getInviteRecords(SystemUtils.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<InviteFriendRecordEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(InviteFriendRecordEntity t) {
                        handleRecords(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        int failedImage = R.drawable.ic_getdata_failed;
                        // When NetWorkUtils reports -1, the network-failure image replaces the
                        // generic failure image.
                        if (NetWorkUtils.getNetworkType() == -1) {
                            failedImage = R.drawable.ic_network_failed;
                        }
                        ivFailed.setImageResource(failedImage);
                        linLayoutFailed.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void handleRecords(InviteFriendRecordEntity response) {
        // A response may arrive after the activity is destroyed; this early return skips all view
        // updates in that case.
        if (isDestroyed()) {
            return;
        }
        allRecords.clear();
        // A null response, null data, a null list or an empty list all count as no records. Both
        // sections and the divider are hidden, and the failure panel shows the nothing-found image
        // and text with no reload button.
        if (response == null || response.getData() == null ||
                response.getData().getUserList() == null || response.getData().getUserList().size() <= 0) {
            llNoLogin.setVisibility(View.GONE);
            rlAlreadyLogin.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            ivFailed.setImageResource(R.drawable.search_nothing);
            searchNothing.setVisibility(View.VISIBLE);
            tvReload.setVisibility(View.GONE);
            linLayoutFailed.setVisibility(View.VISIBLE);
        } else {
            allRecords.addAll(response.getData().getUserList());
            if (allRecords.size() > 0) {
                splitRecords();
            }
            updateCounts();
            linLayoutFailed.setVisibility(View.GONE);
        }
    }

    private void updateCounts() {
        // Example: three status-1 records with coupons 5, 5 and 10 set the texts to "已登录：3人" and
        // "合集书券共：20". A list with no records leaves its labels and adapter unchanged.
        if (loggedInRecords != null && loggedInRecords.size() > 0) {
            String loggedInText = String.format("已登录：%s人", loggedInRecords.size());
            if (tvAlreadyLogin != null) {
                tvAlreadyLogin.setText(loggedInText);
            }
            String allCouponText = String.format("合集书券共：%s", calculateTotalCoupon());
            if (tvAllVoucher != null) {
                tvAllVoucher.setText(allCouponText);
            }
            loggedInAdapter.replaceAll(loggedInRecords);
        }
        // Both expand arrows are shown whether or not their list has records.
        ivLoginUpExpand.setVisibility(View.VISIBLE);

        if (notLoggedInRecords != null && notLoggedInRecords.size() > 0) {
            String notLoggedInText = String.format("未登录：%s人", notLoggedInRecords.size());
            if (tvNoLogin != null) {
                tvNoLogin.setText(notLoggedInText);
            }
            notLoggedInAdapter.replaceAll(notLoggedInRecords);
        }
        ivNoLoginUpExpand.setVisibility(View.VISIBLE);
    }
}
