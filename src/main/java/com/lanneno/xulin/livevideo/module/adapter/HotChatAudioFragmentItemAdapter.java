/*
 * Binds audio-feed anchor cards: avatar, a MusicPlayerView cover, status badge, comment/like/gift
 * counts, a follow image and several click targets. convert also records the like TextView and the
 * follow ImageView under the current adapter position in two maps. This lets updateLikeView and
 * hideAttentionImage change those views later without rebinding the row. Those methods act only on
 * positions that convert has bound. Counts of 10000 or more are shown divided by 10000, with one
 * decimal and a "w" suffix.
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
import com.lanneno.xulin.livevideo.module.utils.record.MusicPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class HotChatAudioFragmentItemAdapter extends BaseQuickAdapter<VideoListBean.RecordsBean,BaseViewHolder> {


    Context context;

    /**
     * Both maps are keyed by the adapter position written as a decimal string, and each value is
     * the view currently bound at that position. convert keeps each view under at most one key.
     */
    HashMap<String,TextView> likeTextViews;
    HashMap<String,ImageView> attentionImages;

    /**
     * The Context is used for Glide loads, string resources and the like drawables.
     */
    public HotChatAudioFragmentItemAdapter(Context context,int layoutResId, List<VideoListBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context=context;

        likeTextViews=new HashMap<>();
        attentionImages=new HashMap<>();
    }

    /**
     * index must be a position currently bound by convert. Otherwise the call does nothing.
     * Only the view changes, not the item.
     */
    public void updateLikeView(boolean isLiked,int index,int likeNum){
        if(likeTextViews.get(""+index) == null){
            return;
        }

        // Only the top compound drawable changes; its text is replaced below.
        if(isLiked){//点赞了

            Drawable drawable =  context.getResources().getDrawable(R.drawable.main_video_list_like_img);
            likeTextViews.get(""+index).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        }else{//没点赞

            Drawable drawable =  context.getResources().getDrawable(R.drawable.main_video_list_unlike_img);
            likeTextViews.get(""+index).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }


        // For example, 12345 becomes 1.2345 and shows "1.2w", 19999 rounds to "2.0w", and 9999
        // shows "9999".
        if(likeNum >= 10*1000){//大于一万了


            // The division happens on a Double, so the fractional part survives; integer division
            // by 10000 would drop it.
            Double result= Double.valueOf(Long.valueOf(String.valueOf(likeNum)))/ (10*1000);


            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            likeTextViews.get(""+index).setText(String.format("%.1f",result)+"w");



        }else{
            likeTextViews.get(""+index).setText(""+likeNum);


        }

    }

    /**
     * Hides the follow image at index if that position is bound, and does nothing otherwise. The
     * item is not changed, so a later convert decides visibility from getFollow again.
     */
    public void hideAttentionImage(int index){
        if(attentionImages.get(""+index) == null){
            return;
        }

        attentionImages.get(""+index).setVisibility(View.GONE);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RecordsBean item) {


        CircleImageView userIconImage=helper.getView(R.id.layout_item_hot_chat_audio_item_img_user_icon);
        // This check uses equals("") instead of TextUtils; null and empty strings both fall back
        // to no_image.
        if(null !=item.getUimg()&&!item.getUimg().equals("")){

            Glide.with(context).asBitmap()
                    .load(item.getUimg())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(userIconImage);
        }else{

            Glide.with(context).asBitmap()
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(userIconImage);

        }

        // The cover reuses the avatar URL, or the no_image drawable when the URL is null or empty.
        MusicPlayerView coverImage=helper.getView(R.id.layout_item_hot_chat_audio_item_img_main);
        if(null !=item.getUimg()&&!item.getUimg().equals("")){

            coverImage.setCoverURL(item.getUimg());
        }else{

            coverImage.setCoverDrawable(R.drawable.no_image);

        }



        //设置点击监听
        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_img_user_icon});
        // Registered ids report their taps through BaseQuickAdapter's item-child click listener;
        // the listener then tells them apart by view id.
        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_img_attention});

        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_tv_like});

        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_tv_comment});

        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_tv_gift});

        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_btn_call});
        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_img_people});


        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_btn_call});
        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_img_chat});

        helper.addOnClickListener(new int[]{R.id.layout_item_hot_chat_audio_item_main_layout});


        // The follow image is visible only while getFollow is null; setGone(id, true) shows the
        // view, and false hides it.
        if(null== item.getFollow()){

            helper.setGone(R.id.layout_item_hot_chat_audio_item_img_attention,true);

        }else{

            helper.setGone(R.id.layout_item_hot_chat_audio_item_img_attention,false);
        }



        // Status 1 gets the live badge, 2 the online badge, and every other value the busy badge.
        if(item.getAnchorStatus() == 1){//直播状态

            helper.setImageResource(R.id.layout_item_hot_chat_audio_item_img_online,R.drawable.main_video_list_live_img);
            helper.setText(R.id.layout_item_hot_chat_audio_item_tv_online,context.getResources().getString(R.string.layout_item_hot_chat_video_item_tv_live_state));


        }else if(item.getAnchorStatus() == 2){//空闲状态

            helper.setImageResource(R.id.layout_item_hot_chat_audio_item_img_online,R.drawable.main_video_list_online_img);
            helper.setText(R.id.layout_item_hot_chat_audio_item_tv_online,context.getResources().getString(R.string.layout_item_hot_chat_video_item_tv_online_state));


        }else{//繁忙状态
            helper.setImageResource(R.id.layout_item_hot_chat_audio_item_img_online,R.drawable.main_video_list_busy_img);
            helper.setText(R.id.layout_item_hot_chat_audio_item_tv_online,context.getResources().getString(R.string.layout_item_hot_chat_video_item_tv_busy_state));

        }



        // The comment count uses the same scaling as likes: 25000 shows "2.5w".
        if(item.getCommentNum() >= 10*1000){//大于一万了


            Double result= Double.valueOf(Long.valueOf(String.valueOf(item.getCommentNum())))/ (10*1000);


            helper.setText(R.id.layout_item_hot_chat_audio_item_tv_comment,String.format("%.1f",result)+"w");



        }else{
            helper.setText(R.id.layout_item_hot_chat_audio_item_tv_comment,""+item.getCommentNum());


        }



        if(item.getLikeNum() >= 10*1000){//大于一万了


            Double result= Double.valueOf(Double.valueOf(Long.valueOf(String.valueOf(item.getLikeNum())))/ (10*1000));

            helper.setText(R.id.layout_item_hot_chat_audio_item_tv_like,String.format("%.1f",result)+"w");

        }else{
            helper.setText(R.id.layout_item_hot_chat_audio_item_tv_like,""+item.getLikeNum());


        }


        // The gift count uses the same 10000 threshold and one-decimal "w" format.
        if(item.getGiftsNum() >= 10*1000){//大于一万了



            Double result= Double.valueOf(Double.valueOf(Long.valueOf(String.valueOf(item.getGiftsNum())))/ (10*1000));

            helper.setText(R.id.layout_item_hot_chat_audio_item_tv_gift,String.format("%.1f",result)+"w");



        }else{
            helper.setText(R.id.layout_item_hot_chat_audio_item_tv_gift,""+item.getGiftsNum());


        }


        TextView textView=helper.getView(R.id.layout_item_hot_chat_audio_item_tv_like);

        ImageView imageView=helper.getView(R.id.layout_item_hot_chat_audio_item_img_attention);

        // The holder may have been bound to another position before, so its views are removed from
        // any old key first. Without this, updateLikeView for the old index would change this row.
        // Collection.remove removes one matching entry, which is enough because each view sits
        // under only one key.
        likeTextViews.values().remove(textView);
        attentionImages.values().remove(imageView);
        // The key is the holder's adapter position, so callers of updateLikeView and
        // hideAttentionImage must pass an index in that same numbering.
        likeTextViews.put(""+helper.getAdapterPosition(),textView);
        attentionImages.put(""+helper.getAdapterPosition(),imageView);


        // A null like selects the unlike drawable, and any non-null value selects the liked
        // drawable.
        if(item.getLike() == null){//未点赞

            Drawable drawable =  context.getResources().getDrawable(R.drawable.main_video_list_unlike_img);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        }else{//已经点赞

            Drawable drawable =  context.getResources().getDrawable(R.drawable.main_video_list_like_img);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

    }




}
