/*
 * Shows either a book's full comment list or the detail of a single comment; the mode is chosen by
 * comparing the title extra with allCommentsLabel. preInit reads the title and the other_message
 * extras. initView calls loadComments, which asks the service for the list, keyed by otherMessage,
 * or for the detail, also keyed by otherMessage. A successful response fills comments and rebuilds
 * the RecyclerView through initRecyclerView. A SEND_COMMENTS event, a retry tap or a
 * pull-to-refresh loads again. In list mode, tapping a row opens a new CommentsActivity in detail
 * mode for that row's comment code.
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
import com.zalratec.qmzs.free.adapter.CommentsAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.CommentListEntity;
import com.zalratec.qmzs.free.bean.CommentsBean;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.dialog.AddCommentDialog;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.NetWorkUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsActivity extends BaseActivity {

    /**
     * Intent extra keys shared with callers; this activity also uses them when it starts its own
     * detail screen.
     */
    public static final String topTitleTypeKey = "top_title_type";
    public static final String otherMessageKey = "other_message";
    /**
     * A title equal to this exact text puts the screen in list mode; any other title, null
     * included, means detail mode.
     */
    public static final String allCommentsLabel = "全部评论";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_failed)
    ImageView ivFailed;
    @BindView(R.id.search_nothing)
    TextView searchNothing;
    @BindView(R.id.lin_layout_failed)
    LinearLayout linLayoutFailed;
    @BindView(R.id.recyclerview_comments)
    RecyclerView recyclerviewComments;
    @BindView(R.id.refresh_comments)
    SmartRefreshLayout mRefreshComments;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.lin_comments)
    View etComments;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Set only from a detail response; it stays null until then, so the reply bar does nothing in
     * detail mode before a load succeeds.
     */
    private String commentCode;
    private List<CommentsBean> comments;
    private String topTitle;//评论还是二级评论要传过来
    private String otherMessage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        // Both extras are null if the launching intent omits them; a null title then selects
        // detail mode.
        topTitle = getIntent().getStringExtra(topTitleTypeKey);
        otherMessage = getIntent().getStringExtra(otherMessageKey);
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText(topTitle);
        loadComments();
    }


    /**
     * As a sticky subscriber, this also receives the most recent sticky event posted before
     * registration; any message id other than SEND_COMMENTS is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage event) {

        if (event == null) {
            return;
        }
        if (event.getMsgId() == EventBusMessage.SEND_COMMENTS) {
            loadComments();
        }
    }

    /**
     * Loads the comment list or a single comment's detail, depending on the title.
     */
    private void loadComments() {
        // equals is called on the constant, so a null title cannot throw here; null falls through
        // to the detail request.
        if (allCommentsLabel.equals(topTitle)) {
            loadCommentList();
        }else {
            loadCommentDetail();
        }

    }


    @OnClick({R.id.iv_back, R.id.lin_comments, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.lin_comments:
                // In list mode the dialog gets type 1 and otherMessage; in detail mode it gets
                // type 2 and the loaded commentCode.
                if (allCommentsLabel.equals(topTitle)) {//回复评论
                    new AddCommentDialog(context, 1, otherMessage)
                            .show();
                } else if (commentCode != null) {//回复二级评论
                    new AddCommentDialog(context, 2, commentCode)
                            .show();
                }
                break;
            case R.id.tv_reload:
                // The failure layout is hidden before retrying; the error callbacks show it again
                // if the retry also fails.
                linLayoutFailed.setVisibility(View.GONE);
                loadComments();
                break;
        }
    }

    /**
     * 请求评论列表
     */
    private void loadCommentList() {
        // observeOn comes before map, so HttpResultFunc and the subscriber both run on the main
        // thread; subscribeOn still moves the request itself onto the IO scheduler, whatever its
        // position.
        RetrofitHelper.getCommentService()
                .getCommentList(SystemUtils.getUid(), otherMessage,
                        "book", 2,
                        "")
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<CommentListEntity>(context, TAG) {

                    @Override
                    public void onSuccess(CommentListEntity commentListEntity) {
                        handleCommentList(commentListEntity);
                    }

                    public void handleCommentList(CommentListEntity commentListEntity) {
                        super.onSuccess(commentListEntity);
                        // A null or empty list leaves comments and the current adapter as they
                        // were, but the refresh still finishes and the layout is shown.
                        if (commentListEntity != null && commentListEntity.getCommentList() != null && commentListEntity.getCommentList().size() > 0) {
                            comments = commentListEntity.getCommentList();
                            initRecyclerView(recyclerviewComments);
                        }
                        mRefreshComments.finishRefresh();
                        mRefreshComments.finishLoadMore();
                        mRefreshComments.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // BaseSubscriber's error handling runs first; this code then shows the
                        // failure layout.
                        super.onError(throwable);
                        linLayoutFailed.setVisibility(View.VISIBLE);
                        // A network type of -1 selects the network-failed image; any other value
                        // selects the data-failed image.
                        if (NetWorkUtils.getNetworkType() == -1) {
                            ivFailed.setImageResource(R.drawable.ic_network_failed);
                        } else {
                            ivFailed.setImageResource(R.drawable.ic_getdata_failed);
                        }
                        mRefreshComments.finishRefresh(false);
                        mRefreshComments.finishLoadMore(false);
                        mRefreshComments.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 请求评论详情页
     */
    private void loadCommentDetail() {
        // In detail mode otherMessage is treated as the comment to fetch, and 1000 is sent as the
        // third argument.
        RetrofitHelper.getCommentService()
                .getCommentDetail(SystemUtils.getUid(), otherMessage, 1000)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<CommentListEntity>(context, TAG) {

                    @Override
                    public void onSuccess(CommentListEntity commentListEntity) {
                        handleCommentDetail(commentListEntity);
                    }

                    public void handleCommentDetail(CommentListEntity commentListEntity) {
                        super.onSuccess(commentListEntity);
                        if (commentListEntity != null && commentListEntity.getDetail() != null) {
                            commentCode = commentListEntity.getDetail().getCommentCode();
                            // Detail mode always shows a fresh one-item list built from the detail
                            // object.
                            comments = new ArrayList<>();
                            commentListEntity.getDetail().setLine(false);
                            comments.add(commentListEntity.getDetail());
                            initRecyclerView(recyclerviewComments);
                        }
                        // Only refresh is finished here, because the detail request is never
                        // started by load-more.
                        mRefreshComments.finishRefresh();
                        mRefreshComments.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        linLayoutFailed.setVisibility(View.VISIBLE);
                        if (NetWorkUtils.getNetworkType() == -1) {
                            ivFailed.setImageResource(R.drawable.ic_network_failed);
                        } else {
                            ivFailed.setImageResource(R.drawable.ic_getdata_failed);
                        }
                        mRefreshComments.finishRefresh(false);
                        mRefreshComments.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * 数据填充
     */
    protected void initRecyclerView(RecyclerView recyclerview) {

        // Each call builds a new layout manager and adapter, so new data replaces the old adapter
        // outright; the refresh header and listener are also set again on every load.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        final CommentsAdapter adapter = new CommentsAdapter();
        recyclerview.setAdapter(adapter);
        adapter.replaceAll(comments);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row taps open a new screen only in list mode; in detail mode they are ignored.
                if (allCommentsLabel.equals(topTitle)) {//进入二级评论时初始化一个CommentsActivity
                    Intent i = new Intent(context,
                            CommentsActivity.class);
                    i.putExtra(topTitleTypeKey, "评论详情");
                    // position indexes comments, which is the same list that was passed to the
                    // adapter just above.
                    i.putExtra(otherMessageKey, comments.get(position)
                            .getCommentCode());
                    startActivity(i);
                }

            }
        });

        mRefreshComments.setRefreshHeader((new ClassicsHeader(context)));
        mRefreshComments.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reruns the same mode's request through loadComments.
                loadComments();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

        });

    }
}
