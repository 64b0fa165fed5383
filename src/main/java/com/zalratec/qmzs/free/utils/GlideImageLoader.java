/*
 * Shows banner images with Glide, giving each a 16dp side padding, a centre crop and rounded
 * corners while keeping the memory cache on. After starting the Glide request, it sets the path as
 * a URI only when the view still has no drawable, so the path must be a String.
 */
package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setPadding(DensityUtil.dp2px(16),0,DensityUtil.dp2px(16),0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // Transforms run in the given order, so the image is first cropped to fill the view and
        // then has its corners rounded with a 20-pixel radius; skipMemoryCacheOf(false) leaves the
        // memory cache in use.
        RequestOptions options = RequestOptions.skipMemoryCacheOf(false).transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(20)});
        Glide.with(context).load(path).apply(options).into(imageView);
        // Only while Glide has set nothing yet: a picture from its memory cache is set at once and
        // stays.
        if (imageView.getDrawable() == null) {
            imageView.setImageURI(Uri.parse((String) path));
        }
    }
}
