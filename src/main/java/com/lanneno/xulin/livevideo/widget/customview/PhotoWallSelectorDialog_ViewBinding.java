/*
 * Connects the three clickable views of the photo-wall layout to PhotoWallSelectorDialog.OnClick
 * and undoes that link on unbind. The constructor looks up each required view by id in source,
 * keeps a reference to it, and sets a listener that forwards the clicked view to the dialog.
 * unbind clears those listeners and references, and it may be called only once.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class PhotoWallSelectorDialog_ViewBinding implements Unbinder {
  private PhotoWallSelectorDialog target;

  private View photoView;

  private View videoView;

  private View cancelView;

  @UiThread
  public PhotoWallSelectorDialog_ViewBinding(final PhotoWallSelectorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.layout_personal_info_photo_wall_update_cl_photo, "method 'OnClick'");
    photoView = view;
    // A debounced listener ignores a rapid second click on any bound view until clicks are
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_photo_wall_update_cl_video, "method 'OnClick'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_photo_wall_update_cl_cancel, "method 'OnClick'");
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
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the dialog.
    photoView.setOnClickListener(null);
    photoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
