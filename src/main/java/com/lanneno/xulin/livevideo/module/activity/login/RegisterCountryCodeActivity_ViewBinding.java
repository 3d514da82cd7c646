/*
 * Binds RegisterCountryCodeActivity's mRecyclerView to the list in its layout after the base
 * binding runs. unbind clears that field and then calls the base unbind. It may run once; a repeat
 * throws IllegalStateException.
 */
package com.lanneno.xulin.livevideo.module.activity.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class RegisterCountryCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RegisterCountryCodeActivity target;

    @UiThread
    public RegisterCountryCodeActivity_ViewBinding(RegisterCountryCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks this id or the view there is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_register_country_code_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }
    @Override
    public void unbind() {
        RegisterCountryCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        super.unbind();
    }
}
