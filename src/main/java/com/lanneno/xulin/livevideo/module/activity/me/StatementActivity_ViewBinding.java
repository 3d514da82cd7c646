/*
 * Binds the statement TextView into StatementActivity on construction and nulls it on unbind. A
 * second unbind throws, and the base binding's cleanup runs after this class's.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

/**
 * @desc: 声明
 */
public class StatementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StatementActivity target;

  @UiThread
  public StatementActivity_ViewBinding(StatementActivity target, View source) {
    super(target, source);

    this.target = target;

    // Construction throws if the layout lacks this id or the view is not a TextView.
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.activity_statement_tv_statement, "field 'tvStatement'", TextView.class);
  }

  @Override
  public void unbind() {
    StatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatement = null;

    super.unbind();
  }
}
