/*
 * Butter Knife binding that wires GuidePagesActivity's two banner fields to the views with
 * matching IDs in the given root view, and clears them again on unbind. The base binding handles
 * the inherited views first.
 */
package com.lanneno.xulin.livevideo.module.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class GuidePagesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GuidePagesActivity target;

    @UiThread
    public GuidePagesActivity_ViewBinding(GuidePagesActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the ID is missing or the view is not
        // a BGABanner.
        target.bannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.activity_guide_pages_banner_guide_background, "field 'bannerGuideBackground'", BGABanner.class);
        target.bannerGuideForeground = Utils.findRequiredViewAsType(source, R.id.activity_guide_pages_banner_guide_foreground, "field 'bannerGuideForeground'", BGABanner.class);
    }

    @Override
    public void unbind() {
        GuidePagesActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call fails this check
        // and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerGuideBackground = null;
        target.bannerGuideForeground = null;

        super.unbind();
    }
}
