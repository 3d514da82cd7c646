/*
 * Binds the watch-history screen's views from its layout into SeeHistoryActivity fields with
 * ButterKnife helpers. It also wires the select-all and delete controls to the activity's
 * onViewClicked. Each lookup is required and throws if the id is absent. unbind reverses the work
 * once: it nulls the fields, detaches the two click listeners, then lets the base binding clear
 * its own state.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

/**
 * @desc: 观看历史
 */
public class SeeHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private SeeHistoryActivity target;

  /**
   * Kept only so unbind can detach the click listener from the select-all view.
   */
  private View viewSelectAll;

  private View viewBtnDelete;

  @UiThread
  public SeeHistoryActivity_ViewBinding(final SeeHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_see_history_recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_see_history_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_see_history_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.activity_see_history_tv_select_num, "field 'tvSelectNum'", TextView.class);
    // The view is fetched untyped first, so the same instance can fill the typed field and also
    // receive a listener.
    view = Utils.findRequiredView(source, R.id.activity_see_history_select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.activity_see_history_select_all, "field 'selectAll'", TextView.class);
    viewSelectAll = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed a
    // posted re-enable, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_see_history_btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.activity_see_history_btn_delete, "field 'btnDelete'", Button.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_see_history_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeeHistoryActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mBottomLayout = null;
    target.tvSelectNum = null;
    target.selectAll = null;
    target.btnDelete = null;
    target.mImage = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the anonymous listener.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;

    // Base cleanup runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
