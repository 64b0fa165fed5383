/*
 * Collects a comment of 1 to 500 characters in a dialog and sends it to the comment service,
 * either as a new book comment or as a reply. The constructor chooses the mode: the type-based
 * constructor stores commentType, while the CommentsReplyBean constructor leaves it at its default
 * of 0, so a commit from that dialog takes the reply path. initView sets the heading and hint,
 * initData wires the live counter and the buttons, and the commit handler copies the reply fields
 * from replyBean just before submitReply reads them. Either request posts a SEND_COMMENTS event
 * when it succeeds and shows a toast.
 */
package com.zalratec.qmzs.free.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseDialog;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.CommentsReplyBean;
import com.zalratec.qmzs.free.bean.EditReplyCommentEntity;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加评论弹框
 */
public class AddCommentDialog extends BaseDialog {

    /**
     * 评论
     */
    public final static int commentTypeComment = 1;

    /**
     * 回复评论
     */
    public final static int commentTypeReply = 2;

    @BindView(R.id.tv_your_comments)
    EditText tvYourComments;

    @BindView(R.id.tv_word_number)
    TextView tvWordNumber;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.tv_comment_or_reply)
    TextView tvCommentOrReply;

    /**
     * Only commentTypeComment sends a new comment on commit; every other value, including 0 from
     * the reply-bean constructor, is handled as a reply.
     */
    private int commentType;

    private String bookId;
    /**
     * 被回复者的unick
     */
    private String replyUserNick;
    /**
     * 内容
     */
    private String replyContent;
    /**
     * 回复的code
     */
    private String replyCode;

    /**
     * 回复者id
     */
    private String replyMember;

    /**
     * 回复评论的内容
     */
    private String commentContent;

    /**
     * 评论对象
     */
    private CommentsReplyBean replyBean;

    /**
     * 构造方法
     *
     * @param context     上下文
     * @param commentType 评论类型
     * @param bookId      书籍ID
     */
    public AddCommentDialog(@NonNull Context context, int commentType, String bookId) {
        super(context, R.style.ExitDialog);
        this.commentType = commentType;
        this.bookId = bookId;
    }

    /**
     * 构造方法
     *
     * @param context   上下文
     * @param bookId    bookId
     * @param replyBean 回复对象
     */
    public AddCommentDialog(@NonNull Context context, String bookId, CommentsReplyBean replyBean) {
        super(context, R.style.ExitDialog);
        this.bookId = bookId;
        this.replyBean = replyBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_add_comment;
    }

    @Override
    protected void initView() {
        setWindowStyle();
        // The reply heading and the "回复: nick" hint appear only when the bean's pRepUNick differs
        // from its repUNick, so getpRepUNick() must not be null here. Without a bean, or when the
        // two nicks match, only commentTypeReply changes the heading, and no hint is set.
        if (replyBean != null && !replyBean.getpRepUNick().equals(replyBean.getRepUNick())) {
            tvCommentOrReply.setText("回复评论");
            tvYourComments.setHint("回复: " + replyBean.getRepUNick());
        } else {
            if (commentType == commentTypeReply) {
                tvCommentOrReply.setText("回复评论");
            }
        }
    }

    @Override
    protected void initData() {
        /*
         * 限制输入的字数500
         */
        tvYourComments.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter measures the whole current text, not just the latest edit: with 120
                // characters it reads 120/500. Above 500 the label text keeps its last value and
                // only its colour changes to R.color.newtag.
                int num = tvYourComments.getText().length();
                if (num <= 500) {
                    tvWordNumber.setText(String.format("%s/500", num));
                } else {
                    tvWordNumber.setTextColor(getContext().getResources().getColor(R.color.newtag));
                }
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = tvYourComments.getText().length();
                // Empty text and text over 500 characters get the same toast, and in both cases no
                // request is sent and the dialog stays open.
                if (num > 500 || num <= 0) {
                    ToastUtil.show("字数超出，请重新编辑");
                } else {
                    commentContent = tvYourComments.getText().toString();
                    if (commentType == commentTypeComment) {
                        submitComment();
                    } else {
                        // The reply target fields are filled only at this point, right before
                        // submitReply uses them. Without a bean they stay null and are passed to
                        // sendCommentReply as null.
                        if (replyBean != null) {
                            replyCode = replyBean.getReplyCode();
                            replyUserNick = replyBean.getRepUNick();
                            replyContent = replyBean.getContent();
                            replyMember = replyBean.getRepMem();
                        }
                        submitReply();
                    }
                    // The dialog closes as soon as the request is subscribed, without waiting for
                    // the response; the subscriber's toast reports the result afterwards.
                    dismiss();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        // Sends the uid, bookId, the literal target type "book" and the text. subscribeOn(io) runs
        // the call on the IO scheduler; because observeOn(mainThread) comes before map,
        // HttpResultFunc also runs on the main thread before BaseSubscriber receives the result.
        RetrofitHelper.getCommentService()
                .sendComment(SystemUtils.getUid(), bookId, "book", commentContent)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<EditReplyCommentEntity>(getContext(), TAG) {
                    @Override
                    public void onSuccess(EditReplyCommentEntity editReplyCommentEntity) {
                        handleResult(editReplyCommentEntity);
                    }

                    public void handleResult(EditReplyCommentEntity entity) {
                        // Runs BaseSubscriber's own onSuccess before its own checks. A busCode of
                        // "0" counts as success and posts SEND_COMMENTS with a null payload; any
                        // other code shows the server's busMsg as a toast.
                        super.onSuccess(entity);
                        if (entity != null && "0".equals(entity.getBusCode())) {
                            EventBus.getDefault()
                                    .post(new EventBusMessage(EventBusMessage.SEND_COMMENTS, null));
                            ToastUtil.show("发送成功");
                        } else {
                            ToastUtil.show(entity.getBusMsg());
                        }
                    }
                });
    }

    /**
     * 提交回复
     */
    private void submitReply() {
        // Uses the same scheduler and mapping chain as submitComment, adding the replied member,
        // nick, original content and reply code that were gathered at commit.
        RetrofitHelper.getCommentService()
                .sendCommentReply(SystemUtils.getUid(), bookId, commentContent, replyMember,
                        replyUserNick, replyContent, replyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<EditReplyCommentEntity>(getContext(), TAG) {
                    @Override
                    public void onSuccess(EditReplyCommentEntity editReplyCommentEntity) {
                        handleResult(editReplyCommentEntity);
                    }

                    public void handleResult(EditReplyCommentEntity entity) {
                        // Success is judged the same way as in submitComment: a busCode of "0"
                        // posts the refresh event, and any other code shows busMsg.
                        super.onSuccess(entity);
                        if (entity != null && "0".equals(entity.getBusCode())) {
                            EventBus.getDefault()
                                    .post(new EventBusMessage(EventBusMessage.SEND_COMMENTS, null));
                            ToastUtil.show("发送成功");
                        } else {
                            ToastUtil.show(entity.getBusMsg());
                        }
                    }
                });
    }
}
