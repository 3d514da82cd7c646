/*
 * Looks up the recycler view, refresh layout and image view of a HotChatVideoFragment by id in the
 * given root view and stores them in the fragment's fields; unbind later sets those fields back to
 * null.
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

public class HotChatVideoFragment_ViewBinding implements Unbinder {
  private HotChatVideoFragment target;

  @UiThread
  public HotChatVideoFragment_ViewBinding(HotChatVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted field name goes into the error message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_video_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_video_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_video_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotChatVideoFragment target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mImage = null;
  }
}
