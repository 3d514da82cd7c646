/*
 * ButterKnife binder for LikeFragment. The constructor finds the recycler view, the refresh layout
 * and the placeholder image in the inflated view and writes them into the fragment's fields;
 * unbind later sets those fields back to null.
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

public class LikeFragment_ViewBinding implements Unbinder {
  private LikeFragment target;

  @UiThread
  public LikeFragment_ViewBinding(LikeFragment target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field description names the field in the error raised
    // when the id is missing or the view has another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_like_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_like_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_like_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that are no longer shown.
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mImage = null;
  }
}
