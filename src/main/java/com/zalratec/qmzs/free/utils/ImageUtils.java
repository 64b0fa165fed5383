/*
 * Static helpers that load a URL into an ImageView with Glide, tying each request to the
 * application context rather than to the view's screen. loadImage shows a grey colour while
 * loading and on failure, and it prints and drops exceptions and out-of-memory errors.
 * loadRoundedImage uses the same crop and 20-pixel corners as the banner loader and catches
 * nothing.
 */
package com.zalratec.qmzs.free.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;

public class ImageUtils {
    public static void loadImage(String url, ImageView pic) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.grayword)
                .error(R.color.grayword);
        try {
            // Anything thrown while building or starting the request, including OutOfMemoryError,
            // is printed and the caller carries on.
            Glide.with(LekuApplication.getAppContext())
                    .load(url)//请求url  String类型
                    .apply(options)  //请求设置
                    .into(pic);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }

    public static void loadRoundedImage(String url, ImageView pic) {
        RequestOptions options = RequestOptions.skipMemoryCacheOf(false).transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(20)});
        Glide.with(LekuApplication.getAppContext())
                .load(url)//请求url  String类型
                .apply(options)  //请求设置
                .into(pic);
    }
}
