/*
 * Binds each like entry of a dynamic-post detail to a row holding the liker's avatar and name;
 * BaseQuickAdapter calls convert for each bound row, and the stored Context supplies Glide and
 * string resources.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicLikeAdapter extends BaseQuickAdapter<DynamicDetailsBean.LikeListBean,BaseViewHolder>{

    int selectedPosition = -1;
    Context context;
    public DynamicLikeAdapter(Context context,int layoutResId, List<DynamicDetailsBean.LikeListBean> data) {
        super(layoutResId, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper,DynamicDetailsBean.LikeListBean item) {

        CircleImageView circleImageView=helper.getView(R.id.layout_item_dynamic_like_img_user_icon);

        // Unlike the name below, the avatar URL goes to Glide without an emptiness check; no_image
        // is the placeholder shown while loading.
        Glide.with(context).asBitmap()
                .load(item.getUser().getUimg())
                .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(circleImageView);

        // A null or empty name shows the same fallback string resource that the gift and follow
        // lists use.
        if(null !=item.getUser().getUname()&&!TextUtils.isEmpty(item.getUser().getUname())){

            helper.setText(R.id.layout_item_dynamic_like_tv_user_name,item.getUser().getUname());
        }else{

            helper.setText(R.id.layout_item_dynamic_like_tv_user_name,context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }

    }


}
