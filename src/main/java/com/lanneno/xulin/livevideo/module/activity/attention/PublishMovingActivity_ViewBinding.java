/*
 * Connects PublishMovingActivity to its layout. Ten views are found by id and stored in the
 * activity's fields. Two of them, the video area and its close icon, also send clicks to
 * onViewClicked. Any missing id makes construction throw. unbind undoes this exactly once: it
 * clears the fields, detaches both listeners and then releases the base binding.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class PublishMovingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and a null value is how a repeated unbind is detected.
   */
  private PublishMovingActivity target;

  /**
   * These two fields keep the clickable views so their listeners can be removed later. The other
   * views need no such reference because nothing is attached to them.
   */
  private View viewLayoutVideo;

  private View viewImageVideoClose;

  @UiThread
  public PublishMovingActivity_ViewBinding(final PublishMovingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdInput = Utils.findRequiredViewAsType(source, R.id.activity_publish_moving_ed_input, "field 'mEdInput'", EditText.class);
    target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.activity_publish_moving_tv_text_count, "field 'mTvTextCount'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.activity_publish_moving_tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_publish_moving_layout_video, "field 'mLayoutVideo' and method 'onViewClicked'");
    target.mLayoutVideo = Utils.castView(view, R.id.activity_publish_moving_layout_video, "field 'mLayoutVideo'", ConstraintLayout.class);
    viewLayoutVideo = view;
    // The debouncing listener turns rapid repeated taps into one onViewClicked call. That method
    // has to tell the video area from the close icon by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_publish_moving_img_video_close, "field 'mImageVideoClose' and method 'onViewClicked'");
    target.mImageVideoClose = Utils.castView(view, R.id.activity_publish_moving_img_video_close, "field 'mImageVideoClose'", ImageView.class);
    viewImageVideoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups only fill fields. findRequiredViewAsType both finds and type-checks
    // each view, so a view of the wrong class also fails here.
    target.mNiceImage = Utils.findRequiredViewAsType(source, R.id.activity_publish_moving_layout_img_video_first, "field 'mNiceImage'", RoundedImageView.class);
    target.mRecycleImage = Utils.findRequiredViewAsType(source, R.id.activity_publish_moving_recycleView, "field 'mRecycleImage'", RecyclerView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.activity_publish_moving_switch, "field 'mSwitch'", Switch.class);
    target.mSwitchText = Utils.findRequiredViewAsType(source, R.id.activity_publish_moving_switch_text, "field 'mSwitchText'", TextView.class);
    target.mEdGold = Utils.findRequiredViewAsType(source, R.id.activity_publish_moving_ed_gold, "field 'mEdGold'", EditText.class);
  }

  @Override
  public void unbind() {
    PublishMovingActivity target = this.target;
    // A second call fails here instead of clearing a binding that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdInput = null;
    target.mTvTextCount = null;
    target.mTvLocation = null;
    target.mLayoutVideo = null;
    target.mImageVideoClose = null;
    target.mNiceImage = null;
    target.mRecycleImage = null;
    target.mSwitch = null;
    target.mSwitchText = null;
    target.mEdGold = null;

    // Detaching each listener drops the activity reference that the anonymous listener captured.
    viewLayoutVideo.setOnClickListener(null);
    viewLayoutVideo = null;
    viewImageVideoClose.setOnClickListener(null);
    viewImageVideoClose = null;

    // The base binding's views are released after this class's own.
    super.unbind();
  }
}
