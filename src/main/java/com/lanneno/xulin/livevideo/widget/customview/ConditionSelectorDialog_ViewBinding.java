/*
 * Connects a ConditionSelectorDialog to its inflated views. It assigns the money layout and radio
 * group fields and routes clicks on the submit and cancel views to the dialog's OnClick. unbind
 * releases all of these again and can only run once.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class ConditionSelectorDialog_ViewBinding implements Unbinder {
  private ConditionSelectorDialog target;

  private View submitView;

  private View cancelView;

  @UiThread
  public ConditionSelectorDialog_ViewBinding(final ConditionSelectorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the expected type, so a
    // layout mismatch fails at bind time rather than later with a null field.
    target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_withdraws_history_condition_layout_money, "field 'mLayoutMoney'", ConstraintLayout.class);
    target.mRgMoney = Utils.findRequiredViewAsType(source, R.id.layout_withdraws_history_condition_layout_money_rg, "field 'mRgMoney'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_withdraws_history_condition_layout_cancel_tv_submit, "method 'OnClick'");
    submitView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on submit does not
    // call the dialog's callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdraws_history_condition_layout_cancel_tv_cancel, "method 'OnClick'");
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
    ConditionSelectorDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutMoney = null;
    target.mRgMoney = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
