/*
 * Fills one list row per anchor record with a name, an age, a sex icon, a cover image and a status
 * icon with its label. The base adapter calls convert whenever a row is bound. A recycled row
 * therefore keeps a previous item's value in any view that a given call leaves unset. Images load
 * through Glide with the context given to the constructor.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import java.text.ParseException;
import java.util.List;

public class HotChatFragmentItemAdapter extends BaseQuickAdapter<AnchorInfoDetailsBean.RecordsBean, BaseViewHolder> {
    Context context;

    public HotChatFragmentItemAdapter(Context context, int layoutResId, List<AnchorInfoDetailsBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfoDetailsBean.RecordsBean item) {
        // A null or empty name shows the shared placeholder string resource instead.
        if (item.getUname()!=null && !TextUtils.isEmpty(item.getUname())){
            helper.setText(R.id.layout_item_hot_chat_tv_anchor_name,item.getUname());
        }else {
            helper.setText(R.id.layout_item_hot_chat_tv_anchor_name,context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }

        // The birthday is in epoch milliseconds, and 0 means unknown, which shows "0". Any other
        // value is formatted as yyyy-MM-dd, parsed back to a Date and passed to DateUtils.getAge.
        // This round trip drops the time of day. On a ParseException the age text is left as it
        // was.
        if (item.getUbirthday()!=0){
            try {
                helper.setText(R.id.layout_item_hot_chat_tv_age,""+
                        DateUtils.getAge(DateUtils.stringToDate(DateUtils.longToString(item.getUbirthday(),"yyyy-MM-dd"),"yyyy-MM-dd")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            helper.setText(R.id.layout_item_hot_chat_tv_age,"0");
        }


        ImageView imageView= helper.getView(R.id.layout_item_hot_chat_img_sex);

        // Sex 0 loads the girl icon and any other value loads the boy icon. The placeholder is the
        // boy icon in both cases.
        if (item.getUsex()==0){
            Glide.with(context).asBitmap().load(R.drawable.image_sex_girl_icon).apply(new RequestOptions().placeholder(R.drawable.image_sex_boy_icon)).into(imageView);
        }else {
            Glide.with(context).asBitmap().load(R.drawable.image_sex_boy_icon).apply(new RequestOptions().placeholder(R.drawable.image_sex_boy_icon)).into(imageView);
        }

        RoundedImageView roundedImageView=helper.getView(R.id.layout_item_hot_chat_imageView);
        // The cover comes from the nested image object's URL when that object exists; otherwise
        // the no_image drawable is loaded directly.
        if (item.getImg()!=null){
            Glide.with(context).asBitmap().load(item.getImg().getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(roundedImageView);
        }else {
            Glide.with(context).asBitmap().load(R.drawable.no_image).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(roundedImageView);
        }

        // A login status of 1 shows the live icon and label, 2 shows online, and any other value,
        // including 0, shows busy.
        if (item.getLoginStatus()==1){//正在直播
            helper.setImageResource(R.id.layout_item_hot_chat_img_online,R.drawable.main_video_list_live_img);
            helper.setText(R.id.layout_item_hot_chat_tv_online,context.getResources().getString(R.string.layout_item_hot_chat_video_item_tv_live_state));
        }else if (item.getLoginStatus()==2){//在线
            helper.setImageResource(R.id.layout_item_hot_chat_img_online,R.drawable.main_video_list_online_img);
            helper.setText(R.id.layout_item_hot_chat_tv_online,context.getResources().getString(R.string.layout_item_hot_chat_video_item_tv_online_state));
        }else {//忙碌
            helper.setImageResource(R.id.layout_item_hot_chat_img_online,R.drawable.main_video_list_busy_img);
            helper.setText(R.id.layout_item_hot_chat_tv_online,context.getResources().getString(R.string.layout_item_hot_chat_video_item_tv_busy_state));
        }

    }

}
