/*
 * Runs a local-file query in the background through the activity's support LoaderManager and hands
 * the parsed file list to a callback the caller supplies. loadMedia registers MediaLoaderCallbacks
 * under the local-file loader ID. The manager then calls onCreateLoader, which gets the loader
 * from LoaderCreator, and later onLoadFinished, which lets that loader parse the cursor into the
 * callback. The callbacks hold the activity only weakly.
 */
package com.zalratec.qmzs.free.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 用于从媒体库中获取媒体文件的帮助类.
 */

public class MediaStoreHelper {


    public static void loadMedia(final FragmentActivity fragmentActivity, final MediaResultCallback resultCallback) {


        // initLoader reuses a loader already registered under this ID and swaps in the new
        // callbacks, rather than starting a second query.
        int loaderID = LoaderCreator.LOCAL_FILE_LOADER_ID;


        MediaLoaderCallbacks loaderCallback = new MediaLoaderCallbacks(fragmentActivity, resultCallback);
        fragmentActivity.getSupportLoaderManager().initLoader(loaderID, null, loaderCallback);
    }


    static class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * Weak, so the callbacks do not keep the activity alive; get() returns null once the
         * activity is collected, and that null would then be passed to LoaderCreator.
         */
        protected WeakReference<Context> contextRef;
        protected MediaResultCallback resultCallback;

        public MediaLoaderCallbacks(Context context, MediaResultCallback resultCallback){
            this.contextRef = new WeakReference<Context>(context);
            this.resultCallback = resultCallback;
        }


        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return LoaderCreator.createLoader(this.contextRef.get(), id, args);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            deliverCursor(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }

        /**
         * The cast holds because LoaderCreator returns a LocalFileLoader for every ID it accepts.
         */
        public void deliverCursor(Loader<Cursor> loader, Cursor data) {
            ((LocalFileLoader)loader).parseData(data, resultCallback);
        }

    }


    public interface MediaResultCallback{

        void onFilesLoaded(final List<File> files);
    }
}
