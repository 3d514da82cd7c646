/*
 * Binds MainActivity's tab layout field to the view with ID tl_3 after the base binding, and nulls
 * that field on unbind before the base unbind runs.
 */
package com.lanneno.xulin.livevideo.module.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout_3 = null;

    super.unbind();
  }
}
