/*
 * Connects SoundCallDisplayActivity's call controls and labels to views found in a source view.
 * Five image views (mute, end, start, speaker, background) are stored as fields and also get click
 * listeners. All five route to the single OnClick method, so that method must tell them apart by
 * view id. The other views, the wait text, money layout, call timer, name, cost, balance and
 * avatar, are bound without listeners. unbind clears every field and listener in the same set, and
 * it can run only once per instance.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class SoundCallDisplayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SoundCallDisplayActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can detach each listener even after
   * the target's fields are nulled.
   */
  private View viewImgMute1;

  private View viewImgEnd;

  private View viewImgStart;

  private View viewImgSpeaker;

  private View viewImgBg;

  @UiThread
  public SoundCallDisplayActivity_ViewBinding(final SoundCallDisplayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is found once, then cast for the field and reused for the listener, so the field
    // and the click source are the same view. A missing id or a view that is not an ImageView
    // throws, naming the field and method.
    view = Utils.findRequiredView(source, R.id.activity_sound_call_display_img_mute1, "field 'imgMute1' and method 'OnClick'");
    target.imgMute1 = Utils.castView(view, R.id.activity_sound_call_display_img_mute1, "field 'imgMute1'", ImageView.class);
    viewImgMute1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Debounced like the other four: a tap that arrives before an earlier click has been
        // handled is dropped.
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sound_call_display_img_end, "field 'imgEnd' and method 'OnClick'");
    target.imgEnd = Utils.castView(view, R.id.activity_sound_call_display_img_end, "field 'imgEnd'", ImageView.class);
    viewImgEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sound_call_display_img_start, "field 'imgStart' and method 'OnClick'");
    target.imgStart = Utils.castView(view, R.id.activity_sound_call_display_img_start, "field 'imgStart'", ImageView.class);
    viewImgStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sound_call_display_img_speaker, "field 'imgSpeaker' and method 'OnClick'");
    target.imgSpeaker = Utils.castView(view, R.id.activity_sound_call_display_img_speaker, "field 'imgSpeaker'", ImageView.class);
    viewImgSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Display-only views with no click handling; each lookup throws if its id is missing or the
    // type does not match.
    target.tvCallWait = Utils.findRequiredViewAsType(source, R.id.activity_sound_call_display_tv_call_wait, "field 'tvCallWait'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.activity_sound_call_display_layout_money, "field 'layoutMoney'", LinearLayout.class);
    // The call time field is a Chronometer, not a plain TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_sound_call_display_tv_time, "field 'tvTime'", Chronometer.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.activity_sound_call_display_tv_name, "field 'tvAnchorName'", TextView.class);
    target.tvSoundMoney = Utils.findRequiredViewAsType(source, R.id.activity_sound_call_display_tv_cost, "field 'tvSoundMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.activity_sound_call_display_tv_balance, "field 'tvBalance'", TextView.class);
    // The anchor avatar must be a CircleImageView in the layout.
    target.anchorIconImage = Utils.findRequiredViewAsType(source, R.id.activity_sound_call_display_image, "field 'anchorIconImage'", CircleImageView.class);
    // The background image is the fifth view routed to OnClick.
    view = Utils.findRequiredView(source, R.id.activity_sound_call_display_img_bg, "field 'mImgBg' and method 'OnClick'");
    target.mImgBg = Utils.castView(view, R.id.activity_sound_call_display_img_bg, "field 'mImgBg'", ImageView.class);
    viewImgBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SoundCallDisplayActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMute1 = null;
    target.imgEnd = null;
    target.imgStart = null;
    target.imgSpeaker = null;
    target.tvCallWait = null;
    target.layoutMoney = null;
    target.tvTime = null;
    target.tvAnchorName = null;
    target.tvSoundMoney = null;
    target.tvBalance = null;
    target.anchorIconImage = null;
    target.mImgBg = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbind.
    viewImgMute1.setOnClickListener(null);
    viewImgMute1 = null;
    viewImgEnd.setOnClickListener(null);
    viewImgEnd = null;
    viewImgStart.setOnClickListener(null);
    viewImgStart = null;
    viewImgSpeaker.setOnClickListener(null);
    viewImgSpeaker = null;
    viewImgBg.setOnClickListener(null);
    viewImgBg = null;

    // The base binding's own views are cleared after this subclass's.
    super.unbind();
  }
}
