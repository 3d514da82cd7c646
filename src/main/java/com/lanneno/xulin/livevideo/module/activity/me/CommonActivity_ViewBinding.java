/*
 * Wires CommonActivity's views after the base binding. It fills tvClearCacheValue and mLayoutMoney
 * on the target and sends clicks on five layouts (money, notice, language, lahe and clear cache)
 * to the target's single onViewClicked, which tells them apart by view id. The five clickable
 * views are kept in fields so unbind can detach their listeners and drop every reference. The
 * binding is built once, and unbind may run at most once.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class CommonActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Nulled by unbind; a null value means the bindings have already been cleared.
     */
    private CommonActivity target;

    private View moneyView;
    private View noticeView;
    private View languageView;
    private View laheView;
    private View clearCacheView;

    @UiThread
    public CommonActivity_ViewBinding(final CommonActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView, so a layout change fails at bind time instead of later.
        target.tvClearCacheValue = Utils.findRequiredViewAsType(source, R.id.activity_personal_info_tv_clear_cache_value, "field 'tvClearCacheValue'", TextView.class);
        // The money layout is both a field and a click target, so this one lookup serves both the
        // cast below and the listener.
        View view1 = Utils.findRequiredView(source, R.id.activity_common_cl_money, "field 'mLayoutMoney' and method 'onViewClicked'");
        target.mLayoutMoney = Utils.castView(view1, R.id.activity_common_cl_money, "field 'mLayoutMoney'", ConstraintLayout.class);
        moneyView = view1;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been dispatched, so a quick double tap starts only one action.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.activity_common_cl_notice, "method 'onViewClicked'");
        noticeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.activity_common_cl_language, "method 'onViewClicked'");
        languageView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.activity_common_cl_lahe, "method 'onViewClicked'");
        laheView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.activity_common_cl_clear_cache, "method 'onViewClicked'");
        clearCacheView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the target's fields can still be cleared after the field itself is
        // nulled.
        CommonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.tvClearCacheValue = null;
            target.mLayoutMoney = null;
            // Each listener is removed before its view reference is dropped, so the views no
            // longer call back into the activity.
            moneyView.setOnClickListener(null);
            this.moneyView = null;
            noticeView.setOnClickListener(null);
            this.noticeView = null;
            languageView.setOnClickListener(null);
            this.languageView = null;
            laheView.setOnClickListener(null);
            this.laheView = null;
            clearCacheView.setOnClickListener(null);
            this.clearCacheView = null;
            // The base class's bindings are cleared last, after this class's own.
            super.unbind();
        }
    }
}
