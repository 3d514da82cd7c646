/*
 * Connects the four toolbar views of a BaseActivity to its onClick method, and disconnects them
 * again; ButterKnife.bind in BaseActivity.onCreate finds this class by its name. The constructor
 * looks up each view in the source view and installs a debounced click listener that forwards to
 * target.onClick. unbind removes those listeners and drops every reference.
 */
package com.lanneno.xulin.livevideo.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    private View backView;

    private View leftView;

    private View rightView;

    private View nextView;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the source, so the base toolbar layout
        // must contain all four views.
        backView = Utils.findRequiredView(source, R.id.base_toolbar_layout_img_back, "method 'onClick'");
        // Debouncing drops clicks on debounced views until the re-enable posted by the last
        // handled click has run on the main thread.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        leftView = Utils.findRequiredView(source, R.id.base_toolbar_layout_tv_left, "method 'onClick'");
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        rightView = Utils.findRequiredView(source, R.id.base_toolbar_layout_tv_right, "method 'onClick'");
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        nextView = Utils.findRequiredView(source, R.id.base_toolbar_layout_img_next, "method 'onClick'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here, because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;

        leftView.setOnClickListener(null);
        leftView = null;

        rightView.setOnClickListener(null);
        rightView = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
