package com.lanneno.xulin.livevideo.module.utils.dividing;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Abstract divider utils
 */
public abstract class BaseDivider {

    /**
     * Null when the color is 0, and subclasses test it before drawing.
     */
    protected Drawable divider;

    protected int horizontalSpacing;//divide padding width

    protected int verticalSpacing;

    /**
     * creat a divider with color, or none when the color is 0
     *
     * @param horizontalSpacing
     * @param verticalSpacing
     * @param color             0 : no divider drawable
     */
    public BaseDivider(int horizontalSpacing, int verticalSpacing, int color) {
        // The spacings drive the offsets even when no divider is drawn.
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        if (color != 0) {
            divider = new ColorDrawable(color);
        }

    }

    /**
     * Package-private, so only classes in this package can implement these.
     */
    abstract void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state);

    abstract void setOffsets(Rect outRect, View view, RecyclerView parent,
                        RecyclerView.State state);
}
