/*
 * Connects MeFragment to its inflated layout. The constructor looks up five display views and
 * seven clickable views by id and stores the display views in the fragment's fields. Each
 * clickable view gets a debouncing listener that forwards to onViewClicked. The clickable views
 * are kept here so unbind can detach their listeners and drop every reference. Construction runs
 * on the UI thread once the layout exists, and unbind may run only once.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MeFragment target;

  /**
   * Kept only so unbind can remove the listener installed on it.
   */
  private View settingView;

  private View peopleInfoView;

  private View walletManagementView;

  private View historyView;

  private View orderView;

  private View attentionView;

  private View fanView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type, so layout ids and these fields must stay in step.
    target.fragmentMeRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_me_recyclerview, "field 'fragmentMeRecyclerview'", RecyclerView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.fragment_me_tv_user_name, "field 'tvNickName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.fragment_me_tv_signature, "field 'tvSignature'", TextView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.fragment_me_img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.fragment_me_tv_balance, "field 'tvBalance'", TextView.class);
    // The local view is reused for each clickable id; the copy in the matching field is what
    // unbind uses later.
    view = Utils.findRequiredView(source, R.id.fragment_me_img_setting, "method 'onViewClicked'");
    settingView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_layout_people_info, "method 'onViewClicked'");
    peopleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_layout_wallet_management, "method 'onViewClicked'");
    walletManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_layout_me_history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_layout_me_order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_layout_me_attention, "method 'onViewClicked'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_layout_me_fan, "method 'onViewClicked'");
    fanView = view;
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
    MeFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // lives on.
    target.fragmentMeRecyclerview = null;
    target.tvNickName = null;
    target.tvSignature = null;
    target.imgUserIcon = null;
    target.tvBalance = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
    peopleInfoView.setOnClickListener(null);
    peopleInfoView = null;
    walletManagementView.setOnClickListener(null);
    walletManagementView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fanView.setOnClickListener(null);
    fanView = null;
  }
}
