/*
 * Shows the page the loader lays out and turns it on taps and swipes. onTouchEvent records where
 * the finger went down and lets the listener veto the gesture. On lift, handleGesture picks a
 * centre tap, an edge tap or a swipe and calls turn. turn draws the current page into a bitmap
 * before asking the loader to move. onDraw then animates from that bitmap to the new page over 300
 * ms, asking for a new frame each time until progress reaches 1.
 */
package com.zalratec.qmzs.free.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalratec.qmzs.free.bean.CollBookBean;

/**
 * 阅读页：显示 PageLoader 排好的当前页。点中间三分之一呼出菜单，点左侧或向右滑翻到上一页，点右侧或向左滑翻到下一页；
 * 滚动模式下上下滑动翻页。翻页按 PageMode 显示：仿真是旧页从边上折走，覆盖是新页盖上来，平移是两页一起移动，
 * 滚动是上下移动，无则直接换页。
 */
public class PageView extends View {
    /**
     * A gesture counts as a tap only when it moves less than this many pixels on both axes; the
     * value is the platform's scaled touch slop.
     */
    private final int touchSlop;
    private PageLoader pageLoader;
    private TouchListener touchListener;
    private float downX;
    private float downY;
    /**
     * Set on each ACTION_DOWN from the listener's answer, or true when there is no listener;
     * ACTION_UP acts on the gesture only when it is true.
     */
    private boolean touchAccepted;
    /**
     * onDraw divides elapsed time by this to get progress from 0 to 1.
     */
    private static final long TURN_MILLIS = 300;
    /**
     * Black at alpha 60 of 255, drawn as a 12-pixel band centred on the fold in the simulation
     * turn.
     */
    private static final Paint SHADOW = new Paint();

    static {
        SHADOW.setColor(Color.argb(60, 0, 0, 0));
    }

    /**
     * The page shown before the turn that is being animated, or null.
     */
    private Bitmap turnedPage;
    /**
     * Uptime when the current turn began; turnNext holds its direction, true for the next page.
     */
    private long turnStart;
    private boolean turnNext;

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
            // Before the first layout the width is 0. In that case onSizeChanged prepares the
            // loader later, so the loader gets a size on either path.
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
        // A size change that comes before the loader exists is dropped here; getPageLoader
        // prepares the loader with the current size when it creates it.
        if (pageLoader != null) {
            pageLoader.prepareDisplay(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageLoader == null) {
            return;
        }
        // With no turn running, the loader draws the current page directly.
        if (turnedPage == null) {
            pageLoader.draw(canvas);
            return;
        }
        // Progress is elapsed time over TURN_MILLIS, capped at 1; for example, 150 ms in gives
        // 0.5. The cap stops a late frame from drawing past the end position.
        float progress = Math.min(1f, (SystemClock.uptimeMillis() - turnStart) / (float) TURN_MILLIS);
        int w = getWidth();
        int h = getHeight();
        // sign is +1 for next and -1 for previous, so the new page enters from the right (or from
        // below) for next and from the left (or from above) for previous; a next turn at w=1080
        // and progress 0.5 draws the new page at x=540.
        int sign = turnNext ? 1 : -1;
        switch (pageLoader.getPageMode()) {
            // The old page stays still while the new one slides over it.
            case COVER:
                canvas.drawBitmap(turnedPage, 0, 0, null);
                drawPage(canvas, sign * w * (1 - progress), 0);
                break;
            case SLIDE:
                // The old page moves out the opposite way by the same amount, so the two pages
                // stay edge to edge.
                canvas.drawBitmap(turnedPage, -sign * w * progress, 0, null);
                drawPage(canvas, sign * w * (1 - progress), 0);
                break;
            // Same as the slide, but along the height.
            case SCROLL:
                canvas.drawBitmap(turnedPage, 0, -sign * h * progress, null);
                drawPage(canvas, 0, sign * h * (1 - progress));
                break;
            default:
                // SIMULATION: the old page folds away from the edge it is turned at, with a
                // shadow along the fold.
                pageLoader.draw(canvas);
                // For next, the fold runs from w down to 0; for previous, from 0 up to w. The old
                // bitmap is clipped to the side that the fold still covers and drawn over the new
                // page.
                float fold = turnNext ? w * (1 - progress) : w * progress;
                canvas.save();
                if (turnNext) {
                    canvas.clipRect(0, 0, fold, h);
                } else {
                    canvas.clipRect(fold, 0, w, h);
                }
                canvas.drawBitmap(turnedPage, 0, 0, null);
                canvas.restore();
                canvas.drawRect(fold - 6, 0, fold + 6, h, SHADOW);
                break;
        }
        // The frame that reaches progress 1 clears turnedPage, so later draws go straight to the
        // loader.
        if (progress < 1) {
            postInvalidateOnAnimation();
        } else {
            turnedPage = null;
        }
    }

    /**
     * Shifts the page by dx, dy and clips it to the view bounds; restoring the canvas keeps the
     * shift from affecting later drawing.
     */
    private void drawPage(Canvas canvas, float dx, float dy) {
        canvas.save();
        canvas.translate(dx, dy);
        canvas.clipRect(0, 0, getWidth(), getHeight());
        pageLoader.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Every event returns true, so the view keeps getting the rest of the gesture,
                // ACTION_UP included.
                touchAccepted = touchListener == null || touchListener.onTouch();
                return true;
            case MotionEvent.ACTION_UP:
                // The gesture is judged only from the total movement between down and up; moves in
                // between are ignored.
                if (touchAccepted && pageLoader != null) {
                    handleGesture(event.getX() - downX, event.getY() - downY);
                }
                return true;
            default:
                return true;
        }
    }

    private void handleGesture(float dx, float dy) {
        // In SCROLL mode a swipe is judged on dy, otherwise on dx.
        boolean vertical = pageLoader.getPageMode() == PageMode.SCROLL;
        float distance = vertical ? dy : dx;
        // A tap in the middle third calls center(); otherwise the right third turns forward and
        // the left third back. With width 1080, third is 360, so downX 800 turns to the next page,
        // and downX exactly 360 counts as the left side.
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
            // A move past the slop along the mode's axis is a swipe, and a negative distance (left
            // or up) turns to the next page. A move past the slop only across that axis turns
            // nothing.
            turn(distance < 0);
        }
    }

    private void turn(boolean next) {
        Bitmap before = null;
        // The snapshot is taken only when there is an animation to play and the view has a width,
        // because Bitmap.createBitmap rejects a zero size.
        if (pageLoader.getPageMode() != PageMode.NONE && getWidth() > 0) {
            before = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            pageLoader.draw(new Canvas(before));
        }
        boolean turned = next ? pageLoader.skipToNextPage() : pageLoader.skipToPrePage();
        // The animation starts only when the loader reports a turn; otherwise the snapshot is
        // dropped and the page stays as drawn.
        if (turned && before != null) {
            turnedPage = before;
            turnStart = SystemClock.uptimeMillis();
            turnNext = next;
        }
        if (touchListener == null) {
            return;
        }
        // The listener hears cancel when the loader could not turn, and otherwise the direction
        // that was turned.
        if (!turned) {
            touchListener.cancel();
        } else if (next) {
            touchListener.nextPage();
        } else {
            touchListener.prePage();
        }
    }

    /**
     * Callbacks for the host screen: center for a middle tap, prePage and nextPage after a
     * successful turn, and cancel when the loader refused a turn.
     */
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
