/*
 * Connects the divider classes to RecyclerView as an item decoration. On first use it picks the
 * divider that matches the list's layout manager, then forwards offset requests and drawing to it.
 * The divider is created once and kept, so it fits the layout manager present at that first call.
 */
package com.lanneno.xulin.livevideo.module.utils.dividing;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Material Design Recyclerview Decoration for grid
 */
public class MDGridRvDividerDecoration extends RecyclerView.ItemDecoration {

    private int color;//divider color, 0 draws nothing

    /**
     * The divider is created lazily in whichever callback runs first, because the layout manager
     * can only be reached through the parent.
     */
    private BaseDivider delegate;//abstract divider,implement by subclass

    private int horizontalSpacing;//horizontal divide padding

    private int verticalSpacing;//vertical divide padding


    public MDGridRvDividerDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (delegate == null) {
            delegate = createDivider(parent.getLayoutManager());
        }
        delegate.drawDividers(canvas, parent, state);

        // Because onDraw paints beneath the item views, the strips end up behind the cells.
        super.onDraw(canvas, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (delegate == null) {
            delegate = createDivider(parent.getLayoutManager());
        }
        delegate.setOffsets(outRect, view, parent, state);
    }

    //pick the divider implementation matching the layout manager
    private BaseDivider createDivider(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so it must be tested before the fallback.
        // Any other manager gets LinearDivider, which casts to LinearLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {
            return new GridDivider(horizontalSpacing, verticalSpacing, color);
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return new StaggeredDivider(horizontalSpacing, verticalSpacing, color);
        }
        return new LinearDivider(horizontalSpacing, verticalSpacing, color);
    }
}
