/*
 * Wires AnchorDetailsActivity to its layout: the constructor looks up each required view by
 * resource id, writes it into a field of the activity, and attaches click listeners to six views
 * that all forward to the activity's single onViewClicked handler. The clicked views are also
 * remembered here so unbind can detach those listeners later. unbind reverses the constructor: it
 * clears the activity's view fields, removes the listeners, then hands over to the base binding.
 * The binding is built once and can be unbound only once.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ldoublem.thumbUplib.ThumbUpView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding, so the views the base class binds are set up before, and torn
 * down after, the ones handled here.
 */
public class AnchorDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; it is non-null from construction until unbind, and a null value is what
   * marks the bindings as already cleared.
   */
  private AnchorDetailsActivity target;

  /**
   * These six click targets are held only so unbind can remove their listeners; the back, play,
   * sound, chat and gift views have no field on the activity, so this is the only reference to
   * them.
   */
  private View viewLayoutMore;

  private View viewLayoutBack;

  private View viewVideoPlay;

  private View viewSoundCall;

  private View viewChatCall;

  private View viewLayoutGift;

  @UiThread
  public AnchorDetailsActivity_ViewBinding(AnchorDetailsActivity target, View source) {
    // The base binding runs first, so base-class fields are already set when these lookups start;
    // source is the root view searched for every id below.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view has another type, so a layout that drops one of these ids fails at bind time
    // instead of leaving a null field.
    target.activityAnchorDetailsSlidingTab = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_slidingTab, "field 'activityAnchorDetailsSlidingTab'", SlidingTabLayout.class);
    target.activityAnchorDetailsViewpager = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_viewpager, "field 'activityAnchorDetailsViewpager'", ViewPager.class);
    // The more layout is looked up once as a plain View and then cast for the field, so the field
    // and the listener share one instance; the description names both uses so a failed lookup
    // points at either.
    view = Utils.findRequiredView(source, R.id.activity_anchor_details_layout_more, "field 'activityAnchorDetailsLayoutMore' and method 'onViewClicked'");
    target.activityAnchorDetailsLayoutMore = Utils.castView(view, R.id.activity_anchor_details_layout_more, "field 'activityAnchorDetailsLayoutMore'", RelativeLayout.class);
    viewLayoutMore = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs the re-enable it posts, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets one handler serve all six listeners; the activity has to
        // tell them apart from that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.imageMain = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_img_main, "field 'imageMain'", ImageView.class);
    target.imageOnline = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_image_online, "field 'imageOnline'", ImageView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_online, "field 'tvOnline'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_age, "field 'tvAge'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_id, "field 'tvId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_address, "field 'tvAddress'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_job, "field 'tvJob'", TextView.class);
    target.tvSoundMoney = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_sound_money, "field 'tvSoundMoney'", TextView.class);
    target.tvVideoMoney = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_video_money, "field 'tvVideoMoney'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_score, "field 'tvScore'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_tv_signature, "field 'tvSignature'", TextView.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_img_sex, "field 'imageSex'", ImageView.class);
    target.thumbUpView = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_thumb, "field 'thumbUpView'", ThumbUpView.class);
    target.mRecyclerGift = Utils.findRequiredViewAsType(source, R.id.activity_anchor_details_gift_recycle, "field 'mRecyclerGift'", RecyclerView.class);
    // From here on the views are needed only as click targets, so findRequiredView is used without
    // a cast and nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.activity_anchor_details_layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivty_anchor_details_layout_video_play, "method 'onViewClicked'");
    viewVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivty_anchor_details_layout_sound_call, "method 'onViewClicked'");
    viewSoundCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivty_anchor_details_layout_chat_call, "method 'onViewClicked'");
    viewChatCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_anchor_details_layout_gift, "method 'onViewClicked'");
    viewLayoutGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    AnchorDetailsActivity target = this.target;
    // A second call throws here; without this check it would reach the listener fields, already
    // nulled by the first call, and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so if a later step throws, any retry is still reported
    // as already cleared.
    this.target = null;

    // After these assignments any activity code that reads these view fields sees null, so it must
    // not run after unbind.
    target.activityAnchorDetailsSlidingTab = null;
    target.activityAnchorDetailsViewpager = null;
    target.activityAnchorDetailsLayoutMore = null;
    target.imageMain = null;
    target.imageOnline = null;
    target.tvOnline = null;
    target.tvNickName = null;
    target.tvAge = null;
    target.tvId = null;
    target.tvAddress = null;
    target.tvJob = null;
    target.tvSoundMoney = null;
    target.tvVideoMoney = null;
    target.tvScore = null;
    target.tvAttentionNum = null;
    target.tvSignature = null;
    target.imageSex = null;
    target.thumbUpView = null;
    target.mRecyclerGift = null;

    // Each listener is an anonymous class that refers to the activity, so removing it ends the
    // view's hold on the activity; the view reference kept here is then dropped as well.
    viewLayoutMore.setOnClickListener(null);
    viewLayoutMore = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewVideoPlay.setOnClickListener(null);
    viewVideoPlay = null;
    viewSoundCall.setOnClickListener(null);
    viewSoundCall = null;
    viewChatCall.setOnClickListener(null);
    viewChatCall = null;
    viewLayoutGift.setOnClickListener(null);
    viewLayoutGift = null;

    // The base binding is torn down last, the reverse of the constructor's order.
    super.unbind();
  }
}
