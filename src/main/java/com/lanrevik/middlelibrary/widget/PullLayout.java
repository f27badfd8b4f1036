/*
 * Lets a content view be pulled sideways to reveal a load view past its left or right edge.
 * onLayout puts the content at full size and parks the optional load views just outside it. Touch
 * handling detects a horizontal drag at the content's edge and scrolls the whole layout by half
 * the finger distance. On release it either starts loading or animates back through the Scroller
 * and computeScroll. After onReleased the caller must call finishPull, since no new pull starts
 * while loading is set.
 */
package com.lanrevik.middlelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左右拉加载：第一个子view是左侧加载视图，第二个是内容，第三个是右侧加载视图。
 * 方向：0 左侧(上一页)，2 右侧(下一页)；setPullEnabled的标志位为 1 << 方向，即 1 左侧、4 右侧。
 * 拉满加载视图的宽度(factor为1)后松手回调onReleased，加载视图保持显示直到finishPull。
 */
public class PullLayout extends ViewGroup {

    public static final int DIRECTION_START = 0;
    public static final int DIRECTION_END = 2;

    private PullListener pullListener;
    /**
     * One bit, 1 << direction, per side. A disabled side can still be pulled and reports enable
     * false to onPulling; only release refuses to load it.
     */
    private int enabledFlags;
    private final int touchSlop;
    private final Scroller scroller;
    private float downX;
    private float downY;
    private int direction = -1;
    private boolean dragging;
    /**
     * Set by a release that loads; it blocks new drags and leaves the load view shown until
     * finishPull clears it.
     */
    private boolean loading;

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setPullListener(PullListener pullListener) {
        this.pullListener = pullListener;
    }

    /**
     * @param flags  1 左侧，4 右侧
     * @param enable 是否可以加载
     */
    public void setPullEnabled(int flags, boolean enable) {
        if (enable) {
            enabledFlags |= flags;
        } else {
            enabledFlags &= ~flags;
        }
    }

    /**
     * 加载结束，收起加载视图
     */
    public void finishPull() {
        loading = false;
        direction = -1;
        smoothScrollTo(0);
    }

    private View getStartView() {
        // Load views exist only with three or more children; with fewer, child 0 is the content.
        return getChildCount() > 2 ? getChildAt(0) : null;
    }

    private View getContentView() {
        return getChildCount() > 2 ? getChildAt(1) : getChildAt(0);
    }

    private View getEndView() {
        return getChildCount() > 2 ? getChildAt(2) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContentView();
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        View start = getStartView();
        if (start != null) {
            // The start view ends at x 0, just left of the visible area, so a negative scrollX
            // reveals it: a view 120 wide shows fully at scrollX -120.
            start.layout(-start.getMeasuredWidth(), 0, 0, height);
        }
        View end = getEndView();
        if (end != null) {
            end.layout(width, 0, width + end.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfNeeded(ev.getX(), ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getX(), ev.getY());
                if (dragging) {
                    // downX was moved to where the drag began, so the touch slop is not counted in
                    // the pull distance.
                    pull(ev.getX() - downX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 内容已到边缘且横向滑动超过touchSlop时开始拉动
     */
    private void startDragIfNeeded(float x, float y) {
        if (dragging || loading) {
            return;
        }
        float dx = x - downX;
        // Moves within the touch slop, or more vertical than horizontal, start nothing: with slop
        // 8, dx 20 and dy 25 no pull starts.
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(y - downY)) {
            return;
        }
        View content = getContentView();
        // Moving right pulls the start view only when the content cannot scroll further left;
        // moving left pulls the end view only when it cannot scroll further right.
        if (dx > 0 && getStartView() != null && (content == null || !content.canScrollHorizontally(-1))) {
            direction = DIRECTION_START;
        } else if (dx < 0 && getEndView() != null && (content == null || !content.canScrollHorizontally(1))) {
            direction = DIRECTION_END;
        } else {
            return;
        }
        dragging = true;
        downX = x;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * 拉动距离减半，最多拉出加载视图的宽度
     */
    private void pull(float dx) {
        int max = getLoadView().getWidth();
        // Half the finger distance, clamped to 0..max. With max 120, dx 300 toward the start gives
        // 150, clamped to 120. Moving back past the starting point gives 0.
        int offset = (int) Math.min(max, Math.max(0, direction == DIRECTION_START ? dx / 2 : -dx / 2));
        scrollTo(direction == DIRECTION_START ? -offset : offset, 0);
        // max is 0 until the load view is laid out, so the check avoids dividing by zero; an
        // offset of 60 with max 120 gives factor 0.5.
        if (pullListener != null && max > 0) {
            pullListener.onPulling(direction, offset / (float) max, isEnabled(direction));
        }
    }

    private void release() {
        int max = getLoadView().getWidth();
        // Loads only when pulled to the full width on an enabled side; the scroll is left in
        // place, so the load view stays out.
        if (max > 0 && Math.abs(getScrollX()) >= max && isEnabled(direction)) {
            loading = true;
            if (pullListener != null) {
                pullListener.onReleased(direction);
            }
        } else {
            direction = -1;
            smoothScrollTo(0);
        }
    }

    private View getLoadView() {
        return direction == DIRECTION_START ? getStartView() : getEndView();
    }

    private boolean isEnabled(int direction) {
        return (enabledFlags & (1 << direction)) != 0;
    }

    private void smoothScrollTo(int x) {
        // Cancels a running animation so the new one starts from the current scroll and runs 250
        // ms to x.
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each frame applies the scroller's position and invalidates again
        // until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    public interface PullListener {
        /**
         * @param direction 0 左侧，2 右侧
         * @param factor    拉出的比例，1 表示已拉满，松手即加载
         * @param enable    该方向是否可以加载
         */
        void onPulling(int direction, float factor, boolean enable);

        void onReleased(int direction);
    }
}
