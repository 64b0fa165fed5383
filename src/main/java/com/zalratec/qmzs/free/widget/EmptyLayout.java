/*
 * Placeholder view that holds the layout_error content on a white background and switches between
 * an error state, an empty-data state and hidden. Both constructors inflate the content and keep
 * its image, message and reload views. setErrorType first makes the view visible, then sets the
 * icon, message and reload visibility for the given type, or hides the whole view.
 */
package com.zalratec.qmzs.free.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.utils.NetWorkUtils;

/**
 * 功能:自定义错误布局
 */

public class EmptyLayout extends LinearLayout {
    private final Context context;
    private TextView failedText;//错误信息
    private TextView reloadText;
    /**
     * Public, so callers can change the icon directly.
     */
    public ImageView failedImage;//图片

    public static final int TYPE_ERROR = 1; //空数据和网络错误
    public static final int TYPE_EMPTY = 2; //无数据
    public static final int TYPE_HIDDEN = 3; //不在显示

    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout_ attributes on the XML root are dropped and
        // addView gives it default LinearLayout params.
        View view = View.inflate(context, R.layout.layout_error, null);
        failedImage = view.findViewById(R.id.iv_failed);
        failedText = view.findViewById(R.id.tv_failed);
        reloadText = view.findViewById(R.id.tv_reload);
        setBackgroundColor(Color.WHITE);
        addView(view);
    }

    /**
     * An unknown type leaves the view visible with whatever content it showed before.
     */
    public void setErrorType(int i) {
        this.setVisibility(View.VISIBLE);
        switch (i) {
            case TYPE_ERROR:
                // A network type of -1 shows the data-failed icon and message; any other value
                // shows the network-failed pair.
                if (NetWorkUtils.getNetworkType()==-1){
                    failedImage.setImageResource(R.drawable.ic_getdata_failed);
                    failedText.setText("数据加载失败");
                }else {
                    failedImage.setImageResource(R.drawable.ic_network_failed);
                    failedText.setText("趁着断网，休息下");

                }
                // Only the error state offers reload; the empty state hides it.
                reloadText.setVisibility(VISIBLE);
                break;
            case TYPE_EMPTY:
                reloadText.setVisibility(GONE);
                failedImage.setImageResource(R.drawable.search_nothing);
                failedText.setText("没有数据");
                break;
            case TYPE_HIDDEN:
                // Overrides the visibility set at the top of the method.
                this.setVisibility(View.GONE);
                break;
        }
    }
}
