/*
 * Connects the certification-submit layout to its activity: six views are looked up by id, checked
 * for type and stored in the activity's fields. Clicks on three views (delete image, audio play,
 * submit button) all go to the activity's single onViewClicked, which tells them apart by view id.
 * The constructor must run before the activity touches those fields. unbind reverses the work
 * once: it nulls the fields, then detaches the listeners, then lets the base binding clean up.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;
import com.lanneno.xulin.livevideo.module.utils.record.WaveView;

public class CertificationInfoSubmitActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private CertificationInfoSubmitActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners it attached.
   */
  private View imgRecordDeleteView;
  private View audioPlayView;
  private View submitView;

  @UiThread
  public CertificationInfoSubmitActivity_ViewBinding(CertificationInfoSubmitActivity target,
      View source) {
    // The base binding handles views shared with BaseActivity before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.activity_certification_info_submit_recyclerView_photo, "field 'mRecyclerViewPhoto'", RecyclerView.class);
    target.mRecyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.activity_certification_info_submit_recyclerView_video, "field 'mRecyclerViewVideo'", RecyclerView.class);
    target.mBtnRecording = Utils.findRequiredViewAsType(source, R.id.activity_certification_info_submit_btn_long, "field 'mBtnRecording'", Button.class);
    target.mTvRecordingTime = Utils.findRequiredViewAsType(source, R.id.activity_certification_info_submit_tv3_time, "field 'mTvRecordingTime'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.activity_certification_info_submit_wave_view, "field 'mWaveView'", WaveView.class);
    // A missing view fails here with the quoted description, rather than as a later null pointer.
    view = Utils.findRequiredView(source, R.id.activity_certification_info_submit_image_delete, "field 'mImgRecordDelete' and method 'onViewClicked'");
    target.mImgRecordDelete = Utils.castView(view, R.id.activity_certification_info_submit_image_delete, "field 'mImgRecordDelete'", ImageView.class);
    imgRecordDeleteView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before it re-enables
    // itself, so a double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.activity_certification_info_submit_img_audio_play, "method 'onViewClicked'");
    audioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_certification_info_submit_btn, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationInfoSubmitActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewPhoto = null;
    target.mRecyclerViewVideo = null;
    target.mBtnRecording = null;
    target.mTvRecordingTime = null;
    target.mWaveView = null;
    target.mImgRecordDelete = null;

    // Listeners are cleared so the views no longer hold callbacks that point at the unbound
    // activity.
    imgRecordDeleteView.setOnClickListener(null);
    imgRecordDeleteView = null;
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
