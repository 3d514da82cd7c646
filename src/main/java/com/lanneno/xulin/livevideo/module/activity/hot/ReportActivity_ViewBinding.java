/*
 * Connects ReportActivity's three grids and two input fields to views found in a source view, and
 * routes the submit button's clicks to onViewClicked. The constructor does all the lookups at
 * once, and unbind reverses them on the same instance, so the two must pair one to one.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class ReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReportActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View viewSubmit;

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.reportRecyleView = Utils.findRequiredViewAsType(source, R.id.activity_report_recyleView1, "field 'reportRecyleView'", RecyclerView.class);
    target.reportOtherRecyleView = Utils.findRequiredViewAsType(source, R.id.activity_report_recyleView2, "field 'reportOtherRecyleView'", RecyclerView.class);
    target.reportPhotoRecyleView = Utils.findRequiredViewAsType(source, R.id.activity_report_recyleView3, "field 'reportPhotoRecyleView'", RecyclerView.class);
    target.edInputProblem = Utils.findRequiredViewAsType(source, R.id.activity_report_ed_input_problem, "field 'edInputProblem'", EditText.class);
    target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.activity_report_ed_input_phone, "field 'edInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_report_btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // which limits duplicate submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportRecyleView = null;
    target.reportOtherRecyleView = null;
    target.reportPhotoRecyleView = null;
    target.edInputProblem = null;
    target.edInputPhone = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // The subclass clears its own views first, then the base binding clears what it bound.
    super.unbind();
  }
}
