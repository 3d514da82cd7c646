/*
 * Butter Knife binding for CommentFragment: the constructor finds the recycler view, refresh
 * layout and placeholder image by id and assigns them to the fragment's fields, failing if a view
 * is missing or of the wrong type; unbind clears those fields and the stored target.
 */
package com.lanneno.xulin.livevideo.module.fragment.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_comment_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_comment_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_comment_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mImage = null;
  }
}
