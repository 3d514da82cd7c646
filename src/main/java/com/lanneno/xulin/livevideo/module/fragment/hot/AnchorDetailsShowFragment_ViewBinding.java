/*
 * ButterKnife binder for AnchorDetailsShowFragment. The constructor finds the grid's recycler view
 * and the placeholder image in the inflated view and assigns them to the fragment; unbind sets
 * both fields back to null.
 */
package com.lanneno.xulin.livevideo.module.fragment.hot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class AnchorDetailsShowFragment_ViewBinding implements Unbinder {
  private AnchorDetailsShowFragment target;

  @UiThread
  public AnchorDetailsShowFragment_ViewBinding(AnchorDetailsShowFragment target, View source) {
    this.target = target;

    // Both lookups are required; the quoted description names the field in the error raised when
    // the id is missing or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_anchor_details_show_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_anchor_details_show_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorDetailsShowFragment target = this.target;
    // A repeated unbind throws, because target was already nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImage = null;
  }
}
