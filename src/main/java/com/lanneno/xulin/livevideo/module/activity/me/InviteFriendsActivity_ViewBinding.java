/*
 * Connects the invite screen's eight view fields to their views in the inflated layout and
 * attaches debouncing click listeners to the four views handled by onViewClicked; unbind detaches
 * all of them. Each listener calls the same target method, which tells the views apart by id.
 * Every clickable view is kept in its own field because unbind needs it to remove the listener
 * after target has been cleared.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class InviteFriendsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteFriendsActivity target;

  /**
   * These four references exist so unbind can clear the listeners set in the constructor.
   */
  private View copyCodeView;

  private View shareButtonView;

  private View inviteRecordView;

  private View ruleView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_tv_title3, "field 'mTvTitle3'", TextView.class);
    // The rule text is both a field and a click target, so it is found once as a plain view, then
    // cast to TextView for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.activity_invite_friends_tv_activity_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = Utils.castView(view, R.id.activity_invite_friends_tv_activity_rule, "field 'mTvRule'", TextView.class);
    ruleView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly before calling
    // doClick, so a fast double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_img_main, "field 'mImgBg'", ImageView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_tv_invite_code_value, "field 'mTvInviteCode'", TextView.class);
    target.mTvInvitePeopleNum = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_tv_people_num, "field 'mTvInvitePeopleNum'", TextView.class);
    target.mTvInvitePeopleGold = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_tv_gold_num, "field 'mTvInvitePeopleGold'", TextView.class);
    // The copy, share and record views have no field, so they are looked up only to receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_invite_friends_tv_invite_code_copy, "method 'onViewClicked'");
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_invite_friends_btn, "method 'onViewClicked'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_invite_friends_cl_invite_record, "method 'onViewClicked'");
    inviteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvRule = null;
    target.mImgBg = null;
    target.mTvInviteCode = null;
    target.mTvInvitePeopleNum = null;
    target.mTvInvitePeopleGold = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the released activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    inviteRecordView.setOnClickListener(null);
    inviteRecordView = null;

    super.unbind();
  }
}
