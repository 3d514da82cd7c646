/*
 * Lists user records, each with a name and a round avatar read from the record's nested user. When
 * the user is null, or its name or image URL is null or empty, the row falls back to a shared
 * default string resource and the no_image drawable. Each branch sets both the text and the image
 * on every bind, so a recycled row never keeps the previous item's name or avatar.
 */
package com.lanneno.xulin.livevideo.module.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<HistoryAnchorBean.RecordsBean, BaseViewHolder> {

    Context context;
    int selectedPosition = -1;

    public BlackListAdapter(Context context, int layoutResId, List<HistoryAnchorBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryAnchorBean.RecordsBean item) {

        // A null user is checked before any call on it and takes the same fallback as an empty
        // name.
        if (item.getUser()!=null){

            if (item.getUser().getUname() != null && !TextUtils.isEmpty(item.getUser().getUname())) {
                helper.setText(R.id.layout_item_black_list_item_tv_name, item.getUser().getUname());
            } else {
                // The same default string resource serves as the fallback in both branches.
                helper.setText(R.id.layout_item_black_list_item_tv_name, context.getResources().getString(R.string.activity_account_security_tv_tv1));
            }

        }else {
            helper.setText(R.id.layout_item_black_list_item_tv_name, context.getResources().getString(R.string.activity_account_security_tv_tv1));
        }


        // CircleImageView, from a third-party library, crops whatever Glide loads into a circle.
        CircleImageView imageView = helper.getView(R.id.layout_item_black_list_item_image_icon);

        // Every path ends in a Glide request, so an avatar still loading for an earlier item is
        // replaced.
        if (item.getUser()!=null){
            if (item.getUser().getUimg() != null && !TextUtils.isEmpty(item.getUser().getUimg())) {
                Glide.with(context).asBitmap().load(item.getUser().getUimg())
                        .apply(new RequestOptions().placeholder(R.drawable.no_image))
                        .into(imageView);
            } else {
                Glide.with(context).asBitmap().load(R.drawable.no_image)
                        .apply(new RequestOptions().placeholder(R.drawable.no_image))
                        .into(imageView);
            }
        }else {
            Glide.with(context).asBitmap().load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imageView);
        }

    }
}
