/*
 * Connects the order-list layout to ChatWithOrderListActivity by finding its recycler view,
 * refresh layout and empty-state image by id and storing them in its fields. No click listeners
 * are attached, so unbind only nulls those fields before deferring to the base binding.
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

public class ChatWithOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ChatWithOrderListActivity target;

  @UiThread
  public ChatWithOrderListActivity_ViewBinding(ChatWithOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_chat_with_order_recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_chat_with_order_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_chat_with_order_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatWithOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches a repeated call.
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mImage = null;

    super.unbind();
  }
}
