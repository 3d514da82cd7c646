// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): an ImageView for full-screen photos that
// fits the picture to the view and zooms 2x around the point of a double tap (double tap again to go back).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final GestureDetector mGestures;

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScaleX() > 1f ? 1f : 2f;
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean zoomed = mGestures.onTouchEvent(event);
        return super.onTouchEvent(event) || zoomed;
    }
}
