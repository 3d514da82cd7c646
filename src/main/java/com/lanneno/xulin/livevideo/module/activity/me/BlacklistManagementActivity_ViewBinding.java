/*
 * Binds the three views the activity marks with @BindView by looking each one up in the given view
 * and writing it into the activity's fields, and sets those fields back to null on unbind.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BlacklistManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BlacklistManagementActivity activity;

    @UiThread
    public BlacklistManagementActivity_ViewBinding(BlacklistManagementActivity activity, View view) {
        super(activity, view);
        this.activity = activity;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another type.
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.activity_blacklist_management_recycleView, "field 'mRecyclerView'", SwipeRecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.activity_blacklist_management_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        activity.mImage = Utils.findRequiredViewAsType(view, R.id.activity_blacklist_management_image, "field 'mImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        BlacklistManagementActivity target = this.activity;
        // The activity reference doubles as a bound flag: it is nulled on the first unbind, so a
        // second call throws.
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.mImage = null;
            super.unbind();
        }
    }
}
