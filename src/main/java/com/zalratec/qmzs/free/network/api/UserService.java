/*
 * Declares the Retrofit endpoints for user accounts and rewards: guest and phone login,
 * verification codes, binding a phone number, personal-center data, coupon grants, a Qiniu upload
 * token and nickname/avatar changes. Every call is a POST whose arguments travel as URL query
 * parameters rather than in a body. Each returns an RxJava Single that emits the parsed reply once
 * or an error. All but the guest login wrap their payload in BaseResponse, and each takes the
 * caller's uid as its first parameter.
 */
package com.zalratec.qmzs.free.network.api;

import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.bean.BindPhoneEntity;
import com.zalratec.qmzs.free.bean.GoodCommentGetEntity;
import com.zalratec.qmzs.free.bean.HeadNickInfoEntity;
import com.zalratec.qmzs.free.bean.LoginByPhoneEntity;
import com.zalratec.qmzs.free.bean.LoginEntity;
import com.zalratec.qmzs.free.bean.PersonInfoEntity;
import com.zalratec.qmzs.free.bean.QiniuTokenEntity;
import com.zalratec.qmzs.free.bean.WatchAdGetEntity;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations at runtime, and the converter
 * registered on the Retrofit instance decides how each reply body becomes the declared Single
 * type.
 */
public interface UserService {

    /*
     * 游客登录
     * */
    @POST(value = "login/guest")
    Single<LoginEntity> loginAsGuest(@Query("uid") String uid);

    /*
     * 发放优惠券
     * */
    @POST(value = "eshop/give/coupon")
    Single<BaseResponse<WatchAdGetEntity>> giveCoupon(@Query("uid") String uid, @Query("type") String type);

    /*
     * 获取验证码
     * */
    @POST(value = "login/verify/code")
    Single<BaseResponse> requestVerifyCode(@Query("uid") String uid, @Query("phoneNum") String phoneNum, @Query("type") String type);

    /*
     * 获取个人中心数据
     * */
    @POST(value = "login/start/info")
    Single<BaseResponse<PersonInfoEntity>> getPersonInfo(@Query("uid") String uid);

    /*
     * 绑定手机号
     * */
    @POST(value = "login/bind/mobile")
    Single<BaseResponse<BindPhoneEntity>> bindPhone(@Query("uid") String uid, @Query("phoneNum") String phoneNum, @Query("verifyCode") String verifyCode);

    /*
     * 好评送劵
     * */
    @POST(value = "eshop/comment/coupon")
    Single<BaseResponse<GoodCommentGetEntity>> getCommentCoupon(@Query("uid") String uid);

    /*
     * 手机登录
     * */
    @POST(value = "login/mobile/login")
    Single<BaseResponse<LoginByPhoneEntity>> loginByPhone(@Query("uid") String uid, @Query("phoneNum") String phoneNum, @Query("verifyCode") String verifyCode);

    /*
     * 获取七牛token
     * */
    @POST(value = "qiniu/get/token")
    Single<BaseResponse<QiniuTokenEntity>> getQiniuToken(@Query("uid") String uid);

    /*
     * 修改昵称和头像
     * */
    @POST(value = "member/modify/info")
    Single<BaseResponse<HeadNickInfoEntity>> modifyInfo(@Query("uid") String uid, @Query("nick") String nick, @Query("header") String headerUrl);
}
