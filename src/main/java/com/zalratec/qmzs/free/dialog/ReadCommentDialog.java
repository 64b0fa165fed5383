/*
 * Shows a bottom sheet listing one book's comments, with pull-to-refresh, a retry control and an
 * entry point to write a comment. Every load goes through loadComments, which fetches the list off
 * the main thread. Back on it, the result either fills the list or shows the shared failure layout
 * in its empty or error form. Reloads come from initView, the reload text, a pull-down once a list
 * has been shown, and a sticky EventBus message. Tapping a row opens a detail screen keyed by that
 * row's comment code.
 */
package com.zalratec.qmzs.free.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.CommentsActivity;
import com.zalratec.qmzs.free.adapter.CommentsAdapter;
import com.zalratec.qmzs.free.base.BaseDialog;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.CommentListEntity;
import com.zalratec.qmzs.free.bean.CommentsBean;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.NetWorkUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读页底部评论对话框
 */
public class ReadCommentDialog extends BaseDialog {

    @BindView(R.id.iv_failed)
    ImageView ivFailed;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.search_nothing)
    TextView searchNothing;
    @BindView(R.id.lin_layout_failed)
    LinearLayout linLayoutFailed;
    @BindView(R.id.refresh_dialog_comments)
    SmartRefreshLayout mRefreshComments;
    @BindView(R.id.recyclerview_dialog_comments)
    RecyclerView recyclerviewComments;
    private String bookId;
    /**
     * Holds the last non-empty list received. Row clicks index into it, so it must match what the
     * adapter was filled with.
     */
    private List<CommentsBean> comments;

    public ReadCommentDialog(@NonNull Context context, String bookId) {
        super(context, R.style.ExitDialog);
        this.bookId = bookId;
    }

    @Override
    protected void initView() {
        setupWindow();
        mRefreshComments.setRefreshHeader(new ClassicsHeader(getContext()));
        // The first load starts as soon as the views are ready; no refresh gesture is wired before
        // a list has loaded.
        loadComments();
    }

    /**
     * Sticky delivery hands over a matching message even if it was posted before this dialog
     * subscribed. Removing it after the reload keeps the same message from starting another load.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage message) {
        if (message == null) return;
        // 8001: comment list needs reloading
        if (message.getMsgId() == EventBusMessage.SEND_COMMENTS){
            loadComments();
            EventBus.getDefault().removeStickyEvent(message);
        }
    }

    @OnClick({R.id.tv_reload, R.id.lin_comments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                // The failure layout is hidden first, so the old error does not stay visible while
                // the new request runs.
                linLayoutFailed.setVisibility(View.GONE);
                loadComments();
                break;
            case R.id.lin_comments:
                new AddCommentDialog(getContext(), 1, bookId).show();
                break;
        }
    }

    protected void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchored at the bottom at full width. The height is 1.4 times the display width, so a
        // 1080-pixel-wide display gives 1512.
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.share_animation);

        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (size.x * 1.4);
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setDimAmount(0.5f);
    }

    private void loadComments() {
        // observeOn comes before map, so the HttpResultFunc unwrapping and the subscriber
        // callbacks both run on the main thread. subscribeOn moves the request itself to the io
        // scheduler.
        RetrofitHelper.getCommentService()
                .getCommentList(SystemUtils.getUid(), bookId, "book", 2, "")
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<CommentListEntity>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<CommentListEntity>(getContext(), TAG) {
                    @Override
                    public void onSuccess(CommentListEntity commentListEntity) {
                        onCommentListLoaded(commentListEntity);
                    }

                    // Calls BaseSubscriber's onSuccess first, then treats a null entity, a null
                    // list and an empty list alike as having no comments.
                    public void onCommentListLoaded(CommentListEntity commentListEntity) {
                        super.onSuccess(commentListEntity);
                        if (commentListEntity != null && commentListEntity.getCommentList() != null && commentListEntity.getCommentList().size() > 0) {
                            comments = commentListEntity.getCommentList();
                            // Each successful non-empty load builds a new adapter and replaces the
                            // previous one.
                            setupRecyclerView(recyclerviewComments);
                            linLayoutFailed.setVisibility(View.GONE);
                        } else {
                            // The empty case reuses the failure layout with the no-comments image
                            // and prompt, and hides the reload text.
                            ivFailed.setImageResource(R.drawable.no_comments);
                            searchNothing.setText("快来抢沙发吧");
                            searchNothing.setVisibility(View.VISIBLE);
                            tvReload.setVisibility(View.GONE);
                            linLayoutFailed.setVisibility(View.VISIBLE);
                        }
                        // Both refresh states are closed on success, so a pull that started this
                        // load stops its indicator.
                        mRefreshComments.finishRefresh();
                        mRefreshComments.finishLoadMore();
                        mRefreshComments.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure offers the reload, without the empty-comment prompt.
                        searchNothing.setVisibility(View.GONE);
                        tvReload.setVisibility(View.VISIBLE);
                        linLayoutFailed.setVisibility(View.VISIBLE);
                        // When getNetworkType returns -1 the network-failure icon is shown;
                        // otherwise the data-failure icon is shown.
                        int iconId = NetWorkUtils.getNetworkType() == -1 ? R.drawable.ic_network_failed : R.drawable.ic_getdata_failed;
                        ivFailed.setImageResource(iconId);
                        // false marks the refresh as failed. The refresh layout is then hidden,
                        // leaving only the failure layout with its reload text.
                        mRefreshComments.finishRefresh(false);
                        mRefreshComments.finishLoadMore(false);
                        mRefreshComments.setVisibility(View.GONE);
                    }
                });
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        CommentsAdapter adapter = new CommentsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.replaceAll(comments);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), CommentsActivity.class);
                intent.putExtra(CommentsActivity.topTitleTypeKey, "评论详情");
                // The detail screen gets the comment code of the tapped row, read from comments at
                // the moment of the click.
                intent.putExtra(CommentsActivity.otherMessageKey, comments.get(position).getCommentCode());
                getContext().startActivity(intent);
            }
        });

        // Paging is off and onLoadMore is empty, so only a pull-down calls loadComments. This
        // listener is attached only after a non-empty load.
        mRefreshComments.setEnableLoadMore(false);
        mRefreshComments.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadComments();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comments;
    }
}
