/*
 * Binds each gift entry of a dynamic-post detail to one list row: the sender's avatar and name,
 * the send time and the gift picture. BaseQuickAdapter calls convert once for every row it binds,
 * passing the item at that position. convert reads everything it shows from that item, plus the
 * Context given at construction for Glide loads and string resources.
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
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.module.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicGiftAdapter extends BaseQuickAdapter<DynamicDetailsBean.GiftsBean,BaseViewHolder>{

    int selectedPosition = -1;
    /**
     * Kept for the adapter's lifetime and used by every Glide call and resource lookup in convert.
     */
    Context context;
    /**
     * layoutResId is the row layout passed to BaseQuickAdapter; it must contain every view id that
     * convert looks up.
     */
    public DynamicGiftAdapter(Context context,int layoutResId, List<DynamicDetailsBean.GiftsBean> data) {
        super(layoutResId, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicDetailsBean.GiftsBean item) {



        CircleImageView circleImageView=helper.getView(R.id.layout_item_dynamic_gift_img_user_icon);

        // A null or empty avatar URL still triggers an explicit load of no_image, so a recycled
        // row is overwritten instead of keeping the previous sender's picture.
        if(null !=item.getUser().getUimg()&&!TextUtils.isEmpty(item.getUser().getUimg())){

            Glide.with(context).asBitmap()
                    .load(item.getUser().getUimg())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);
        }else{

            Glide.with(context).asBitmap()
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);

        }

        if(null !=item.getUser().getUname()&&!TextUtils.isEmpty(item.getUser().getUname())){

            helper.setText(R.id.layout_item_dynamic_gift_tv_user_name,item.getUser().getUname());
        }else{

            // A null or empty name falls back to a fixed string resource, so the name view is
            // written on every bind.
            helper.setText(R.id.layout_item_dynamic_gift_tv_user_name,context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }




        // createTime is shown with the 24-hour pattern year-month-day hour:minute:second.
        helper.setText(R.id.layout_item_dynamic_gift_tv_comment_time,DateUtils.formatDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));


        ImageView imageView=helper.getView(R.id.layout_item_dynamic_gift_img_gift);

        // Same fallback as the avatar: a missing gift URL loads no_image into the gift view.
        if(null !=item.getUrl()&&!TextUtils.isEmpty(item.getUrl())){

            Glide.with(context).asBitmap()
                    .load(item.getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        }else{

            Glide.with(context).asBitmap()
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);

        }


    }


}
