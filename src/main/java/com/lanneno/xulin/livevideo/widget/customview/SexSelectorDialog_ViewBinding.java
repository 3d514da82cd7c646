/*
 * Connects the boy, girl and cancel views of the sex-select layout to SexSelectorDialog.OnClick
 * and undoes that link on unbind. The constructor looks up each required view by id, keeps a
 * reference to it, and sets a listener that forwards the clicked view. unbind clears all three and
 * throws if called a second time.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class SexSelectorDialog_ViewBinding implements Unbinder {
  private SexSelectorDialog target;

  private View boyView;

  private View girlView;

  private View cancelView;

  @UiThread
  public SexSelectorDialog_ViewBinding(final SexSelectorDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted method, if the id is not in source.
    view = Utils.findRequiredView(source, R.id.layout_personal_info_sex_select_boy, "method 'OnClick'");
    boyView = view;
    // A debounced listener ignores a rapid second click until clicks are re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_sex_select_girl, "method 'OnClick'");
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_sex_select_cancel, "method 'OnClick'");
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
    // target is cleared on the first unbind, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners go before the references, so the views no longer hold listeners that capture the
    // dialog.
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
