/*
 * Shows one paged list of the user's account records, either recharges or spending, picked by the
 * "record_type" intent extra. preInit fixes recordType and creates only the matching list.
 * initView sets the title, builds the list and requests page 1. The pull-to-refresh and load-more
 * callbacks reset or advance pageIndex and then call loadRecords. Each successful page is added to
 * the in-memory list, which is cleared on page 1, and the whole list is pushed to the adapter; a
 * failure swaps the list for an error panel whose reload text starts again from page 1.
 */
package com.zalratec.qmzs.free.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.ConsumeRecordAdapter;
import com.zalratec.qmzs.free.adapter.RechargeRecordAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.ConsumeListBean;
import com.zalratec.qmzs.free.bean.ConsumeRecordEntity;
import com.zalratec.qmzs.free.bean.RechargeRecordEntity;
import com.zalratec.qmzs.free.bean.RecordListBean;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.NetWorkUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 充值记录消费记录
 */
public class RechargeRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_root)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_root)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_failed)
    ImageView ivFailed;
    @BindView(R.id.search_nothing)
    TextView searchNothing;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.lin_layout_failed)
    LinearLayout linLayoutFailed;
    /**
     * Stays 0 when the extra is neither "RECHARGE" nor "CONSUME"; then initView sets no title,
     * adapter or request, and loadRecords does nothing.
     */
    private int recordType;//记录类型: 1 充值, 2 消费

    /**
     * Only the list matching recordType is created in preInit; the other one stays null.
     */
    private List<RecordListBean> rechargeList;//充值记录列表
    private List<ConsumeListBean> consumeList;//消费记录列表
    /**
     * Page number sent to the server, starting at 1; load-more increments it, while preInit,
     * refresh and reload set it back to 1.
     */
    private int pageIndex;
    /**
     * Records requested per page; also used to judge whether another page may exist.
     */
    private final int pageSize = 20;
    private RechargeRecordAdapter rechargeAdapter;//充值
    private ConsumeRecordAdapter consumeAdapter;//消费

    @Override
    protected int getLayoutId() {

        return R.layout.activity_other_root;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        pageIndex = 1;
        String recordTypeName = getIntent().getStringExtra("record_type");
        switch (recordTypeName) {
            case "RECHARGE"://充值
                recordType = 1;
                rechargeList = new ArrayList<>();
                break;
            case "CONSUME"://消费
                recordType = 2;
                consumeList = new ArrayList<>();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        switch (recordType) {
            case 1://充值
                tvTitle.setText("充值记录");
                setupRecordList(mRecyclerView);
                requestRechargeRecords();
                break;
            case 2://消费
                tvTitle.setText("消费记录");
                setupRecordList(mRecyclerView);
                requestConsumeRecords();
                break;

        }
    }

    /**
     * 初始化RecycleView
     */
    private void setupRecordList(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(context, 1));
        if (recordType == 1) {
            rechargeAdapter = new RechargeRecordAdapter();
            recyclerView.setAdapter(rechargeAdapter);
        } else if (recordType == 2) {
            consumeAdapter = new ConsumeRecordAdapter();
            recyclerView.setAdapter(consumeAdapter);
        }
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Both gestures go through loadRecords, so the success handlers tell a refresh from a
        // load-more only by whether pageIndex is 1.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载下一页
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadRecords();
            }

            //下拉刷新第一页
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadRecords();
            }
        });
    }

    private void loadRecords() {
        if (recordType == 1) {
            //充值
            requestRechargeRecords();
        } else if (recordType == 2) {
            requestConsumeRecords();
        }

    }

    //充值记录
    private void requestRechargeRecords() {
        // The request carries the user id, page and page size. observeOn comes before map, so
        // HttpResultFunc and the subscriber both run on the main thread, while subscription
        // happens on the io scheduler.
        RetrofitHelper.getPayService().getChargeRecords(SystemUtils.getUid(), pageIndex, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<RechargeRecordEntity>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<RechargeRecordEntity>(context, TAG) {
                    @Override
                    public void onSuccess(RechargeRecordEntity recordEntity) {
                        super.onSuccess(recordEntity);
                        // Page 1 means a fresh load, so earlier rows are dropped before the new
                        // page is added.
                        if (pageIndex == 1) {
                            rechargeList.clear();
                        }
                        // A page with records hides the empty-state panel. A null or empty page
                        // shows it, with the reload text hidden, only when the list holds nothing;
                        // items from earlier pages stay in the list.
                        if (recordEntity != null && recordEntity.getRecordList() != null && recordEntity.getRecordList().size() > 0) {
                            rechargeList.addAll(recordEntity.getRecordList());
                            linLayoutFailed.setVisibility(View.GONE);
                        } else if (rechargeList.isEmpty()) {
                            ivFailed.setImageResource(R.drawable.search_nothing);
                            searchNothing.setVisibility(View.VISIBLE);
                            tvReload.setVisibility(View.GONE);
                            linLayoutFailed.setVisibility(View.VISIBLE);
                        }
                        // Load-more stays enabled only while every requested page came back full.
                        // With pageSize 20, page 2 giving 20 + 13 = 33 rows is under 40 and
                        // disables it; a first page of exactly 20 rows is not under 20 and keeps
                        // it on.
                        if (rechargeList.size() < (pageIndex * pageSize)) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // The adapter receives the whole accumulated list each time, not just the
                        // new page.
                        rechargeAdapter.replaceAll(rechargeList);
                        // Both finish calls are made because the same handler serves refresh and
                        // load-more, and the layout is shown again because onError hides it.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network type of -1 picks the network-failure image; any other value
                        // picks the data-failure image.
                        int failedImageId = (NetWorkUtils.getNetworkType() == -1) ? R.drawable.ic_network_failed : R.drawable.ic_getdata_failed;
                        ivFailed.setImageResource(failedImageId);
                        tvReload.setVisibility(View.VISIBLE);
                        linLayoutFailed.setVisibility(View.VISIBLE);
                        // The list is hidden and both gestures are ended as failed, leaving the
                        // reload text as the way back.
                        mSmartRefreshLayout.setVisibility(View.GONE);
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    //消费记录
    private void requestConsumeRecords() {
        // Same flow as requestRechargeRecords, but with the spending call, consumeList and
        // consumeAdapter.
        RetrofitHelper.getPayService().getConsumeRecords(SystemUtils.getUid(), pageIndex, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<ConsumeRecordEntity>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ConsumeRecordEntity>(context, TAG) {
                    @Override
                    public void onSuccess(ConsumeRecordEntity consumeRecordEntity) {
                        super.onSuccess(consumeRecordEntity);
                        if (pageIndex == 1) {
                            consumeList.clear();
                        }
                        if (consumeRecordEntity != null && consumeRecordEntity.getConsumeList() != null && consumeRecordEntity.getConsumeList().size() > 0) {
                            consumeList.addAll(consumeRecordEntity.getConsumeList());
                            linLayoutFailed.setVisibility(View.GONE);
                        } else if (consumeList.isEmpty()) {
                            ivFailed.setImageResource(R.drawable.search_nothing);
                            searchNothing.setVisibility(View.VISIBLE);
                            tvReload.setVisibility(View.GONE);
                            linLayoutFailed.setVisibility(View.VISIBLE);
                        }
                        // Same full-page test as for recharges: the list must hold pageIndex *
                        // pageSize rows for load-more to stay on.
                        if (consumeList.size() < (pageIndex * pageSize)) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        consumeAdapter.replaceAll(consumeList);

                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        int failedImageId = (NetWorkUtils.getNetworkType() == -1) ? R.drawable.ic_network_failed : R.drawable.ic_getdata_failed;
                        ivFailed.setImageResource(failedImageId);
                        tvReload.setVisibility(View.VISIBLE);
                        linLayoutFailed.setVisibility(View.VISIBLE);
                        mSmartRefreshLayout.setVisibility(View.GONE);
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);

                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            // Reload hides the error panel and starts over from page 1; the refresh layout becomes
            // visible again only if that request succeeds.
            case R.id.tv_reload:
                linLayoutFailed.setVisibility(View.GONE);
                pageIndex = 1;
                loadRecords();
                break;
        }
    }

}
