/*
 * Wires the four EditText fields and the submit button of BindBankCardActivity. The constructor
 * assigns each field after a typed lookup by id, which fails with the field's name if the view is
 * missing. It attaches a debounced listener that forwards submit taps to onViewClicked. unbind
 * checks that it has not run before, nulls the fields, detaches the submit listener and then lets
 * the base class unbind.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class BindBankCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindBankCardActivity target;

  private View submitView;

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.activity_bind_bank_card_tv_name_value, "field 'mEdName'", EditText.class);
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.activity_bind_bank_card_tv_phone_value, "field 'mEdPhone'", EditText.class);
    target.mTvIFSC = Utils.findRequiredViewAsType(source, R.id.activity_bind_bank_card_tv_ifsc_value, "field 'mTvIFSC'", EditText.class);
    target.mEdBankCode = Utils.findRequiredViewAsType(source, R.id.activity_bind_bank_card_tv_card_number_value, "field 'mEdBankCode'", EditText.class);
    // The button has no field in the activity; it is held here as submitView only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.activity_bind_bank_card_btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdName = null;
    target.mEdPhone = null;
    target.mTvIFSC = null;
    target.mEdBankCode = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
