/*
 * Connects a PhotoWallDeleteDialog's photo, video and cancel views to its OnClick. It stores each
 * view so that unbind can detach the listeners later. The dialog has no bound fields, so only
 * click wiring is set up.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class PhotoWallDeleteDialog_ViewBinding implements Unbinder {
  private PhotoWallDeleteDialog target;

  private View photoView;

  private View videoView;

  private View cancelView;

  @UiThread
  public PhotoWallDeleteDialog_ViewBinding(final PhotoWallDeleteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the dialog's layout, so binding fails
    // early on a layout mismatch.
    view = Utils.findRequiredView(source, R.id.layout_personal_info_photo_wall_delete_cl_photo, "method 'OnClick'");
    photoView = view;
    // The same OnClick handles all three views and tells them apart by id. The debouncing wrapper
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_photo_wall_delete_cl_video, "method 'OnClick'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_photo_wall_delete_cl_cancel, "method 'OnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoWallDeleteDialog target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners means the views no longer reference the dialog.
    photoView.setOnClickListener(null);
    photoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
