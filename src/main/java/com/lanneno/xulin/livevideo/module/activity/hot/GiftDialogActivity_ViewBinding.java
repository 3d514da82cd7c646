/*
 * Connects GiftDialogActivity's annotated fields and click handler to the inflated views, using
 * Butter Knife's internal Utils. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it. Clicks on the send, blank and recharge views go to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners before calling the base binding, and it may run only once.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null in unbind. A null value marks the bindings as already released.
     */
    private GiftDialogActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View viewSend, viewBlank, viewRecharge;

    @UiThread
    public GiftDialogActivity_ViewBinding(GiftDialogActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mImgUserIcon = Utils.findRequiredViewAsType(view, R.id.activity_gift_dialog_img_user_icon, "field 'mImgUserIcon'", CircleImageView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(view, R.id.activity_gift_dialog_tv_balance, "field 'mTvBalance'", TextView.class);
        // The send view is looked up once and serves both as the mTvSend field and as a click
        // target. The description names both uses for the error message raised when the id is
        // missing.
        View found = Utils.findRequiredView(view, R.id.activity_gift_dialog_tv_send, "field 'mTvSend' and method 'onViewClicked'");
        target.mTvSend = Utils.castView(found, R.id.activity_gift_dialog_tv_send, "field 'mTvSend'", TextView.class);
        viewSend = found;
        // Butter Knife's debouncing listener drops a click that follows too closely on the
        // previous one, and forwards the rest to onViewClicked.
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvGiftCount = Utils.findRequiredViewAsType(view, R.id.activity_gift_dialog_tv_gift_count, "field 'mTvGiftCount'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(view, R.id.activity_gift_dialog_dialog_gift_ll, "field 'mLayout'", LinearLayout.class);
        target.mSVGAImage = Utils.findRequiredViewAsType(view, R.id.activity_gift_dialog_svg, "field 'mSVGAImage'", SVGAImageView.class);
        target.mGiftCountView = Utils.findRequiredViewAsType(view, R.id.activity_gift_dialog_gift_count_view, "field 'mGiftCountView'", ConstraintLayout.class);
        target.mGiftsImage = Utils.findRequiredViewAsType(view, R.id.activity_gift_dialog_gift_imgv, "field 'mGiftsImage'", ImageView.class);
        // The blank and recharge views have no field; they are bound only for their clicks.
        found = Utils.findRequiredView(view, R.id.activity_gift_dialog_blank_view, "method 'onViewClicked'");
        viewBlank = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        found = Utils.findRequiredView(view, R.id.activity_gift_dialog_tv_rechang_gift, "method 'onViewClicked'");
        viewRecharge = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GiftDialogActivity target = this.target;
        // A second call finds target null and fails here instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImgUserIcon = null;
        target.mTvBalance = null;
        target.mTvSend = null;
        target.mTvGiftCount = null;
        target.mLayout = null;
        target.mSVGAImage = null;
        target.mGiftCountView = null;
        target.mGiftsImage = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewBlank.setOnClickListener(null);
        viewBlank = null;
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;

        super.unbind();
    }
}
