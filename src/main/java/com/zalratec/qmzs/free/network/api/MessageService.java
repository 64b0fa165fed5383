package com.zalratec.qmzs.free.network.api;

import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.bean.MessageEntity;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息相关接口
 */
public interface MessageService {

    /**
     * 获取消息数
     * @param uid 用户ID
     * @return 消息数
     */
    @POST("mess/num")
    Single<BaseResponse<MessageEntity>> getUnreadCount(@Query("uid") String uid);

    /**
     * 获取消息列表
     * @param uid 用户ID
     * @param type 消息类型
     * @param page 分页
     * @param size 条数
     * @return 消息列表
     */
    @POST("mess/query/list")
    Single<BaseResponse<MessageEntity>> getMessages(@Query("uid") String uid,
                                                  @Query("mtype") String type,
                                                  @Query("page") int page,
                                                  @Query("size") int size);

    /**
     * 标记消息为已读状态
     * @param uid 用户ID
     * @param ids 消息ID
     * @return 标记结果
     */
    @POST("mess/read")
    Single<BaseResponse<MessageEntity>> markMessagesRead(@Query("uid") String uid,
                                                  @Query("ids") String ids);

}
