/*
 * Attaches a PagerSnapHelper so flings settle on one item, and turns RecyclerView callbacks into
 * listener events. A child attaching while it is the only child reports init, and a child
 * detaching reports its release with the direction of the last scroll step. An idle scroll state
 * reports the snapped page. The listener is optional, and each event is skipped while it is null.
 */
package com.lanneno.xulin.livevideo.module.utils.video;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A linear layout manager that moves one full-screen item at a time, like a pager, and reports
 * page events to a ViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ViewPagerListener listener;
    /** Last scroll step; positive while moving towards later items. */
    private int drift;
    private RecyclerView.OnChildAttachStateChangeListener childListener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(ViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Added on attach and removed on detach, so attaching again after a detach does not stack
        // two listeners.
        childListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // Fires whenever a child attaches while it is the only one, which holds when the
                // first page is laid out.
                if (listener != null && getChildCount() == 1) {
                    listener.onInitComplete();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    // A drift of 0 counts as moving forward.
                    listener.onPageRelease(drift >= 0, getPosition(child));
                }
            }
        };
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (childListener != null) {
            view.removeOnChildAttachStateChangeListener(childListener);
            childListener = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // isBottom is true when the snapped position is the last adapter item, for example
                // position 9 of 10.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Both scroll methods record the step before scrolling, so detaches caused by this scroll
        // already see its direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
