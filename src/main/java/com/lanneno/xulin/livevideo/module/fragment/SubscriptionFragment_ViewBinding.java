/*
 * Binds SubscriptionFragment's tab strip and pager fields to views in its inflated layout and
 * clears them again in unbind, with no click listeners. A lookup throws when an id is missing or
 * has another type, and a second unbind throws.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanneno.xulin.livevideo.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  @UiThread
  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    target.fragmentSubscriptionSlidingTab = Utils.findRequiredViewAsType(source, R.id.fragment_subscription_slidingTab, "field 'fragmentSubscriptionSlidingTab'", SlidingTabLayout.class);
    target.fragmentSubscriptionViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_subscription_viewpager, "field 'fragmentSubscriptionViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.fragmentSubscriptionSlidingTab = null;
    target.fragmentSubscriptionViewpager = null;
  }
}
