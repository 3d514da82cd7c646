/*
 * Binds the income breakdown screen's list, refresh layout and image fields from the inflated
 * view, and routes clicks on the root view to onViewClicked; unbind undoes both. The constructor
 * must run before unbind, and unbind may run only once, since a second call finds target cleared
 * and throws.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class IncomeBreakDownActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IncomeBreakDownActivity target;

  private View clickView;

  @UiThread
  public IncomeBreakDownActivity_ViewBinding(IncomeBreakDownActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_income_break_down_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_income_break_down_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_income_break_down_image, "field 'mImage'", ImageView.class);
    // The source view is kept so unbind can remove the listener it receives here.
    clickView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeBreakDownActivity target = this.target;
    // A null target means unbind already ran, so clearing the fields a second time is refused
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mImage = null;

    clickView.setOnClickListener(null);
    clickView = null;

    super.unbind();
  }
}
