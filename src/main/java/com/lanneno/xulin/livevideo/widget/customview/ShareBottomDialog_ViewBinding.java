/*
 * Assigns ShareBottomDialog.mRecyclerView from the layout, throwing if the id is missing or the
 * view is not a RecyclerView. unbind clears the field and throws if called a second time.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  @UiThread
  public ShareBottomDialog_ViewBinding(ShareBottomDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_share_dialog_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the dialog's field can be cleared after this.target is nulled.
    ShareBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
