/*
 * Connects the activity's view fields and click handling to the views of its layout using
 * ButterKnife. The constructor looks up each required view by id, assigns it to the activity and
 * routes clicks on three views to onViewClicked. It keeps its own references to those three views
 * so that unbind can remove their listeners. unbind clears every field it set and then hands over
 * to the base binding.
 */
package com.lanneno.xulin.livevideo.module.activity.attention;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicCommentReplyDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private DynamicCommentReplyDetailsActivity target;
    private View sendButtonView;
    private View commentView;
    private View likeView;

    @UiThread
    public DynamicCommentReplyDetailsActivity_ViewBinding(DynamicCommentReplyDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_comment_reply_details_recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_comment_reply_details_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_comment_reply_details_image, "field 'mImage'", ImageView.class);
        target.mUserIconImage = Utils.findRequiredViewAsType(source, R.id.acitivty_dynamic_comment_reply_details_img_user_icon, "field 'mUserIconImage'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.acitivty_dynamic_comment_reply_details_tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.acitivty_dynamic_comment_reply_details_tv_content, "field 'mTvMessage'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.acitivty_dynamic_comment_reply_details_tv_comment_time, "field 'mTvTime'", TextView.class);
        View view;
        // mTvLike is both a bound field and a click target. It is found once as a plain View, then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.acitivty_dynamic_comment_reply_details_tv_like, "field 'mTvLike' and method 'onViewClicked'");
        target.mTvLike = Utils.castView(view, R.id.acitivty_dynamic_comment_reply_details_tv_like, "field 'mTvLike'", TextView.class);
        likeView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so one quick double tap cannot
        // send two like requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEdText = Utils.findRequiredViewAsType(source, R.id.message_edittiext, "field 'mEdText'", EditText.class);
        // The comment view is only a click target, so it is kept in this binding and not in any
        // activity field.
        view = Utils.findRequiredView(source, R.id.acitivty_dynamic_comment_reply_details_tv_comment, "method 'onViewClicked'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The send button likewise has no activity field, only a listener reference kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.activity_dynamic_details_btn, "method 'onViewClicked'");
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DynamicCommentReplyDetailsActivity target = this.target;
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;
        target.mImage = null;
        target.mUserIconImage = null;
        target.mTvUserName = null;
        target.mTvMessage = null;
        target.mTvTime = null;
        target.mTvLike = null;
        target.mEdText = null;
        // Listeners are removed so the views no longer hold references back to the activity
        // through these anonymous classes.
        likeView.setOnClickListener(null);
        likeView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        // Runs last so the base binding clears its own fields after this class has finished.
        super.unbind();
    }
}
