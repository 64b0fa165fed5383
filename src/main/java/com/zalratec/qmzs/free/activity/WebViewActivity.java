/*
 * Shows one web page in a WebView under a title bar with a back arrow, taking the start address
 * and the title from the launching Intent. preInit reads both extras, and then initView configures
 * the WebView, installs the script bridge and the clients, and loads the start address, so preInit
 * has to run first. A link that keeps the start page's http or https scheme and authority stays in
 * the view. Any other link is handed to the system as a view Intent. When the screen is destroyed
 * with one particular tab title, an event is posted on the default EventBus.
 */
package com.zalratec.qmzs.free.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.SupplyForJsCall.AndroidSupplyForJsCall;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra keys that preInit reads. Callers put the page address and the bar title under
     * these keys.
     */
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_TAB_TITLE = "tab_title";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.webView)
    WebView webView;
    private String webUrl;
    private String tabTitle;

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        webUrl = getIntent().getStringExtra(EXTRA_WEB_URL);
        tabTitle= getIntent().getStringExtra(EXTRA_TAB_TITLE);
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText(tabTitle);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, which caps the application cache kept under the app's
        // cache directory.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webView.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());

        webView.getSettings().setUserAgentString("");
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Page scripts can reach the bridge object under the global name test, on every page this
        // view loads.
        webView.addJavascriptInterface(new AndroidSupplyForJsCall(), "test");
        webView.setWebChromeClient(new WebChromeClient() );
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the WebView's own handling.
                if ( url == null ) return false;
                try{
                    // Only pages of the start page's own scheme and site stay in this view, with its
                    // bridge; other links go to the system as other schemes do.
                    Uri page = Uri.parse(url), start = Uri.parse(webUrl);
                    // For example, with a start page on https and host h, a link on https and host
                    // h stays here. A link on plain http to h, on https to another host, or on
                    // another port (the port is part of the authority) goes to the system.
                    if((url.startsWith("http:")||url.startsWith("https:")) && TextUtils.equals(page.getScheme(), start.getScheme())
                            && TextUtils.equals(page.getAuthority(), start.getAuthority())) {
                        view.loadUrl(url);
                        return true;
                    }else{
                        // Returning true keeps the WebView from loading the link itself. If
                        // parsing or startActivity throws, the catch below lets the method return
                        // false, and the WebView then handles the link.
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows a fixed toast for each error this callback reports. Nothing retries the
                // load.
                ToastUtil.show("请检查您的网络设置");
            }
        });
        webView.loadUrl(webUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only at creation, so returning to this screen sets the
        // status bar colour again.
        setStatusBarColor(this, R.color.top_red, true, 0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Ending the activity here leads to onDestroy below.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only a screen opened with exactly this tab title posts the lucky-draw message, and it
        // posts before super.onDestroy().
        if("抽奖".equals(tabTitle)){
            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.LUCKY_DRAW));
        }
        super.onDestroy();
    }
}
