/*
 * Butter Knife binding for GiftFragment: the constructor looks up the recycler view, refresh
 * layout and placeholder image by id and assigns them to the fragment, throwing if one is missing
 * or mistyped; unbind nulls those fields and the stored target.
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

public class GiftFragment_ViewBinding implements Unbinder {
  private GiftFragment target;

  @UiThread
  public GiftFragment_ViewBinding(GiftFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_gift_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_gift_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_gift_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mImage = null;
  }
}
