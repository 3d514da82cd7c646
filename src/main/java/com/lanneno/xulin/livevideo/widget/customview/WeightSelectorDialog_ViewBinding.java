/*
 * Connects WeightSelectorDialog to its views. The constructor finds the two EditTexts and both
 * buttons in source, and routes either button's click to the dialog's OnClick. unbind undoes all
 * of it.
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

public class WeightSelectorDialog_ViewBinding implements Unbinder {
  private WeightSelectorDialog target;

  private View viewSubmit;

  private View viewCancel;

  @UiThread
  public WeightSelectorDialog_ViewBinding(final WeightSelectorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, naming
    // the field in its message.
    target.mEdHeight = Utils.findRequiredViewAsType(source, R.id.layout_personal_info_weight_select_ed_height, "field 'mEdHeight'", EditText.class);
    target.mEdWeight = Utils.findRequiredViewAsType(source, R.id.layout_personal_info_weight_select_ed_weight, "field 'mEdWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_personal_info_weight_select_sumbit, "method 'OnClick'");
    viewSubmit = view;
    // Clicks pass through DebouncingOnClickListener, which ignores clicks that follow one another
    // too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_info_weight_select_cancel, "method 'OnClick'");
    viewCancel = view;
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
    WeightSelectorDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdHeight = null;
    target.mEdWeight = null;

    // Listeners are removed too, so the button views keep no reference to the dialog.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
