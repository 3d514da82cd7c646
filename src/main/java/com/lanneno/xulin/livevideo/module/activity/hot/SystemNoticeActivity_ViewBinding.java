package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SystemNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemNoticeActivity target;

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each view is required: if the id is missing from the layout, binding throws instead of
    // leaving the field null.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_recyclerview_chat, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
    target.mNoDataImage = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_image, "field 'mNoDataImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // A second unbind is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mSwipeRecyclerView = null;
    target.mNoDataImage = null;

    super.unbind();
  }
}
