/*
 * Assigns the invite record screen's list, refresh layout and placeholder image fields from the
 * inflated view and sets them back to null in unbind; no click listeners are attached.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class InviteFriendsRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteFriendsRecordActivity target;

  @UiThread
  public InviteFriendsRecordActivity_ViewBinding(InviteFriendsRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_record_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_record_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.activity_invite_friends_record_img, "field 'mImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteFriendsRecordActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to its views after unbind.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mImg = null;

    super.unbind();
  }
}
