package com.zalratec.qmzs.free.network.api;

import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.bean.BookChapterDetailEntity;
import com.zalratec.qmzs.free.bean.BookChapterListEntity;
import com.zalratec.qmzs.free.bean.BookClassifyEntity;
import com.zalratec.qmzs.free.bean.BookDateEntity;
import com.zalratec.qmzs.free.bean.BookDetailEntity;
import com.zalratec.qmzs.free.bean.BookListEntity;
import com.zalratec.qmzs.free.bean.BookRelatedEntity;
import com.zalratec.qmzs.free.bean.BookSearchEntity;
import com.zalratec.qmzs.free.bean.BookTagEntity;
import com.zalratec.qmzs.free.bean.BookUpdateEntity;
import com.zalratec.qmzs.free.bean.ChpClickStatisticsEntity;
import com.zalratec.qmzs.free.bean.DataEntity;
import com.zalratec.qmzs.free.bean.EditReplyEntity;
import com.zalratec.qmzs.free.bean.ExitBookEntity;
import com.zalratec.qmzs.free.bean.HotWordsEntity;
import com.zalratec.qmzs.free.bean.MyCollectionEntity;
import com.zalratec.qmzs.free.bean.NewHandPickEntity;
import com.zalratec.qmzs.free.bean.ReadRecordsEntity;
import com.zalratec.qmzs.free.bean.ReadTimeEntity;
import com.zalratec.qmzs.free.bean.ReplyEntity;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 图书相关接口
 */
public interface BookService {

    // -------------------------------------------------- 图书信息 -------------------------------------------------------------------------------------

    /**
     * 获取首页推荐
     * @param uid 用户ID
     * @param sex 性别
     * @return 首页推荐列表
     */
    @POST("book/homepage")
    Single<BaseResponse<NewHandPickEntity>> getHomepage(@Query("uid") String uid,
                                                        @Query("type") String sex);

    /*
     * 获取分类
     * @param uid 用户ID
     * @param channel 频道
     * @return 分类信息
     */
    @POST("book/type")
    Single<BaseResponse<BookClassifyEntity>> getBookTypes(@Query("uid") String uid,
                                                         @Query("channel") String channel);

    /*
     * 获取分类图书列表
     * @param uid 用户ID
     * @param type 分类类型ID
     * @param page 分页
     * @param size 条数
     * @return 该分类下的图书列表
     */
    @POST("book/list")
    Single<BaseResponse<BookTagEntity>> getBookList(@Query("uid") String uid,
                                                  @Query("type") String type,
                                                  @Query("page") int page,
                                                  @Query("size") int size);

    /*
     * 获取分类类型下的图书列表
     * @param uid 用户ID
     * @param type 分类类型
     * @param page 分页
     * @param size 条数
     * @return 图书列表
     */
    @POST("book/type/list")
    Single<BookListEntity> getBookTypeList(@Query("uid") String uid,
                                           @Query("type") String type,
                                           @Query("page") int page,
                                           @Query("size") int size);

    /*
     * 获取类型下的图书
     * @param uid 用户ID
     * @param type 类型
     * @param channel 频道
     * @param page 分页
     * @param size 条数
     * @return 该类型下的图书列表
     */
    @POST("book/type/books")
    Single<BaseResponse<BookTagEntity>> getTypeBooks(@Query("uid") String uid,
                                                   @Query("type") String type,
                                                   @Query("channel") String channel,
                                                   @Query("page") int page,
                                                   @Query("size") int size);

    /**
     * 获取书籍详情
     * @param uid 用户ID
     * @param bid 图书ID
     * @return 图书详细信息
     */
    @POST("book/detail")
    Single<BookDetailEntity> getBookDetail(@Query("uid") String uid, @Query("bid") String bid);

    /**
     * 获取图书阅读偏好
     * @param uid 用户ID
     * @param channel 频道
     * @param type 类型
     * @return 阅读偏好信息
     */
    @POST("read/prefer")
    Single<BaseResponse<ReplyEntity>> getReadPrefer(@Query("uid") String uid,
                                                  @Query("channel") String channel,
                                                  @Query("type") String type);

    /*
     * 获取图书章节列表
     * @param uid 用户ID
     * @param bid 图书ID
     * @param order 排序方式
     * @return 章节列表
     */
    @POST("book/chapters")
    Single<BookChapterListEntity> getBookChapters(@Query("uid") String uid,
                                                  @Query("bid") String bid,
                                                  @Query("sort") String order);

    /**
     * 获取章节内容
     * @param uid 用户ID
     * @param bid 图书ID
     * @param cid 章节ID
     * @return 章节详细内容
     */
    @POST("book/chapter/content")
    Single<BaseResponse<BookChapterDetailEntity>> getChapterContent(@Query("uid") String uid,
                                                   @Query("bid") String bid,
                                                   @Query("cid") String cid);

    /**
     * 获取热词列表
     * @param uid 用户ID
     * @param channel 频道
     * @return 热词列表
     */
    @POST("book/hot/words")
    Single<HotWordsEntity> getHotWords(@Query("uid") String uid,
                                       @Query("channel") String channel);

    /*
     * 搜索图书
     * @param uid 用户ID
     * @param title 搜索关键词
     * @param page 分页
     * @param size 条数
     * @return 搜索结果
     */
    @POST("book/search/books")
    Single<BookSearchEntity> searchBooks(@Query("uid") String uid,
                                           @Query("title") String title,
                                           @Query("page") int page,
                                           @Query("size") int size);

