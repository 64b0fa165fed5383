/* Stand-in for youth Banner's ImageLoader (com.youth.banner 1.4.x), which no registry serves. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Shows one banner image: path is whatever was handed to Banner.setImages. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
