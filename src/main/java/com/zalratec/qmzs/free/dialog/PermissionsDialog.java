/*
 * Builds a non-cancelable two-button dialog from a message and two click callbacks. The Builder
 * collects the message and listeners through chained setters. create inflates the layout, binds
 * the builder's own view fields to it, sizes the window and wires both buttons. Each button passes
 * the dialog and its button constant to the matching listener, then dismisses the dialog. The
 * setters must run before create, since create reads the fields only once.
 */
package com.zalratec.qmzs.free.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;

import java.util.Objects;

public class PermissionsDialog extends Dialog {
    public PermissionsDialog(Context context) {
        super(context);
    }

    /**
     * The view fields live on the builder, not the dialog, because binding targets this object.
     * Each create call rebinds them to the layout it has just inflated.
     */
    public static class Builder {
        @BindView(R.id.tv_message)
        TextView tv_message;
        @BindView(R.id.btn_negative)
        TextView btn_negative;
        @BindView(R.id.btn_positive)
        TextView btn_positive;

        private Context context;
        private SpannableString message;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(SpannableString message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public PermissionsDialog create() {
            final PermissionsDialog dialog = new PermissionsDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_addtoshelf, null);
            dialog.setContentView(layout);
            // Back presses and outside taps don't close the dialog, so it ends through the two
            // buttons or an explicit dismiss.
            dialog.setCancelable(false);
            // Binding needs the inflated layout, so it comes after inflation and before the fields
            // are used below.
            ButterKnife.bind(this, layout);

            Window window = dialog.getWindow();
            assert window != null;
            WindowManager.LayoutParams params = window.getAttributes();
            Point size = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(size);
            // 80% of the display width, truncated: a 720-pixel-wide display gives 576.
            params.width = (int) (size.x * 0.8);
            window.setAttributes(params);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            // With no message set, the layout's own text stays as it is.
            if (message != null) {
                tv_message.setText(message);
            }

            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it receives the dialog while it is
                    // still showing.
                    negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    dialog.dismiss();
                }
            });

            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
