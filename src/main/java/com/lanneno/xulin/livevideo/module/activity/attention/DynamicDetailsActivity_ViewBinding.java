/*
 * Connects DynamicDetailsActivity to its layout. The constructor finds each view by id inside
 * source, stores typed references in the activity's fields and routes clicks on seven views to the
 * activity's onViewClicked. Every lookup is required, so a layout that lacks any of these ids
 * makes construction throw, with the quoted field or method text in the message. unbind can run
 * only once: it clears the fields, detaches the seven listeners and then releases the base
 * binding.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and a null value is how a repeated unbind is detected.
   */
  private DynamicDetailsActivity target;

  /**
   * This field and the six below hold the clickable views only so that unbind can remove their
   * listeners. Nothing else reads them.
   */
  private View viewImageUserIcon;

  private View viewImageVideo;

  private View viewImageVideoPlay;

  private View viewImageUnLock;

  private View viewTvLike;

  private View viewTvGift;

  private View viewBtn;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    // The super constructor runs first, so the base class's views are bound before this class's
    // fields.
    super(target, source);

    this.target = target;

    // This local is reused for each view that needs a click listener, whether or not it is also
    // stored in a field.
    View view;
    view = Utils.findRequiredView(source, R.id.activity_dynamic_details_img_user_icon, "field 'mImageUserIcon' and method 'onViewClicked'");
    target.mImageUserIcon = Utils.castView(view, R.id.activity_dynamic_details_img_user_icon, "field 'mImageUserIcon'", CircleImageView.class);
    viewImageUserIcon = view;
    // Butter Knife's debouncing listener makes a rapid double tap call onViewClicked only once.
    // Every clickable view here calls the same method, so onViewClicked has to tell them apart
    // from the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_details_tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserAge = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_details_tv_age, "field 'mTvUserAge'", TextView.class);
    target.mImageUserSex = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_details_img_sex, "field 'mImageUserSex'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_details_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_details_tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_details_tv_message, "field 'mTvMessage'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_details_recycle, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_dynamic_details_video, "field 'mImageVideo' and method 'onViewClicked'");
    target.mImageVideo = Utils.castView(view, R.id.activity_dynamic_details_video, "field 'mImageVideo'", RoundedImageView.class);
    viewImageVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dynamic_details_video_play, "field 'mImageVideoPlay' and method 'onViewClicked'");
    target.mImageVideoPlay = Utils.castView(view, R.id.activity_dynamic_details_video_play, "field 'mImageVideoPlay'", ImageView.class);
    viewImageVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dynamic_details_img_unlock, "field 'mImageUnLock' and method 'onViewClicked'");
    target.mImageUnLock = Utils.castView(view, R.id.activity_dynamic_details_img_unlock, "field 'mImageUnLock'", RoundedImageView.class);
    viewImageUnLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_details_slidingTab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_details_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_dynamic_details_tv_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.activity_dynamic_details_tv_like, "field 'mTvLike'", TextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message input's id falls outside the activity_dynamic_details prefix. It must still
    // exist in this layout, or construction fails.
    target.mEdTv = Utils.findRequiredViewAsType(source, R.id.message_edittiext, "field 'mEdTv'", EditText.class);
    // The gift text and the button have no field on the activity. The listener is their only
    // binding, and viewTvGift and viewBtn are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.activity_dynamic_details_tv_gift, "method 'onViewClicked'");
    viewTvGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dynamic_details_btn, "method 'onViewClicked'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // A second unbind fails here. This works because target is set to null on the next line,
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that runs after
    // unbind must allow for that.
    target.mImageUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserAge = null;
    target.mImageUserSex = null;
    target.mTvTime = null;
    target.mTvLocation = null;
    target.mTvMessage = null;
    target.mRecyclerView = null;
    target.mImageVideo = null;
    target.mImageVideoPlay = null;
    target.mImageUnLock = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvLike = null;
    target.mEdTv = null;

    // Each listener captures the activity through target, so removing the listener drops that
    // reference from the view.
    viewImageUserIcon.setOnClickListener(null);
    viewImageUserIcon = null;
    viewImageVideo.setOnClickListener(null);
    viewImageVideo = null;
    viewImageVideoPlay.setOnClickListener(null);
    viewImageVideoPlay = null;
    viewImageUnLock.setOnClickListener(null);
    viewImageUnLock = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvGift.setOnClickListener(null);
    viewTvGift = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
