/* Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no registry serves: it opens Android's share chooser. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    /** Shares a web page as its title, description and link, an image file as a stream, an image link as text. */
    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, web.title);
            StringBuilder text = new StringBuilder();
            if (web.title != null) text.append(web.title).append('\n');
            if (web.description != null) text.append(web.description).append('\n');
            send.putExtra(Intent.EXTRA_TEXT, text.append(web.url).toString());
        } else if (image != null && image.file != null) {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", image.file);
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else if (image != null) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, image.url);
        }
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
