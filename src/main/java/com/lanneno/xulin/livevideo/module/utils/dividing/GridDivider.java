/*
 * Reserves spacing around each cell of a GridLayoutManager list and paints colored strips into
 * that spacing. During layout, setOffsets gives each cell spacing on its trailing side, gives the
 * first row or column spacing on its leading side, and splits the cross-axis spacing by span
 * index. drawDividers then reads those decoration sizes back from the layout manager to place the
 * strips. It draws one strip across the gap above each later row, from that row's first cell, and
 * one strip between neighbouring cells of a row. The horizontal branch mirrors the vertical one
 * axis for axis.
 */
package com.lanneno.xulin.livevideo.module.utils.dividing;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDivider extends BaseDivider {

    public GridDivider(int horizontalSpacing, int verticalSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, color);
    }

    @Override
    public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The cast needs a GridLayoutManager; the decoration creates this class only for grids,
        // and any other manager would throw here.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        //if children empty return
        if (divider == null || gridLayoutManager.getChildCount() == 0) return;

        //per row counts
        int spanCount = gridLayoutManager.getSpanCount();
        // visible child counts
        int childCount = parent.getChildCount();

        //number of spans the child occupies
        int spanSize;
        // child's position within its row
        int spanIndex = 0;
        // The span group is the child's row in a vertical grid or its column in a horizontal one;
        // group 0 gets no leading strip.
        boolean isFirstGroup;

        if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // A cell's left and right decorations sum to spacing*(spanCount+1)/spanCount, so
                // scaling by spanCount/(spanCount+1) gives back the spacing. Example: spanCount 3
                // and spacing 12 give 16*3/4 = 12, then (12+1-12)/2 = 0.5, so the strip starts at
                // the child's right edge and fills the 12-pixel gap.
                final float dividerLeft = ((float) (gridLayoutManager.getLeftDecorationWidth(child)
                        + gridLayoutManager.getRightDecorationWidth(child))
                        * spanCount / (spanCount + 1) + 1 - horizontalSpacing) / 2;

                // This is integer arithmetic: with the bottom decoration equal to verticalSpacing,
                // (v+1-v)/2 is 1/2, which truncates to 0.
                float dividerTop = (gridLayoutManager.getBottomDecorationHeight(child) + 1 - verticalSpacing) / 2;

                int childAdapterPosition = parent.getChildAdapterPosition(child);
                spanSize = spanSizeLookup.getSpanSize(childAdapterPosition);
                spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, gridLayoutManager.getSpanCount());
                isFirstGroup = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0;

                //draw top divider
                if (!isFirstGroup && spanIndex == 0) {
                    // Only the first cell of a later row draws the row strip, so it is drawn once
                    // per row. It is inset on both sides by that cell's left decoration, which is
                    // horizontalSpacing for span 0 (12 in the example).
                    int left = gridLayoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - gridLayoutManager.getLeftDecorationWidth(child);
                    // With dividerTop at 0, the strip fills exactly the verticalSpacing band above
                    // the child, which is the bottom offset of the row above.
                    int top = (int) (child.getTop() - dividerTop) - verticalSpacing;
                    int bottom = top + verticalSpacing;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                //draw divider right of the child,excluding the last span of a row
                boolean isLastSpan = spanIndex + spanSize == spanCount;
                // A cell that ends the row draws no right strip. For example, with spanCount 3, a
                // size-2 cell at span 1 ends at 3.
                if (!isLastSpan) {
                    int left = (int) (child.getRight() + dividerLeft);
                    int right = left + horizontalSpacing;
                    int top = child.getTop();
                    // Cells below the first row stretch the strip upward by dividerTop so that it
                    // meets the row strip.
                    if (!isFirstGroup) {
                        top -= dividerTop;
                    }
                    int bottom = (int) (child.getBottom() + dividerTop);
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        } else {
            // horizontal orientation
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Here the right decoration equals horizontalSpacing, so (h+1-h)/2 truncates to 0.
                // The top and bottom sum is scaled as in the vertical case: with spanCount 3 and
                // spacing 12, (16*3/4-12)/2 = 0.
                final float dividerLeft = (gridLayoutManager.getRightDecorationWidth(child) + 1 - horizontalSpacing) / 2;
                float dividerTop = ((float) (gridLayoutManager.getTopDecorationHeight(child) + gridLayoutManager.getBottomDecorationHeight(child)) * spanCount / (spanCount + 1) - verticalSpacing) / 2;

                int childAdapterPosition = parent.getChildAdapterPosition(child);
                spanSize = spanSizeLookup.getSpanSize(childAdapterPosition);
                spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, gridLayoutManager.getSpanCount());
                isFirstGroup = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0;

                //draw left divider
                if (!isFirstGroup && spanIndex == 0) {
                    // The first cell of each later column draws one full-height strip in the
                    // horizontalSpacing band to its left, inset top and bottom by its top
                    // decoration.
                    int left = (int) (child.getLeft() - dividerLeft) - horizontalSpacing;
                    int right = left + horizontalSpacing;
                    int top = gridLayoutManager.getTopDecorationHeight(child);
                    int bottom = parent.getHeight() - gridLayoutManager.getTopDecorationHeight(child);
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                //draw divider below the child,excluding the last span
                boolean isLastSpan = spanIndex + spanSize == spanCount;
                // Any cell that is not last in its column gets a strip in its bottom gap, extended
                // left by dividerLeft outside the first column.
                if (!isLastSpan) {
                    int left = child.getLeft();
                    if (!isFirstGroup) {
                        left -= dividerLeft;
                    }
                    int right = (int) (child.getRight() + dividerLeft);
                    int top = (int) (child.getBottom() + dividerTop);
                    int bottom = top + verticalSpacing;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }

            }
        }
    }

    @Override
    public void setOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        // lp carries the span index and span size that the layout manager already assigned to this
        // child.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        int spanCount = gridLayoutManager.getSpanCount();

        if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // set the first horizontal cell's top padding
            boolean isFirstGroup = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0;
            // Only the first row gets top spacing, while every cell gets bottom spacing, so the
            // gap between rows is exactly verticalSpacing.
            if (isFirstGroup) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
            // A full-width cell has no row neighbours and takes the plain spacing on both sides.
            if (lp.getSpanSize() == spanCount) {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            } else {
                // Every cell gets left+right = spacing*(spanCount+1)/spanCount, so all cells
                // shrink equally. Example: with spanCount 3 and spacing 12, spans 0, 1 and 2 get
                // 12/4, 8/8 and 4/12, which makes both inner gaps 4+8 = 12. The int casts can lose
                // a pixel when the division is inexact.
                float left = (spanCount - lp.getSpanIndex()) / (float) spanCount * horizontalSpacing;
                outRect.left = (int) left;
                float right = (float) horizontalSpacing * (spanCount + 1) / spanCount - outRect.left;
                outRect.right = (int) right;
            }
        } else {
            boolean isFirstGroup = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0;
            // The first column gets left spacing and every cell gets right spacing; top and bottom
            // use the same split applied to verticalSpacing.
            if (isFirstGroup) {
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;
            if (lp.getSpanSize() == spanCount) {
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
}
