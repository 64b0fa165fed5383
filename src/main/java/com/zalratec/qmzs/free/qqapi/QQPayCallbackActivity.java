/*
 * Receives the payment result that the QQ wallet open API sends back to the app by intent. Both
 * onCreate and onNewIntent pass the incoming intent to the API object made in onCreate. That
 * object calls onOpenResponse on this activity, which is registered as its listener. The callback
 * turns the response into a toast and, on success, into EventBus messages for other screens, then
 * finishes, so the activity normally lives only as long as one result.
 */
package com.zalratec.qmzs.free.qqapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * QQ钱包回调界面
 */
public class QQPayCallbackActivity extends Activity implements IOpenApiListener {

    private static final String appId = "YOUR_QQ_APP_ID";

    IOpenApi openApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qqpay_callback);
        // Created here and reused by onNewIntent, so onNewIntent depends on onCreate having run
        // first on this instance.
        openApi = OpenApiFactory.getInstance(this, appId);
        // 解析intent传过来的intent给mqqOpenApi处理。
        openApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the result being handled now.
        setIntent(intent);
        // 解析intent传过来的intent给mqqOpenApi处理。
        openApi.handleIntent(intent, this);
    }

    @Override
    public void onOpenResponse(BaseResponse response) {
        // A null response, a response that is not a PayResponse and an unsuccessful payment all
        // show the same failure toast. The null case returns before reaching finish, while the
        // other paths fall through to it.
        if (response == null) {
            ToastUtil.show(getString(R.string.pay_fail));
            return;
        } else if (response instanceof PayResponse) {
            PayResponse payResponse = (PayResponse) response;
            String logText = " apiName:" + payResponse.apiName + " serialnumber:" + payResponse.serialNumber
                    + " isSucess:" + payResponse.isSuccess() + " retCode:" + payResponse.retCode + " retMsg:"
                    + payResponse.retMsg;

            if (payResponse.isSuccess()) {
                if (payResponse.isPayByWeChat()) {
                    //微信支付
                } else {
                    logText += " transactionId:" + payResponse.transactionId + " payTime:" + payResponse.payTime
                            + " callbackUrl:" + payResponse.callbackUrl + " totalFee:" + payResponse.totalFee
                            + " spData:" + payResponse.spData;
                }

                // Both the general and the WeChat-named success messages are posted for every
                // successful response, whichever branch above ran, so subscribers to either event
                // react.
                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.PAY_SUCCESS));
                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.WEIXIN_PAY_SUCCESS));
                ToastUtil.show(getString(R.string.pay_success));
            } else {
                ToastUtil.show(getString(R.string.pay_fail));
            }
        } else {
            ToastUtil.show(getString(R.string.pay_fail));
        }

        finish();
    }
}
