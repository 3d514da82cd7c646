/*
 * Binds VideoCallDisplayActivity's call-screen views by id from the source view and wires six of
 * them to the activity's onViewClicked, clearing all of it again in unbind. The constructor fills
 * the target's fields in layout order, and for each clickable view it also keeps the raw View in a
 * field of its own. unbind relies on those kept views to detach the listeners. Both the
 * constructor and unbind chain to BaseActivity_ViewBinding, the constructor first and unbind last.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.uikit.logger.LoggerRecyclerView;

public class VideoCallDisplayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoCallDisplayActivity target;

  /**
   * These six fields hold the clickable views only so unbind can remove their listeners; the
   * target's typed fields are nulled before that step, so they cannot be used for it.
   */
  private View remoteContainerView;

  private View muteView;

  private View endView;

  private View startView;

  private View cameraView;

  private View beautyView;

  /**
   * Must be constructed on the UI thread, as the annotation states, since it sets click listeners
   * on views.
   */
  @UiThread
  public VideoCallDisplayActivity_ViewBinding(VideoCallDisplayActivity target, View source) {
    super(target, source);

    this.target = target;

    // This variable is reused for each clickable lookup, holding the uncast view that is then
    // stored in the matching field.
    View view;
    // The local video container gets no click listener, unlike the remote container.
    target.mLocalContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLocalContainer'", FrameLayout.class);
    // Clickable views take two steps: findRequiredView finds the view, and castView checks that it
    // is a RelativeLayout. Keeping the uncast view lets the listener be attached and later removed
    // through a plain View reference.
    view = Utils.findRequiredView(source, R.id.remote_video_view_container, "field 'mRemoteContainer' and method 'onViewClicked'");
    target.mRemoteContainer = Utils.castView(view, R.id.remote_video_view_container, "field 'mRemoteContainer'", RelativeLayout.class);
    remoteContainerView = view;
    // Butterknife's debouncing listener filters rapid repeated clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the six listeners passes the clicked view, so onViewClicked must tell the
        // buttons apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.mLogView = Utils.findRequiredViewAsType(source, R.id.log_recycler_view, "field 'mLogView'", LoggerRecyclerView.class);
    target.anchorIconImage = Utils.findRequiredViewAsType(source, R.id.activity_video_call_display_image, "field 'anchorIconImage'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.activity_video_call_display_tv_name, "field 'tvAnchorName'", TextView.class);
    target.tvCallWait = Utils.findRequiredViewAsType(source, R.id.activity_video_call_display_tv_call_wait, "field 'tvCallWait'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.activity_video_call_display_layout_money, "field 'layoutMoney'", LinearLayout.class);
    target.tvVideoMoney = Utils.findRequiredViewAsType(source, R.id.activity_video_call_display_tv_cost, "field 'tvVideoMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.activity_video_call_display_tv_balance, "field 'tvBalance'", TextView.class);
    // The call timer is bound as a Chronometer, so the layout view with this id must be one.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_video_call_display_tv_time, "field 'tvTime'", Chronometer.class);
    // Binds the mute button with the same find, cast and listen sequence as the remote container.
    view = Utils.findRequiredView(source, R.id.activity_video_call_display_btn_mute, "field 'imgMute1' and method 'onViewClicked'");
    target.imgMute1 = Utils.castView(view, R.id.activity_video_call_display_btn_mute, "field 'imgMute1'", ImageView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_video_call_display_img_end, "field 'imgEnd' and method 'onViewClicked'");
    target.imgEnd = Utils.castView(view, R.id.activity_video_call_display_img_end, "field 'imgEnd'", ImageView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_video_call_display_img_start, "field 'imgStart' and method 'onViewClicked'");
    target.imgStart = Utils.castView(view, R.id.activity_video_call_display_img_start, "field 'imgStart'", ImageView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_video_call_display_btn_switch_camera, "field 'imgCamera' and method 'onViewClicked'");
    target.imgCamera = Utils.castView(view, R.id.activity_video_call_display_btn_switch_camera, "field 'imgCamera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The beauty button is the last clickable view bound; mImgBg below is bound for display only.
    view = Utils.findRequiredView(source, R.id.activity_video_call_display_img_beauty, "field 'mImgBeauty' and method 'onViewClicked'");
    target.mImgBeauty = Utils.castView(view, R.id.activity_video_call_display_img_beauty, "field 'mImgBeauty'", ImageView.class);
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.activity_video_call_display_img_bg, "field 'mImgBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoCallDisplayActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalContainer = null;
    target.mRemoteContainer = null;
    target.mLogView = null;
    target.anchorIconImage = null;
    target.tvAnchorName = null;
    target.tvCallWait = null;
    target.layoutMoney = null;
    target.tvVideoMoney = null;
    target.tvBalance = null;
    target.tvTime = null;
    target.imgMute1 = null;
    target.imgEnd = null;
    target.imgStart = null;
    target.imgCamera = null;
    target.mImgBeauty = null;
    target.mImgBg = null;

    // The listeners capture target, so leaving them attached would keep the activity reachable
    // from these views. Each one is detached and then its view reference is dropped.
    remoteContainerView.setOnClickListener(null);
    remoteContainerView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    endView.setOnClickListener(null);
    endView = null;
    startView.setOnClickListener(null);
    startView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;

    // The base binding is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
