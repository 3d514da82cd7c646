/*
 * Binds the withdrawal record list, its refresh layout and the empty-state image into the
 * activity's fields, and nulls them again in unbind. No click listeners are attached, so unbind
 * only clears the fields, throwing if called a second time, before releasing the base binding.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class WithdrawalsRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WithdrawalsRecordActivity target;

    @UiThread
    public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws unless the id exists in the source view with the expected widget
        // class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_record_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_record_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_withdrawals_record_image, "field 'mImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, so a repeat call
        // still throws.
        WithdrawalsRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mImage = null;

        super.unbind();
    }
}
