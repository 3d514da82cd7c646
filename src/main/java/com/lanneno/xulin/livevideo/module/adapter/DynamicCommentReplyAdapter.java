/*
 * Binds replies to a dynamic comment into the same item layout and view IDs that the comment rows
 * use. It fills avatar, name, content, creation time and like count the same way, with the same
 * fallbacks. After binding, it removes the comment button from the layout, so a reply row has no
 * comment control. selectedPosition is only stored and returned.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.DynamicCommentReplyBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicCommentReplyAdapter extends BaseQuickAdapter<DynamicCommentReplyBean.RepliesBean, BaseViewHolder> {

    int selectedPosition = -1;
    Context context;

    public DynamicCommentReplyAdapter(Context context, int layoutResId, List<DynamicCommentReplyBean.RepliesBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommentReplyBean.RepliesBean item) {
        CircleImageView circleImageView = helper.getView(R.id.layout_item_dynamic_comment_img_user_icon);
        // The URL goes to Glide without an empty check, and the placeholder shows while it loads.
        Glide.with(context).asBitmap().load(item.getUimg())
                .apply(new RequestOptions().placeholder(R.drawable.no_image))
                .into(circleImageView);

        if (item.getUname() != null && !TextUtils.isEmpty(item.getUname())) {
            helper.setText(R.id.layout_item_dynamic_comment_tv_user_name, item.getUname());
        } else {
            // A null or empty name falls back to the shared default user-name resource.
            helper.setText(R.id.layout_item_dynamic_comment_tv_user_name, context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }

        if (item.getContent() != null && !TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.layout_item_dynamic_comment_tv_content, item.getContent());
        } else {
            // Null or empty content shows a resource text instead of a blank line.
            helper.setText(R.id.layout_item_dynamic_comment_tv_content, context.getResources().getString(R.string.activity_publish_moving_tv_content_not_input));
        }

        // DateUtils formats createTime with the given pattern, matching the comment rows.
        helper.setText(R.id.layout_item_dynamic_comment_tv_comment_time, DateUtils.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        // A zero count shows empty text so only the icon appears. Other counts get a leading
        // space, for example " 3".
        if (item.getLikeNum() == 0) {
            helper.setText(R.id.layout_item_dynamic_comment_tv_like, "");
        } else {
            helper.setText(R.id.layout_item_dynamic_comment_tv_like, " " + item.getLikeNum());
        }
        helper.addOnClickListener(new int[]{R.id.layout_item_dynamic_comment_tv_comment});


        helper.addOnClickListener(new int[]{R.id.layout_item_dynamic_comment_tv_like});

        TextView comment_like = helper.getView(R.id.layout_item_dynamic_comment_tv_like);
        // A null like value shows moving_like and any non-null value shows image_me_like_icon, to
        // the left of the count.
        if (item.getLike() == null) {
            comment_like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.moving_like), null, null,
                    null);
        } else {
            comment_like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.image_me_like_icon)
                    , null, null,
                    null);
        }

        // setGone with false makes the comment view GONE, so it takes no space. This runs on every
        // bind, so no recycled row shows the view. Its click ID stays registered, but a gone view
        // cannot be tapped.
        helper.setGone(R.id.layout_item_dynamic_comment_tv_comment,false);

        // Registers the like view's ID again after the hide step. It was already registered
        // earlier in this method.
        helper.addOnClickListener(new int[]{R.id.layout_item_dynamic_comment_tv_like});
    }
}
