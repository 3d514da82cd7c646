/*
 * Renders one gift transaction row: gift picture, send time, the other user's avatar and name, a
 * message string and a signed gold amount in a colour. Status 1 selects the receive message, a "+"
 * prefix and the main_update_version colour, and hides the toash line. Any other status shows the
 * toash line, a different message, a "-" prefix and black. Both branches write every affected
 * view, so recycled rows never mix the two looks.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.GiftsRecordBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import java.util.List;

public class GiftRecordAdapter extends BaseQuickAdapter<GiftsRecordBean.RecordsBean,BaseViewHolder>{

    Context context;
    public GiftRecordAdapter(Context context,int layoutResId, List<GiftsRecordBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, GiftsRecordBean.RecordsBean item) {

        ImageView gift=helper.getView(R.id.layput_item_gift_record_img_gift);

        ImageView user=helper.getView(R.id.layput_item_gift_record_img);
        // A null or empty gift URL loads no_image into the gift view instead of leaving it
        // untouched.
        if(null != item.getUrl()&&!TextUtils.isEmpty(item.getUrl())){

            Glide.with(context).asBitmap()
                    .load(item.getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(gift);
        }else{

            Glide.with(context).asBitmap()
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(gift);

        }



        // Send time uses the 24-hour year-month-day hour:minute:second pattern.
        helper.setText(R.id.layput_item_gift_record_tv_send_time,DateUtils.formatDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));



        // The avatar has three cases: no user, a user with an empty image, and a user with an
        // image. Only the last case loads a URL.
        if(null ==item.getUser()) {//用户不存在

            Glide.with(context).asBitmap()
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(user);
        }else{

            // TextUtils.isEmpty returns true for both null and "", so this one test covers a
            // missing image string.
            if(TextUtils.isEmpty(item.getUser().getUimg())){//用户头像为空


                Glide.with(context).asBitmap()
                        .load(R.drawable.no_image)
                        .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(user);
            }else{

                Glide.with(context).asBitmap()
                        .load(item.getUser().getUimg())
                        .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(user);
            }

        }



        // Status 1 is the only value that takes this branch; every other status, including 0, goes
        // to the else branch.
        if(item.getStatus() == 1){

            // On BaseViewHolder, setGone(id, false) makes the view GONE, so the toash line is
            // hidden for this status.
            helper.setGone(R.id.layput_item_gift_record_tv_toash,false);
            if(null==item.getUser()){

                // An empty name is set when there is no user, so a recycled row does not show the
                // previous sender's name.
                helper.setText(R.id.layput_item_gift_record_tv_send_name,"");

            }else{

                helper.setText(R.id.layput_item_gift_record_tv_send_name,item.getUser().getUname());

            }


            helper.setText(R.id.layput_item_gift_record_tv_message,context.getResources().getString(R.string.layout_item_gift_record_tv_receive));

            // For example, a giftGold of 50 shows "+50" here and "-50" in the other branch.
            helper.setText(R.id.layput_item_gift_record_tv_gold,"+"+item.getGiftGold());

            helper.setTextColor(R.id.layput_item_gift_record_tv_gold,context.getResources().getColor(R.color.main_update_version));

        }else{

            // setGone(id, true) makes the toash line visible again, undoing the hide from the
            // status-1 branch on a recycled row.
            helper.setGone(R.id.layput_item_gift_record_tv_toash,true);

            helper.setText(R.id.layput_item_gift_record_tv_toash,context.getResources().getString(R.string.layout_item_gift_record_tv_toash1));

            if(null==item.getUser()){

                helper.setText(R.id.layput_item_gift_record_tv_send_name,"");

            }else{

                helper.setText(R.id.layput_item_gift_record_tv_send_name,item.getUser().getUname());

            }

            helper.setText(R.id.layput_item_gift_record_tv_message,context.getResources().getString(R.string.layout_item_gift_record_tv_toash2));

            helper.setText(R.id.layput_item_gift_record_tv_gold,"-"+item.getGiftGold());


            // Black is set explicitly because a recycled row may still carry the status-1 colour.
            helper.setTextColor(R.id.layput_item_gift_record_tv_gold,context.getResources().getColor(R.color.black_color));


        }

    }


}
