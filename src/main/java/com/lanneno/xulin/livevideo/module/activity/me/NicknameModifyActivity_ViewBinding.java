/*
 * Binds the nickname screen's edit text and counter by id into the activity's fields. Binding
 * fails if either view is missing from the layout. unbind clears both fields before handing off to
 * the base binding.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class NicknameModifyActivity_ViewBinding extends BaseActivity_ViewBinding {

    private NicknameModifyActivity target;



    @UiThread

    public NicknameModifyActivity_ViewBinding(NicknameModifyActivity target, View source) {

        super(target, source);

        this.target = target;



        target.edNickname = Utils.findRequiredViewAsType(source, R.id.activity_nickname_modify_ed_nickname, "field 'edNickname'", EditText.class);
        target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.activity_nickname_modify_tv_text_count, "field 'mTvTextCount'", TextView.class);

    }



    @Override

    public void unbind() {

        NicknameModifyActivity target = this.target;

        // this.target is nulled right after this check, so calling unbind a second time always
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.edNickname = null;
        target.mTvTextCount = null;


        super.unbind();

    }

}
