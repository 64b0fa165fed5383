/*
 * Turns taps on a TextView's left or right compound drawable into callbacks. The constructor
 * installs a touch listener on the view. On finger-up, that listener compares the touch x with
 * each drawable's width measured from the matching edge and calls the left or right method of
 * OnDrawableListener.
 */
package com.zalratec.qmzs.free.utils;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class DrawableClickUtil {

    private final int leftDrawableIndex = 0;
    private final int rightDrawableIndex = 2;
    private TextView textView;
    private OnDrawableListener listener;

    public DrawableClickUtil(TextView textView, OnDrawableListener listener) {
        super();
        this.textView = textView;
        // The touchListener field initializer has already run before this constructor body, so a
        // non-null listener is installed.
        this.textView.setOnTouchListener(touchListener);
        this.listener = listener;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                // Index 0 of getCompoundDrawables is the left drawable and index 2 the right. The
                // left one is checked first, so it wins where the two regions overlap.
                Drawable leftDrawable = textView.getCompoundDrawables()[leftDrawableIndex];
                if (leftDrawable != null && event.getX() <= leftDrawable.getBounds().width()) {
                    listener.onLeftClick(v, leftDrawable);
                    return true;
                }
                Drawable rightDrawable = textView.getCompoundDrawables()[rightDrawableIndex];
                // For a 300 px wide view with a 40 px wide right drawable, taps at x of 260 or
                // more count.
                if (rightDrawable != null && event.getX() >= (textView.getWidth() - rightDrawable.getBounds().width())) {
                    listener.onRightClick(v, rightDrawable);
                    return true;
                }
            }
            // Touches not consumed here, including every action other than finger-up, go on to the
            // view's normal handling.
            return false;
        }
    };

    public interface OnDrawableListener {

        void onLeftClick(View v, Drawable left);

        void onRightClick(View v, Drawable right);
    }
}
