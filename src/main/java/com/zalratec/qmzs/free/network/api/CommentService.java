package com.zalratec.qmzs.free.network.api;

import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.bean.CommentListEntity;
import com.zalratec.qmzs.free.bean.CommentReplyListEntity;
import com.zalratec.qmzs.free.bean.EditReplyCommentEntity;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 图书评论相关
 */
public interface CommentService {

    /**
     * 获取评论详情
     * @param uid 用户ID
     * @param comid 评论ID
     * @param replyNum 回复数
     * @return 评论详情
     */
    @POST("comment/detail")
    Single<BaseResponse<CommentListEntity>> getCommentDetail(@Query("uid") String uid,
                                                             @Query("comid") String comid,
                                                             @Query("replynum") int replyNum );

    /**
     * 获取更多评论回复列表
     * @param uid 用户ID
     * @param comid 评论ID
     * @param page 分页
     * @param size 条数
     * @return 评论回复列表
     */
    @POST("comment/reply/list")
    Single<BaseResponse<CommentReplyListEntity>> getCommentReplies(@Query("uid") String uid,
                                                                   @Query("comid") String comid,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size );

    /**
     * 获取评论总数
     * @param uid 用户ID
     * @param bid 关联编码
     * @param relatype 关联类型
     * @return 评论总数
     */
    @POST("comment/total")
    Single<BaseResponse<EditReplyCommentEntity>> getCommentTotal(@Query("uid") String uid,
                                                                         @Query("relacode") String bid,
                                                                         @Query("relatype") String relatype);

    /**
     * 获取评论列表
     * @param uid 用户ID
     * @param bid 关联编码
     * @param relatype 关联类型
     * @param replyNum 回复数
     * @param querytype 查询类型
     * @return 评论列表
     */
    @POST("comment/list")
    Single<BaseResponse<CommentListEntity>> getCommentList(@Query("uid") String uid,
                                                           @Query("relacode") String bid,
                                                           @Query("relatype") String relatype,
                                                           @Query("replynum") int replyNum,
                                                           @Query("querytype") String querytype);

    /**
     * 发表评论
     * @param uid 用户ID
     * @param bid 关联编码
     * @param relatype 关联类型
     * @param commentStr 评论内容
     * @return 发表评论结果
     */
    @POST("comment/send")
    Single<BaseResponse<EditReplyCommentEntity>> sendComment(@Query("uid") String uid,
                                                             @Query("relacode") String bid,
                                                             @Query("relatype") String relatype,
                                                             @Query("content") String commentStr);

    /**
     * 发表回复评论
     * @param uid 用户ID
     * @param comid 评论ID
     * @param content 回复内容
     * @param reuid 回复用户ID
     * @param reunick 回复用户昵称
     * @param remsg 回复消息
     * @param remid 回复ID
     * @return 发表评论回复结果
     */
    @POST("comment/reply/send")
    Single<BaseResponse<EditReplyCommentEntity>> sendCommentReply(@Query("uid") String uid,
                                                                    @Query("comid") String comid,
                                                                    @Query("content") String content,
                                                                    @Query("reuid") String reuid,
                                                                    @Query("reunick") String reunick,
                                                                    @Query("remsg") String remsg,
                                                                    @Query("remid") String remid);

    /**
     * 点赞或取消点赞评论
     * @param uid 用户ID
     * @param comid 评论ID
     * @param status 状态
     * @return 操作结果
     */
    @POST("comment/praise")
    Single<BaseResponse<EditReplyCommentEntity>> praiseComment(@Query("uid") String uid,
                                                           @Query("comid") String comid,
                                                           @Query("status") int status);
}
