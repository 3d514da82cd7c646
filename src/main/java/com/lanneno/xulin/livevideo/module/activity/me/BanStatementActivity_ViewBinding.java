/*
 * Connects the three topic rows of BanStatementActivity to its onViewClicked. Each row is looked
 * up by id, kept in a field so unbind can detach it, and given a listener that passes the clicked
 * view on, so onViewClicked can tell the rows apart by id. unbind throws if it is called twice,
 * then removes all three listeners before the base class unbinds.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class BanStatementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BanStatementActivity target;

  private View howView;

  private View representationView;

  private View influencesView;

  @UiThread
  public BanStatementActivity_ViewBinding(final BanStatementActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_ban_statement_cl_how, "method 'onViewClicked'");
    howView = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // opens the details once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ban_statement_cl_representation, "method 'onViewClicked'");
    representationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ban_statement_cl_influences, "method 'onViewClicked'");
    influencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the anonymous class's reference to target, so the view no
    // longer keeps the activity reachable.
    howView.setOnClickListener(null);
    howView = null;
    representationView.setOnClickListener(null);
    representationView = null;
    influencesView.setOnClickListener(null);
    influencesView = null;

    super.unbind();
  }
}
