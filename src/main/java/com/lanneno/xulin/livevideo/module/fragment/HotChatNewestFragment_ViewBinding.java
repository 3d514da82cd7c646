/*
 * Connects HotChatNewestFragment's recycler list, refresh layout and empty-state image to its
 * fields, and unbind clears them again. Each lookup throws an exception naming the field if the id
 * is missing from the layout or has another type. unbind nulls target before anything else, so
 * only the first call clears the fields and any later call throws.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;

public class HotChatNewestFragment_ViewBinding implements Unbinder {
  private HotChatNewestFragment target;

  @UiThread
  public HotChatNewestFragment_ViewBinding(HotChatNewestFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_newest_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_newest_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_newest_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotChatNewestFragment target = this.target;
    // A second unbind sees the already-nulled target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding views of a layout that has been
    // destroyed.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mImage = null;
  }
}
