/*
 * Sets item spacing for StaggeredGridLayoutManager lists with the same equal-share formula the
 * grid divider uses. setOffsets uses getGroupIndex to estimate whether an item is in the first row
 * or column, assuming every earlier item has the current item's span size.
 */
package com.lanneno.xulin.livevideo.module.utils.dividing;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredDivider extends BaseDivider {

    public StaggeredDivider(int horizontalSpacing, int verticalSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, color);
    }

    @Override
    void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    void setOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        int spanCount = staggeredLayoutManager.getSpanCount();
        // A staggered item fills one span, or all of them when it is full-span.
        int spanSize = lp.isFullSpan() ? staggeredLayoutManager.getSpanCount() : 1;
        if (staggeredLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            // set the first horizontal cell's top padding
            boolean isFirstGroup = getGroupIndex(childAdapterPosition, spanCount, spanSize) == 0
                    && (lp.isFullSpan() ? childAdapterPosition == 0 : childAdapterPosition == lp.getSpanIndex());
            // Group 0 alone is not enough: a one-span item also needs its position to equal its
            // span, as with items 0 and 1 in spans 0 and 1 of a 2-span grid. A full-span item
            // qualifies only at position 0.
            if (isFirstGroup) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
            if (lp.isFullSpan()) {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            } else {
                // With spanCount 2 and spacing 10, span 0 gets 10/5 and span 1 gets 5/10, so the
                // middle gap is 10.
                float left = (spanCount - lp.getSpanIndex()) / (float) spanCount * horizontalSpacing;
                outRect.left = (int) left;
                float right = (float) horizontalSpacing * (spanCount + 1) / spanCount - outRect.left;
                outRect.right = (int) right;
            }
        } else {
            boolean isFirstGroup = getGroupIndex(childAdapterPosition, spanCount, spanSize) == 0
                    && (lp.isFullSpan() ? childAdapterPosition == 0 : childAdapterPosition == lp.getSpanIndex());
            if (isFirstGroup) {
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;
            if (lp.isFullSpan()) {
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            } else {
                float top = (spanCount - lp.getSpanIndex()) / (float) spanCount * verticalSpacing;
                outRect.top = (int) top;
                float bottom = (float) verticalSpacing * (spanCount + 1) / spanCount - outRect.top;
                outRect.bottom = (int) bottom;
            }
        }
    }


    /**
     * get specific item index group .eg.
     * @param childAdapterPosition item index.
     * @param spanCount            layoutManger spanCount
     * @param spanSize             single item's span of width .
     * @return index group .
     */
    public int getGroupIndex(int childAdapterPosition, int spanCount, int spanSize) {
        // Fills rows of spanCount with spanSize per earlier item. Example: with spanCount 3,
        // spanSize 1 and position 4, index goes 1, 2, 3 (reset to row 1), then 1. Since (1+1)>3 is
        // false, the result is row 1.
        int row = 0;
        int index = 0;
        for (int i = 0; i < childAdapterPosition; i++) {
            index += spanSize;
            if (index == spanCount) {
                row += 1;
                index = 0;
            } else if (index > spanCount) {
                row += 1;
                index = spanSize;// longer span element move to next row start index
            }
        }
        return (index + spanSize) > spanCount ? row + 1 : row;
    }
}
