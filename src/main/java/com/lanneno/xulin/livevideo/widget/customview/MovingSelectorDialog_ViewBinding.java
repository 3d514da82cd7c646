/*
 * Connects a MovingSelectorDialog to its three option layouts and its cancel view. For each
 * option, a single lookup both fills the dialog field and attaches the click listener. All four
 * listeners forward to the dialog's OnClick. unbind clears the fields and listeners and refuses a
 * second call.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class MovingSelectorDialog_ViewBinding implements Unbinder {
  private MovingSelectorDialog target;

  private View takePhotoView;

  private View selectPhotoView;

  private View recordVideoView;

  private View cancelView;

  @UiThread
  public MovingSelectorDialog_ViewBinding(final MovingSelectorDialog target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so an error for a missing id
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.layout_moving_way_select_take_photo, "field 'mLayoutTakePhoto' and method 'OnClick'");
    // castView checks that the view already found is a ConstraintLayout before assigning it to the
    // field, without searching the layout again.
    target.mLayoutTakePhoto = Utils.castView(view, R.id.layout_moving_way_select_take_photo, "field 'mLayoutTakePhoto'", ConstraintLayout.class);
    takePhotoView = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_moving_way_select_select_photo, "field 'mLayoutSelectPhoto' and method 'OnClick'");
    target.mLayoutSelectPhoto = Utils.castView(view, R.id.layout_moving_way_select_select_photo, "field 'mLayoutSelectPhoto'", ConstraintLayout.class);
    selectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_moving_way_select_record_video, "field 'mLayoutrecordvideo' and method 'OnClick'");
    target.mLayoutrecordvideo = Utils.castView(view, R.id.layout_moving_way_select_record_video, "field 'mLayoutrecordvideo'", ConstraintLayout.class);
    recordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Cancel is only clicked, never stored in a dialog field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.layout_moving_way_cancel, "method 'OnClick'");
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
    MovingSelectorDialog target = this.target;
    // Throws on a second call, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's layout fields are nulled as well, so any later use of them in the dialog would
    // meet null.
    target.mLayoutTakePhoto = null;
    target.mLayoutSelectPhoto = null;
    target.mLayoutrecordvideo = null;

    // Removing each listener drops the view's reference to the dialog.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    recordVideoView.setOnClickListener(null);
    recordVideoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
