/*
 * Binds HotFragment's tab strip, pager, two icons, two buttons and notice banner from the root
 * view. Clicks on the icons and buttons go to the fragment's onViewClicked through debouncing
 * listeners. The clicked views are kept in fields so that unbind can detach their listeners after
 * nulling the fragment's view fields, and unbind may run only once.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.widget.customview.TextBannerView;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  /**
   * Kept only so unbind can remove each view's click listener, because the target's own fields are
   * nulled before the listeners are removed.
   */
  private View searchView;
  private View addView;
  private View onlineView;
  private View leaveView;

  @UiThread
  public HotFragment_ViewBinding(final HotFragment target, View source) {
    this.target = target;

    target.fragmentHotSlidingTab = Utils.findRequiredViewAsType(source, R.id.fragment_hot_slidingTab, "field 'fragmentHotSlidingTab'", SlidingTabLayout.class);
    target.fragmentHotViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_hot_viewpager, "field 'fragmentHotViewpager'", ViewPager.class);
    // Each clickable view is found once as a plain View and then cast for the field, so the same
    // instance gets the listener and is remembered for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_hot_tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.fragment_hot_tv_search, "field 'mTvSearch'", ImageView.class);
    searchView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hot_tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.fragment_hot_tv_add, "field 'mTvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hot_btn_online, "field 'btnOnline' and method 'onViewClicked'");
    target.btnOnline = Utils.castView(view, R.id.fragment_hot_btn_online, "field 'btnOnline'", Button.class);
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hot_btn_leave, "field 'btnLeave' and method 'onViewClicked'");
    target.btnLeave = Utils.castView(view, R.id.fragment_hot_btn_leave, "field 'btnLeave'", Button.class);
    leaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.fragment_hot_tv_notice, "field 'mTvNotice'", TextBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment target = this.target;
    // Throws on a second call because target is already null; the four remembered views are still
    // set at this point, as the constructor assigns each of them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentHotSlidingTab = null;
    target.fragmentHotViewpager = null;
    target.mTvSearch = null;
    target.mTvAdd = null;
    target.btnOnline = null;
    target.btnLeave = null;
    target.mTvNotice = null;

    searchView.setOnClickListener(null);
    searchView = null;
    addView.setOnClickListener(null);
    addView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    leaveView.setOnClickListener(null);
    leaveView = null;
  }
}
