/*
 * Connects HotChatFragment's six views to its fields and routes clicks on the people image, the
 * chat image and the "next" button to onViewClicked. Views that serve both as a field and as a
 * click target are found once, cast into the field, and kept in a local field so unbind can detach
 * their listeners. unbind may run only once: it nulls target first, then clears every view field
 * and removes all three click listeners.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;

public class HotChatFragment_ViewBinding implements Unbinder {
  private HotChatFragment target;

  /**
   * These three fields hold the clicked views only so that unbind can remove their listeners.
   */
  private View peopleview;

  private View chatview;

  private View btnview;

  @UiThread
  public HotChatFragment_ViewBinding(HotChatFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_image, "field 'mImage'", ImageView.class);
    // The view is found once and then cast, because the same view serves both the field and the
    // click method. The description names both so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.fragment_hot_chat_img_people, "field 'mImagePeople' and method 'onViewClicked'");
    target.mImagePeople = Utils.castView(view, R.id.fragment_hot_chat_img_people, "field 'mImagePeople'", ImageView.class);
    peopleview = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target directly, not this.target, so it keeps
        // the fragment reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hot_chat_img_chat, "field 'mImageChat' and method 'onViewClicked'");
    target.mImageChat = Utils.castView(view, R.id.fragment_hot_chat_img_chat, "field 'mImageChat'", ImageView.class);
    chatview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageChatNum = Utils.findRequiredViewAsType(source, R.id.fragment_hot_chat_img_chat_num, "field 'mImageChatNum'", ImageView.class);
    // The button has no field in the fragment and is bound only for its click, so btnview is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.fragment_hot_chat_btn_next, "method 'onViewClicked'");
    btnview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotChatFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mImage = null;
    target.mImagePeople = null;
    target.mImageChat = null;
    target.mImageChatNum = null;

    // Removing the listeners releases the anonymous listeners that hold the fragment. The views
    // are then forgotten as well.
    peopleview.setOnClickListener(null);
    peopleview = null;
    chatview.setOnClickListener(null);
    chatview = null;
    btnview.setOnClickListener(null);
    btnview = null;
  }
}
