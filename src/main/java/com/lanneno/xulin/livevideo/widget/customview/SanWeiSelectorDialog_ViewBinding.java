/*
 * Fills SanWeiSelectorDialog's three EditText fields from the bound layout and routes clicks on
 * its submit and cancel views to OnClick. Each lookup throws if the id is absent, and the field
 * lookups also throw if the view is not an EditText. unbind reverses all of this and throws if
 * called a second time.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class SanWeiSelectorDialog_ViewBinding implements Unbinder {
  private SanWeiSelectorDialog target;

  private View submitView;

  private View cancelView;

  @UiThread
  public SanWeiSelectorDialog_ViewBinding(final SanWeiSelectorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType casts to EditText and names the quoted field in the exception if the
    // view is missing or of another type.
    target.mEdXiong = Utils.findRequiredViewAsType(source, R.id.layout_personal_info_sanwei_select_ed_xiong, "field 'mEdXiong'", EditText.class);
    target.mEdYao = Utils.findRequiredViewAsType(source, R.id.layout_personal_info_sanwei_select_ed_yao, "field 'mEdYao'", EditText.class);
    target.mEdTun = Utils.findRequiredViewAsType(source, R.id.layout_personal_info_sanwei_select_ed_pigu, "field 'mEdTun'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_personal_info_sanwei_select_sumbit, "method 'OnClick'");
    submitView = view;
    // A debounced listener ignores a rapid second click until clicks are re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_sanwei_select_cancel, "method 'OnClick'");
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
    // Copied to a local so the dialog's fields can still be cleared after this.target is nulled.
    SanWeiSelectorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdXiong = null;
    target.mEdYao = null;
    target.mEdTun = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the dialog.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
