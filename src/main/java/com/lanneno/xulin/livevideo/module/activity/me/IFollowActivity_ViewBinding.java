/*
 * Fills IFollowActivity's list, refresh layout and empty-state image fields from the inflated
 * layout. It fails at once if an id is missing or the view has the wrong type. unbind nulls those
 * fields and its own target, and a second call throws IllegalStateException.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class IFollowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IFollowActivity target;

  @UiThread
  public IFollowActivity_ViewBinding(IFollowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_ifollow_recyclerview, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_ifollow_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_ifollow_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    IFollowActivity target = this.target;
    // target is cleared just below, so this guard catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mImage = null;

    super.unbind();
  }
}
