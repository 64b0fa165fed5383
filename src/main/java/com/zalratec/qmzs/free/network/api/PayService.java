package com.zalratec.qmzs.free.network.api;

import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.bean.AliPayEntity;
import com.zalratec.qmzs.free.bean.BookChapterBuyEntity;
import com.zalratec.qmzs.free.bean.ConsumeRecordEntity;
import com.zalratec.qmzs.free.bean.QQPayEntity;
import com.zalratec.qmzs.free.bean.RechargeRecordEntity;
import com.zalratec.qmzs.free.bean.RechargeTypeEntity;
import com.zalratec.qmzs.free.bean.WeiXinPayEntity;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 支付相关服务接口
 */
public interface PayService {

    /**
     * 获取充值项目
     *
     * @param uid 用户ID
     * @return 充值项目列表
     */
    @POST("eshop/charge/level")
    Single<BaseResponse<RechargeTypeEntity>> getChargeLevels(@Query("uid") String uid);

    /**
     * 获取充值记录
     *
     * @param uid  用户ID
     * @param page 页码
     * @param size 每页大小
     * @return 充值记录列表
     */
    @POST("eshop/charge/record")
    Single<BaseResponse<RechargeRecordEntity>> getChargeRecords(@Query("uid") String uid,
                                                                @Query("page") int page,
                                                                @Query("size") int size);

    /**
     * 购买章节
     *
     * @param uid       用户ID
     * @param bid       书籍ID
     * @param chapterId 章节ID
     * @param buyOption 购买选项
     * @return 购买结果
     */
    @POST("eshop/chapter/buy")
    Single<BaseResponse<BookChapterBuyEntity>> buyChapter(@Query("uid") String uid,
                                                          @Query("bid") String bid,
                                                          @Query("cid") String chapterId,
                                                          @Query("type") String buyOption);

    /**
     * 支付宝支付
     *
     * @param uid       用户ID
     * @param productId 商品ID
     * @param goodsType 商品类型
     * @param bookId    书籍ID
     * @param rtype     类型
     * @return 支付信息
     */
    @POST("eshop/virt/alipay")
    Single<BaseResponse<AliPayEntity>> payByAlipay(@Query("uid") String uid,
                                               @Query("gid") String productId,
                                               @Query("gtype") String goodsType,
                                               @Query("bid") String bookId,
                                               @Query("rtype") String rtype);

    /**
     * 消费记录
     *
     * @param uid  用户ID
     * @param page 页码
     * @param size 每页大小
     * @return 消费记录列表
     */
    @POST("eshop/consume/record")
    Single<BaseResponse<ConsumeRecordEntity>> getConsumeRecords(@Query("uid") String uid,
                                                                @Query("page") int page,
                                                                @Query("size") int size);

    /**
     * 微信支付
     *
     * @param uid       用户ID
     * @param productId 商品ID
     * @param goodsType 商品类型
     * @param bookId    书籍ID
     * @param rtype     类型
     * @return 支付信息
     */
    @POST("eshop/virt/wxpay")
    Single<BaseResponse<WeiXinPayEntity>> payByWeixin(@Query("uid") String uid,
                                                  @Query("gid") String productId,
                                                  @Query("gtype") String goodsType,
                                                  @Query("bid") String bookId,
                                                  @Query("rtype") String rtype);

    /**
     * QQ钱包支付
     *
     * @param uid       用户ID
     * @param productId 商品ID
     * @param goodsType 商品类型
     * @param bookId    书籍ID
     * @param rtype     类型
     * @return 支付信息
     */
    @POST("eshop/virt/qqpay")
    Single<BaseResponse<QQPayEntity>> payByQQ(@Query("uid") String uid,
                                                @Query("gid") String productId,
                                                @Query("gtype") String goodsType,
                                                @Query("bid") String bookId,
                                                @Query("rtype") String rtype);

}
