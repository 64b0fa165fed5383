package com.zalratec.qmzs.free.network.api;

import com.zalratec.qmzs.free.bean.InviteFriendRecordEntity;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 邀请好友相关接口
 */
public interface InviteService {

    /**
     * 获取邀请好友记录
     * @param uid 用户ID
     * @return 邀请记录列表
     */
    @POST("member/invite/record")
    Single<InviteFriendRecordEntity> getInviteRecords(@Query("uid") String uid);
}
