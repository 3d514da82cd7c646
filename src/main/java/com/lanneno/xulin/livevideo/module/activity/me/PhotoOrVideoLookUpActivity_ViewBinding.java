/*
 * Binds the three views that PhotoOrVideoLookUpActivity switches between into the activity's
 * fields: the video player, the photo ViewPager and its IndicatorView. Each lookup fails at bind
 * time if the id is absent or the view has another type. unbind throws if the activity reference
 * is already null; otherwise it clears that reference and the three fields before unbinding the
 * base class.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;
import com.lanneno.xulin.livevideo.module.utils.chat.widget.IndicatorView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * 图片墙  视频展示界面
 */

public class PhotoOrVideoLookUpActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PhotoOrVideoLookUpActivity activity;

    @UiThread
    public PhotoOrVideoLookUpActivity_ViewBinding(PhotoOrVideoLookUpActivity source, View target) {
        super(source, target);
        this.activity = source;
        source.niceVideoPlayer = Utils.findRequiredViewAsType(target, R.id.activity_photo_or_video_look_up_nice_video_player, "field \'niceVideoPlayer\'", NiceVideoPlayer.class);
        source.mViewPager = Utils.findRequiredViewAsType(target, R.id.activity_photo_or_video_look_up_vp, "field \'mViewPager\'", ViewPager.class);
        source.mInView = Utils.findRequiredViewAsType(target, R.id.activity_photo_or_video_look_up_ind, "field \'mInView\'", IndicatorView.class);
    }

    @Override
    public void unbind() {
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            PhotoOrVideoLookUpActivity source = this.activity;
            // Nulling the reference first marks the binding cleared, so any later unbind call
            // fails at the check above.
            this.activity = null;
            source.niceVideoPlayer = null;
            source.mViewPager = null;
            source.mInView = null;
            super.unbind();
        }
    }
}
