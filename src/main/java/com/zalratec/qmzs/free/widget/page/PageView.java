package com.zalratec.qmzs.free.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalratec.qmzs.free.bean.CollBookBean;

/**
 * 阅读页：显示 PageLoader 排好的当前页。点中间三分之一呼出菜单，点左侧或向右滑翻到上一页，点右侧或向左滑翻到下一页；
 * 滚动模式下上下滑动翻页。
 */
public class PageView extends View {
    private final int touchSlop;
    private PageLoader pageLoader;
    private TouchListener touchListener;
    private float downX;
    private float downY;
    private boolean touchAccepted;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Creates the loader for this book on the first call; later calls return the same loader.
     */
    public PageLoader getPageLoader(CollBookBean collBook) {
        if (pageLoader == null) {
            pageLoader = new PageLoader(this, collBook);
            if (getWidth() > 0) {
                pageLoader.prepareDisplay(getWidth(), getHeight());
            }
        }
        return pageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageLoader != null) {
            pageLoader.prepareDisplay(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageLoader != null) {
            pageLoader.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touchAccepted = touchListener == null || touchListener.onTouch();
                return true;
            case MotionEvent.ACTION_UP:
                if (touchAccepted && pageLoader != null) {
                    handleGesture(event.getX() - downX, event.getY() - downY);
                }
                return true;
            default:
                return true;
        }
    }

    private void handleGesture(float dx, float dy) {
        boolean vertical = pageLoader.getPageMode() == PageMode.SCROLL;
        float distance = vertical ? dy : dx;
        if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
            float third = getWidth() / 3f;
            if (downX > third && downX < third * 2) {
                if (touchListener != null) {
                    touchListener.center();
                }
                return;
            }
            turn(downX >= third * 2);
        } else if (Math.abs(distance) >= touchSlop) {
            turn(distance < 0);
        }
    }

    private void turn(boolean next) {
        boolean turned = next ? pageLoader.skipToNextPage() : pageLoader.skipToPrePage();
        if (touchListener == null) {
            return;
        }
        if (!turned) {
            touchListener.cancel();
        } else if (next) {
            touchListener.nextPage();
        } else {
            touchListener.prePage();
        }
    }

    public interface TouchListener {
        /**
         * Called on every touch; returning false ignores the rest of the gesture.
         */
        boolean onTouch();

        void center();

        void prePage();

        void nextPage();

        void cancel();
    }
}
