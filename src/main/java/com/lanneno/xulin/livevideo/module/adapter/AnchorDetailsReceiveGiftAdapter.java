/*
 * Fills a list with the gift counts an anchor received, one cell per record. Glide loads the
 * gift's image URL, or the no_image drawable when the URL is null or empty. A label shows "×"
 * followed by the record's status value.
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
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;

import java.util.List;

public class AnchorDetailsReceiveGiftAdapter extends BaseQuickAdapter<AnchorInfoDetailsBean.RecordsBean.GiftsCountBean, BaseViewHolder> {

    int selectedPosition = -1;
    Context context;

    public AnchorDetailsReceiveGiftAdapter(Context context, int layoutResId, List<AnchorInfoDetailsBean.RecordsBean.GiftsCountBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfoDetailsBean.RecordsBean.GiftsCountBean item) {

        ImageView imageView = helper.getView(R.id.item_gift_anchor_img);
        if (item.getUrl() != null && !TextUtils.isEmpty(item.getUrl())) {
            // The placeholder covers the cell until the remote image arrives.
            Glide.with(context).asBitmap().load(item.getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imageView);
        } else {
            // Loading the placeholder as a real request, rather than skipping the load, replaces
            // any image that a recycled cell still holds or is still fetching for an earlier item.
            Glide.with(context).asBitmap().load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imageView);
        }

        // The value follows a multiplication sign, so a status of 5 reads "×5".
        helper.setText(R.id.item_gift_anchor_price, "×" + item.getStatus());
    }
}
