/*
 * Reserves spacing around the items of a LinearLayoutManager list and paints a colored strip
 * between consecutive visible items. setOffsets gives every item spacing on its leading side and
 * on both cross sides, and gives the adapter's last item trailing spacing as well. Each gap
 * between items is therefore one leading offset. drawDividers places a strip in that gap after
 * each visible child except the last, using the decoration sizes set by setOffsets.
 */
package com.lanneno.xulin.livevideo.module.utils.dividing;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearDivider extends BaseDivider {

    public LinearDivider(int horizontalSpacing, int verticalSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, color);
    }

    @Override
    public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //if children empty return
        if (divider == null || linearLayoutManager.getChildCount() == 0) return;
        final int childCount = parent.getChildCount();
        if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // The loop stops one short of childCount, so no strip follows the last visible child.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                //calculate top divider y offset to set it in vertical middle position between two cells
                float dividerTopY = child.getBottom() + (linearLayoutManager.getTopDecorationHeight(child)
                        + 1 - verticalSpacing) / 2;
                // The child's own top decoration (verticalSpacing) stands in for the next item's,
                // and (v+1-v)/2 truncates to 0. The strip therefore starts at the child's bottom
                // and is inset left and right by horizontalSpacing.
                int left = linearLayoutManager.getLeftDecorationWidth(child);
                int right = parent.getWidth() - linearLayoutManager.getLeftDecorationWidth(child);
                int top = (int) dividerTopY;
                int bottom = top + verticalSpacing;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // (h+1-h)/2 truncates to 0, so the strip starts at the child's right edge and
                // fills the next item's left offset. It is inset top and bottom by
                // verticalSpacing.
                float dividerLeftX = child.getRight() + (linearLayoutManager.getLeftDecorationWidth(child)
                        + 1 - horizontalSpacing) / 2;
                int left = (int) dividerLeftX;
                int right = left + horizontalSpacing;
                int top = linearLayoutManager.getTopDecorationHeight(child);
                int bottom = parent.getHeight() - linearLayoutManager.getTopDecorationHeight(child);
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void setOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // set the last vertical cell's bottom padding
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpacing;
            }
            // Every item gets top spacing, and that forms the whole gap above it. Example: spacing
            // 8 gives 8-pixel gaps, plus 8 below the last item.
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;

        } else {
            // set the last horizontal cell's right padding
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                // Only the adapter's last item gets right spacing, which closes the row's far end.
                outRect.right = horizontalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }

    }
}
