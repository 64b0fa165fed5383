/*
 * Builds the app's HTTP layer on one shared OkHttpClient, created once when the class loads, and
 * hands out Retrofit service proxies that all use it with an RxJava 2 Single adapter and
 * EncryptConverterFactory. Every request passes through the logging interceptor and then
 * ParameterInterceptor, which appends signing and device query parameters and fixes the
 * User-Agent. On the network side, CacheInterceptor rewrites Cache-Control according to
 * connectivity. The fetch methods call BookService and map replies into reader beans, while
 * HttpResultFunc turns a BaseResponse into its data or an error.
 */
package com.zalratec.qmzs.free.network;

import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.bean.BookChapterBean;
import com.zalratec.qmzs.free.bean.BookChapterDetailEntity;
import com.zalratec.qmzs.free.bean.BookChapterListEntity;
import com.zalratec.qmzs.free.bean.BookDetailEntity;
import com.zalratec.qmzs.free.bean.ChapterBean;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.network.api.BookService;
import com.zalratec.qmzs.free.network.api.CommentService;
import com.zalratec.qmzs.free.network.api.InviteService;
import com.zalratec.qmzs.free.network.api.MessageService;
import com.zalratec.qmzs.free.network.api.PayService;
import com.zalratec.qmzs.free.network.api.SystemService;
import com.zalratec.qmzs.free.network.api.UserService;
import com.zalratec.qmzs.free.network.converter.EncryptConverterFactory;
import com.zalratec.qmzs.free.utils.MD5Utils;
import com.zalratec.qmzs.free.utils.NetWorkUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 网络请求辅助类
 * 使用 Single + Retrofit 实现响应式网络请求
 */
public class RetrofitHelper {

    /**
     * Shared by every service proxy, so they share one connection pool, the 10 MB (10485760 bytes)
     * disk cache and the interceptor chain; it is assigned only inside initHttpClient.
     */
    private static OkHttpClient httpClient;

    static {
        // Runs on first use of the class, before any createService call can read httpClient;
        // initHttpClient reads LekuApplication's context for the cache directory, so that context
        // must already be set when this class is first touched.
        initHttpClient();
    }

    // ---------------------------------------- Retrofit 创建服务 --------------------------------------------------------------

    /**
     * 创建 API 服务
     *
     * @param clazz           API 接口类
     * @param baseUrl         基础 URL
     * @param <T>             泛型
     * @return                API 服务实例
     */
    private static <T> T createService(Class<T> clazz, String baseUrl) {
        // 构建 Retrofit 实例
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(EncryptConverterFactory.createDefault())
                .build();
        // 创建服务实例
        return retrofit.create(clazz);
    }

