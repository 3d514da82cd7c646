/*
 * Connects the three views of HotChatAudioFragment to its fields: the recycler list, the
 * pull-to-refresh layout and the image. The constructor looks up each id under the source view and
 * throws an exception naming the field if the id is missing or has another type. unbind may run
 * only once, because it nulls target before clearing the fields.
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

public class HotChatAudioFragment_ViewBinding implements Unbinder {
  private HotChatAudioFragment target;

  @UiThread
  public HotChatAudioFragment_ViewBinding(HotChatAudioFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_audio_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_audio_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_audio_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotChatAudioFragment target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the fragment from holding views that belong to a layout that
    // has been torn down.
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mImage = null;
  }
}
