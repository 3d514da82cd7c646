/*
 * Binds comment records into rows with avatar, name, content, time and a like count. It also keeps
 * a map from each row's adapter position to that row's like TextView. The map lets updateLikeView
 * change one row's like icon and count in place, without a rebind. convert fills the map, so
 * updateLikeView works only for positions already bound. The like view is registered for child
 * clicks, so taps on it reach the adapter's child click listener.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.VideoOrAudioCommentBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class BottomSheetAdapter extends BaseQuickAdapter<VideoOrAudioCommentBean.RecordsBean, BaseViewHolder> {

    Context context;
    int selectedPosition = -1;
    /**
     * Keys are adapter positions written as strings by convert. Entries are only added or
     * overwritten, never removed.
     */
    HashMap<String, TextView> likeViews;

    public BottomSheetAdapter(Context context, int layoutResId, List<VideoOrAudioCommentBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
        likeViews = new HashMap<>();
    }

    /**
     * Applies the same icon and count formatting as convert to the TextView stored for
     * adapterPosition, with isLike choosing the liked or unliked top drawable. The position must
     * already have been bound, or the lookup returns null and the call throws.
     */
    public void updateLikeView(boolean isLike, int adapterPosition,int likeNum){

        if (isLike){
            Drawable drawable = context.getResources().getDrawable(R.drawable.main_dynamic_list_item_like_img);

            likeViews.get(""+adapterPosition).setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        }else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.main_dynamic_list_item_unlike_img);

            likeViews.get(""+adapterPosition).setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        }
        // Counts of 10000 or more are shown in units of ten thousand, with one decimal and a "w"
        // suffix. For example, 12345 becomes "1.2w" and 99999 rounds to "10.0w". String.format
        // uses the default locale, so the decimal separator can be a comma.
        if (likeNum>=10000){
            // The string round trip yields the same number as a plain int-to-double conversion.
            // The double keeps the division by 10000 from truncating.
            double value = Double.valueOf(Long.valueOf(String.valueOf(likeNum)));
            likeViews.get(""+adapterPosition).setText(String.format("%.1f",value/10000)+"w");

        }else{

            // Below 10000 the exact count is shown, for example "9999".
            likeViews.get(""+adapterPosition).setText( likeNum+"");
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, VideoOrAudioCommentBean.RecordsBean item) {
        CircleImageView circleImageView = helper.getView(R.id.layout_item_hot_comment_img_user_icon);
        if (item.getUimg() != null && !TextUtils.isEmpty(item.getUimg())) {
            Glide.with(context).asBitmap().load(item.getUimg())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(circleImageView);
        } else {
            Glide.with(context).asBitmap().load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(circleImageView);
        }
        if (item.getUname() != null && !TextUtils.isEmpty(item.getUname())) {
            helper.setText(R.id.layout_item_hot_comment_tv_user_name, item.getUname());
        } else {
            helper.setText(R.id.layout_item_hot_comment_tv_user_name, context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }
        if (item.getContent() != null && !TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.layout_item_hot_comment_tv_content, item.getContent());
        } else {
            // Empty or null content shows "---", so the row never has a blank text.
            helper.setText(R.id.layout_item_hot_comment_tv_content, "---");
        }

        // updateTime is read as epoch milliseconds and turned into a Date before DateUtils formats
        // it with the context.
        helper.setText(R.id.layout_item_hot_comment_tv_comment_time,
                DateUtils.format(context, TimeUtils.millis2Date(item.getUpdateTime())));

        TextView comment_like = helper.getView(R.id.layout_item_hot_comment_tv_like);
        // The view is stored under the adapter position of this bind. A later updateLikeView must
        // pass that same position to reach it.
        likeViews.put(""+helper.getAdapterPosition(),comment_like);
        // Any non-null like value counts as liked, and only null shows the unliked icon; the
        // drawable sits above the text.
        if (item.getLike() == null) {
            comment_like.setCompoundDrawablesWithIntrinsicBounds(null,
                    context.getResources().getDrawable(R.drawable.main_dynamic_list_item_unlike_img), null, null);
        } else {
            comment_like.setCompoundDrawablesWithIntrinsicBounds(null,
                    context.getResources().getDrawable(R.drawable.main_dynamic_list_item_like_img), null, null);
        }
        // Uses the same ten-thousand formatting as updateLikeView, so a rebind and an in-place
        // update show identical text.
        if (item.getLikeNum()>=10000){
            double value = Double.valueOf(Long.valueOf(String.valueOf(item.getLikeNum())));
            helper.setText(R.id.layout_item_hot_comment_tv_like,String.format("%.1f",value/10000)+"w");

        }else{

            helper.setText(R.id.layout_item_hot_comment_tv_like, item.getLikeNum()+"");
        }

        // Only the like view is registered, so it is the one child whose taps reach the child
        // click listener.
        helper.addOnClickListener(new int[]{R.id.layout_item_hot_comment_tv_like});
    }
}