    /*
     * 获取标签下的图书
     * @param uid 用户ID
     * @param tag 标签名称
     * @param channel 频道
     * @param page 分页
     * @param size 条数
     * @return 该标签下的图书列表
     */
    @POST("book/tag/books")
    Single<BookListEntity> getTagBooks(@Query("uid") String uid,
                                      @Query("tag") String tag,
                                      @Query("channel") String channel,
                                      @Query("page") int page,
                                      @Query("size") int size);

    /*
     * 获取兴趣推荐图书
     * @param uid 用户ID
     * @param type 推荐类型
     * @param page 分页
     * @param size 条数
     * @return 兴趣推荐列表
     */
    @POST("interest/book")
    Single<BaseResponse<NewHandPickEntity>> getInterestBooks(@Query("uid") String uid,
                                                            @Query("type") String type,
                                                            @Query("page") int page,
                                                            @Query("size") int size);

    //----------------------------------------------- 书架相关 --------------------------------------------------------------------------------------
    /**
     * 获取书架上的图书列表
     * @param uid 用户ID
     * @param page 分页
     * @param size 条数
     * @return 书架上的图书列表
     */
    @POST("shelf/books")
    Single<MyCollectionEntity> getShelfBooks(@Query("uid") String uid,
                                             @Query("page") int page,
                                             @Query("size") int size);

    /*
     * 添加或移除书籍到书架
     * @param uid 用户ID
     * @param bid 图书ID
     * @param status 状态
     * @return 操作结果
     */
    @POST("update/shelf")
    Single<BaseResponse<ReadTimeEntity>> updateShelf(@Query("uid") String uid,
                                           @Query("bid") String bid,
                                           @Query("status") int status);

    /*
     * 更新阅读记录（最后阅读章节）
     * @param uid 用户ID
     * @param bid 图书ID
     * @param cid 章节ID
     * @param index 阅读进度
     * @return 更新结果
     */
    @POST("update/read/record")
    Single<DataEntity> updateReadRecord(@Query("uid") String uid,
                                                   @Query("bid") String bid,
                                                   @Query("cid") int cid,
                                                   @Query("index") int index);

    //----------------------------------------------- 阅读记录 --------------------------------------------------------------------------------------

    /**
     * 获取阅读记录列表
     * @param uid 用户ID
     * @param page 分页
     * @param size 条数
     * @return 阅读记录列表
     */
    @POST("read/record")
    Single<ReadRecordsEntity> getReadRecords(@Query("uid") String uid,
                                            @Query("page") int page,
                                            @Query("size") int size);

    /**
     * 删除阅读记录
     * @param uid 用户ID
     * @param bids 图书ID
     * @return 删除结果
     */
    @POST("delete/read/record")
    Single<EditReplyEntity> deleteReadRecord(@Query("uid") String uid,
                                                       @Query("bid") String bids);

    /**
     * 获取日期列表
     * @param uid 用户ID
     * @return 日期列表
     */
    @POST("book/date/list")
    Single<BookDateEntity> getBookDates(@Query("uid") String uid);

    /*
     * 获取排行榜书籍列表
     * @param uid 用户ID
     * @param channel 频道
     * @param page 分页
     * @param size 条数
     * @return 排行榜书籍列表
     */
    @POST("book/rank")
    Single<BookListEntity> getRankBooks(@Query("uid") String uid,
                                                 @Query("channel") String channel,
                                                 @Query("page") int page,
                                                 @Query("size") int size);

    /**
     * 获取图书相关推荐
     * @param uid 用户ID
     * @param bid 图书ID
     * @param author 作者名称
     * @param type 分类
     * @param page 分页
     * @return 相关推荐列表
     */
    @POST("book/related/books")
    Single<BookRelatedEntity> getRelatedBooks(@Query("uid") String uid,
                                        @Query("bid") String bid,
                                        @Query("author") String author,
                                        @Query("type") String type,
                                        @Query("page") int page);

    /**
     * 获取退出图书阅读弹窗信息
     * @param uid 用户ID
     * @return 弹窗信息
     */
    @POST("book/quit/popup")
    Single<ExitBookEntity> getQuitPopup(@Query("uid") String uid);

    /*
     * 获取排行榜列表
     * @param uid 用户ID
     * @param type 类型
     * @return 排行榜列表
     */
    @POST("book/rank/list")
    Single<BookListEntity> getRankList(@Query("uid") String uid,
                                                @Query("type") String type);


    //----------------------------------------------- 开发统计 --------------------------------------------------------------------------------------

    /*
     * 统计章节点击
     * @param bid 图书ID
     * @param cid 章节ID
     * @param from 来源
     * @return 统计结果
     */
    @POST("statis/chapter/click")
    Single<ChpClickStatisticsEntity> reportChapterClick(@Query("bid") String bid,
                                           @Query("cid") String cid,
                                           @Query("from") String from);

    /*
     * 提交阅读时长到服务器
     * @param uid 用户ID
     * @param seconds 阅读时长（秒）
     * @return 提交结果
     */
    @POST("member/read/update")
    Single<BaseResponse<ReadTimeEntity>> updateReadTime(@Query("uid") String uid,
                                                      @Query("seconds") String seconds);

    /*
     * 获取已更新书籍列表
     * @param uid 用户ID
     * @param date 日期
     * @param page 分页
     * @param size 条数
     * @return 已更新书籍列表
     */
    @POST("book/update/list")
    Single<BookUpdateEntity> getUpdateList(@Query("uid") String uid,
                                                    @Query("date") String date,
                                                    @Query("page") int page,
                                                    @Query("size") int size);
}
