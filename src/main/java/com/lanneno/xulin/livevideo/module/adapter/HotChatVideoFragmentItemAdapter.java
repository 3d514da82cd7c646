/*
 * Binds short-video feed rows: avatar, follow button, status, comment, like and gift counts, and a
 * looping video player for each row. It also records which like TextView and follow ImageView
 * belong to which adapter position. This lets updateLikeAndCommentCount and hideAttention change a
 * row on screen without rebinding it. Both maps are filled only in convert, so those methods do
 * nothing for a position that has not been bound. The clicks registered in convert reach the base
 * adapter's item-child listener, where callers decide what to update.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.VideoListBean;
import com.lanneno.xulin.livevideo.module.utils.video.JzvdStdTikTok;

import cn.jzvd.JZDataSource;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class HotChatVideoFragmentItemAdapter extends BaseQuickAdapter<VideoListBean.RecordsBean, BaseViewHolder> {

    Context context;
    /**
     * Maps an adapter position, as a decimal string such as "3", to the like TextView currently
     * bound at that position.
     */
    HashMap<String,TextView> likeViews;
    /**
     * Maps an adapter position, as a string, to the follow ImageView of the row bound there, for
     * hideAttention.
     */
    HashMap<String,ImageView> attentionViews;
    public HotChatVideoFragmentItemAdapter(Context context,int layoutResId, List<VideoListBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context=context;
        likeViews=new HashMap<>();
        attentionViews=new HashMap<>();
    }

    /**
     * Only positions currently bound by convert have an entry; for any other position nothing is
     * changed. type true shows the liked heart, false the unliked one.
     */
    public void updateLikeAndCommentCount(boolean type,int postion,int commentCount){
        // The value passed as commentCount becomes the like view's text. Counts of 10000 or more
        // are shown in units of ten thousand with one decimal and a "w" suffix: 12345 becomes
        // 1.2345 and then "1.2w". String.format uses the default locale, so the decimal mark can
        // be a comma.
        if (likeViews.get(""+postion)==null){
            return;
        }
        if (type){
            Drawable drawable=context.getResources().getDrawable(R.drawable.main_video_list_like_img);
            likeViews.get(""+postion).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }else {
            Drawable drawable=context.getResources().getDrawable(R.drawable.main_video_list_unlike_img);
            likeViews.get(""+postion).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        if (commentCount>=10000){
            likeViews.get(""+postion).setText(String.format("%.1f",Double.valueOf(Long.valueOf(String.valueOf(commentCount)))/10000)+"w");
        }else {
            likeViews.get(""+postion).setText(""+commentCount);
        }
    }

    /**
     * Hides the follow button only in the view now stored for this position. The next convert of
     * the position sets visibility again from item.getFollow(), so the hide lasts only if the item
     * data changes too.
     */
    public void hideAttention(int postion){
        if (attentionViews.get(""+postion)==null){
            return;
        }
        attentionViews.get(""+postion).setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RecordsBean item) {

        CircleImageView circleImageView=helper.getView(R.id.layout_item_hot_chat_video_item_img_user_icon);
        // An empty or null avatar URL falls back to the no_image drawable.
        if (item.getUimg()!=null && !item.getUimg().equals("")){
            Glide.with(context).asBitmap().load(item.getUimg()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);
        }else {
            Glide.with(context).asBitmap().load(R.drawable.no_image).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);
        }

        // Taps on these child views are reported to the adapter's item-child click listener with
        // the row position. A view id missing from this list gets no callback.
        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_video_item_img_user_icon,
                R.id.layout_item_hot_chat_video_item_img_attention,
                R.id.layout_item_hot_chat_video_item_tv_like,
                R.id.layout_item_hot_chat_video_item_tv_comment,
                R.id.layout_item_hot_chat_video_item_tv_gift,
                R.id.layout_item_hot_chat_video_item_layout_video_call,
                R.id.layout_item_hot_chat_video_item_img_people,
                R.id.layout_item_hot_chat_video_item_btn_call,
                R.id.layout_item_hot_chat_video_item_img_chat,
                R.id.layout_item_hot_chat_video_item_video
        });

        // The follow button is shown only when the item has a follow object. A null follow hides
        // the button.
        if (item.getFollow()==null){
            helper.setGone(R.id.layout_item_hot_chat_video_item_img_attention,true);
        }else {
            helper.setGone(R.id.layout_item_hot_chat_video_item_img_attention,false);
        }

        // An anchor status of 1 shows live, 2 shows online, and any other value shows busy, the
        // same mapping the anchor grid uses.
        if (item.getAnchorStatus()==1){
            helper.setImageResource(R.id.layout_item_hot_chat_video_item_img_online,R.drawable.main_video_list_live_img);
            helper.setText(R.id.layout_item_hot_chat_video_item_tv_online,context.getResources().getString(R.string.layout_item_hot_chat_video_item_tv_live_state));
        }else if (item.getAnchorStatus()==2){
            helper.setImageResource(R.id.layout_item_hot_chat_video_item_img_online,R.drawable.main_video_list_online_img);
            helper.setText(R.id.layout_item_hot_chat_video_item_tv_online,context.getResources().getString(R.string.layout_item_hot_chat_video_item_tv_online_state));
        }else {
            helper.setImageResource(R.id.layout_item_hot_chat_video_item_img_online,R.drawable.main_video_list_busy_img);
            helper.setText(R.id.layout_item_hot_chat_video_item_tv_online,context.getResources().getString(R.string.layout_item_hot_chat_video_item_tv_busy_state));
        }

        // Comment, like and gift counts share one format: below 10000 the plain number, from 10000
        // upward count / 10000 with one decimal plus "w".
        if (item.getCommentNum()>=10000){
            helper.setText(R.id.layout_item_hot_chat_video_item_tv_comment,String.format("%.1f",Double.valueOf(Long.valueOf(String.valueOf(item.getCommentNum())))/10000)+"w");
        }else {
            helper.setText(R.id.layout_item_hot_chat_video_item_tv_comment,""+item.getCommentNum());
        }

        if (item.getLikeNum()>=10000){
            helper.setText(R.id.layout_item_hot_chat_video_item_tv_like,String.format("%.1f",Double.valueOf(Long.valueOf(String.valueOf(item.getLikeNum())))/10000)+"w");
        }else {
            helper.setText(R.id.layout_item_hot_chat_video_item_tv_like,""+item.getLikeNum());
        }

        if (item.getGiftsNum()>=10000){
            helper.setText(R.id.layout_item_hot_chat_video_item_tv_gift,String.format("%.1f",Double.valueOf(Long.valueOf(String.valueOf(item.getGiftsNum())))/10000)+"w");
        }else {
            helper.setText(R.id.layout_item_hot_chat_video_item_tv_gift,""+item.getGiftsNum());
        }


        TextView textView=helper.getView(R.id.layout_item_hot_chat_video_item_tv_like);
        ImageView imageView=helper.getView(R.id.layout_item_hot_chat_video_item_img_attention);
        // A recycled holder carries the same views to a new position, so the entry under the old
        // position is removed before the new one is stored. Without this step an update for the
        // old position would change the row that now shows another item.
        likeViews.values().remove(textView);
        attentionViews.values().remove(imageView);
        likeViews.put(""+helper.getAdapterPosition(),textView);
        attentionViews.put(""+helper.getAdapterPosition(),imageView);

        // A null like object means the item is not liked and shows the empty heart; any non-null
        // value shows the filled heart.
        if (item.getLike()==null){//未点赞小爱心
            textView.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.main_video_list_unlike_img), null, null);
        }else {//已点赞小爱心
            textView.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.main_video_list_like_img), null, null);
        }

        // Every bind calls setUp with this item's URL and an empty title, so a recycled player
        // never plays the previous item's video. Setting looping makes the clip restart when it
        // ends.
        JZDataSource jzDataSource = new JZDataSource(item.getUrl(), "");
        jzDataSource.looping = true;
        JzvdStdTikTok jzvdStdTikTok =  helper.getView(R.id.videoplayer);
        jzvdStdTikTok.setUp(jzDataSource, 0);

    }

}
