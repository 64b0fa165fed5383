/*
 * Builds the recharge screen: it fetches the purchasable tiers from the pay service, shows them in
 * a two-column grid, lets the user pick one of three payment channels, and on confirm asks the
 * server for signed order parameters for that channel and hands them to the matching payment SDK.
 * The chosen tier lives in goodsId/goodsType. It is set first by the hot tier, then by an entry
 * preset, then by grid taps. The channel lives in payType. Alipay results come back through
 * payHandler, and WeChat success comes back as a sticky EventBus message. Both set RESULT_OK with
 * the same extra and close the screen.
 */
package com.zalratec.qmzs.free.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.RechargeAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.AliPayEntity;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.PayResultEntity;
import com.zalratec.qmzs.free.bean.QQPayEntity;
import com.zalratec.qmzs.free.bean.RechargeTypeEntity;
import com.zalratec.qmzs.free.bean.WeiXinPayEntity;
import com.zalratec.qmzs.free.constant.JumpConstants;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.JumpUtils;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ThreadPoolUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity {

    private RechargeTypeEntity rechargeTypeEntity;//充值列表
    /**
     * Channel selector read by the confirm branch: 0 is Alipay, 1 is WeChat and 2 is QQ. It starts
     * at 0 and changes only when a channel row is tapped.
     */
    private int payType;//支付类型
    private String bookId;//书籍id
    private String rechargeSource;//充值来源
    /**
     * Together with goodsType, this identifies the tier sent with every pay request. It is written
     * by loadRechargeTypes for the hot tier, by the entry preset in setupGoodsList, and by grid
     * taps.
     */
    private String goodsId;
    private String goodsType;

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    @BindView(R.id.recycler_recharge)
    RecyclerView recyclerRecharge;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_is_register)
    RelativeLayout rlIsRegister;//是否有账号的布局
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_first_recharge)
    RelativeLayout rlFirstRecharge;
    @BindView(R.id.iv_qq)
    ImageView ivQQ;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.lin_qq)
    LinearLayout linQQ;
    private IOpenApi openApi;//调起QQ支付

    /**
     * -1 means no preset. Only 2 and 4 pick a fixed tier. The value is consumed once by
     * setupGoodsList and then reset to -1.
     */
    private int rechargeType = -1;//从哪跳过来的

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        // Missing extras leave bookId and rechargeSource null, and leave rechargeType at -1. Those
        // values are passed through unchanged to the pay requests.
        if (getIntent() != null) {
            bookId = getIntent().getStringExtra("book_id");
            rechargeSource = getIntent().getStringExtra("recharge_source");
            rechargeType = getIntent().getIntExtra("recharge_type", -1);
        }
        payType = 0;
        // Created once here and shared by isQQInstalled, checkQQSupportPay and sendQQPay.
        openApi = OpenApiFactory.getInstance(this, QQ_APP_ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("充值");

        // The request runs asynchronously, so the grid and the first-recharge banner appear only
        // when the response arrives, after initView has returned.
        loadRechargeTypes();

        // A stored account hides the account row. Without one, the row stays visible, and tapping
        // it opens BindPhoneActivity.
        if (!StringUtils.isEmpty(SharedPreUtils.getInstance().getString("user_account"))) {
            rlIsRegister.setVisibility(View.GONE);
        } else {
            rlIsRegister.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示充值列表
     */
    private void setupGoodsList(RecyclerView recyclerRecharge, List<RechargeTypeEntity.GoodsListBean> list, int hotIndex) {
        if (recyclerRecharge == null) {
            return;
        }

        // This runs only from a successful load, which initView starts once, so the layout manager
        // and spacing decoration are added a single time.
        recyclerRecharge.setLayoutManager(new GridLayoutManager(context, 2));//2列
        RechargeAdapter adapter = new RechargeAdapter();
        recyclerRecharge.setAdapter(adapter);
        recyclerRecharge.addItemDecoration(new GridSpacingItemDecoration(context, 2));

        // The preset overrides the hot tier chosen in loadRechargeTypes. With recharge_type 2,
        // goodsId becomes "1002" and goodsType becomes "charge". With recharge_type 7, the hot
        // index is highlighted and the hot tier's ids are kept.
        if (rechargeType != -1) {
            if(rechargeType == 2){
                // The preset number itself is used as the adapter position, so 2 highlights the
                // third cell and 4 highlights the fifth (zero-based).
                adapter.setSelectedPosition(rechargeType);
                goodsId = "1002";
                goodsType = "charge";
            }else if(rechargeType == 4){
                adapter.setSelectedPosition(rechargeType);
                goodsId = "1004";
                goodsType = "charge";
            }else{
                adapter.setSelectedPosition(hotIndex);
            }
            // The reset makes the preset a one-time choice; afterwards only the hot index or a tap
            // decides the selection.
            rechargeType = -1;
        } else {
            adapter.setSelectedPosition(hotIndex);
        }

        adapter.replaceAll(list);

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // rechargeTypeEntity is assigned before this method is called, and it holds the
                // same list given to the adapter, so the tapped position indexes the matching
                // tier.
                if (rechargeTypeEntity != null && rechargeTypeEntity.getGoodsList() != null) {
                    goodsId = rechargeTypeEntity.getGoodsList().get(position).getGid();
                    goodsType = rechargeTypeEntity.getGoodsList().get(position).getType();
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.rl_is_register, R.id.lin_weixin, R.id.lin_zhifubao, R.id.tv_confirm, R.id.rl_first_recharge,R.id.lin_qq})
    public void onViewClicked(View view) {
        // Each channel case repaints all three rows, colouring the chosen row and greying the
        // other two, and tints the confirm button to match. The only state a channel case changes
        // is payType.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_is_register:
                navigateTo(BindPhoneActivity.class);
                break;
            case R.id.lin_qq:
                payType = 2;
                linQQ.setBackgroundResource(R.drawable.tv_red_style);
                ivQQ.setImageResource(R.drawable.ic_qq_red);
                tvQQ.setTextColor(getResources().getColor(R.color.wordcolor));

                linWeixin.setBackgroundResource(R.drawable.tv_gray_style);
                ivWeixin.setImageResource(R.drawable.ic_weixin_gray);
                tvWeixin.setTextColor(getResources().getColor(R.color.bookisread));

                linZhifubao.setBackgroundResource(R.drawable.tv_gray_style);
                ivZhifubao.setImageResource(R.drawable.ic_zhifubao_gray);
                tvZhifubao.setTextColor(getResources().getColor(R.color.bookisread));

                tvConfirm.setBackgroundResource(R.drawable.circletangle_red);
                break;
            case R.id.lin_weixin:
                payType = 1;
                linWeixin.setBackgroundResource(R.drawable.tv_green_style);
                ivWeixin.setImageResource(R.drawable.ic_weixin);
                tvWeixin.setTextColor(getResources().getColor(R.color.wordcolor));

                linZhifubao.setBackgroundResource(R.drawable.tv_gray_style);
                ivZhifubao.setImageResource(R.drawable.ic_zhifubao_gray);
                tvZhifubao.setTextColor(getResources().getColor(R.color.bookisread));

                linQQ.setBackgroundResource(R.drawable.tv_gray_style);
                ivQQ.setImageResource(R.drawable.ic_qq_gray);
                tvQQ.setTextColor(getResources().getColor(R.color.bookisread));

                tvConfirm.setBackgroundResource(R.drawable.circletangle_green);
                break;
            case R.id.lin_zhifubao:
                payType = 0;
                linZhifubao.setBackgroundResource(R.drawable.tv_blue_style);
                ivZhifubao.setImageResource(R.drawable.ic_zhifubao);
                tvZhifubao.setTextColor(getResources().getColor(R.color.wordcolor));

                linWeixin.setBackgroundResource(R.drawable.tv_gray_style);
                ivWeixin.setImageResource(R.drawable.ic_weixin_gray);
                tvWeixin.setTextColor(getResources().getColor(R.color.bookisread));

                linQQ.setBackgroundResource(R.drawable.tv_gray_style);
                ivQQ.setImageResource(R.drawable.ic_qq_gray);
                tvQQ.setTextColor(getResources().getColor(R.color.bookisread));

                tvConfirm.setBackgroundResource(R.drawable.circletangle_blue);
                break;
            case R.id.rl_first_recharge:
                JumpUtils.jumpToWebOrType(context, JumpConstants.jumpType51, "http://novel.example/welfare.html", "首冲福利");
                break;
            case R.id.tv_confirm:
                // The confirm tap is ignored only when both ids are empty. If just one of them is
                // set, the request still goes out.
                if (StringUtils.isEmpty(goodsId) && StringUtils.isEmpty(goodsType)) {
                    return;
                }
                if (payType == 0) {
                    payByAlipay();
                } else if (payType == 1) {
                    payByWeixin();
                } else if(payType == 2){
                    // If QQ is missing or does not support the pay API, nothing happens and no
                    // message is shown.
                    if(isQQInstalled() && checkQQSupportPay()){
                        payByQQ();
                    }

                }
                break;
        }
    }

    /**
     * 设备是否安装QQ
     */
    private boolean isQQInstalled(){
        return openApi.isMobileQQInstalled();
    }

    /**
     * 设备是否支持QQ支付
     */
    private boolean checkQQSupportPay(){
        return openApi.isMobileQQSupportApi("pay");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage message) {
        if (message == null) {
            return;
        }
        // Because the subscription is sticky, a success posted before this subscriber registered
        // is still delivered. Removing the event after finishing stops it from reaching later
        // subscribers again. Other message ids are ignored and remain sticky.
        if (message.getMsgId() == EventBusMessage.WEIXIN_PAY_SUCCESS) {
            Intent intent = getIntent();
            // This uses the same extra as the Alipay success path, so the caller handles both
            // channels alike.
            intent.putExtra("weixin_recharge_to", true);
            setResult(RESULT_OK, intent);
            finish();
            EventBus.getDefault().removeStickyEvent(message);
        }
    }

    /**
     * 调起QQ充值
     */
    private void payByQQ(){
        // subscribeOn(io) runs the request off the main thread. Because observeOn(main) comes
        // before map, both the HttpResultFunc unwrapping and onSuccess run on the main thread. The
        // Alipay, WeChat and tier-list requests use the same chain.
        RetrofitHelper.getPayService()
                .payByQQ(SystemUtils.getUid(), goodsId, goodsType, bookId, rechargeSource)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<QQPayEntity>(context, TAG) {
                    @Override
                    public void onSuccess(QQPayEntity entity) {
                        super.onSuccess(entity);
                        if (entity != null && !TextUtils.isEmpty(entity.param)) {
                            try{
                                // param is a JSON string. All ten keys must be present, because
                                // getString throws JSONException on a missing key. That exception
                                // is caught here and only printed, so no payment starts and no
                                // toast appears.
                                JSONObject jsonObject = new JSONObject(entity.param);
                                entity.app = jsonObject.getString("appId");
                                entity.nonce = jsonObject.getString("nonce");
                                entity.timestamp = jsonObject.getString("timeStamp");
                                entity.outorder = jsonObject.getString("outorder");
                                entity.tokenId= jsonObject.getString("tokenId");
                                entity.pubAcc = jsonObject.getString("pubAcc");
                                entity.pubAccHint = jsonObject.getString("pubAccHint");
                                entity.bargainorId = jsonObject.getString("bargainorId");
                                entity.sigType = jsonObject.getString("sigType");
                                entity.sig =jsonObject.getString("sig");

                                // sendQQPay runs inside this try, but only JSONException is
                                // handled. A NumberFormatException from the timestamp parse passes
                                // out of onSuccess.
                                sendQQPay(entity);
                            }catch(JSONException e){
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtil.show(getString(R.string.get_pay_param_fail));
                        }
                    }
                });
    }

    /**
     * 支付宝充值
     */
    private void payByAlipay() {
        RetrofitHelper.getPayService()
                .payByAlipay(SystemUtils.getUid(), goodsId, goodsType, bookId, rechargeSource)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<AliPayEntity>(context, TAG) {
                    @Override
                    public void onSuccess(AliPayEntity entity) {
                        super.onSuccess(entity);
                        if (entity != null && !TextUtils.isEmpty(entity.param)) {
                            // Unlike the other two channels, the Alipay parameter string is handed
                            // to the SDK unparsed.
                            startAlipay(entity.param);
                        } else {
                            ToastUtil.show(getString(R.string.get_pay_param_fail));
                        }
                    }
                });
    }

    /**
     * 微信充值
     */
    private void payByWeixin() {
        RetrofitHelper.getPayService()
                .payByWeixin(SystemUtils.getUid(), goodsId, goodsType, bookId, rechargeSource)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<WeiXinPayEntity>(context, TAG) {
                    @Override
                    public void onSuccess(WeiXinPayEntity entity) {
                        super.onSuccess(entity);
                        if (entity != null && !TextUtils.isEmpty(entity.param)) {
                            try{
                                // The seven keys map one-to-one onto the PayReq fields in
                                // sendWeixinPay. A missing key skips the payment silently, as in
                                // the QQ path.
                                JSONObject jsonObject = new JSONObject(entity.param);
                                entity.app = jsonObject.getString("app");
                                entity.partner = jsonObject.getString("partner");
                                entity.prepay = jsonObject.getString("prepay");
                                entity.pkg = jsonObject.getString("pkg");
                                entity.nonce = jsonObject.getString("nonce");
                                entity.timestamp = jsonObject.getString("timestamp");
                                entity.sign =jsonObject.getString("sign");

                                sendWeixinPay(entity);
                            }catch(JSONException e){
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtil.show(getString(R.string.get_pay_param_fail));
                        }
                    }

                });
    }

    /**
     * 调起微信支付
     */
    private void sendWeixinPay(WeiXinPayEntity entity) {
        // The API object is created for each payment, using the app id from the server response
        // rather than a fixed id.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, entity.app);

        PayReq request = new PayReq();
        request.appId = entity.app;
        request.partnerId = entity.partner;
        request.prepayId = entity.prepay;
        request.packageValue = entity.pkg;
        request.nonceStr = entity.nonce;
        request.timeStamp = entity.timestamp;
        request.sign = entity.sign;
        // The outcome arrives outside this call and reaches this screen only as the
        // WEIXIN_PAY_SUCCESS event handled in onEvent.
        msgApi.sendReq(request);
    }

    private void sendQQPay(QQPayEntity entity){
        PayApi api = new PayApi();
        api.appId = entity.app;
        api.serialNumber = entity.outorder;
        // The callback scheme is derived from the server's app id; for example, app "123" gives
        // "qwallet123".
        api.callbackScheme = "qwallet" + entity.app;
        api.tokenId = entity.tokenId;
        api.pubAcc = "";
        api.pubAccHint = "";
        api.nonce = entity.nonce;
        // The server timestamp must be a decimal number of type long, or Long.parseLong throws
        // here.
        api.timeStamp = Long.parseLong(entity.timestamp);
        api.bargainorId = entity.bargainorId;
        api.sigType = entity.sigType;
        api.sig = entity.sig;

        openApi.execApi(api);
    }
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on the thread pool. Its result map is
     * then posted to payHandler, because setResult, finish and toasts belong on the main thread.
     */
    private void startAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 启动线程
        ThreadPoolUtils.execute(payRunnable);
    }

    private static final int MSG_PAY_RESULT = 1;
    /**
     * A Handler built without a Looper binds to the thread that constructs it. This field is
     * initialised while the activity is constructed, so messages are handled on the main thread.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResultEntity payResult = new PayResultEntity((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // PAY_SUCCESS is posted before the screen closes, so other subscribers
                        // learn of the payment. A failed result only shows a toast and keeps the
                        // screen open.
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.PAY_SUCCESS));
                        ToastUtil.show(getString(R.string.pay_success));
                        Intent intent = getIntent();
                        intent.putExtra("weixin_recharge_to", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.show(getString(R.string.pay_fail));
                    }
                    break;
            }
        }
    };

    /**
     * 充值列表信息
     */
    private void loadRechargeTypes() {
        RetrofitHelper.getPayService()
                .getChargeLevels(SystemUtils.getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<RechargeTypeEntity>(context, TAG) {
                    @Override
                    public void onSuccess(RechargeTypeEntity entity) {
                        super.onSuccess(entity);
                        // A response counts as valid only with bus code "0". Any other code, or a
                        // null entity, shows the load-failure toast and leaves the grid empty.
                        if (entity != null && "0".equals(entity.getBusCode())) {
                            rechargeTypeEntity = entity;
                            List<RechargeTypeEntity.GoodsListBean> list = entity.getGoodsList();
                            if (list != null && list.size() > 0) {
                                int hotIndex = 0;
                                // The loop never breaks, so the last hot tier wins: with hot flags
                                // at indexes 1 and 3, index 3 is selected. If no tier is hot,
                                // index 0 is highlighted but goodsId stays unset unless a preset
                                // or tap sets it.
                                for (int i = 0; i < list.size(); i++) {
                                    RechargeTypeEntity.GoodsListBean bean = list.get(i);
                                    if (bean.getIsHot() == 1) {
                                        goodsId = bean.getGid();
                                        goodsType = bean.getType();
                                        hotIndex = i;
                                    }
                                }
                                // This runs only for a non-empty list; an empty or null list
                                // leaves the RecyclerView without an adapter.
                                setupGoodsList(recyclerRecharge, list, hotIndex);
                            }
                            // The banner is only ever made visible here, never hidden; like the
                            // list, it is gone once the screen has closed.
                            if (entity.getIsFirstCharge() == 1 && rlFirstRecharge != null) {//1表示可以首冲
                                rlFirstRecharge.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtil.show(getString(R.string.get_recharge_record_fail));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // EXIT_RECHARGE is posted on every destruction, including after a successful payment has
        // already posted its own success event.
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.EXIT_RECHARGE));
        super.onDestroy();
    }

}
