/*
 * Full-screen progress dialog with a custom layout whose text can be changed. When the context is
 * not null, the constructor shows the dialog at once and swaps in dialog_loading_layout. It then
 * stretches the window to match its parent, makes it fullscreen and stops outside touches from
 * dismissing it. setLoadingText updates the layout's message view.
 */
package com.zalratec.qmzs.free.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;

/**
 * 功能:loadingDialog
 */

public class LoadingDialog extends ProgressDialog {

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomerProgressDialog);
        if (context != null) {
            setupWindow();
        }
    }

    private void setupWindow() {
        // Showing first runs the dialog's own creation step, so the layout set next replaces the
        // default content rather than being overwritten by it.
        show();
        setContentView(R.layout.dialog_loading_layout);
        messageView = findViewById(R.id.tv_loading_text);

        if (getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Needs a non-null context at construction; otherwise setupWindow never ran and messageView
     * was never assigned.
     */
    public void setLoadingText(String message) {
        messageView.setText(message);
    }

}
