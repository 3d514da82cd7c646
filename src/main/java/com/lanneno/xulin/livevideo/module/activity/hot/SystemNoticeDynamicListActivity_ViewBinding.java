package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class SystemNoticeDynamicListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemNoticeDynamicListActivity target;

  @UiThread
  public SystemNoticeDynamicListActivity_ViewBinding(SystemNoticeDynamicListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each view is required: if the id is missing from the layout, binding throws instead of
    // leaving the field null.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_dynamic_list_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_dynamic_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_system_notice_dynamic_list_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeDynamicListActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled before the base class unbinds.
    target.mRefreshLayout = null;
    target.mRecyclerview = null;
    target.mImage = null;

    super.unbind();
  }
}
