/*
 * Wires LanguageActivity to its inflated layout. The constructor finds the six check images and
 * stores them in the activity's fields, then finds the six language rows and gives each one a
 * click listener that forwards to onViewClicked. The activity and every row are kept in fields so
 * unbind can detach them later. unbind may run only once: it clears the image fields, removes the
 * six listeners, and then lets the base class release its own bindings.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

public class LanguageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which then serves as the sign that the bindings were already cleared.
   */
  private LanguageActivity target;

  /**
   * The row views are kept only so unbind can remove their listeners.
   */
  private View languageEnglishView;

  private View languageIndonesiaView;

  private View languageSimplifiedView;

  private View languageSystemView;

  private View languageTraditionalView;

  private View languageVietnamView;

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // ImageView, so a layout change fails here at bind time rather than later in a show method.
    target.activityLanguageImg1 = Utils.findRequiredViewAsType(source, R.id.activity_language_img1, "field 'activityLanguageImg1'", ImageView.class);
    target.activityLanguageImg2 = Utils.findRequiredViewAsType(source, R.id.activity_language_img2, "field 'activityLanguageImg2'", ImageView.class);
    target.activityLanguageImg3 = Utils.findRequiredViewAsType(source, R.id.activity_language_img3, "field 'activityLanguageImg3'", ImageView.class);
    target.activityLanguageImg4 = Utils.findRequiredViewAsType(source, R.id.activity_language_img4, "field 'activityLanguageImg4'", ImageView.class);
    target.activityLanguageImg5 = Utils.findRequiredViewAsType(source, R.id.activity_language_img5, "field 'activityLanguageImg5'", ImageView.class);
    target.activityLanguageImg6 = Utils.findRequiredViewAsType(source, R.id.activity_language_img6, "field 'activityLanguageImg6'", ImageView.class);
    // The string names the target method and is used in the error message if this row is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.activity_language_cl_language_system, "method 'onViewClicked'");
    languageSystemView = view;
    // DebouncingOnClickListener drops a further click that arrives while one is still being
    // handled, so a quick double tap does not start two restarts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_language_cl_language_simplified, "method 'onViewClicked'");
    languageSimplifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_language_cl_language_traditional, "method 'onViewClicked'");
    languageTraditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_language_cl_language_english, "method 'onViewClicked'");
    languageEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_language_cl_language_indonesia, "method 'onViewClicked'");
    languageIndonesiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_language_cl_language_vietnam, "method 'onViewClicked'");
    languageVietnamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the activity's fields can still be cleared after
    // this.target is set to null.
    LanguageActivity target = this.target;
    // A second call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLanguageImg1 = null;
    target.activityLanguageImg2 = null;
    target.activityLanguageImg3 = null;
    target.activityLanguageImg4 = null;
    target.activityLanguageImg5 = null;
    target.activityLanguageImg6 = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the row views
    // from keeping it reachable.
    languageSystemView.setOnClickListener(null);
    languageSystemView = null;
    languageSimplifiedView.setOnClickListener(null);
    languageSimplifiedView = null;
    languageTraditionalView.setOnClickListener(null);
    languageTraditionalView = null;
    languageEnglishView.setOnClickListener(null);
    languageEnglishView = null;
    languageIndonesiaView.setOnClickListener(null);
    languageIndonesiaView = null;
    languageVietnamView.setOnClickListener(null);
    languageVietnamView = null;

    // The base class bindings are released last, after this class's own.
    super.unbind();
  }
}
