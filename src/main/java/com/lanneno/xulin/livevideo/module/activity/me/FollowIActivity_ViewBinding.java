/*
 * Binds the follow list screen's recycler view, refresh layout and empty-state image to
 * FollowIActivity's fields; unbind sets them back to null.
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

public class FollowIActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FollowIActivity target;

  @UiThread
  public FollowIActivity_ViewBinding(FollowIActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_follow_i_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_follow_i_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_follow_i_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowIActivity target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mImage = null;

    super.unbind();
  }
}
