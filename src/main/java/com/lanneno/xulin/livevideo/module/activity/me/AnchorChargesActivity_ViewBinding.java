/*
 * Binds the four price views of AnchorChargesActivity onto its fields and clears them again. The
 * constructor looks up each view by id in source and checks its type, failing with the quoted
 * field name if a view is missing. unbind nulls the fields and may run only once, since a second
 * call finds target already null and throws.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;
import com.lanneno.xulin.livevideo.widget.customview.RulerView;

public class AnchorChargesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AnchorChargesActivity target;

  @UiThread
  public AnchorChargesActivity_ViewBinding(AnchorChargesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvAudio = Utils.findRequiredViewAsType(source, R.id.activity_anchor_charges_tv_audio_value, "field 'mTvAudio'", TextView.class);
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.activity_anchor_charges_tv_video_value, "field 'mTvVideo'", TextView.class);
    target.mRvAudio = Utils.findRequiredViewAsType(source, R.id.activity_anchor_charges_rv_audio, "field 'mRvAudio'", RulerView.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.activity_anchor_charges_rv_video, "field 'mRvVideo'", RulerView.class);
  }

  @Override
  public void unbind() {
    AnchorChargesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAudio = null;
    target.mTvVideo = null;
    target.mRvAudio = null;
    target.mRvVideo = null;

    // The subclass fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
