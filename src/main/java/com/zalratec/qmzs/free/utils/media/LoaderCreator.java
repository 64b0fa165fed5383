/*
 * Maps a loader ID to a new cursor loader for the media helpers. Only the local-file ID is
 * recognized; any other ID ends in an IllegalArgumentException instead of a null return.
 */
package com.zalratec.qmzs.free.utils.media;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;

/**
 * 创建不同类型的文件的Loader
 */

public class LoaderCreator {
    //Loader ID 常量.
    public static final int LOCAL_FILE_LOADER_ID = 1;

    public static CursorLoader createLoader(Context context, int id, Bundle args){
        LocalFileLoader loader = null;
        switch (id){
            case LOCAL_FILE_LOADER_ID:
                loader = new LocalFileLoader(context);
                break;
        }
        // A null loader here means the switch matched no known ID.
        if (loader == null) {
            throw new IllegalArgumentException("The id of Loader is invalid!");
        }
        return loader;
    }
}
