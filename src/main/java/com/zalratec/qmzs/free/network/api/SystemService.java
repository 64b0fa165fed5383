package com.zalratec.qmzs.free.network.api;

import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.bean.SysInitEntity;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 系统相关接口
 */
public interface SystemService {

    /**
     * 初始化接口
     * @param uid 用户ID
     * @return 初始化结果
     */
    @POST("sys/init")
    Single<BaseResponse<SysInitEntity>> initSystem(@Query("uid") String uid);

}
