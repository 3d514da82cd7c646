/*
 * Binds VideoRecordingActivity's single camera view to its field after the base binding runs. A
 * missing or wrongly typed view makes construction throw.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class VideoRecordingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoRecordingActivity target;

  @UiThread
  public VideoRecordingActivity_ViewBinding(VideoRecordingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mJcameraview = Utils.findRequiredViewAsType(source, R.id.activity_video_recording_jcameraview, "field 'mJcameraview'", JCameraView.class);
  }

  @Override
  public void unbind() {
    VideoRecordingActivity target = this.target;
    // unbind works only once: a second call throws. The field is cleared before the base binding
    // is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJcameraview = null;

    super.unbind();
  }
}
