/*
 * Shows a rating prompt with one randomly chosen slogan and three ways out: open the app market,
 * share a web link, or close. initView sizes the window and picks the slogan index, show writes
 * that slogan, and initData wires the three controls. The rate and share buttons each log an
 * analytics event, store true under "good_praise" and close the dialog. Every dismiss goes through
 * the override that bumps a stored counter before closing.
 */
package com.zalratec.qmzs.free.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseDialog;
import com.zalratec.qmzs.free.utils.CommonUtils;
import com.zalratec.qmzs.free.utils.ShareUtils;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Random;

/**
 * 好评引导弹窗
 */
public class GoodPraiseDialog extends BaseDialog {
    /**
     * Slogans shown one per dialog.
     */
    private static final String[] praiseWords = {
            "只要你一个眼神肯定\n我的爱就有意义",
            "有些事，一旦错过就不在\n比如：给个好评",
            "路见不平一声吼，该出手时就出手\n比如：好评这件事",
            "有生之年能遇见你\n竟花光我所有运气",
    };
    @BindView(R.id.tv_praise_word)
    TextView tvPraiseWord;
    @BindView(R.id.btn_parise)
    TextView btnPraise;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.iv_break)
    ImageView ivBreak;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private Context context;
    /**
     * Index into praiseWords, chosen once in initView, so repeated show calls on one instance
     * display the same slogan.
     */
    private int wordIndex;
    private AlphaAnimation fadeAnimation;

    public GoodPraiseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initView() {
        setupWindow();
        // nextInt(length) returns 0 to length-1, which with the four slogans is 0 to 3, so the
        // index is always in range.
        wordIndex = new Random().nextInt(praiseWords.length);

        // Fades from fully opaque to fully transparent over 1000 ms, and the listener dismisses
        // the dialog when the fade ends.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(1000);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The slogan is written on every show, from the index fixed in initView.
        tvPraiseWord.setText(praiseWords[wordIndex]);
    }

    @Override
    protected void initData() {
        btnPraise.setOnClickListener(view -> {
            MobclickAgent.onEvent(context, "pop_good_comment_support");
            // The share button writes the same flag, so either button leaves "good_praise" set to
            // true.
            SharedPreUtils.getInstance().putBoolean("good_praise", true);
            CommonUtils.openAppMarket();
            dismiss();
        });
        btnShare.setOnClickListener(view -> {
            MobclickAgent.onEvent(context, "pop_share_to_friend");
            SharedPreUtils.getInstance().putBoolean("good_praise", true);
            // The dialog closes before the share content is built. context is cast to Activity, so
            // this dialog must be created with an Activity context or the cast throws.
            dismiss();
            UMImage image = new UMImage(context, "http://wx4.sinaimg.cn/mw690/005Q0jthgy1g0fa1llzjnj30300300sq.jpg");
            UMWeb web = new UMWeb("https://android.myapp.com/myapp/detail.htm?apkName=com.zalratec.qmzs.free&ADTAG=mobile");
            web.setTitle("全民追书");
            web.setThumb(image);
            web.setDescription("最全最好用的\n免费阅读神器");
            ShareUtils.shareWeb((Activity) context, web);
        });
        ivBreak.setOnClickListener(view -> {
            MobclickAgent.onEvent(context, "pop_dismiss");
            // Starts the fade on the top block and then closes the dialog.
            llTop.startAnimation(fadeAnimation);
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        // Each call adds one to the stored "exit_praise_dialog" count, which starts at 0 when
        // absent: the first dismiss stores 1, the next stores 2.
        int showCount = SharedPreUtils.getInstance().getInt("exit_praise_dialog", 0);
        SharedPreUtils.getInstance().putInt("exit_praise_dialog", showCount + 1);
        super.dismiss();
    }

    private void setupWindow() {
        Window window = getWindow();
        assert window != null;
        WindowManager.LayoutParams params = window.getAttributes();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        // Width is 80% of the display width, truncated by the cast: a 1080-pixel-wide display
        // gives 864.
        params.width = (int) (size.x * 0.8);
        window.setAttributes(params);
        // Color 0 is fully transparent, so only the layout's own background shows, and the screen
        // behind is dimmed by half.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setDimAmount(0.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_good_praise;
    }
}
