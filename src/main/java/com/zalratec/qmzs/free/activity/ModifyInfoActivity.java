/*
 * Shows the user's stored nickname and portrait and lets the user change either one. Nickname
 * edits go to ModifyNickNameActivity, which posts NICK_NAME_MODIFY_SUCCESS back to the sticky
 * onEvent handler here. A portrait change passes through several steps: the popup, a permission
 * check in ModifyInfoActivityPermissionsDispatcher, a camera shot or gallery pick, the system
 * crop, an upload through QiniuUtils once a token is held, and finally saveHeadImageUrl, which
 * sends the resulting URL to the user service and stores it in SharedPreUtils. The fields
 * photoFile, galleryFile, cropOutputUri and qiniuToken carry state between these asynchronous
 * steps, so each callback relies on fields set by the step before it.
 */
package com.zalratec.qmzs.free.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.HeadNickInfoEntity;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.MD5Utils;
import com.zalratec.qmzs.free.utils.QiniuUtils;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jokar.permissiondispatcher.annotation.NeedsPermission;
import org.jokar.permissiondispatcher.annotation.RuntimePermissions;

@RuntimePermissions
public class ModifyInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head_pic)
    CircleImageView ivHeadPic;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private PopupWindow popupWindow;
    private View popupView;
    private String headImageUrl;
    /**
     * Request codes for startActivityForResult. They must stay compile-time constants because
     * onActivityResult uses them as switch labels. startCrop chooses between the two crop codes
     * depending on whether its type is requestAlbum.
     */
    private final int requestAlbum = 1;
    private final int requestCamera = 2;
    private final int requestCropAlbum = 3;
    private final int requestCropCamera = 4;
    /**
     * Computed once per instance. The millisecond timestamp becomes a folder name, so each
     * activity instance gets its own folder holding zhijian.jpg. takePhoto has the camera write
     * here, and onActivityResult rebuilds photoFile from this same path.
     */
    private String tempImagePath = Environment.getExternalStorageDirectory().getPath()
            + "/" + System.currentTimeMillis() + "/zhijian.jpg";
    /**
     * Holds the camera shot, set after a successful requestCamera result. The crop then writes
     * back over this same file, and it is the file uploaded after requestCropCamera.
     */
    private File photoFile;
    /**
     * Crop target for gallery picks. createGalleryFile recreates it with a fresh timestamped name
     * before each crop, and it is the file uploaded after requestCropAlbum.
     */
    private File galleryFile = null;
    /**
     * File URI of galleryFile, set in startCrop. It stays null until a gallery crop has been
     * started, and the requestCropAlbum branch checks for that.
     */
    private Uri cropOutputUri = null;
    /**
     * Upload token. While it is null or empty, the next crop result fetches a token first and
     * uploads from the token callback.
     */
    private String qiniuToken;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑个人资料");

        String nickName = SharedPreUtils.getInstance().getString("user_name");
        tvNickName.setText(nickName);
        if (ivHeadPic != null) {
            headImageUrl = SharedPreUtils.getInstance().getString("user_head_image_url");
            if (headImageUrl.length() > 0) {
                Glide.with(context).load(headImageUrl).into(ivHeadPic);
            }
        }
    }

    /**
     * The subscription is sticky, so the last such message is also delivered when this subscriber
     * registers. The label is refreshed from SharedPreUtils, where saveNickName stored the new
     * name, and not from the event itself. Other message ids are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage event) {
        if (event == null) return;
        switch (event.getMsgId()) {
            case EventBusMessage.NICK_NAME_MODIFY_SUCCESS:
                if (tvNickName != null) {
                    String nickName = SharedPreUtils.getInstance().getString("user_name");
                    tvNickName.setText(nickName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back finishes the activity. The portrait row opens the picture popup. The nickname row
     * starts ModifyNickNameActivity with the current label text as the extra "nickname", or an
     * empty string when the label is not bound.
     */
    @OnClick({R.id.iv_back, R.id.rl_head_portrait, R.id.rl_nick_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head_portrait:
                showHeadChangePopup();
                break;
            case R.id.rl_nick_name:
                Intent intent = new Intent(context, ModifyNickNameActivity.class);
                if (tvNickName != null) {
                    intent.putExtra("nickname", tvNickName.getText());
                } else {
                    intent.putExtra("nickname", "");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Drives the picture flow. A gallery or camera result leads to startCrop, and a crop result
     * leads to an upload and a local preview. Each crop branch uploads at once when a token is
     * held; otherwise it fetches a token and the token callback uploads. The preview from
     * loadHeadPic appears immediately, before the upload finishes, and is not undone if the upload
     * fails.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestAlbum: //相册回调
                if (resultCode == RESULT_OK) {
                    // Must run before startCrop(..., requestAlbum), because startCrop builds the crop output
                    // URI from galleryFile.
                    createGalleryFile();
                    startCrop(data.getData(), requestAlbum);
                }
                break;
            case requestCamera: //相机回调
                if (resultCode == RESULT_OK) {
                    // The camera wrote to tempImagePath (see takePhoto), so the file is rebuilt
                    // from that path rather than read from the result intent.
                    photoFile = new File(tempImagePath);
                    startCrop(Uri.fromFile(photoFile), requestCamera);
                }
                break;
            case requestCropAlbum:
                try {
                    // A cancelled crop leaves the portrait as it was.
                    if (resultCode == RESULT_OK && cropOutputUri != null) {
                        if (TextUtils.isEmpty(qiniuToken)) {
                            getQiniuToken(requestCropAlbum);
                        } else {
                            uploadPicture(galleryFile.getAbsolutePath());
                        }
                        loadHeadPic(cropOutputUri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case requestCropCamera:
                try {
                    // photoFile is checked here rather than a crop URI, because the camera crop
                    // writes back into photoFile.
                    if (resultCode == RESULT_OK && photoFile != null) {
                        if (TextUtils.isEmpty(qiniuToken)) {
                            getQiniuToken(requestCropCamera);
                        } else {
                            uploadPicture(photoFile.getAbsolutePath());
                        }
                        loadHeadPic(Uri.fromFile(photoFile));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * requestCropAlbum uploads galleryFile and any other code uploads photoFile. The token is kept in
     * qiniuToken, so later uploads from this instance skip the fetch.
     */
    private void getQiniuToken(final int requestCode) {
        QiniuUtils.fetchUploadToken(new QiniuUtils.TokenListener() {
            @Override
            public void onTokenSuccess(String token) {
                qiniuToken = token;
                // Which file is uploaded depends on the request code captured when the fetch
                // started, not on which field happens to be set.
                if (photoFile != null || galleryFile != null) {
                    if (requestCode == requestCropAlbum) {
                        uploadPicture(galleryFile.getAbsolutePath());
                    } else {
                        uploadPicture(photoFile.getAbsolutePath());
                    }
                }
            }

            @Override
            public void onTokenFailure() {
                ToastUtil.show("Get Qiniu Token Failed");
            }
        }, context);
    }

    /**
     * Uploads the file under an object key, which is the MD5 of the device id, a timestamp to the
     * second and a fixed suffix, so the key changes each second. On success, the URL built from
     * Constants.picBaseUrl, a slash and the key returned by the upload is handed to
     * saveHeadImageUrl. A failure only shows a toast.
     */
    private void uploadPicture(String filePath) {
        String androidId = SystemUtils.getAndroidId();
        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        String key = MD5Utils.md5(androidId + date + "android");

        QiniuUtils.uploadPic(new File(filePath), key, qiniuToken, new QiniuUtils.UploadPicListener() {
            @Override
            public void onUploadSuccess(String key) {
                String headPicUrl = Constants.picBaseUrl + "/" + key;
                saveHeadImageUrl(headPicUrl);
            }

            @Override
            public void onUploadFailure(ResponseInfo info) {
                ToastUtil.show("upload to Qiniu Failed");
            }
        });
    }

    private void saveHeadImageUrl(final String headImageUrl) {
        String uid = SystemUtils.getUid();
        // Sends the portrait URL to modifyInfo for the current uid, with an empty string in the
        // nickname position. observeOn comes before map, so the mapping and the subscriber run on
        // the main thread, while subscribeOn puts the request on io. Error handling is left to
        // BaseSubscriber.
        RetrofitHelper.getUserService()
                .modifyInfo(uid, "", headImageUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<HeadNickInfoEntity>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<HeadNickInfoEntity>(context, TAG) {
                    @Override
                    public void onSuccess(HeadNickInfoEntity result) {
                        super.onSuccess(result);

                        // The reply can arrive after the screen has closed. In that case the URL
                        // is not stored and HEAD_IMAGE_MODIFY_SUCCESS is not posted.
                        if (isDestroyed()) return;
                        SharedPreUtils.getInstance().putString("user_head_image_url", headImageUrl);
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.HEAD_IMAGE_MODIFY_SUCCESS));
                    }
                });
    }


    /**
     * Inflates a new popup on every call and shows it full width at the bottom, anchored on the
     * portrait row. The camera and gallery entries go through the permission dispatcher, which
     * calls takePhoto or pickImageFromAlbum once permission is held. Both of those methods dismiss
     * the popup themselves.
     */
    private void showHeadChangePopup() {
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_head_change_popupview, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A transparent but non-null background, together with setFocusable(true), lets outside
        // touches and the back key dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.share_animation);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_head_portrait), Gravity.BOTTOM, 0, 0);
        // The whole activity window is dimmed to half alpha while the popup shows. The dismiss
        // listener restores 1, so cancel, dismissPopup and outside touches all undo the dim.
        setWindowAlpha(this, 0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(ModifyInfoActivity.this, 1f);
            }
        });

        TextView takePhotoView = popupView.findViewById(R.id.take_photo);
        TextView chooseAlbumView = popupView.findViewById(R.id.choose_album);
        TextView cancelView = popupView.findViewById(R.id.cancel);

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModifyInfoActivityPermissionsDispatcher.checkCameraPermission(ModifyInfoActivity.this);
            }
        });

        chooseAlbumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModifyInfoActivityPermissionsDispatcher.checkStoragePermission(ModifyInfoActivity.this);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
    }

    /**
     * A grant for request code 11 runs the storage check again. Every result, that one included,
     * is then passed to the dispatcher, which acts only on its own codes 0 and 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ModifyInfoActivityPermissionsDispatcher.checkStoragePermission(this);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ModifyInfoActivityPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Builds a URI for a file in the app's files/images folder. On Android N and later it is a
     * FileProvider content URI with the authority package name plus ".fileProvider"; on earlier
     * versions it is a plain file URI.
     */
    private Uri getFileUri(String fileName) {
        File path = new File(context.getFilesDir() + "/images/", fileName);
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), getPackageName() + ".fileProvider", path);
        } else {
            uri = Uri.fromFile(path);
        }
        return uri;
    }

    /**
     * 裁剪图片
     */
    public void startCrop(Uri uri, int type) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Equal aspect values give a square crop box.
        intent.putExtra("aspectX", 100);
        intent.putExtra("aspectY", 100);
        intent.putExtra("outputX", 100); //输出是X方向的像素
        intent.putExtra("outputY", 100);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false); //不要在Intent中加入Bitmap

        if (type == requestAlbum) {
            cropOutputUri = Uri.fromFile(galleryFile);
            if (cropOutputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            }
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        }
        intent.putExtra("noFaceDetection", true);

        if (type == requestAlbum) {
            startActivityForResult(intent, requestCropAlbum);
        } else {
            startActivityForResult(intent, requestCropCamera);
        }
    }

    /**
     * Deletes the previous gallery crop file, if there is one, and names a new one in the external
     * storage root from the current milliseconds. Each crop therefore writes to a fresh file. Only
     * the File object is created here; the crop action writes the contents.
     */
    private void createGalleryFile() {
        try {
            if (galleryFile != null) {
                if (galleryFile.exists()) {
                    galleryFile.delete();
                }
            }
            galleryFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "galleryDemo.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the local crop result right away. Any exception from Glide is printed and otherwise
     * ignored.
     */
    private void loadHeadPic(Uri uri) {
        try {
            Glide.with(this).load(uri).into(ivHeadPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the popup was never built or is already closed. A real dismiss fires the
     * listener that restores the window alpha.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sets the alpha of the activity's whole window: 0.5 makes it half transparent and 1 makes it
     * opaque. FLAG_DIM_BEHIND is added on every call and never cleared here.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Called by the dispatcher once both storage permissions are held. Closes the popup and opens
     * the gallery picker; the picked image comes back as requestAlbum.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickImageFromAlbum() {
        dismissPopup();
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pick, requestAlbum);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void takePhoto() {
        dismissPopup();
        File tempFile = new File(tempImagePath);
        // The camera writes into this folder, so it has to exist.
        tempFile.getParentFile().mkdirs();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //拍照存储路径
        if (Build.VERSION.SDK_INT < 24) {
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(camera, requestCamera);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(camera, requestCamera);
        }
    }

}
