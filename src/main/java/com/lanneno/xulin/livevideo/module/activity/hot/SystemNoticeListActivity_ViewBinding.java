/*
 * Assigns SystemNoticeListActivity's recycler view, empty-state layout and refresh layout by
 * looking up their ids in the source view, and clears them again in unbind, chaining to
 * BaseActivity_ViewBinding both times.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class SystemNoticeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemNoticeListActivity target;

  @UiThread
  public SystemNoticeListActivity_ViewBinding(SystemNoticeListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception whose message uses the quoted field description if the id is
    // missing or the view has a different type, so a layout change surfaces at binding time.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_list_recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_list_layout_no, "field 'mLayout'", ConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_list_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemNoticeListActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mLayout = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
