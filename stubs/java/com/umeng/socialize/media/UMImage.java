/* Stand-in for Umeng share's UMImage (com.umeng.socialize), which no registry serves. */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/** An image to share: a link to one, or a local file. */
public class UMImage {
    public final String url;
    public final File file;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
