/*
 * Shows the current user's system messages as a paged, pull-to-refresh list. preInit resets the
 * list, the id string and the page counter; initView reads the unread count from the launch
 * intent, sets up the list and makes the first request. Each loadMessages call fetches one page of
 * pageSize items for the current page value. onSuccess merges that page into messages, hands the
 * whole list to the adapter and decides whether load-more stays enabled; onError swaps the list
 * for a failure view with a reload button. When the intent carried a nonzero count, a successful
 * load collects that many leading message ids and sends them to the server as read.
 */
package com.zalratec.qmzs.free.activity;

import android.content.Intent;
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
import com.zalratec.qmzs.free.adapter.MessageListAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.MessageBean;
import com.zalratec.qmzs.free.bean.MessageEntity;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.constant.JumpConstants;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.JumpUtils;
import com.zalratec.qmzs.free.utils.NetWorkUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.utils.ZXingUtils;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    /**
     * Intent extra holding the count of unread messages; 0 or absent means nothing is marked as
     * read.
     */
    public static final String EXTRA_MESSAGE_NUM = "message_num";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_failed)
    ImageView ivFailed;
    @BindView(R.id.search_nothing)
    TextView searchNothing;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.lin_layout_failed)
    LinearLayout linLayoutFailed;
    @BindView(R.id.recyclerview_root)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_root)
    SmartRefreshLayout mSmartRefreshLayout;
    private int messageNum;
    /**
     * 1-based page number sent with each request. Refresh and reload reset it to 1, and load more
     * raises it by one.
     */
    private int page;
    private final int pageSize = 20;
    private MessageListAdapter adapter;
    /**
     * Every message loaded since the last page-1 response, in server order; item clicks index into
     * it by adapter position.
     */
    private List<MessageBean> messages;
    /**
     * Comma-joined ids sent by markAllAsRead, each followed by a comma, for example "7,8,9," after
     * three ids.
     */
    private String messageIds;

    /**
     * Paths handed to InviteFriendActivity for the 100 and 200 pixel invite QR images.
     */
    private final String qrCode100Path = Constants.externalStoragePath + File.separator + "qrcode" + File.separator + "100.jpg";
    private final String qrCode200Path = Constants.externalStoragePath + File.separator + "qrcode" + File.separator + "200.jpg";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_root;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        messages = new ArrayList<>();
        messageIds = "";
        page = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("消息");
        // Must be read before the first loadMessages call, because onSuccess checks it.
        messageNum = getIntent().getIntExtra(EXTRA_MESSAGE_NUM, 0);
        setupMessageList(mRecyclerView);
        loadMessages();
    }

    private void setupMessageList(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The tapped position is used directly as an index into messages. This works because
        // adapter.replaceAll always receives that same list.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(context, 1));
        adapter = new MessageListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String showType = messages.get(position).getShowType();
                // A String switch dereferences its value, so a null showType throws
                // NullPointerException. A type matching none of the four cases does nothing.
                switch (showType) {
                    case "CG":
                        navigateTo(RechargeActivity.class);
                        break;
                    case "BK":
                        // Passes the message's jumpId under the "book_id" extra.
                        navigateTo(BookDetailsActivity.class, "book_id", messages.get(position).getJumpId());
                        break;
                    case "H5":
                        JumpUtils.jumpToWebOrType(context, JumpConstants.jumpType51, messages.get(position).getPath(),"福利");
                        break;
                    case "IV":
                        // The user's invite QR, as the invite screen shows and shares it.
                        String shareUrl = "https://novel.example/activities/zj-codeshare.html?uid=" + SystemUtils.getUid();
                        // Each size gets its own QR bitmap of the same share text, saved through
                        // ZXingUtils under the 100 and 200 file names.
                        ZXingUtils.saveBitmap(context, ZXingUtils.createQRCode(shareUrl, 100, 100, null), "/100.jpg");
                        ZXingUtils.saveBitmap(context, ZXingUtils.createQRCode(shareUrl, 200, 200, null), "/200.jpg");
                        Intent intent = new Intent(context, InviteFriendActivity.class);
                        intent.putExtra(InviteFriendActivity.KEY_PIC_PATH_100, qrCode100Path);
                        intent.putExtra(InviteFriendActivity.KEY_PIC_PATH_200, qrCode200Path);
                        startActivity(intent);
                        break;
                }
            }
        });
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear messages before adding, so a refresh
                // replaces the list instead of appending to it.
                page = 1;
                loadMessages();
            }

            // load next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, and the load-more check in onSuccess
                // compares against this new value.
                page++;
                loadMessages();
            }
        });
    }

    private void loadMessages() {
        // observeOn comes before map, so HttpResultFunc and the subscriber both run on the main
        // thread, while subscribeOn moves the network call to an io thread. The view updates in
        // the callbacks rely on that.
        RetrofitHelper.getMessageService()
                .getMessages(SystemUtils.getUid(), "system", page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<MessageEntity>(context, TAG) {
                    @Override
                    public void onSuccess(MessageEntity messageEntity) {
                        super.onSuccess(messageEntity);
                        // Clearing only for page 1 is what lets load more append to the existing
                        // list.
                        if (page == 1) {
                            messages.clear();
                        }
                        if (messageEntity != null && null != messageEntity.getMessList() &&
                                messageEntity.getMessList().size() > 0) {
                            messages.addAll(messageEntity.getMessList());
                            linLayoutFailed.setVisibility(View.GONE);
                            if (messageNum != 0) {
                                // Takes at most messageNum leading messages. With messageNum 3 and
                                // 20 loaded, the ids of items 0 to 2 are appended; with messageNum
                                // 5 and only 2 loaded, just those 2.
                                for (int i = 0; i < messageNum && i < messages.size(); i++) {
                                    messageIds += messages.get(i).getId() + ",";
                                }
                                markAllAsRead();
                            }
                        } else if (messages.isEmpty()) {
                            // A null or empty page shows the empty-result view, with no reload
                            // option, when the list holds nothing.
                            ivFailed.setImageResource(R.drawable.search_nothing);
                            searchNothing.setVisibility(View.VISIBLE);
                            tvReload.setVisibility(View.GONE);
                            linLayoutFailed.setVisibility(View.VISIBLE);
                        }
                        // Load more stays on only while every page so far came back full. After
                        // page 2 returns 20 then 15 items, 35 < 40 turns it off; after page 1
                        // returns 20, 20 < 20 is false, so it stays on. An empty page 2 also turns
                        // it off, since 20 < 40.
                        if (messages.size() < page * pageSize) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // The full list is pushed each time, and both finish calls run whichever
                        // gesture started the request. The layout is then made visible again in
                        // case an earlier error hid it.
                        adapter.replaceAll(messages);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network type of -1 from NetWorkUtils picks the offline icon; any other
                        // value picks the data-failure icon.
                        int imgId = NetWorkUtils.getNetworkType() == -1 ? R.drawable.ic_network_failed:R.drawable.ic_getdata_failed;
                        ivFailed.setImageResource(imgId);
                        tvReload.setVisibility(View.VISIBLE);
                        linLayoutFailed.setVisibility(View.VISIBLE);
                        // The list is hidden and both gestures finish with false, so the header
                        // and footer report failure; the reload button is the way back.
                        mSmartRefreshLayout.setVisibility(View.GONE);
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    private void markAllAsRead() {
        // Sends the collected messageIds for the current uid. A busCode of "0" gets the success
        // toast; any other code, a null body or an error gets the network-problem toast.
        RetrofitHelper.getMessageService()
                .markMessagesRead(SystemUtils.getUid(), messageIds)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<MessageEntity>(context, TAG) {
                    @Override
                    public void onSuccess(MessageEntity messageEntity) {
                        super.onSuccess(messageEntity);

                        if (messageEntity != null && "0".equals(messageEntity.getBusCode())) {
                            ToastUtil.show("已经阅读全部消息");
                        } else {
                            ToastUtil.show("网络好像有问题哦");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("网络好像有问题哦");
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Reload clears the failure view and starts again from page 1, the same as a refresh
            // but without the pull gesture.
            case R.id.tv_reload:
                linLayoutFailed.setVisibility(View.GONE);
                page = 1;
                loadMessages();
                break;
        }
    }
}
