// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds its content
// view; pulling down past the top of the content starts a refresh, pulling up past its end starts a load
// of more, each reported to its listener; the content stays pulled aside until finishRefresh or
// finishLoadMore. autoRefresh starts a refresh without a pull.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Only the first child moves, by setting its translation. Nothing is added or drawn in the gap it
 * leaves, unlike the library, which shows a header above the content and a footer below it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * The content snaps straight back with no animation, whereas the library's finishRefresh
     * animates the header closed.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            moveContent(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            moveContent(0);
        }
        return this;
    }

    /** Starts a refresh as if pulled; the listener runs from the message queue. False while one is running. */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        moveContent(mTriggerDistance);
        post(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /** A pull down at the top of the content, or up at its end when more can be loaded. */
    private boolean startsPull(View content, float dy) {
        return (dy > mTouchSlop && !content.canScrollVertically(-1))
                || (dy < -mTouchSlop && mLoadMoreListener != null && !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mRefreshing || mLoading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDragging = startsPull(content, ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || mRefreshing || mLoading) {
            return super.onTouchEvent(event);
        }
        float dy = (event.getY() - mDownY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || startsPull(content, event.getY() - mDownY);
                if (mDragging) {
                    moveContent(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    return true;
                }
                mDragging = false;
                if (dy >= mTriggerDistance && mRefreshListener != null) {
                    mRefreshing = true;
                    moveContent(mTriggerDistance);
                    mRefreshListener.onRefresh(this);
                } else if (dy <= -mTriggerDistance && mLoadMoreListener != null) {
                    mLoading = true;
                    moveContent(-mTriggerDistance);
                    mLoadMoreListener.onLoadMore(this);
                } else {
                    moveContent(0);
                }
                return true;
            default:
                mDragging = false;
                moveContent(0);
                return true;
        }
    }
}
