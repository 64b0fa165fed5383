/*
 * Shows the user's invite QR preview and, on demand, writes two images to disk that feed a dialog
 * and a share step. initView starts a background load of the avatar into headBitmap and loads the
 * preview QR from the path given in the launching intent. A click on the QR or the my-QR entry
 * rebuilds popup.jpg and then opens a dialog on popupQrPath. The invite button rebuilds
 * invite_friend.jpg from 200.jpg, the avatar and the user name, then shares that file. Each pair
 * runs in this order because its second step reads the file that the first step wrote.
 */
package com.zalratec.qmzs.free.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.dialog.QRCodePopupDialog;
import com.zalratec.qmzs.free.utils.FileUtils;
import com.zalratec.qmzs.free.utils.ShareUtils;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ZXingUtils;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileInputStream;

/**
 * Invite screen. It loads a QR preview, builds the popup and invite images as files under
 * Constants.externalStoragePath/qrcode, and shares the invite image. Several steps read files that an
 * earlier step wrote.
 */
public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private String userHeadImageUrl;
    private String userName;

    /** Written by the avatar's loading thread, read on the UI thread. */
    private volatile Bitmap headBitmap = null;
    /**
     * These are set from the launching intent's extras under the two keys below; picPath100 is the
     * image shown in ivQrCode.
     */
    private String picPath100;
    private String picPath200;
    /**
     * A caller starting this screen must use these extra keys so that preInit can read the two QR
     * paths.
     */
    public static final String KEY_PIC_PATH_100 = "pic_path_of_100_100";
    public static final String KEY_PIC_PATH_200 = "pic_path_of_200_200";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        picPath100 = getIntent().getStringExtra(KEY_PIC_PATH_100);
        picPath200 = getIntent().getStringExtra(KEY_PIC_PATH_200);
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("邀请好友领书券");
        userHeadImageUrl = SharedPreUtils.getInstance().getString("user_head_image_url");
        // A null or empty stored URL is replaced by a fixed default image, so the avatar load
        // always has a URL to fetch.
        if (userHeadImageUrl == null || userHeadImageUrl.length() == 0) {
            userHeadImageUrl = "http://wx2.sinaimg.cn/large/007coAkZgy1fwlezkfy64j3037035wef.jpg";
        }
        userName = SharedPreUtils.getInstance().getString("user_name");
        // 在子线程中加载头像图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestOptions options = RequestOptions.centerCropTransform().override(100, 100);
                    headBitmap = Glide.with(context)
                            .asBitmap()
                            .load(userHeadImageUrl)
                            .apply(options)
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // 加载二维码图片
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        File file = new File(picPath100);
        try {
            Glide.with(this).load(file).apply(options).into(ivQrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_qr_code, R.id.tv_immediate_invite, R.id.tv_invite_record, R.id.tv_my_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_qr_code:// 放大二维码
            case R.id.tv_my_qr:// 我的二维码图标
                // The popup image must be rewritten before the dialog opens, because the dialog is
                // given the file at popupQrPath.
                createPopupQrImage();
                showQrDialog(popupQrPath);
                break;
            case R.id.tv_immediate_invite:// 立即邀请好友
                // This runs first because shareInvite builds its UMImage from the file at
                // inviteFriendImagePath.
                saveInviteImage();
                shareInvite();
                break;
            case R.id.tv_invite_record:// 我的邀请记录
                navigateTo(InviteRecordActivity.class);
                break;
        }
    }

    // 生成弹窗用的二维码图片
    private void createPopupQrImage() {
        if (FileUtils.isFileExist(popupQrPath)) {
            FileUtils.deleteFile(popupQrPath);
        }
        // The QR encodes the invite page link with the current uid appended, at 260 by 260 pixels.
        // It is then wrapped into the popup layout and saved as popup.jpg, the same name
        // popupQrPath ends with.
        Bitmap qrBitmap = ZXingUtils.createQRCode("https://novel.example/activities/zj-codeshare.html?uid=" + SystemUtils.getUid(), 260, 260, null);
        Bitmap popBitmap = ZXingUtils.createPopupImage(context, qrBitmap);
        ZXingUtils.saveBitmap(context, popBitmap, "/popup.jpg");
    }

    /**
     * These are instance initialisers, so the paths are set when the activity is constructed,
     * before any click handler reads them. All three point into the qrcode folder under
     * Constants.externalStoragePath.
     */
    String qrCode200Path = Constants.externalStoragePath + File.separator + "qrcode" + File.separator + "200.jpg";
    String popupQrPath = Constants.externalStoragePath + File.separator + "qrcode" + File.separator + "popup.jpg";
    String inviteFriendImagePath = Constants.externalStoragePath + File.separator + "qrcode" + File.separator + "invite_friend.jpg";

    private void saveInviteImage() {
        if (FileUtils.isFileExist(inviteFriendImagePath)) {
            FileUtils.deleteFile(inviteFriendImagePath);
        }

        // If 200.jpg is missing or unreadable, the exception is caught and qrBitmap stays null. It
        // is passed to createInviteImage unchanged.
        Bitmap qrBitmap = null;
        try (FileInputStream in = new FileInputStream(qrCode200Path)) {
            qrBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The invite image combines the QR decoded above, the avatar and userName. It is saved as
        // invite_friend.jpg, which matches inviteFriendImagePath.
        Bitmap bitmap = ZXingUtils.createInviteImage(context, qrBitmap, headBitmap, userName);
        ZXingUtils.saveBitmap(context, bitmap, "/invite_friend.jpg");
    }

    private void shareInvite() {
        File file = new File(inviteFriendImagePath);
        // The same file serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(this, file);
        UMImage thumbImage = new UMImage(this, file);
        image.setThumb(thumbImage);
        ShareUtils.shareImage(this, image);
    }

    private void showQrDialog(String filePath) {
        QRCodePopupDialog dialog = new QRCodePopupDialog(context, filePath);
        dialog.show();
    }
}
