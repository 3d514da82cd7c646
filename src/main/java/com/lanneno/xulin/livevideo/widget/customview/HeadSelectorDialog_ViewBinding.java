/*
 * Connects a HeadSelectorDialog's take-photo, select-photo and cancel views to its OnClick method.
 * It stores each view so that unbind can detach the listeners. No dialog fields are assigned here,
 * because the dialog declares no bound views.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class HeadSelectorDialog_ViewBinding implements Unbinder {
  private HeadSelectorDialog target;

  private View takePhotoView;

  private View selectPhotoView;

  private View cancelView;

  @UiThread
  public HeadSelectorDialog_ViewBinding(final HeadSelectorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout, so the layout must contain
    // all three views.
    view = Utils.findRequiredView(source, R.id.layout_personal_info_image_select_take_photo, "method 'OnClick'");
    takePhotoView = view;
    // All three listeners forward to the same OnClick, which tells the views apart by id. The
    // debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_image_select_select_photo, "method 'OnClick'");
    selectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_image_cancel, "method 'OnClick'");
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
    HeadSelectorDialog target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners removes the only references these views hold to the dialog.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
