/*
 * Connects the evaluate-details layout to ChatWithOrderEvaluateDetailsActivity by finding seven
 * views by id and storing them in its fields. Only the submit button also gets a click listener,
 * which forwards to onViewClicked. unbind nulls those fields, detaches the listener and then
 * defers to the base binding; it can run only once.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class ChatWithOrderEvaluateDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null afterwards makes a repeated unbind throw.
   */
  private ChatWithOrderEvaluateDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View btnSubmitView;

  @UiThread
  public ChatWithOrderEvaluateDetailsActivity_ViewBinding(
      ChatWithOrderEvaluateDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The button is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.activity_chat_with_order_evaluate_details_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.activity_chat_with_order_evaluate_details_btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores a click that repeats before it resets, which keeps a double
    // tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.activity_chat_with_order_evaluate_details_tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvAnchorTitle = Utils.findRequiredViewAsType(source, R.id.activity_chat_with_order_evaluate_details_tv_anchor_title, "field 'tvAnchorTitle'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.activity_chat_with_order_evaluate_details_tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.activity_chat_with_order_evaluate_details_tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.edInputMessage = Utils.findRequiredViewAsType(source, R.id.activity_chat_with_order_evaluate_details_ed_input_message, "field 'edInputMessage'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.activity_chat_with_order_evaluate_details_tv_ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ChatWithOrderEvaluateDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.tvAnchorName = null;
    target.tvAnchorTitle = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.edInputMessage = null;
    target.ratingBar = null;

    // Detached so the button stops holding a callback into the cleared activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
