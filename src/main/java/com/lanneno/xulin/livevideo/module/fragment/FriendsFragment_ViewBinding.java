/*
 * Attaches FriendsFragment's text view from the inflated layout and releases it again. The
 * constructor fills the field, and unbind nulls it and refuses a second call.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  @UiThread
  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsFragment target = this.target;
    // target is set to null below, so calling unbind a second time ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFriends = null;
  }
}
