/*
 * Binds ChatRoomActivity to its chat layout: the constructor finds the message input, message
 * list, bottom bar, emotion and add panels, refresh container and VIP bar by id and writes them
 * into the activity's fields. Seven click targets (the send button, photo, video, gift and file
 * entries, and the VIP close and open controls) all forward to the activity's single onViewClicked
 * method and are remembered here. unbind clears the fields, detaches those seven listeners and
 * then runs the base teardown, and it may run only once.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;
import com.lanneno.xulin.livevideo.module.utils.chat.widget.RecordButton;
import com.lanneno.xulin.livevideo.module.utils.chat.widget.StateButton;

/**
 * Base-class views bind before the ones here and unbind after them.
 */
public class ChatRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  private ChatRoomActivity target;

  /**
   * Kept for unbind only; of these seven, only the send button also lands in an activity field
   * (mBtnSend), so the other six are referenced nowhere else in this class.
   */
  private View viewSend;

  private View viewPhoto;

  private View viewVideo;

  private View viewGift;

  private View viewFile;

  private View viewVipClose;

  private View viewVipOpen;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target, View source) {
    // All lookups below search inside source and start after the base binding has finished.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws at bind time, quoting the field name, if the id is missing from source or
    // the view is not of the given class, e.g. a plain TextView under message_edittiext would fail
    // the EditText cast.
    target.mMsgEditText = Utils.findRequiredViewAsType(source, R.id.message_edittiext, "field 'mMsgEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_layout, "field 'mLayout'", LinearLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_ivAdd, "field 'mIvAdd'", ImageView.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_ivEmo, "field 'mIvEmo'", ImageView.class);
    // The send button is found once as a View and then cast to StateButton, so the field and the
    // listener use the same instance.
    view = Utils.findRequiredView(source, R.id.activity_chat_room_btn, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.activity_chat_room_btn, "field 'mBtnSend'", StateButton.class);
    viewSend = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap on send reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call this same method, so the handler has to branch on the view it
        // receives.
        target.onViewClicked(clicked);
      }
    });
    target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_ivAudio, "field 'mIvAudio'", ImageView.class);
    // The layout must declare RecordButton for this id, or the cast fails here.
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_llAdd, "field 'mLlAdd'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRlVipLayout = Utils.findRequiredViewAsType(source, R.id.activity_chat_room_rl_vip, "field 'mRlVipLayout'", RelativeLayout.class);
    // From here on only click handling is bound; none of these views is stored on the activity.
    view = Utils.findRequiredView(source, R.id.rlPhoto, "method 'onViewClicked'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVideo, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlgift, "method 'onViewClicked'");
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFile, "method 'onViewClicked'");
    viewFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chat_room_rl_vip_img_close, "method 'onViewClicked'");
    viewVipClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chat_room_rl_vip_tv_open, "method 'onViewClicked'");
    viewVipOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is nulled.
    ChatRoomActivity target = this.target;
    // Guards against a second call, which would otherwise fail on the listener fields already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code running after unbind must not touch these views.
    target.mMsgEditText = null;
    target.mRecyclerView = null;
    target.mLayout = null;
    target.mRlBottomLayout = null;
    target.mIvAdd = null;
    target.mIvEmo = null;
    target.mBtnSend = null;
    target.mIvAudio = null;
    target.mBtnAudio = null;
    target.mLlEmotion = null;
    target.mLlAdd = null;
    target.mSwipeRefresh = null;
    target.mRlVipLayout = null;

    // Removing each listener drops the anonymous class that refers to the activity; the reference
    // kept here is then dropped too.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewFile.setOnClickListener(null);
    viewFile = null;
    viewVipClose.setOnClickListener(null);
    viewVipClose = null;
    viewVipOpen.setOnClickListener(null);
    viewVipOpen = null;

    // Base teardown runs last, mirroring the constructor's order.
    super.unbind();
  }
}
