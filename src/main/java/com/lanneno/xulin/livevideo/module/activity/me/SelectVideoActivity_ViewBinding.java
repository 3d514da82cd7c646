/*
 * Fills SelectVideoActivity's recycleView field from the layout when constructed and clears it on
 * unbind. unbind may run only once, and it ends with the base binding's own cleanup.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

/**
 * @desc: 选择视频
 */
public class SelectVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectVideoActivity target;

  @UiThread
  public SelectVideoActivity_ViewBinding(SelectVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view with this id, or one that is not a RecyclerView, makes construction throw
    // rather than leaving the field null.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_select_video_recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    super.unbind();
  }
}
