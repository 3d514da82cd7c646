/*
 * Butter Knife binding for HotMovingFragment. The constructor looks up five views in the inflated
 * layout and assigns them to the fragment's fields. It also attaches debouncing click listeners to
 * three of them (people icon, chat icon, next button), and each listener routes to onViewClicked.
 * unbind must be called once. It clears those fields and removes the listeners, keeping the views
 * held here until then.
 */
package com.lanneno.xulin.livevideo.module.fragment.hot;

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

public class HotMovingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target marks the bindings as already cleared.
   */
  private HotMovingFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewImgPeople;

  private View viewImgChat;

  private View viewBtnNext;

  @UiThread
  public HotMovingFragment_ViewBinding(final HotMovingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_hot_moving_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hot_moving_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fragment_hot_moving_image, "field 'mImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_hot_moving_img_people, "field 'mImagePeople' and method 'onViewClicked'");
    target.mImagePeople = Utils.castView(view, R.id.fragment_hot_moving_img_people, "field 'mImagePeople'", ImageView.class);
    viewImgPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hot_moving_img_chat, "field 'mImageChat' and method 'onViewClicked'");
    target.mImageChat = Utils.castView(view, R.id.fragment_hot_moving_img_chat, "field 'mImageChat'", ImageView.class);
    viewImgChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button has no field in the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.fragment_hot_moving_btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotMovingFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mImage = null;
    target.mImagePeople = null;
    target.mImageChat = null;

    // Removing the listeners stops the views from calling back into a fragment whose bindings are
    // gone.
    viewImgPeople.setOnClickListener(null);
    viewImgPeople = null;
    viewImgChat.setOnClickListener(null);
    viewImgChat = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
