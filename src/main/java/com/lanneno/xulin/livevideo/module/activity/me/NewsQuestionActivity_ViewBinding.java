/*
 * Binds the one classification row of NewsQuestionActivity. The constructor finds the row by id,
 * throwing if the layout lacks it, and sets a debouncing listener that calls onViewClicked. unbind
 * may run only once: it removes that listener and then runs the base unbind.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class NewsQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsQuestionActivity target;

  private View classificationView;

  @UiThread
  public NewsQuestionActivity_ViewBinding(final NewsQuestionActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_ban_statement_cl_classification, "method 'onViewClicked'");
    classificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw before it reaches the already-released
    // row.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    classificationView.setOnClickListener(null);
    classificationView = null;

    super.unbind();
  }
}