    /**
     * 初始化 HTTP 客户端
     * 配置缓存、拦截器、超时时间等
     */
    private static void initHttpClient() {
        // 日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies; because this interceptor is added before
        // ParameterInterceptor, it sees each request before the common parameters and the
        // User-Agent are added.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 构建 OkHttpClient
        if (httpClient == null) {
            // The static initializer is the only caller shown, so a second call would find
            // httpClient already set and leave it unchanged, discarding the logging interceptor
            // built above.
            synchronized (RetrofitHelper.class) {
                if (httpClient == null) {
                    // 设置缓存
                    File cacheFile = new File(LekuApplication.getAppContext().getCacheDir(), "HttpCache");
                    // 一级缓存 10M
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);
                    // 创建 HTTP 客户端
                    httpClient = new OkHttpClient.Builder()
                            // 缓存配置
                            .cache(cache)
                            // 拦截器
                            .addInterceptor(loggingInterceptor)
                            .addNetworkInterceptor(new CacheInterceptor())
                            // 错误重连
                            .retryOnConnectionFailure(true)
                            // 超时配置
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            // 添加通用请求参数
                            .addInterceptor(new ParameterInterceptor())
                            .build();
                }
            }
        }
    }

    /**
     * 缓存拦截器
     * 根据网络状态动态调整缓存策略
     */
    private static class CacheInterceptor implements Interceptor {

        /**
         * Registered as a network interceptor, so it runs only when a request really goes to the
         * network, after the application interceptors, and the headers it writes are the ones the
         * disk cache stores.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Connectivity is checked before proceeding and again afterwards, so a change during
            // the call can pick the request policy and the response header from different
            // branches.
            Request request = chain.request();
            // 根据网络状态选择缓存策略（-1 表示无网络）
            if (NetWorkUtils.getNetworkType() != -1) {
                // 有网络，强制从网络获取
                request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
            } else {
                // 无网络，强制从缓存获取
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            // 获取响应
            Response response = chain.proceed(request);
            // 根据网络状态设置缓存控制
            if (NetWorkUtils.getNetworkType() != -1) {
                // 有网络，不使用缓存
                int maxAge = 0;
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                // 无网络，使用缓存24小时
                int maxStale = 60 * 60 * 24;
                // maxStale is 60*60*24 = 86400 seconds, so under this header a cached response up
                // to one day past expiry is still acceptable.
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    }

    /**
     * User-Agent 常量
     */
    public static String defaultUserAgent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.62 Safari/537.36";
    /**
     * Sent as the only User-Agent on every request, because ParameterInterceptor removes any
     * existing value before adding this one.
     */
    private static String androidUserAgent = "Dalvik/1.6.0 (Linux; U; Android 4.4.2; GT-I9500 MIUI/4.11.28)";

    /**
     * 通用参数拦截器
     * 为所有请求添加公共参数
     */
    private static class ParameterInterceptor implements Interceptor {
        /**
         * Rebuilds each request with the same method and body but a new URL and User-Agent.
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // The builder starts from the original request, so its other headers carry over.
            Request.Builder requestBuilder = originalRequest.newBuilder();
            
            // 生成签名
            String sign = "";
            // Whole seconds, truncated by integer division: 12345678 ms gives "12345". The same
            // string feeds both the sign hash and the nwtime parameter, so the two match within
            // one request.
            String nwtime = String.valueOf((System.currentTimeMillis() / 1000));
            try {
                // sign is the MD5 of a fixed prefix followed by nwtime. If hashing throws, the
                // stack trace is printed, sign stays empty, and the request is still sent with an
                // empty sign parameter.
                sign = MD5Utils.md5("YOUR_SIGN_SALT" + nwtime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // 添加通用参数
            HttpUrl.Builder requestHttpUrlBuilder = originalRequest.url().newBuilder()
                    .scheme(originalRequest.url().scheme())
                    .host(originalRequest.url().host())
                    // 固定参数
                    .addQueryParameter("res", "app")
                    // 签名
                    .addQueryParameter("sign", sign)
                    // MD5 后的 IMEI
                    .addQueryParameter("imei", MD5Utils.md5(SystemUtils.getImei()))
                    // 当前时间戳
                    .addQueryParameter("nwtime", nwtime)
                    // 操作系统
                    .addQueryParameter("os", "android")
                    // 固定参数
                    .addQueryParameter("app", "novel")
                    // 版本号
                    .addQueryParameter("ver", String.valueOf(SystemUtils.getVersionCode(LekuApplication.getAppContext())))
                    // 渠道
                    .addQueryParameter("chn", SystemUtils.getChannel())
                    // 当前包名
                    .addQueryParameter("pkg", LekuApplication.getAppContext().getPackageName())
                    // 设备信息
                    .addQueryParameter("phoneinfo", SystemUtils.getPhoneInfo(LekuApplication.getAppContext()));
            
            // 构建新请求
            Request request = requestBuilder
                    .method(originalRequest.method(), originalRequest.body())
                    .url(requestHttpUrlBuilder.build())
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", androidUserAgent)
                    .build();
            
            // addQueryParameter appends rather than replaces, so a parameter the caller already
            // set under one of these names is sent twice.
            return chain.proceed(request);
        }
    }

    // -------------------------------------------- API 服务工厂方法 ---------------------------------------------------------------

    /**
     * 接口地址：系统属性 api.base.url，未设置时为正式地址
     */
    private static String getBaseUrl() {
        // Read on every call, so changing the property affects only services created afterwards;
        // Retrofit rejects a base URL whose path does not end in a slash.
        return System.getProperty("api.base.url", "https://api.reader.example/app/");
    }

    /**
     * 获取书籍服务
     */
    public static BookService getBookService() {
        // Each getter builds a new Retrofit instance and proxy on every call, and only the
        // OkHttpClient is shared, so a caller issuing many requests can keep the returned service.
        return createService(BookService.class, getBaseUrl());
    }

    /**
     * 获取用户服务
     */
    public static UserService getUserService() {
        return createService(UserService.class, getBaseUrl());
    }

    /**
     * 获取支付服务
     */
    public static PayService getPayService() {
        return createService(PayService.class, getBaseUrl());
    }

    /**
     * 获取消息服务
     */
    public static MessageService getMessageService() {
        return createService(MessageService.class, getBaseUrl());
    }

    /**
     * 获取系统服务
     */
    public static SystemService getSystemService() {
        return createService(SystemService.class, getBaseUrl());
    }

    /**
     * 获取邀请服务
     */
    public static InviteService getInviteService() {
        return createService(InviteService.class, getBaseUrl());
    }

    /**
     * 获取评论服务
     */
    public static CommentService getCommentService() {
        // All seven getters use the same base URL, so the services differ only in their interface.
        return createService(CommentService.class, getBaseUrl());
    }

    // ------------------------------------------------ 业务方法 -------------------------------------------------------

    /**
     * 获取书籍详情并转换为收藏书籍实体
     *
     * @param uid 用户 ID
     * @param bid 书籍 ID
     * @return CollBookBean 收藏书籍实体
     */
    public static Single<CollBookBean> fetchCollBook(String uid, String bid) {
        // getBookDetail yields BookDetailEntity directly rather than a BaseResponse, so no retCode
        // check happens here; the map only copies fields.
        return getBookService()
                .getBookDetail(uid, bid)
                .map(new Function<BookDetailEntity, CollBookBean>() {
                    @Override
                    public CollBookBean apply(BookDetailEntity result) throws Exception {
                        return toCollBook(result);
                    }

                    private CollBookBean toCollBook(BookDetailEntity bookDetailEntity) throws Exception {
                        CollBookBean collBookBean = new CollBookBean();
                        BookDetailEntity.DataBean dataBean = bookDetailEntity.getData();
                        // Missing data is not an error: the Single emits an empty CollBookBean
                        // with none of these fields set.
                        if (dataBean != null) {
                            // The book id becomes the bean's _id, and desc becomes shortIntro.
                            collBookBean.set_id(dataBean.getBookId());
                            collBookBean.setAuthor(dataBean.getAuthor());
                            collBookBean.setCover(dataBean.getCover());
                            collBookBean.setTitle(dataBean.getTitle());
                            collBookBean.setShortIntro(dataBean.getDesc());
                        }
                        return collBookBean;
                    }
                });
    }

    /**
     * 获取章节列表并转换为章节实体
     *
     * @param uid     用户 ID
     * @param bid     书籍 ID
     * @param sortWay 排序方式
     * @return List<BookChapterBean> 章节列表
     */
    public static Single<List<BookChapterBean>> fetchChapterList(String uid, String bid, String sortWay) {
        // Same as getBookService(): a fresh proxy over the shared client.
        return createService(BookService.class, getBaseUrl())
                .getBookChapters(uid, bid, sortWay)
                .map(new Function<BookChapterListEntity, List<BookChapterBean>>() {
                    @Override
                    public List<BookChapterBean> apply(BookChapterListEntity result) throws Exception {
                        return toChapterBeans(result);
                    }

                    private List<BookChapterBean> toChapterBeans(BookChapterListEntity bookChapterListEntity) throws Exception {
                        // A reply without data skips the loop and falls through to the empty list
                        // below.
                        if (bookChapterListEntity.getData() != null) {
                            // 从BookChapterListEntity.Data获取实际的章节列表
                            List<ChapterBean> chapterBeans = bookChapterListEntity.getData().getChapterList();
                            List<BookChapterBean> list = new ArrayList<>();
                            // Chapters are copied in server order, so sortWay only takes effect
                            // through the query sent.
                            for (ChapterBean bean : chapterBeans) {
                                BookChapterBean chapter = new BookChapterBean();
                                chapter.setTitle(bean.getTitle());
                                // The link holds the chapter id as text, so id 42 gives "42"; the
                                // numeric id is also kept through setChapterId.
                                chapter.setLink(String.valueOf(bean.getChapterId()));
                                // Every chapter starts marked readable, whatever its buy and
                                // charge flags say.
                                chapter.setUnreadble(false);
                                // 收费
                                chapter.setIsBuy(bean.getIsBuy());
                                chapter.setIsCharge(bean.getIsCharge());
                                chapter.setTotalWords(bean.getTotalWords());
                                chapter.setStartWords(bean.getStartWords());
                                chapter.setChapterId(bean.getChapterId());
                                
                                // auth 按 ";" 分割后取第一段，默认 "1"
                                String auth = "1";
                                // Example: auth "2;x" splits to ["2", "x"] and the chapter gets
                                // "2"; a null or empty split result leaves the default "1".
                                List<String> authParts = StringUtils.splitToList(bean.getAuth(), ";");
                                if (authParts != null && authParts.size() >0){
                                    auth = authParts.get(0);
                                }
                                chapter.setAuth(auth);
                                list.add(chapter);
                            }
                            return list;
                        }
                        // RxJava's map takes no null: a reply without data gives no chapters.
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * 获取章节内容
     *
     * @param uid     用户 ID
     * @param bid     书籍 ID
     * @param cid     章节 ID
     * @return BaseResponse<BookChapterDetailEntity> 章节详情响应
     */
    public static Single<BaseResponse<BookChapterDetailEntity>> fetchChapterDetail(String uid, String bid, String cid) {
        // Returns the raw BaseResponse; map it through HttpResultFunc to get the chapter detail,
        // or an error for a non-zero retCode.
        return createService(BookService.class, getBaseUrl())
                .getChapterContent(uid, bid, cid);
    }

    //--------------------------------------------- RxJava 操作符 ------------------------------------------------------

    /**
     * HTTP 结果处理函数
     * 用于统一处理 BaseResponse 结果
     *
     * @param <T> 响应数据类型
     */
    public static class HttpResultFunc<T> implements Function<BaseResponse<T>, T> {

        /**
         * Because this is an RxJava Function, an instance can be passed straight to Single.map on
         * a BaseResponse stream.
         */
        @Override
        public T apply(BaseResponse<T> result) throws Exception {
            return extractData(result);
        }

        /**
         * 提取响应数据
         *
         * @param result 响应结果
         * @return T 响应数据
         */
        public T extractData(BaseResponse<T> result) throws Exception {
            // Only the exact string "0" counts as success; "00" or "1" take the error path.
            if (!result.getRetCode().equals("0")) {
                // Thrown inside map, this ends the Single with onError carrying the server's
                // retMsg.
                throw new RuntimeException(result.getRetMsg());
            }
            // For retCode "0" the data is returned as is; if it is null, map turns that into an
            // error, since RxJava operators accept no null value.
            return result.getData();
        }
    }
}
